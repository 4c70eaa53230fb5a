/*
 * Binds the children of the dlg_full_notice layout, a notice view with close, previous and next
 * images, a status image and title, content and step texts, to final fields. The inflate methods
 * inflate the layout and pass the root to bind, which can also be called on a root that is already
 * inflated. bind looks up ten required children by ID in order and builds the object only if all
 * of them exist. Otherwise it throws a NullPointerException that names the first missing ID. The
 * root, cast to ConstraintLayout, fills both rootView and layoutDlgRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DlgFullNoticeBinding implements ViewBinding {
  /**
   * Refers to the same view as layoutDlgRoot when built by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Filled by casting the root, not by an ID lookup among its children.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCompanyAndDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStepInfo;

  @NonNull
  public final TextView tvTitle;

  public DlgFullNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull TextView tvClose, @NonNull TextView tvCompanyAndDate, @NonNull TextView tvContent,
      @NonNull TextView tvStepInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivStatus = ivStatus;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvClose = tvClose;
    this.tvCompanyAndDate = tvCompanyAndDate;
    this.tvContent = tvContent;
    this.tvStepInfo = tvStepInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFullNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFullNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does that when attachToParent is true,
    // and with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_full_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFullNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast comes after five lookups, so any missing image view or layoutContent is reported
      // before a ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCompanyAndDate;
      TextView tvCompanyAndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAndDate == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvStepInfo;
      TextView tvStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice. Several ImageViews and TextViews appear in a row, so the order
      // must follow the constructor's parameters; a swap would compile but bind the wrong views.
      return new DlgFullNoticeBinding((ConstraintLayout) rootView, ivClose, ivNext, ivPre, ivStatus,
          layoutContent, layoutDlgRoot, tvClose, tvCompanyAndDate, tvContent, tvStepInfo, tvTitle);
    }
    // Turns the ID that failed into a name such as package:id/tvStepInfo for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
