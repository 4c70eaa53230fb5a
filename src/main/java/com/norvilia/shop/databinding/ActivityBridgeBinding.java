/*
 * View binding for the activity_bridge layout, whose root is a ConstraintLayout with no child
 * views referenced, so the binding carries only that root.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvilia.shop.R;

public final class ActivityBridgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityBridgeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back for bind; when
    // attachToParent is true the root is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_bridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBridgeBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation enforces nothing at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new ActivityBridgeBinding((ConstraintLayout) rootView);
  }
}
