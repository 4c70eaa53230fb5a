/*
 * Binds the children of the dlg_delivery_charge layout to final fields, so callers get the
 * charge-info container, the title and the OK text without looking them up. Each inflate method
 * inflates the layout and then calls bind, which can also be used on a root inflated elsewhere.
 * bind looks up five required children by ID in order and builds the object only if all are found.
 * Otherwise it throws with the name of the first one missing. The root must be a ConstraintLayout
 * and fills two fields.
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

public final class DlgDeliveryChargeBinding implements ViewBinding {
  /**
   * When created by bind, this is the same view as layoutDlgRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutChargeInfo;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Taken from the root view by a cast, not found among its children.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final TextView tvNormalTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view2;

  public DlgDeliveryChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutChargeInfo, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull TextView tvNormalTitle,
      @NonNull TextView tvOk, @NonNull View view2) {
    this.rootView = rootView;
    this.layoutChargeInfo = layoutChargeInfo;
    this.layoutContent = layoutContent;
    this.layoutDlgRoot = layoutDlgRoot;
    this.tvNormalTitle = tvNormalTitle;
    this.tvOk = tvOk;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDeliveryChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDeliveryChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching can follow the flag separately below; a true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_delivery_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDeliveryChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutChargeInfo;
      LinearLayout layoutChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeInfo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, after
      // layoutChargeInfo and layoutContent have been found.
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DlgDeliveryChargeBinding((ConstraintLayout) rootView, layoutChargeInfo,
          layoutContent, layoutDlgRoot, tvNormalTitle, tvOk, view2);
    }
    // Converts the last ID tried into a resource name, such as package:id/tvOk, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
