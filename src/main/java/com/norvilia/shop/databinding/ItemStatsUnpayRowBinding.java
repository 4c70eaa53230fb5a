/*
 * Binds the item_stats_unpay_row layout, a LinearLayout row whose four TextViews are exposed as
 * final fields. Each inflate overload ends in bind. bind resolves the four ids in turn and either
 * returns a complete binding or throws for the first one absent, so a returned binding never holds
 * a null field.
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

public final class ItemStatsUnpayRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEU;

  public ItemStatsUnpayRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvEU) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvEU = tvEU;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsUnpayRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsUnpayRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; it only borrows parent's layout params. addView
    // attaches afterwards when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_stats_unpay_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsUnpayRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break exits with id still naming the failed lookup. For example, if tvCategory is missing,
    // the checks never reach tvDate or tvEU, and the message names tvCategory.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEU;
      TextView tvEU = ViewBindings.findChildViewById(rootView, id);
      if (tvEU == null) {
        break missingId;
      }

      return new ItemStatsUnpayRowBinding((LinearLayout) rootView, tvAmount, tvCategory, tvDate,
          tvEU);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
