/*
 * Holds typed references to the 21 views with IDs in the fm_statistics_history_tab3 layout, under
 * a ConstraintLayout root. Either inflate method builds the layout and hands its root to bind.
 * bind looks up each required child by ID and passes them all to the constructor only if every
 * lookup succeeds. Callers then reach the views through public final fields, which are set once in
 * the constructor, and show getRoot.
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

public final class FmStatisticsHistoryTab3Binding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout root;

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

  /**
   * No adapter or layout manager is set on this RecyclerView here, so the caller must attach them
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rvCash;

  @NonNull
  public final TextView tvAll;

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
  public final TextView tvOnlyIn;

  @NonNull
  public final TextView tvOnlyOut;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view4;

  public FmStatisticsHistoryTab3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout layoutDateQuick,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutStartDate,
      @NonNull LinearLayout layoutTime, @NonNull ConstraintLayout layoutTopFilter,
      @NonNull LinearLayout linearLayout7, @NonNull RecyclerView rvCash, @NonNull TextView tvAll,
      @NonNull TextView tvDate, @NonNull TextView tvDate30, @NonNull TextView tvDate7,
      @NonNull TextView tvDate90, @NonNull TextView tvDateSelect, @NonNull TextView tvEmpty,
      @NonNull TextView tvEndDate, @NonNull TextView tvOnlyIn, @NonNull TextView tvOnlyOut,
      @NonNull TextView tvStartDate, @NonNull TextView tvTime, @NonNull View view4) {
    this.root = rootView;
    this.appbar = appbar;
    this.layoutDateQuick = layoutDateQuick;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.layoutTime = layoutTime;
    this.layoutTopFilter = layoutTopFilter;
    this.linearLayout7 = linearLayout7;
    this.rvCash = rvCash;
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvDate30 = tvDate30;
    this.tvDate7 = tvDate7;
    this.tvDate90 = tvDate90;
    this.tvDateSelect = tvDateSelect;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvOnlyIn = tvOnlyIn;
    this.tvOnlyOut = tvOnlyOut;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no LayoutParams from
   * one; the caller must add it to a container.
   */
  @NonNull
  public static FmStatisticsHistoryTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsHistoryTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies
    // LayoutParams while the call returns the layout's own root. With true, inflate would return
    // the parent instead, and bind would wrap the wrong view.
    View root = inflater.inflate(R.layout.fm_statistics_history_tab3, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsHistoryTab3Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any break leaves this labelled block and skips the constructor call, falling through to the
    // exception below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's descendants and returns null when none has the ID,
      // which is the only case that breaks out here.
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

      // The resource ID is rv_cash, with an underscore, while the field is rvCash; renaming the ID
      // in the layout means changing this line too.
      id = R.id.rv_cash;
      RecyclerView rvCash = ViewBindings.findChildViewById(rootView, id);
      if (rvCash == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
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

      id = R.id.tvOnlyIn;
      TextView tvOnlyIn = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyIn == null) {
        break missingId;
      }

      id = R.id.tvOnlyOut;
      TextView tvOnlyOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyOut == null) {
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

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a ConstraintLayout.
      return new FmStatisticsHistoryTab3Binding((ConstraintLayout) rootView, appbar,
          layoutDateQuick, layoutEndDate, layoutStartDate, layoutTime, layoutTopFilter,
          linearLayout7, rvCash, tvAll, tvDate, tvDate30, tvDate7, tvDate90, tvDateSelect, tvEmpty,
          tvEndDate, tvOnlyIn, tvOnlyOut, tvStartDate, tvTime, view4);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing tvTime
    // yields a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in field order, so when several views are missing only the first, appbar
    // before view4, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
