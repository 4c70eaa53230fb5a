/*
 * Wraps the fm_past_order layout in an object whose final fields point at its views, so later code
 * uses typed references instead of searching by id. The inflate overloads create the view tree and
 * pass its root to bind. Bind finds fourteen children by id, stops at the first one absent, and
 * otherwise passes them all to the constructor. No other state is kept; every field is assigned
 * once.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.lib.ScrollablePanel;
import com.norvilia.shop.R;

/**
 * Implements ViewBinding, so getRoot is the single entry point other code needs to place this
 * layout on screen.
 */
public final class FmPastOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutStartDate;

  /**
   * A ConstraintLayout of its own, nested inside rootView; it is a separate view from the root
   * even though both share the same class.
   */
  @NonNull
  public final ConstraintLayout layoutTopFilter;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Comes from com.custom.lib rather than the platform; its lookup below is cast to that class
   * like every other typed field.
   */
  @NonNull
  public final ScrollablePanel scrollablePanel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each argument into its field without any null or type check; bind is where those checks
   * happen.
   */
  public FmPastOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutStartDate,
      @NonNull ConstraintLayout layoutTopFilter, @NonNull LinearLayout linearLayout7,
      @NonNull ScrollablePanel scrollablePanel, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.layoutTopFilter = layoutTopFilter;
    this.linearLayout7 = linearLayout7;
    this.scrollablePanel = scrollablePanel;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view bind was called with, unchanged.
    return rootView;
  }

  @NonNull
  public static FmPastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value while still
    // letting a non-null parent shape its layout params.
    View root = inflater.inflate(R.layout.fm_past_order, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation and field lookup all happen in bind, so both inflate paths fail in the same way.
    return bind(root);
  }

  @NonNull
  public static FmPastOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id pointing at the view that could not
      // be found.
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

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.layoutTopFilter;
      // Assigning to a typed local casts the result, so a view with this id of another class
      // raises ClassCastException here rather than taking the missing-view path.
      ConstraintLayout layoutTopFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.scrollablePanel;
      ScrollablePanel scrollablePanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePanel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; rootView must itself be a ConstraintLayout
      // or the cast fails here.
      return new FmPastOrderBinding((ConstraintLayout) rootView, glTop, ivBack, ivFilter, ivSearch,
          layoutEndDate, layoutStartDate, layoutTopFilter, linearLayout7, scrollablePanel, tvDate,
          tvEmpty, tvEndDate, tvStartDate, tvTitle);
    }
    // Resolves the failing id to "package:type/name", for example "com.norvilia.shop:id/tvEmpty",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break out of the block reaches this point, because the block's last statement
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
