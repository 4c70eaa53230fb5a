/*
 * Binds the order filter bottom dialog layout, whose root is a ConstraintLayout, to final fields.
 * The fields are four container layouts, a RecyclerView, a close icon, a title, a top view and
 * option text views for states and for the tvOm and tvPm groups. Both inflate overloads end in
 * bind, which searches eighteen children in the order listed and throws on the first one that is
 * missing. The root is also cast and stored a second time as root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class DialogBottomOrderFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOrderStatus;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * The same object as rootView; bind takes it from the passed view and does not search for it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only referenced here; no adapter or layout manager is set, so callers configure it before it
   * can show items.
   */
  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final TextView tvApplyCompletion;

  @NonNull
  public final TextView tvCanceled;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvOmBaeamin;

  @NonNull
  public final TextView tvOmEtc;

  @NonNull
  public final TextView tvOmYogiyo;

  @NonNull
  public final TextView tvPmCard;

  @NonNull
  public final TextView tvPmCardCash;

  @NonNull
  public final TextView tvPmCash;

  @NonNull
  public final TextView tvPmPrePay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * Takes twenty views in the same order bind passes them. Many share the TextView type, so
   * swapping two such arguments, such as tvPmCard and tvPmCash, still compiles but binds the wrong
   * views.
   */
  public DialogBottomOrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutOrderStatus, @NonNull LinearLayout layoutPayment,
      @NonNull LinearLayout layoutStatus, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvState, @NonNull TextView tvApplyCompletion,
      @NonNull TextView tvCanceled, @NonNull TextView tvComplete, @NonNull TextView tvOmBaeamin,
      @NonNull TextView tvOmEtc, @NonNull TextView tvOmYogiyo, @NonNull TextView tvPmCard,
      @NonNull TextView tvPmCardCash, @NonNull TextView tvPmCash, @NonNull TextView tvPmPrePay,
      @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutOrderStatus = layoutOrderStatus;
    this.layoutPayment = layoutPayment;
    this.layoutStatus = layoutStatus;
    this.root = root;
    this.rvState = rvState;
    this.tvApplyCompletion = tvApplyCompletion;
    this.tvCanceled = tvCanceled;
    this.tvComplete = tvComplete;
    this.tvOmBaeamin = tvOmBaeamin;
    this.tvOmEtc = tvOmEtc;
    this.tvOmYogiyo = tvOmYogiyo;
    this.tvPmCard = tvPmCard;
    this.tvPmCardCash = tvPmCardCash;
    this.tvPmCash = tvPmCash;
    this.tvPmPrePay = tvPmPrePay;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the returned root is
    // always the dialog layout; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOrderFilterBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, and the first null leaves the block through
    // break. Later IDs are then never searched, so only one missing view is reported per call even
    // if several are absent.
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

      id = R.id.layoutOrderStatus;
      LinearLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.layoutPayment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // Filled by a cast and not by a lookup, so it is never reported missing; a root that is not
      // a ConstraintLayout throws ClassCastException here instead of the NullPointerException
      // below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The list is required like every other child; a layout without rvState fails here even if
      // all the text views exist.
      id = R.id.rvState;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.tvApplyCompletion;
      TextView tvApplyCompletion = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCompletion == null) {
        break missingId;
      }

      id = R.id.tvCanceled;
      TextView tvCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceled == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The three tvOm views are each required on their own; a layout that drops any one of them
      // makes bind throw.
      id = R.id.tvOmBaeamin;
      TextView tvOmBaeamin = ViewBindings.findChildViewById(rootView, id);
      if (tvOmBaeamin == null) {
        break missingId;
      }

      id = R.id.tvOmEtc;
      TextView tvOmEtc = ViewBindings.findChildViewById(rootView, id);
      if (tvOmEtc == null) {
        break missingId;
      }

      id = R.id.tvOmYogiyo;
      TextView tvOmYogiyo = ViewBindings.findChildViewById(rootView, id);
      if (tvOmYogiyo == null) {
        break missingId;
      }

      // The four tvPm views are all required, and they are searched in this order: card,
      // card-cash, cash, then pre-pay.
      id = R.id.tvPmCard;
      TextView tvPmCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCard == null) {
        break missingId;
      }

      id = R.id.tvPmCardCash;
      TextView tvPmCardCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCardCash == null) {
        break missingId;
      }

      id = R.id.tvPmCash;
      TextView tvPmCash = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCash == null) {
        break missingId;
      }

      id = R.id.tvPmPrePay;
      TextView tvPmPrePay = ViewBindings.findChildViewById(rootView, id);
      if (tvPmPrePay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means every child was found.
      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is passed both as rootView and
      // as root.
      return new DialogBottomOrderFilterBinding((ConstraintLayout) rootView, ivClose, layoutContent,
          layoutOrderStatus, layoutPayment, layoutStatus, root, rvState, tvApplyCompletion,
          tvCanceled, tvComplete, tvOmBaeamin, tvOmEtc, tvOmYogiyo, tvPmCard, tvPmCardCash,
          tvPmCash, tvPmPrePay, tvTitle, vTop);
    }
    // Resolves the recorded ID to its full resource name; with rvState missing, for example, the
    // message ends with rvState's resource name and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
