/*
 * Binds the item_notice layout. inflate builds the row view, and bind looks up its six child views
 * by id and keeps them, with the LinearLayout root, as final fields. Lookups run in a fixed order
 * and stop at the first view that is missing. That view's resource name is reported in a
 * NullPointerException, so a layout that drops or renames one of these ids fails on its first
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

/**
 * Holds one notification row. The detail part with the accept and refuse buttons folds open under the title.
 */
public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout layoutNoticeDetailContent;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvRefuse;

  /**
   * This constructor runs no checks of its own, so callers that skip bind must pass non-null views
   * that belong to the same row.
   */
  public ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull LinearLayout layoutNoticeDetailContent, @NonNull TextView tvAccept,
      @NonNull TextView tvDate, @NonNull TextView tvNoticeTitle, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.layoutNoticeDetailContent = layoutNoticeDetailContent;
    this.tvAccept = tvAccept;
    this.tvDate = tvDate;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the root the parent's layout params without adding it, and it is
    // added below only when asked. This means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    // Each failed lookup jumps past the return with id still holding the id that failed. For
    // example, if tvAccept is missing, the first three checks run, id is R.id.tvAccept, and the
    // exception names that id.
    missingId: {
      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.layoutNoticeDetailContent;
      LinearLayout layoutNoticeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoticeDetailContent == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemNoticeBinding((LinearLayout) rootView, ivDown, layoutNoticeDetailContent,
          tvAccept, tvDate, tvNoticeTitle, tvRefuse);
    }
    // getResourceName gives the full "package:type/entry" name of the id, which is easier to read
    // in a crash than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
