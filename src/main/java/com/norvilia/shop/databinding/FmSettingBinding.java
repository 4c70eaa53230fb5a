/*
 * Gives typed references to the views of the fm_setting layout: a ConstraintLayout root with a
 * Guideline, an ImageView and four TextViews. Each inflate call inflates the layout and passes its
 * root to bind. bind finds the six children by id and hands them to the constructor, or throws a
 * NullPointerException that names the first id it fails to find.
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

public final class FmSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPW2Change;

  @NonNull
  public final TextView tvPWChange;

  @NonNull
  public final TextView tvTitle;

  public FmSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull TextView tvLogout, @NonNull TextView tvPW2Change,
      @NonNull TextView tvPWChange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.tvLogout = tvLogout;
    this.tvPW2Change = tvPW2Change;
    this.tvPWChange = tvPWChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_setting, parent, false);
    // This path needs parent to be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order of the constructor's parameters after the root. Breaking out of
    // this labelled block skips the return and lands on the error path with id still holding the
    // failed lookup's id.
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

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPW2Change;
      TextView tvPW2Change = ViewBindings.findChildViewById(rootView, id);
      if (tvPW2Change == null) {
        break missingId;
      }

      id = R.id.tvPWChange;
      TextView tvPWChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPWChange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The bound view becomes rootView itself, so getRoot returns exactly the view that was
      // passed to bind.
      return new FmSettingBinding((ConstraintLayout) rootView, glTop, ivBack, tvLogout, tvPW2Change,
          tvPWChange, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
