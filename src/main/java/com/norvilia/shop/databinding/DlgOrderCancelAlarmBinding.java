/*
 * Gives typed access to the views of the dlg_order_cancel_alarm layout. It binds the same views as
 * DlgNormalXBinding plus tvGoDetail and tvTitle, and every one of them is required. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by ID, reuses
 * the root as layoutDlgRoot, and passes all views to the constructor. The fields are final and
 * assigned once, so the binding stays tied to the tree it was built from.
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

public final class DlgOrderCancelAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Refers to the root view itself, not a child. It and rootView are always the same object when
   * built by bind.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFullContent;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View view2;

  /**
   * Performs no checks. Callers that build the binding directly take over bind's job of making
   * sure each view exists.
   */
  public DlgOrderCancelAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvFullContent, @NonNull TextView tvGoDetail,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View vCenterLine,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvCancel = tvCancel;
    this.tvFullContent = tvFullContent;
    this.tvGoDetail = tvGoDetail;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vCenterLine = vCenterLine;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgOrderCancelAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgOrderCancelAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so bind always receives the layout's
    // root. The parent is then added by hand. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dlg_order_cancel_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgOrderCancelAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. Breaking out of this block leaves it at
    // the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Casting the root needs no lookup. It throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFullContent;
      TextView tvFullContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFullContent == null) {
        break missingId;
      }

      // Lookups follow the field order. If both tvGoDetail and tvTitle are absent, the search
      // stops here and the message names only tvGoDetail.
      id = R.id.tvGoDetail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCenterLine;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DlgOrderCancelAlarmBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          layoutDlgRoot, tvCancel, tvFullContent, tvGoDetail, tvOk, tvTitle, vCenterLine, view2);
    }
    // Converts the failing numeric ID into its resource name for the exception text. A missing
    // tvTitle, for example, gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
