/*
 * Turns one inflated item_header row into typed view references. inflate inflates the layout and
 * passes its root to bind. bind finds tvTotalPrice and then tvWonAndGun by id, and either builds
 * the binding or throws at the first one missing. The fields are final and set once.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

/**
 * Holds the summary row above the statistics lists: the total and the unit and count label.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvWonAndGun;

  public ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvWonAndGun) {
    this.rootView = rootView;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWonAndGun = tvWonAndGun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root by hand below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    missingId: {
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvWonAndGun;
      TextView tvWonAndGun = ViewBindings.findChildViewById(rootView, id);
      if (tvWonAndGun == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemHeaderBinding((LinearLayout) rootView, tvTotalPrice, tvWonAndGun);
    }
    // Example: if both TextViews are missing, tvTotalPrice is checked first, so the message ends
    // in id/tvTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
