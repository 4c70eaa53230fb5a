/*
 * Gives typed access to the views of the dlg_normal_x layout, so callers use fields instead of
 * looking each view up by ID. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID, reuses the root for layoutDlgRoot, and hands every
 * view to the constructor. bind can also be called on a tree inflated elsewhere. The fields are
 * final and set only in the constructor, so one binding always refers to one fixed view tree.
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

public final class DlgNormalXBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFullContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vCenterLine;

  @NonNull
  public final View view2;

  /**
   * Stores the views as given without checking them. bind is the path that ensures each one was
   * actually found in the tree.
   */
  public DlgNormalXBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutDlgRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvFullContent, @NonNull TextView tvOk,
      @NonNull View vCenterLine, @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvCancel = tvCancel;
    this.tvFullContent = tvFullContent;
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
  public static DlgNormalXBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNormalXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when attaching is requested, so the view
    // passed to bind is the layout's own root and not parent. parent still supplies layout params.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_normal_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgNormalXBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A failed check breaks out of this block with id still
    // naming the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root itself is used here, so no null check is needed. A root that is not a
      // ConstraintLayout throws ClassCastException.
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

      return new DlgNormalXBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          layoutDlgRoot, tvCancel, tvFullContent, tvOk, vCenterLine, view2);
    }
    // Reached only when a lookup above failed. getResourceName turns the numeric ID into its full
    // resource name, so a missing tvOk gives a message ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
