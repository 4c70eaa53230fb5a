/*
 * Gives typed access to the views of the dlg_self_pay layout. It binds a content container, a
 * cancel and an OK text view, seven other text views, and two plain views. Unlike the other dialog
 * bindings that have tvOk, it binds no close icon. The inflate overloads build the tree and pass
 * its root to bind. bind requires every listed child, reuses the root as layoutDlgRoot, and passes
 * everything to the constructor. The fields are final, so callers read them but cannot replace
 * them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DlgSelfPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The root view itself. bind fills it by casting rootView, so both fields hold the same object.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayed;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvVariety;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View view2;

  /**
   * Assigns each argument unchecked. Only bind guarantees that all twelve views came from one
   * inflated dlg_self_pay tree.
   */
  public DlgSelfPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull TextView tvAdvance, @NonNull TextView tvCancel, @NonNull TextView tvCard,
      @NonNull TextView tvCash, @NonNull TextView tvOk, @NonNull TextView tvPayed,
      @NonNull TextView tvTotalPay, @NonNull TextView tvVariety, @NonNull View vCenterLine,
      @NonNull View view2) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvAdvance = tvAdvance;
    this.tvCancel = tvCancel;
    this.tvCard = tvCard;
    this.tvCash = tvCash;
    this.tvOk = tvOk;
    this.tvPayed = tvPayed;
    this.tvTotalPay = tvTotalPay;
    this.tvVariety = tvVariety;
    this.vCenterLine = vCenterLine;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSelfPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSelfPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout's root, then attaches on request.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dlg_self_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSelfPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first. The first null breaks out of this block, leaving id
    // at that view, so later missing views go unreported.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup is needed. A root of any class other than ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvAdvance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Lookups run in field order. If tvPayed and tvVariety are both missing, the search stops
      // here and the error names tvPayed.
      id = R.id.tvPayed;
      TextView tvPayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayed == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.tvVariety;
      TextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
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

      // Reached only when all ten lookups succeeded. The root is passed both as rootView and,
      // through layoutDlgRoot, again in third position.
      return new DlgSelfPayBinding((ConstraintLayout) rootView, layoutContent, layoutDlgRoot,
          tvAdvance, tvCancel, tvCard, tvCash, tvOk, tvPayed, tvTotalPay, tvVariety, vCenterLine,
          view2);
    }
    // Turns the failing numeric ID into its resource name. A missing tvCash, for example, produces
    // a message ending in id/tvCash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
