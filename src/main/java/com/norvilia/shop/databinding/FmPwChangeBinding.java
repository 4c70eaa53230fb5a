/*
 * Binds the fm_pw_change layout: inflate inflates R.layout.fm_pw_change and passes the root to
 * bind. bind fetches three CommonEditText inputs and four other required children, then builds the
 * binding with the root cast to ConstraintLayout. If any child is absent, it throws a
 * NullPointerException naming the first missing id.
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

import com.norvilia.shop.R;
import com.norvilia.shop.view.CommonEditText;

public final class FmPwChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The type is CommonEditText, so a view with this id of another class would fail with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CommonEditText etNewPW;

  @NonNull
  public final CommonEditText etNewPWRe;

  @NonNull
  public final CommonEditText etNowPW;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * etNewPW, etNewPWRe and etNowPW share a type, so swapping any two arguments compiles and
   * silently mixes up the fields; bind's call must keep this order.
   */
  public FmPwChangeBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEditText etNewPW,
      @NonNull CommonEditText etNewPWRe, @NonNull CommonEditText etNowPW, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNewPW = etNewPW;
    this.etNewPWRe = etNewPWRe;
    this.etNowPW = etNowPW;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPwChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPwChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same pattern as the other bindings applies: inflate without attaching so the layout root
    // is returned, then attach manually if asked.
    View root = inflater.inflate(R.layout.fm_pw_change, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPwChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // Ids are checked in name order, so etNewPW and etNewPWRe are tried before etNowPW, and the
      // first missing one of them is what gets reported.
      id = R.id.etNewPW;
      CommonEditText etNewPW = ViewBindings.findChildViewById(rootView, id);
      if (etNewPW == null) {
        break missingId;
      }

      id = R.id.etNewPWRe;
      CommonEditText etNewPWRe = ViewBindings.findChildViewById(rootView, id);
      if (etNewPWRe == null) {
        break missingId;
      }

      id = R.id.etNowPW;
      CommonEditText etNowPW = ViewBindings.findChildViewById(rootView, id);
      if (etNowPW == null) {
        break missingId;
      }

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

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FmPwChangeBinding((ConstraintLayout) rootView, etNewPW, etNewPWRe, etNowPW, glTop,
          ivBack, tvConfirm, tvTitle);
    }
    // Turns the failed id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
