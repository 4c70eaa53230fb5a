/*
 * Gives typed references to the views of the fm_statistics_history layout: a ConstraintLayout root
 * with a Guideline, an ImageView, a LinearLayout, a ProgressBar, six TextViews, a plain View and a
 * ViewPager2. Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * twelve children in a fixed sequence and builds the instance through the constructor only if
 * every lookup succeeds. Otherwise it throws a NullPointerException that names the first id not
 * found, so one layout error surfaces at a time.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvilia.shop.R;

public final class FmStatisticsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvTabCash;

  @NonNull
  public final TextView tvTabDelivery;

  @NonNull
  public final TextView tvTabReceivables;

  @NonNull
  public final TextView tvTabSales;

  @NonNull
  public final TextView tvTabTaxInvoice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a caller needs a cast for anything beyond the base View methods.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 vpDetail;

  /**
   * Takes the root plus twelve children in the same order bind finds them. Changing the parameter
   * order means changing the call at the end of bind too.
   */
  public FmStatisticsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull LinearLayout layout, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvTabCash, @NonNull TextView tvTabDelivery,
      @NonNull TextView tvTabReceivables, @NonNull TextView tvTabSales,
      @NonNull TextView tvTabTaxInvoice, @NonNull TextView tvTitle, @NonNull View view3,
      @NonNull ViewPager2 vpDetail) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.layout = layout;
    this.pbLoading = pbLoading;
    this.tvTabCash = tvTabCash;
    this.tvTabDelivery = tvTabDelivery;
    this.tvTabReceivables = tvTabReceivables;
    this.tvTabSales = tvTabSales;
    this.tvTabTaxInvoice = tvTabTaxInvoice;
    this.tvTitle = tvTitle;
    this.view3 = view3;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmStatisticsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so the root is added to parent at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.fm_statistics_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Because id is assigned just before each lookup, the value left after a break identifies the
    // failure. For example, if the first five lookups succeed and tvTabDelivery is null, id is
    // R.id.tvTabDelivery and the message reports that name.
    missingId: {
      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvTabCash;
      TextView tvTabCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCash == null) {
        break missingId;
      }

      id = R.id.tvTabDelivery;
      TextView tvTabDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDelivery == null) {
        break missingId;
      }

      id = R.id.tvTabReceivables;
      TextView tvTabReceivables = ViewBindings.findChildViewById(rootView, id);
      if (tvTabReceivables == null) {
        break missingId;
      }

      id = R.id.tvTabSales;
      TextView tvTabSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSales == null) {
        break missingId;
      }

      id = R.id.tvTabTaxInvoice;
      TextView tvTabTaxInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTaxInvoice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This child is bound as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.vpDetail;
      ViewPager2 vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the bound view to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FmStatisticsHistoryBinding((ConstraintLayout) rootView, glTop, ivBack, layout,
          pbLoading, tvTabCash, tvTabDelivery, tvTabReceivables, tvTabSales, tvTabTaxInvoice,
          tvTitle, view3, vpDetail);
    }
    // Looks up the readable package:type/entry name of the failed id, so the message shows the
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
