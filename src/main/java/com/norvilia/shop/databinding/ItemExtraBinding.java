/*
 * Turns one inflated item_extra row into typed view references. inflate inflates the layout and
 * hands its root to bind. bind finds the value TextView and then the title TextView by id, and
 * either builds the binding or throws at the first one missing. The fields are final and set once.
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
 * Holds one charge row (a title and its amount) added to the extra-charge and delivery-charge lists.
 */
public final class ItemExtraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvExtraValue;

  @NonNull
  public final TextView tvTitle;

  public ItemExtraBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExtraValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvExtraValue = tvExtraValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root by hand and needs a non-null parent; false leaves adding
    // to the caller.
    View root = inflater.inflate(R.layout.item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    missingId: {
      id = R.id.tvExtraValue;
      TextView tvExtraValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemExtraBinding((LinearLayout) rootView, tvExtraValue, tvTitle);
    }
    // Example: with both views missing, tvExtraValue is checked first, so the message names
    // id/tvExtraValue and not tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
