/*
 * Binds the order cancel dialog layout, with a spinner, an expand icon and cancel and OK texts.
 * inflate builds the layout and passes its root to bind. bind checks seven child ids in order and
 * throws at the first one absent; otherwise it constructs the binding with every reference set.
 * The fields rootView and layoutDlgRoot point at the same root object.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogOrderCancelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final AppCompatSpinner spCancelReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View view2;

  public DialogOrderCancelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull AppCompatSpinner spCancelReason, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull View vCenterLine, @NonNull View view2) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.spCancelReason = spCancelReason;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.vCenterLine = vCenterLine;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters can be generated for
    // it; attaching is done separately so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExpand;
      // findChildViewById searches the descendants of rootView by id and yields null when none
      // matches, which is what triggers the break.
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.spCancelReason;
      // The generic lookup result is assigned to AppCompatSpinner, so a view of another type under
      // this id fails with ClassCastException, not with the missing-view exception.
      AppCompatSpinner spCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (spCancelReason == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      return new DialogOrderCancelBinding((ConstraintLayout) rootView, ivExpand, layoutContent,
          layoutDlgRoot, spCancelReason, tvCancel, tvOk, vCenterLine, view2);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found; for example, if both tvOk and view2 are absent, the message names tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
