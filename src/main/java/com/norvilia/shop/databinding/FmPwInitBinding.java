/*
 * Binds the fm_pw_init layout, which has two CommonEditText inputs. inflate produces the root from
 * R.layout.fm_pw_init and hands it to bind. bind requires seven children, checked in name order,
 * and returns the binding. It throws a NullPointerException with the first missing id if the
 * layout lacks one.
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

public final class FmPwInitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEditText etPW;

  @NonNull
  public final CommonEditText etPWRe;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * The id is the plain name textView, so it must not be reused for another TextView in this
   * layout, or the lookup may pick up that one instead.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * etPW and etPWRe are both CommonEditText, and textView, tvConfirm and tvTitle are all TextView,
   * so swapped arguments within either group compile silently.
   */
  public FmPwInitBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEditText etPW,
      @NonNull CommonEditText etPWRe, @NonNull Guideline glTop, @NonNull ImageView ivBack,
      @NonNull TextView textView, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPW = etPW;
    this.etPWRe = etPWRe;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.textView = textView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPwInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPwInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent, if given, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fm_pw_init, parent, false);
    // Requires a non-null parent when true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPwInitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // etPW is checked before etPWRe, so if both are missing the message names etPW.
      id = R.id.etPW;
      CommonEditText etPW = ViewBindings.findChildViewById(rootView, id);
      if (etPW == null) {
        break missingId;
      }

      id = R.id.etPWRe;
      CommonEditText etPWRe = ViewBindings.findChildViewById(rootView, id);
      if (etPWRe == null) {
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

      // The generic textView id is required like the rest; dropping it from the layout breaks
      // binding.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // Reached only when all seven lookups succeeded; the ConstraintLayout cast can still fail
      // here.
      return new FmPwInitBinding((ConstraintLayout) rootView, etPW, etPWRe, glTop, ivBack, textView,
          tvConfirm, tvTitle);
    }
    // id holds the failed constant, shown as package:id/name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
