/*
 * Binds the children of the dlg_full layout, a dialog with a scrolling content area, a title and
 * cancel and OK texts, to final fields. Callers inflate it through either inflate method, or they
 * pass an existing root to bind; both inflate methods end in bind. bind resolves seven required
 * children by ID in a fixed order, and the first missing one stops it with an exception that names
 * that ID. The root must be a ConstraintLayout and backs both rootView and layoutDlgRoot.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DlgFullBinding implements ViewBinding {
  /**
   * Same object as layoutDlgRoot when the instance comes from bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ScrollView here, so the body text in tvFullContent can scroll inside it.
   */
  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFullContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View view2;

  public DlgFullBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView layoutContent,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvFullContent, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View vCenterLine, @NonNull View view2) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvCancel = tvCancel;
    this.tvFullContent = tvFullContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vCenterLine = vCenterLine;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and addView below
    // attaches when asked. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dlg_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutContent;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Uses the root itself; the cast throws ClassCastException for a non-ConstraintLayout root,
      // but only once layoutContent has been found.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFullContent;
      TextView tvFullContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFullContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root fills both rootView and layoutDlgRoot. Four TextViews are passed in a row, so
      // their order must match the constructor's parameters; a swap would still compile.
      return new DlgFullBinding((ConstraintLayout) rootView, layoutContent, layoutDlgRoot, tvCancel,
          tvFullContent, tvOk, tvTitle, vCenterLine, view2);
    }
    // Maps the failing ID to a readable name such as package:id/tvCancel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
