/*
 * Wraps the views of the fm_pw2 layout so callers can use typed fields instead of repeated
 * findViewById calls. Either inflate method inflates R.layout.fm_pw2 and then hands the new root
 * to bind. bind looks up 33 required children by id and passes them, with the root cast to
 * ConstraintLayout, to the constructor. The constructor only stores references, so every field is
 * final and fixed for the life of the binding. A missing child stops bind with a
 * NullPointerException naming the first absent id, so a layout that lacks any listed id cannot
 * produce a binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmPw2Binding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the inflated top view to ConstraintLayout, so the
   * layout's root element must be that type or bind fails after all child lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, yet bind still treats it as required, so
   * removing it from the layout breaks binding like any other missing child.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPwRe;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDes;

  @NonNull
  public final TextView tvErrorDes;

  @NonNull
  public final TextView tvForgetPW;

  /**
   * tvPw1 to tvPw6 are six separate fields, not an array, so code that walks them in order has to
   * name each one; the same holds for tvPwRe1 to tvPwRe6 and the ten txtNumber fields.
   */
  @NonNull
  public final TextView tvPw1;

  @NonNull
  public final TextView tvPw2;

  @NonNull
  public final TextView tvPw3;

  @NonNull
  public final TextView tvPw4;

  @NonNull
  public final TextView tvPw5;

  @NonNull
  public final TextView tvPw6;

  @NonNull
  public final TextView tvPwRe1;

  @NonNull
  public final TextView tvPwRe2;

  @NonNull
  public final TextView tvPwRe3;

  @NonNull
  public final TextView tvPwRe4;

  @NonNull
  public final TextView tvPwRe5;

  @NonNull
  public final TextView tvPwRe6;

  @NonNull
  public final TextView txtNumber1;

  /**
   * txtNumber10 sits between txtNumber1 and txtNumber2 because fields, constructor parameters and
   * lookups all follow name sort order, not numeric order.
   */
  @NonNull
  public final TextView txtNumber10;

  @NonNull
  public final TextView txtNumber2;

  @NonNull
  public final TextView txtNumber3;

  @NonNull
  public final TextView txtNumber4;

  @NonNull
  public final TextView txtNumber5;

  @NonNull
  public final TextView txtNumber6;

  @NonNull
  public final TextView txtNumber7;

  @NonNull
  public final TextView txtNumber8;

  @NonNull
  public final TextView txtNumber9;

  /**
   * Arguments are positional and most are TextView, so two swapped arguments still compile and
   * silently bind the wrong views; keep this order identical to the call at the end of bind.
   */
  public FmPw2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutPwRe, @NonNull LinearLayout linearLayout8,
      @NonNull TextView tvClear, @NonNull TextView tvContent, @NonNull TextView tvContentDes,
      @NonNull TextView tvErrorDes, @NonNull TextView tvForgetPW, @NonNull TextView tvPw1,
      @NonNull TextView tvPw2, @NonNull TextView tvPw3, @NonNull TextView tvPw4,
      @NonNull TextView tvPw5, @NonNull TextView tvPw6, @NonNull TextView tvPwRe1,
      @NonNull TextView tvPwRe2, @NonNull TextView tvPwRe3, @NonNull TextView tvPwRe4,
      @NonNull TextView tvPwRe5, @NonNull TextView tvPwRe6, @NonNull TextView txtNumber1,
      @NonNull TextView txtNumber10, @NonNull TextView txtNumber2, @NonNull TextView txtNumber3,
      @NonNull TextView txtNumber4, @NonNull TextView txtNumber5, @NonNull TextView txtNumber6,
      @NonNull TextView txtNumber7, @NonNull TextView txtNumber8, @NonNull TextView txtNumber9) {
    // Only assignments happen here: @NonNull is not checked at runtime, so a null passed in
    // directly is stored as is and fails later at first use.
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutDelete = layoutDelete;
    this.layoutPwRe = layoutPwRe;
    this.linearLayout8 = linearLayout8;
    this.tvClear = tvClear;
    this.tvContent = tvContent;
    this.tvContentDes = tvContentDes;
    this.tvErrorDes = tvErrorDes;
    this.tvForgetPW = tvForgetPW;
    this.tvPw1 = tvPw1;
    this.tvPw2 = tvPw2;
    this.tvPw3 = tvPw3;
    this.tvPw4 = tvPw4;
    this.tvPw5 = tvPw5;
    this.tvPw6 = tvPw6;
    this.tvPwRe1 = tvPwRe1;
    this.tvPwRe2 = tvPwRe2;
    this.tvPwRe3 = tvPwRe3;
    this.tvPwRe4 = tvPwRe4;
    this.tvPwRe5 = tvPwRe5;
    this.tvPwRe6 = tvPwRe6;
    this.txtNumber1 = txtNumber1;
    this.txtNumber10 = txtNumber10;
    this.txtNumber2 = txtNumber2;
    this.txtNumber3 = txtNumber3;
    this.txtNumber4 = txtNumber4;
    this.txtNumber5 = txtNumber5;
    this.txtNumber6 = txtNumber6;
    this.txtNumber7 = txtNumber7;
    this.txtNumber8 = txtNumber8;
    this.txtNumber9 = txtNumber9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FmPw2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_*
    // attributes on the XML root are dropped and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPw2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so inflate returns the new layout's root, not the parent; the parent,
    // if any, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fm_pw2, parent, false);
    // Attaching happens here by hand, so attachToParent true with a null parent throws a
    // NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because inflation goes through bind, a layout missing a required id fails at inflation time
    // rather than when a field is first read.
    return bind(root);
  }

  @NonNull
  public static FmPw2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both glTop and
      // tvClear are missing, the message names glTop because its check runs first.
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The resource id is written in snake case while the field is camel case; renaming the id in
      // the layout means changing this R.id reference, not the field.
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutPwRe;
      LinearLayout layoutPwRe = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwRe == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentDes;
      TextView tvContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDes == null) {
        break missingId;
      }

      id = R.id.tvErrorDes;
      TextView tvErrorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDes == null) {
        break missingId;
      }

      id = R.id.tvForgetPW;
      TextView tvForgetPW = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPW == null) {
        break missingId;
      }

      id = R.id.tvPw1;
      TextView tvPw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPw1 == null) {
        break missingId;
      }

      id = R.id.tvPw2;
      TextView tvPw2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPw2 == null) {
        break missingId;
      }

      id = R.id.tvPw3;
      TextView tvPw3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPw3 == null) {
        break missingId;
      }

      id = R.id.tvPw4;
      TextView tvPw4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPw4 == null) {
        break missingId;
      }

      id = R.id.tvPw5;
      TextView tvPw5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPw5 == null) {
        break missingId;
      }

      id = R.id.tvPw6;
      TextView tvPw6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPw6 == null) {
        break missingId;
      }

      id = R.id.tvPwRe1;
      TextView tvPwRe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwRe1 == null) {
        break missingId;
      }

      id = R.id.tvPwRe2;
      TextView tvPwRe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwRe2 == null) {
        break missingId;
      }

      id = R.id.tvPwRe3;
      TextView tvPwRe3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwRe3 == null) {
        break missingId;
      }

      id = R.id.tvPwRe4;
      TextView tvPwRe4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwRe4 == null) {
        break missingId;
      }

      id = R.id.tvPwRe5;
      TextView tvPwRe5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwRe5 == null) {
        break missingId;
      }

      id = R.id.tvPwRe6;
      TextView tvPwRe6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPwRe6 == null) {
        break missingId;
      }

      id = R.id.txt_number_1;
      TextView txtNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber1 == null) {
        break missingId;
      }

      // txt_number_10 is checked right after txt_number_1, so if both txt_number_10 and
      // txt_number_2 are missing, the error names txt_number_10.
      id = R.id.txt_number_10;
      TextView txtNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber10 == null) {
        break missingId;
      }

      id = R.id.txt_number_2;
      TextView txtNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber2 == null) {
        break missingId;
      }

      id = R.id.txt_number_3;
      TextView txtNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber3 == null) {
        break missingId;
      }

      id = R.id.txt_number_4;
      TextView txtNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber4 == null) {
        break missingId;
      }

      id = R.id.txt_number_5;
      TextView txtNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber5 == null) {
        break missingId;
      }

      id = R.id.txt_number_6;
      TextView txtNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber6 == null) {
        break missingId;
      }

      id = R.id.txt_number_7;
      TextView txtNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber7 == null) {
        break missingId;
      }

      id = R.id.txt_number_8;
      TextView txtNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber8 == null) {
        break missingId;
      }

      id = R.id.txt_number_9;
      TextView txtNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the ConstraintLayout cast happens
      // only here, after the child checks.
      return new FmPw2Binding((ConstraintLayout) rootView, glTop, ivBack, ivClose, layoutDelete,
          layoutPwRe, linearLayout8, tvClear, tvContent, tvContentDes, tvErrorDes, tvForgetPW,
          tvPw1, tvPw2, tvPw3, tvPw4, tvPw5, tvPw6, tvPwRe1, tvPwRe2, tvPwRe3, tvPwRe4, tvPwRe5,
          tvPwRe6, txtNumber1, txtNumber10, txtNumber2, txtNumber3, txtNumber4, txtNumber5,
          txtNumber6, txtNumber7, txtNumber8, txtNumber9);
    }
    // id still holds the constant from the failed lookup, and getResourceName turns it into the
    // package:id/name form, e.g. ending in id/tvClear; an id with no resource name makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException, so catching it cannot tell a missing view apart
    // from other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
