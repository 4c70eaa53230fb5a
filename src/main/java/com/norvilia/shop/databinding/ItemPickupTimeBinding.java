/*
 * Binds the R.layout.item_pickup_time row, where the layoutPickUpTime field is the root
 * ConstraintLayout itself rather than a child, so only two TextViews are looked up. inflate builds
 * the tree, optionally attaches it, then calls bind. bind either returns the binding or throws,
 * naming the first missing id.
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

public final class ItemPickupTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through one, such as visibility or
   * padding, show on the other.
   */
  @NonNull
  public final ConstraintLayout layoutPickUpTime;

  @NonNull
  public final TextView tvAddDelayTime;

  @NonNull
  public final TextView tvPickupTime;

  public ItemPickupTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPickUpTime, @NonNull TextView tvAddDelayTime,
      @NonNull TextView tvPickupTime) {
    this.rootView = rootView;
    this.layoutPickUpTime = layoutPickUpTime;
    this.tvAddDelayTime = tvAddDelayTime;
    this.tvPickupTime = tvPickupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Taken by casting the root, since findChildViewById searches only below the root and could
      // not return the root's own view. This cast cannot break out of the block, so a wrong root
      // type throws ClassCastException before any id check.
      ConstraintLayout layoutPickUpTime = (ConstraintLayout) rootView;

      id = R.id.tvAddDelayTime;
      TextView tvAddDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDelayTime == null) {
        break missingId;
      }

      id = R.id.tvPickupTime;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutPickUpTime.
      return new ItemPickupTimeBinding((ConstraintLayout) rootView, layoutPickUpTime, tvAddDelayTime,
          tvPickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
