/*
 * Binds the fm_statistics_history_tab5 layout: a Guideline, two ImageViews, a ScrollablePanel and
 * two TextViews under a ConstraintLayout root. The path runs from inflate to bind to the
 * constructor. bind looks up each view by ID in field order, stops at the first one missing and
 * reports it by resource name. The constructor sets the public final fields once, and getRoot
 * returns the root for display.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.lib.ScrollablePanel;
import com.norvilia.shop.R;

public final class FmStatisticsHistoryTab5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Guideline draws nothing and only serves as an anchor for ConstraintLayout constraints, so it
   * is held here for reading or moving its position.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivLeftMonth;

  @NonNull
  public final ImageView ivRightMonth;

  /**
   * None of ScrollablePanel's methods are called in this binding, so any data or adapter setup for
   * it is left to the caller.
   */
  @NonNull
  public final ScrollablePanel scrollablePanel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMonth;

  public FmStatisticsHistoryTab5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTop, @NonNull ImageView ivLeftMonth, @NonNull ImageView ivRightMonth,
      @NonNull ScrollablePanel scrollablePanel, @NonNull TextView tvEmpty,
      @NonNull TextView tvMonth) {
    this.root = rootView;
    this.glTop = glTop;
    this.ivLeftMonth = ivLeftMonth;
    this.ivRightMonth = ivRightMonth;
    this.scrollablePanel = scrollablePanel;
    this.tvEmpty = tvEmpty;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmStatisticsHistoryTab5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmStatisticsHistoryTab5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root passed to bind; attaching
    // is done separately by addView when requested.
    View root = inflater.inflate(R.layout.fm_statistics_history_tab5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmStatisticsHistoryTab5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.glTop;
      // The generic return type is taken from the variable, so a view that has the ID but is of
      // another class throws ClassCastException at this assignment rather than taking the
      // missing-view path.
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivLeftMonth;
      ImageView ivLeftMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMonth == null) {
        break missingId;
      }

      id = R.id.ivRightMonth;
      ImageView ivRightMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMonth == null) {
        break missingId;
      }

      id = R.id.scrollablePanel;
      ScrollablePanel scrollablePanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePanel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the new binding
      // refers to a found view.
      return new FmStatisticsHistoryTab5Binding((ConstraintLayout) rootView, glTop, ivLeftMonth,
          ivRightMonth, scrollablePanel, tvEmpty, tvMonth);
    }
    // For example, a layout without tvMonth reaches this point with id set to R.id.tvMonth, and
    // the message ends in id/tvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
