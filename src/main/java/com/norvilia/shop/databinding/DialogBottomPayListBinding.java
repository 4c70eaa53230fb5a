/*
 * Binds the payment-list bottom dialog layout, whose root is a ConstraintLayout, to final fields.
 * The fields are a content layout, three sibling LinearLayouts named layoutKcp, layoutKicc and
 * layoutKis, and a top view. Both inflate overloads end in bind, which searches five children in
 * order and throws on the first one that is missing. The root itself is stored both as rootView
 * and as root.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogBottomPayListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Together with layoutKicc and layoutKis, one of three required LinearLayouts; bind fails if any
   * of the three is missing.
   */
  @NonNull
  public final LinearLayout layoutKcp;

  @NonNull
  public final LinearLayout layoutKicc;

  @NonNull
  public final LinearLayout layoutKis;

  /**
   * The same object as rootView, taken from the passed view by a cast.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View vTop;

  /**
   * Stores the views only; a direct caller must pass views from one inflated layout and keep root
   * identical to rootView.
   */
  public DialogBottomPayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutKcp,
      @NonNull LinearLayout layoutKicc, @NonNull LinearLayout layoutKis,
      @NonNull ConstraintLayout root, @NonNull View vTop) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutKcp = layoutKcp;
    this.layoutKicc = layoutKicc;
    this.layoutKis = layoutKis;
    this.root = root;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the returned root is the dialog
    // layout; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPayListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Each ID is recorded in id before its lookup, so a break leaves the failing ID for the
      // message.
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutKcp;
      LinearLayout layoutKcp = ViewBindings.findChildViewById(rootView, id);
      if (layoutKcp == null) {
        break missingId;
      }

      id = R.id.layoutKicc;
      LinearLayout layoutKicc = ViewBindings.findChildViewById(rootView, id);
      if (layoutKicc == null) {
        break missingId;
      }

      id = R.id.layoutKis;
      LinearLayout layoutKis = ViewBindings.findChildViewById(rootView, id);
      if (layoutKis == null) {
        break missingId;
      }

      // Not searched: the passed view is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new DialogBottomPayListBinding((ConstraintLayout) rootView, layoutContent, layoutKcp,
          layoutKicc, layoutKis, root, vTop);
    }
    // Names only the first missing ID: with layoutKicc and vTop both absent, the message names
    // layoutKicc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
