/*
 * Binds the R.layout.item_past_order row: a ConstraintLayout root holding one TextView and two
 * plain Views, found once by bind and kept in final fields. inflate builds the tree without
 * attaching it during inflation, adds it to the parent afterwards only when asked, then passes it
 * to bind. bind throws, naming the first of the three ids it cannot find.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ItemPastOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so any view class carrying this id is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vRight;

  public ItemPastOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View vBottom, @NonNull View vRight) {
    this.rootView = rootView;
    this.title = title;
    this.vBottom = vBottom;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_past_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in the order title, vBottom, vRight; if both vBottom and vRight are absent,
      // the error names vBottom.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      return new ItemPastOrderBinding((ConstraintLayout) rootView, title, vBottom, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
