/*
 * Gives typed access to the views of the dlg_title layout: a title and a content text view, cancel
 * and OK text views, a content container and two plain views. Both inflate overloads inflate the
 * layout and hand its root to bind. bind finds each child by ID, reuses the root as layoutDlgRoot,
 * and builds the binding. bind can also wrap a tree inflated elsewhere, as long as that tree
 * contains every required ID.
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

public final class DlgTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The same object as rootView, because bind sets it by casting the root rather than by searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View view2;

  /**
   * Stores the arguments without validation. bind is the route that checks each view exists first.
   */
  public DlgTitleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvNormalContent, @NonNull TextView tvNormalTitle, @NonNull TextView tvOk,
      @NonNull View vCenterLine, @NonNull View view2) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvCancel = tvCancel;
    this.tvNormalContent = tvNormalContent;
    this.tvNormalTitle = tvNormalTitle;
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
  public static DlgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind sees the layout's own root. It attaches afterwards
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTitleBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. Breaking out of the block keeps the
    // first failing ID for the error message, and later lookups do not run.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before any later
      // child is searched.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNormalContent;
      TextView tvNormalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalContent == null) {
        break missingId;
      }

      // Lookups follow field order. If tvNormalContent is also missing, the search has already
      // stopped at it, so the error names tvNormalContent rather than this view.
      id = R.id.tvNormalTitle;
      TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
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

      return new DlgTitleBinding((ConstraintLayout) rootView, layoutContent, layoutDlgRoot,
          tvCancel, tvNormalContent, tvNormalTitle, tvOk, vCenterLine, view2);
    }
    // Runs only after a failed lookup. It reports the full resource name of the ID left in id,
    // such as one ending in id/tvNormalTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
