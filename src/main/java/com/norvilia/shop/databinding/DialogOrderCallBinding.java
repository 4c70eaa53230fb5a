/*
 * Holds direct references to the views of the order call dialog layout. inflate creates the layout
 * and hands the root to bind, which looks up each required child by id and either builds the
 * binding or throws when one is absent. The fields are fixed at construction, and getRoot returns
 * the root layout.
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

public final class DialogOrderCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  public DialogOrderCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.layoutCall = layoutCall;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned, then adds it by hand;
    // passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so when a view is missing, the
    // break leaves id naming that view for the exception below.
    missingId: {
      id = R.id.layoutCall;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root itself serves as layoutDlgRoot, so bind requires a ConstraintLayout root; any
      // other view type throws ClassCastException here rather than a missing-view error.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogOrderCallBinding((ConstraintLayout) rootView, layoutCall, layoutContent,
          layoutDlgRoot, tvCancel, tvTitle, view2);
    }
    // Missing views are reported as a NullPointerException carrying the resource name, for example
    // "com.norvilia.shop:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
