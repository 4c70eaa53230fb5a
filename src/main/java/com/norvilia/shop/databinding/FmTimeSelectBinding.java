/*
 * Binds fm_time_select: a ConstraintLayout root holding three WheelPicker wheels (np_am_pm,
 * np_hour, np_min), tvCancel and tvOk text views, and a plain view2. inflate creates the layout
 * and passes it to bind. bind takes the root as layoutDlgRoot, finds each child by ID, and then
 * calls the constructor, which stores everything in public final fields.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;
import com.super_rabbit.wheel_picker.WheelPicker;

public final class FmTimeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutDlgRoot;

  @NonNull
  public final WheelPicker npAmPm;

  @NonNull
  public final WheelPicker npHour;

  @NonNull
  public final WheelPicker npMin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view2;

  public FmTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDlgRoot, @NonNull WheelPicker npAmPm,
      @NonNull WheelPicker npHour, @NonNull WheelPicker npMin, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull View view2) {
    this.root = rootView;
    this.layoutDlgRoot = layoutDlgRoot;
    this.npAmPm = npAmPm;
    this.npHour = npHour;
    this.npMin = npMin;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind receives the layout root rather than the parent, which
    // keeps the root cast valid.
    View root = inflater.inflate(R.layout.fm_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The root cast below runs before any lookup and outside the missing-ID path, so a
    // non-ConstraintLayout root throws ClassCastException instead of the NullPointerException at
    // the end.
    missingId: {
      // the root view itself is the dialog root layout
      ConstraintLayout layoutDlgRoot = (ConstraintLayout) rootView;

      // This binding sets no values or ranges on the three wheels; it only finds them.
      id = R.id.np_am_pm;
      WheelPicker npAmPm = ViewBindings.findChildViewById(rootView, id);
      if (npAmPm == null) {
        break missingId;
      }

      id = R.id.np_hour;
      WheelPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_min;
      WheelPicker npMin = ViewBindings.findChildViewById(rootView, id);
      if (npMin == null) {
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new FmTimeSelectBinding((ConstraintLayout) rootView, layoutDlgRoot, npAmPm, npHour,
          npMin, tvCancel, tvOk, view2);
    }
    // id still holds the last ID tried, so the message names the first absent view; for example,
    // one missing np_hour, with np_am_pm present, reports np_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
