/*
 * Binds the children of the dlg_cash layout to final fields, so callers can fill the bank-account
 * and amount texts without lookups of their own. The inflate methods inflate the layout and hand
 * the root to bind, which can also be called directly on a root inflated elsewhere. bind checks
 * ten required children by ID, from layoutBankAccount through view2, and stops at the first one
 * that is missing. The root itself, cast to ConstraintLayout, serves as both rootView and
 * layoutDlgRoot.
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

public final class DlgCashBinding implements ViewBinding {
  /**
   * When built by bind, this refers to the same view as layoutDlgRoot; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBankAccount;

  /**
   * bind fills this from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvAccoutTitle;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOutStandingAmount;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSubDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  public DlgCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBankAccount, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull TextView tvAccountNum, @NonNull TextView tvAccoutTitle, @NonNull TextView tvBank,
      @NonNull TextView tvOk, @NonNull TextView tvOutStandingAmount, @NonNull TextView tvPre,
      @NonNull TextView tvSubDes, @NonNull TextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.layoutBankAccount = layoutBankAccount;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvAccountNum = tvAccountNum;
    this.tvAccoutTitle = tvAccoutTitle;
    this.tvBank = tvBank;
    this.tvOk = tvOk;
    this.tvOutStandingAmount = tvOutStandingAmount;
    this.tvPre = tvPre;
    this.tvSubDes = tvSubDes;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case, so the parent only shapes the layout params;
    // attaching happens through addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dlg_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutBankAccount;
      LinearLayout layoutBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankAccount == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout; this runs after the
      // layoutBankAccount lookup, so a missing layoutBankAccount is reported before a wrong root
      // type.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvAccountNum;
      TextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tvAccoutTitle;
      TextView tvAccoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccoutTitle == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvOutStandingAmount;
      TextView tvOutStandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutStandingAmount == null) {
        break missingId;
      }

      id = R.id.tvPre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tvSubDes;
      TextView tvSubDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutDlgRoot. Eight TextViews sit side by
      // side in this call, so swapping two of them would still compile; the order must follow the
      // constructor's parameters.
      return new DlgCashBinding((ConstraintLayout) rootView, layoutBankAccount, layoutDlgRoot,
          tvAccountNum, tvAccoutTitle, tvBank, tvOk, tvOutStandingAmount, tvPre, tvSubDes, tvTitle,
          view2);
    }
    // Resolves the ID stored before the break into a name such as package:id/tvBank for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
