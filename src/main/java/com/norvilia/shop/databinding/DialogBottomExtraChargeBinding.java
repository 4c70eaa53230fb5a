/*
 * Binds the extra-charge bottom dialog layout, whose root is a ConstraintLayout, to final fields.
 * The fields cover a close icon, a content layout, a container layout, a divider view, two text
 * views and a top view. Both inflate overloads end in bind, which resolves seven children in a
 * fixed order and throws on the first one that is missing. The root view is exposed twice, as
 * rootView and as root.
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

public final class DialogBottomExtraChargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutExtraContainer;

  @NonNull
  public final View line;

  /**
   * The same object as rootView; bind fills both from the passed view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final View vTop;

  /**
   * Stores the views only, so a direct caller must pass views from one inflated layout and keep
   * root identical to rootView.
   */
  public DialogBottomExtraChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutExtraContainer, @NonNull View line,
      @NonNull ConstraintLayout root, @NonNull TextView textView2, @NonNull TextView tvPriceTitle,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutExtraContainer = layoutExtraContainer;
    this.line = line;
    this.root = root;
    this.textView2 = textView2;
    this.tvPriceTitle = tvPriceTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomExtraChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomExtraChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the returned root is always the
    // dialog layout; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_extra_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomExtraChargeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so that a break leaves the failing ID for the
      // message below.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutExtraContainer;
      LinearLayout layoutExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is made here: the passed view itself fills root, so root can never be reported
      // missing, and a view that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new DialogBottomExtraChargeBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          layoutExtraContainer, line, root, textView2, tvPriceTitle, vTop);
    }
    // id names the first child not found: if both line and textView2 are absent, the message names
    // line, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
