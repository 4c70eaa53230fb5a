/*
 * Binds the views of the fm_notice layout, rooted in a ConstraintLayout, to typed public fields.
 * The inflate methods inflate the layout and pass its root to bind, which looks up each required
 * child by id in a fixed order and runs the constructor only when all of them are found. The first
 * id not found aborts binding with a NullPointerException naming it.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutTopPin;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNotReadCnt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references without checking them; bind is what guarantees none is null.
   */
  public FmNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull FrameLayout layoutTopPin, @NonNull RecyclerView rvNotice,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAllRead,
      @NonNull TextView tvEmpty, @NonNull TextView tvNotReadCnt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.layoutTopPin = layoutTopPin;
    this.rvNotice = rvNotice;
    this.swipeRefresh = swipeRefresh;
    this.tvAllRead = tvAllRead;
    this.tvEmpty = tvEmpty;
    this.tvNotReadCnt = tvNotReadCnt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the inflated root itself comes back for bind; attaching,
    // if asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmNoticeBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layoutTopPin;
      FrameLayout layoutTopPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPin == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      // The id is swipe_refresh while the field is swipeRefresh, so the missing-id message shows
      // the underscore name.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAllRead;
      TextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNotReadCnt;
      TextView tvNotReadCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReadCnt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // gives ClassCastException rather than the missing-id error.
      return new FmNoticeBinding((ConstraintLayout) rootView, glTop, ivBack, layoutTopPin, rvNotice,
          swipeRefresh, tvAllRead, tvEmpty, tvNotReadCnt, tvTitle);
    }
    // For example, if tvNotReadCnt is absent, id is R.id.tvNotReadCnt and the message ends with
    // id/tvNotReadCnt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
