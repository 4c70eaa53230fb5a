/*
 * Binds the R.layout.item_pick_history row, whose root is a LinearLayout holding an inner
 * LinearLayout and five TextViews. inflate builds the tree, attaches it to the parent only when
 * asked, and passes it to bind. bind looks up each child id in a fixed order and returns the
 * binding only if all six exist; otherwise it throws, naming the first missing id.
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

public final class ItemPickHistoryBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot also returns LinearLayout and bind's cast needs the layout's
   * top element to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate child with its own id, distinct from rootView. findChildViewById never matches the
   * root, so even a root carrying this id would not satisfy the lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderType;

  public ItemPickHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvNo, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNo = tvNo;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_pick_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // The root type is checked only by this cast, so a root of another type throws
      // ClassCastException even after every child was found.
      return new ItemPickHistoryBinding((LinearLayout) rootView, linearLayout, tvCompanyName,
          tvContent, tvDate, tvNo, tvOrderType);
    }
    // The block is left only through a break placed after an assignment, so id is always one of
    // the R.id values set above when it reaches getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
