/*
 * Binds the dialog_loading layout, a LinearLayout root holding one LinearLayout with the ID
 * progress. inflate creates the layout detached, adds it to the parent only on request, and calls
 * bind. bind throws a NullPointerException naming the progress ID when that child is absent, and
 * otherwise wraps both views.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout progress;

  public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing progress view throws instead of returning a binding, so no binding is ever created
    // with a null progress field.
    LinearLayout progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires dialog_loading's top element to be a LinearLayout; any other type raises
    // ClassCastException.
    return new DialogLoadingBinding((LinearLayout) rootView, progress);
  }
}
