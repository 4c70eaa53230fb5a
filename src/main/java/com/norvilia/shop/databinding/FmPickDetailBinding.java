/*
 * Wraps the fm_pick_detail layout so its twelve views are held in typed final fields. Either
 * inflate overload builds the view tree and calls bind. Bind looks up each child by id in a fixed
 * order and exits to the error path at the first missing one. On success, bind hands all views to
 * the constructor, which just stores them.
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

import com.norvilia.shop.R;
import com.norvilia.shop.view.SwipeViewPager;

public final class FmPickDetailBinding implements ViewBinding {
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
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvTabHistory;

  @NonNull
  public final TextView tvTabInfo;

  @NonNull
  public final TextView tvTabPayHistory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View view3;

  /**
   * A SwipeViewPager from this app's view package; bind's lookup casts to that class.
   */
  @NonNull
  public final SwipeViewPager vpDetail;

  /**
   * Performs no validation of its own; only bind confirms each view exists before this is called.
   */
  public FmPickDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull LinearLayout layout, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvReOrder, @NonNull TextView tvTabHistory, @NonNull TextView tvTabInfo,
      @NonNull TextView tvTabPayHistory, @NonNull TextView tvTitle, @NonNull View view3,
      @NonNull SwipeViewPager vpDetail) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.layout = layout;
    this.pbLoading = pbLoading;
    this.tvReOrder = tvReOrder;
    this.tvTabHistory = tvTabHistory;
    this.tvTabInfo = tvTabInfo;
    this.tvTabPayHistory = tvTabPayHistory;
    this.tvTitle = tvTitle;
    this.view3 = view3;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is the inflated root when built through
    // inflate.
    return rootView;
  }

  @NonNull
  public static FmPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the caller gets an unattached root and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fm_pick_detail, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPickDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it identifies the view that was
      // absent.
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

      id = R.id.tvReOrder;
      TextView tvReOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tvTabHistory;
      TextView tvTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHistory == null) {
        break missingId;
      }

      id = R.id.tvTabInfo;
      TextView tvTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabInfo == null) {
        break missingId;
      }

      id = R.id.tvTabPayHistory;
      TextView tvTabPayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPayHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      // Because the local is a plain View, no cast is applied, and only a missing id can fail this
      // step.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.vpDetail;
      // The typed local forces a cast, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      SwipeViewPager vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new FmPickDetailBinding((ConstraintLayout) rootView, glTop, ivBack, layout, pbLoading,
          tvReOrder, tvTabHistory, tvTabInfo, tvTabPayHistory, tvTitle, view3, vpDetail);
    }
    // For example, this gives "com.norvilia.shop:id/vpDetail". The exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block ends in return, so a break is the only way to reach this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
