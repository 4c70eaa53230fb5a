/*
 * Holds typed references to the root and twenty child views of an R.layout.item_order row, so
 * callers read fields instead of searching the tree on each update. The inflate overloads build
 * the view tree from that layout and pass it to bind. bind looks up every child id in a fixed
 * order and either returns a complete binding or throws, naming the first id it could not find.
 * Every field is final and set only by the constructor, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so a layout whose top element is another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDeliveryCharge;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutPickUpTime;

  @NonNull
  public final LinearLayout layoutSurtax;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvFoodFinish;

  @NonNull
  public final TextView tvItUnpaid;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOrderLastTime;

  @NonNull
  public final TextView tvOrderPickupTime;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be an
   * AppCompatTextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvSurtax;

  @NonNull
  public final TextView tvVender;

  /**
   * Stores the views as given without checking them; only bind ensures each argument is non-null,
   * so a caller building a binding directly must supply real views.
   */
  public ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDeliveryCharge, @NonNull ConstraintLayout layoutOverlay,
      @NonNull LinearLayout layoutPickUpTime, @NonNull LinearLayout layoutSurtax,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout6,
      @NonNull TextView tvAddress, @NonNull TextView tvCash, @NonNull TextView tvDeliveryCharge,
      @NonNull TextView tvFoodFinish, @NonNull TextView tvItUnpaid, @NonNull TextView tvMemo,
      @NonNull TextView tvMenu, @NonNull TextView tvOrderLastTime,
      @NonNull TextView tvOrderPickupTime, @NonNull TextView tvOrderState,
      @NonNull TextView tvPaymentType, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvSurtax, @NonNull TextView tvVender) {
    this.rootView = rootView;
    this.layoutDeliveryCharge = layoutDeliveryCharge;
    this.layoutOverlay = layoutOverlay;
    this.layoutPickUpTime = layoutPickUpTime;
    this.layoutSurtax = layoutSurtax;
    this.linearLayout2 = linearLayout2;
    this.linearLayout6 = linearLayout6;
    this.tvAddress = tvAddress;
    this.tvCash = tvCash;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvFoodFinish = tvFoodFinish;
    this.tvItUnpaid = tvItUnpaid;
    this.tvMemo = tvMemo;
    this.tvMenu = tvMenu;
    this.tvOrderLastTime = tvOrderLastTime;
    this.tvOrderPickupTime = tvOrderPickupTime;
    this.tvOrderState = tvOrderState;
    this.tvPaymentType = tvPaymentType;
    this.tvStatus = tvStatus;
    this.tvSurtax = tvSurtax;
    this.tvVender = tvVender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_width and layout_height attributes are not turned into
    // layout params, so the view takes whatever params its later container assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent build layout params from the root's
    // attributes without attaching it, and keeps the return value the layout's own top view; with
    // true, inflate would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the row is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks to the code after this block with id still set to that view, and
    // only a run where all twenty lookups succeed reaches the return inside. For example, if
    // tvMemo is absent, the checks from layoutDeliveryCharge through tvItUnpaid pass, the tvMemo
    // check breaks out, and the lookups after it never run.
    missingId: {
      id = R.id.layoutDeliveryCharge;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup. Its generic result is cast on assignment, so a view of
      // another type with this id throws ClassCastException instead of breaking out.
      LinearLayout layoutDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layoutPickUpTime;
      LinearLayout layoutPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickUpTime == null) {
        break missingId;
      }

      id = R.id.layoutSurtax;
      LinearLayout layoutSurtax = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurtax == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCharge;
      TextView tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tvFoodFinish;
      TextView tvFoodFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodFinish == null) {
        break missingId;
      }

      id = R.id.tvItUnpaid;
      TextView tvItUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvItUnpaid == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvOrderLastTime;
      TextView tvOrderLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLastTime == null) {
        break missingId;
      }

      id = R.id.tvOrderPickupTime;
      TextView tvOrderPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPickupTime == null) {
        break missingId;
      }

      id = R.id.tvOrderState;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSurtax;
      TextView tvSurtax = ViewBindings.findChildViewById(rootView, id);
      if (tvSurtax == null) {
        break missingId;
      }

      id = R.id.tvVender;
      TextView tvVender = ViewBindings.findChildViewById(rootView, id);
      if (tvVender == null) {
        break missingId;
      }

      return new ItemOrderBinding((ConstraintLayout) rootView, layoutDeliveryCharge, layoutOverlay,
          layoutPickUpTime, layoutSurtax, linearLayout2, linearLayout6, tvAddress, tvCash,
          tvDeliveryCharge, tvFoodFinish, tvItUnpaid, tvMemo, tvMenu, tvOrderLastTime,
          tvOrderPickupTime, tvOrderState, tvPaymentType, tvStatus, tvSurtax, tvVender);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.norvilia.shop:id/tvMemo" for a missing tvMemo.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; once it is restored, the next absent
    // one surfaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
