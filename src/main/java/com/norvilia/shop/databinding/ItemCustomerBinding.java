/*
 * Turns one inflated item_customer row into typed view references. inflate inflates the layout and
 * passes its root to bind. bind looks up four TextViews by id in a fixed order, and either builds
 * the binding or throws at the first one missing. The LinearLayout root is kept only in rootView
 * and returned by getRoot.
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
 * Holds one customer row: name and phone, address, memo and use count.
 */
public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvNameAndContact;

  @NonNull
  public final TextView tvUseAble;

  public ItemCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvMemo, @NonNull TextView tvNameAndContact, @NonNull TextView tvUseAble) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvMemo = tvMemo;
    this.tvNameAndContact = tvNameAndContact;
    this.tvUseAble = tvUseAble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by hand, so parent must be non-null then;
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvNameAndContact;
      TextView tvNameAndContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndContact == null) {
        break missingId;
      }

      id = R.id.tvUseAble;
      TextView tvUseAble = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAble == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all four lookups succeed, so a root of another
      // type gives a ClassCastException only when every child is present.
      return new ItemCustomerBinding((LinearLayout) rootView, tvAddress, tvMemo, tvNameAndContact,
          tvUseAble);
    }
    // Example: if tvMemo and tvUseAble are missing, tvAddress is found, the block is left at
    // tvMemo, and the message ends in id/tvMemo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
