/*
 * Gives typed, final references to the views of the fm_statistics_history_tab1 layout, whose
 * ConstraintLayout root holds an AppBarLayout, a nested ConstraintLayout, several LinearLayout and
 * TextView children and one RecyclerView. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by ID in a fixed
 * order and hands the results to the constructor, which stores them once. If any lookup fails,
 * bind throws instead of returning a partly filled binding.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvilia.shop.R;

public final class FmStatisticsHistoryTab1Binding implements ViewBinding {
  /**
   * Root view of the layout; bind casts whatever view it receives to ConstraintLayout, so a root
   * of another class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout layoutDateQuick;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final ConstraintLayout layoutTopFilter;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView rvSales;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate30;

  @NonNull
  public final TextView tvDate7;

  @NonNull
  public final TextView tvDate90;

  @NonNull
  public final TextView tvDateSelect;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPartTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each reference as given, without checks; bind calls this only after every lookup
   * returned non-null, and direct callers must keep the same guarantee.
   */
  public FmStatisticsHistoryTab1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout layoutDateQuick,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutStartDate,
      @NonNull LinearLayout layoutTime, @NonNull ConstraintLayout layoutTopFilter,
      @NonNull LinearLayout linearLayout7, @NonNull RecyclerView rvSales,
      @NonNull TextView tvAllTime, @NonNull TextView tvDate, @NonNull TextView tvDate30,
      @NonNull TextView tvDate7, @NonNull TextView tvDate90, @NonNull TextView tvDateSelect,
      @NonNull TextView tvEmpty, @NonNull TextView tvEndDate, @NonNull TextView tvPartTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutDateQuick = layoutDateQuick;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.layoutTime = layoutTime;
    this.layoutTopFilter = layoutTopFilter;
    this.linearLayout7 = linearLayout7;
    this.rvSales = rvSales;
    this.tvAllTime = tvAllTime;
    this.tvDate = tvDate;
    this.tvDate30 = tvDate30;
    this.tvDate7 = tvDate7;
    this.tvDate90 = tvDate90;
    this.tvDateSelect = tvDateSelect;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvPartTime = tvPartTime;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmStatisticsHistoryTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root element's
    // layout_width, layout_height and similar attributes are dropped until a parent assigns new
    // ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsHistoryTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent; parent, when given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.fm_statistics_history_tab1, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsHistoryTab1Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it; the return inside
    // is reached only when all nineteen lookups succeed.
    missingId: {
      id = R.id.appbar;
      // The result is typed by the receiving variable, so a view with this ID but another class
      // fails with ClassCastException rather than yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layoutDateQuick;
      LinearLayout layoutDateQuick = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateQuick == null) {
        break missingId;
      }

      id = R.id.layoutEndDate;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layoutStartDate;
      LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTopFilter;
      ConstraintLayout layoutTopFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The resource ID is rv_sales, not rvSales; renaming that ID in the layout needs the same
      // change on this line.
      id = R.id.rv_sales;
      RecyclerView rvSales = ViewBindings.findChildViewById(rootView, id);
      if (rvSales == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate30;
      TextView tvDate30 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate30 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both tvDate7 and tvTime are missing the exception
      // names tvDate7 and tvTime is never searched.
      id = R.id.tvDate7;
      TextView tvDate7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate7 == null) {
        break missingId;
      }

      id = R.id.tvDate90;
      TextView tvDate90 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate90 == null) {
        break missingId;
      }

      id = R.id.tvDateSelect;
      TextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvPartTime;
      TextView tvPartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root object the caller passed becomes rootView.
      return new FmStatisticsHistoryTab1Binding((ConstraintLayout) rootView, appbar,
          layoutDateQuick, layoutEndDate, layoutStartDate, layoutTime, layoutTopFilter,
          linearLayout7, rvSales, tvAllTime, tvDate, tvDate30, tvDate7, tvDate90, tvDateSelect,
          tvEmpty, tvEndDate, tvPartTime, tvStartDate, tvTime);
    }
    // Turns the numeric ID saved before the break into its full name of the form package:id/entry,
    // for example package:id/tvTime when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, so callers never get
    // a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
