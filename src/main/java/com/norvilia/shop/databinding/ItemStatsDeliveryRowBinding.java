/*
 * Binds the item_stats_delivery_row layout: a LinearLayout root holding five TextViews, one for a
 * date and four counts. inflate creates the view tree and hands it to bind. bind looks up each
 * child by id and either builds the binding with all five references or throws, naming the first
 * id it could not find. Callers then write into the public fields.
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

public final class ItemStatsDeliveryRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBaeaminCnt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEtcCnt;

  @NonNull
  public final TextView tvTotalCnt;

  @NonNull
  public final TextView tvYogiyoCnt;

  public ItemStatsDeliveryRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBaeaminCnt, @NonNull TextView tvDate, @NonNull TextView tvEtcCnt,
      @NonNull TextView tvTotalCnt, @NonNull TextView tvYogiyoCnt) {
    this.rootView = rootView;
    this.tvBaeaminCnt = tvBaeaminCnt;
    this.tvDate = tvDate;
    this.tvEtcCnt = tvEtcCnt;
    this.tvTotalCnt = tvTotalCnt;
    this.tvYogiyoCnt = tvYogiyoCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsDeliveryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsDeliveryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stats_delivery_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsDeliveryRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the id being looked up, so a break leaves it set to the missing one. Checks
    // run in declaration order: if both tvEtcCnt and tvTotalCnt are absent, only tvEtcCnt is
    // reported.
    missingId: {
      id = R.id.tvBaeaminCnt;
      TextView tvBaeaminCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvBaeaminCnt == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEtcCnt;
      TextView tvEtcCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvEtcCnt == null) {
        break missingId;
      }

      id = R.id.tvTotalCnt;
      TextView tvTotalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCnt == null) {
        break missingId;
      }

      id = R.id.tvYogiyoCnt;
      TextView tvYogiyoCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvYogiyoCnt == null) {
        break missingId;
      }

      // Only the children are checked above, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemStatsDeliveryRowBinding((LinearLayout) rootView, tvBaeaminCnt, tvDate,
          tvEtcCnt, tvTotalCnt, tvYogiyoCnt);
    }
    // getResourceName gives the package:type/entry form, so a missing tvDate yields a message
    // ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
