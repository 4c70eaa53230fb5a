/*
 * Wraps the fm_statistics_history_tab4 layout: a ConstraintLayout root holding an rv_unpay
 * RecyclerView and a tvEmpty TextView. inflate builds the layout and calls bind, which finds both
 * children by ID and throws NullPointerException naming the first one absent. Otherwise the
 * constructor stores both views in public final fields.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmStatisticsHistoryTab4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvUnpay;

  @NonNull
  public final TextView tvEmpty;

  public FmStatisticsHistoryTab4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnpay, @NonNull TextView tvEmpty) {
    this.root = rootView;
    this.rvUnpay = rvUnpay;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmStatisticsHistoryTab4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsHistoryTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects, while the parent still supplies LayoutParams. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fm_statistics_history_tab4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsHistoryTab4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_unpay is checked before tvEmpty, so if both are missing the error message names
      // rv_unpay.
      id = R.id.rv_unpay;
      RecyclerView rvUnpay = ViewBindings.findChildViewById(rootView, id);
      if (rvUnpay == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new FmStatisticsHistoryTab4Binding((ConstraintLayout) rootView, rvUnpay, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
