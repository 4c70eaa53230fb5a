/*
 * Binds the order payment method dialog layout: a close icon, a title, an OK text and three tvPm
 * text views. inflate produces the view tree and passes it to bind, which fetches eight children
 * by id before constructing the binding. The instance only holds references and attaches no
 * listeners or state, so callers wire behaviour through the public fields.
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

public final class DialogOrderPayMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * tvPmCard, tvPmCash and tvPmPrePay are separate fields; the binding keeps no grouping or
   * selection among them.
   */
  @NonNull
  public final TextView tvPmCard;

  @NonNull
  public final TextView tvPmCash;

  @NonNull
  public final TextView tvPmPrePay;

  @NonNull
  public final View view2;

  public DialogOrderPayMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView tvNormalTitle,
      @NonNull TextView tvOk, @NonNull TextView tvPmCard, @NonNull TextView tvPmCash,
      @NonNull TextView tvPmPrePay, @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvNormalTitle = tvNormalTitle;
    this.tvOk = tvOk;
    this.tvPmCard = tvPmCard;
    this.tvPmCash = tvPmCash;
    this.tvPmPrePay = tvPmPrePay;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout is inflated whatever the parent; here the parent only affects the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_order_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPayMethodBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: each null check breaks out with id still set to the
    // view just sought, and success returns from inside the block, so the code after it runs only
    // on failure.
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

      // Cast without a check, relying on the layout's root element being a ConstraintLayout.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvNormalTitle;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPmCard;
      TextView tvPmCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCard == null) {
        break missingId;
      }

      id = R.id.tvPmCash;
      TextView tvPmCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCash == null) {
        break missingId;
      }

      id = R.id.tvPmPrePay;
      TextView tvPmPrePay = ViewBindings.findChildViewById(rootView, id);
      if (tvPmPrePay == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new DialogOrderPayMethodBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          layoutDlgRoot, tvNormalTitle, tvOk, tvPmCard, tvPmCash, tvPmPrePay, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Although the cause is a failed lookup rather than a null dereference, it surfaces as
    // NullPointerException, so callers catching exceptions must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
