/*
 * Collects the views of the cell_detail_tab1_4 layout into one object of final, non-null fields,
 * so callers reach each child without repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds the 27 child views by id in a fixed order and passes
 * them, with the root, to the constructor. bind can also wrap a tree built elsewhere. An absent id
 * ends the lookups at once with a NullPointerException naming it, so a binding that is returned
 * holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

/**
 * Meets the ViewBinding contract through getRoot; every field is set once in the constructor and
 * never reassigned.
 */
public final class CellDetailTab14Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; unlike the other fields it is
   * not looked up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The nine ImageView fields, like the LinearLayout and TextView groups below, follow the same
   * order as the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final ImageView ivAddressEdit;

  @NonNull
  public final ImageView ivAddressSubEdit;

  @NonNull
  public final ImageView ivFoodPriceEdit;

  @NonNull
  public final ImageView ivOrderCall;

  @NonNull
  public final ImageView ivOrderCallEdit;

  @NonNull
  public final ImageView ivOrderMemoEdit;

  @NonNull
  public final ImageView ivPaymentTypeEdit;

  @NonNull
  public final ImageView ivPickupReqEdit;

  @NonNull
  public final ImageView ivShopSupportFundEdit;

  /**
   * Six LinearLayout fields, each found by id beneath the root, so each needs its own id in the
   * layout.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAddressSub;

  @NonNull
  public final LinearLayout layoutPickupTime;

  @NonNull
  public final LinearLayout layoutShopSupportFund;

  @NonNull
  public final LinearLayout layoutSurtax;

  @NonNull
  public final LinearLayout layoutTotalDeliveryCharge;

  /**
   * Twelve TextView fields make up the last group bind searches for; a missing one is reported
   * only when all 15 earlier lookups succeeded.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSub;

  @NonNull
  public final TextView tvCardHistory;

  @NonNull
  public final TextView tvDeliveryChargeDetail;

  @NonNull
  public final TextView tvFoodPrice;

  @NonNull
  public final TextView tvOrderMemo;

  @NonNull
  public final TextView tvOrderTelNo;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPickupReqTime;

  @NonNull
  public final TextView tvShopSupportFund;

  @NonNull
  public final TextView tvSurtax;

  @NonNull
  public final TextView tvTotalDeliveryCharge;

  /**
   * Stores the 28 references as given, without lookups or checks, so the non-null guarantee comes
   * from bind. Many parameters share a type, so a swapped argument would still compile.
   */
  public CellDetailTab14Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddressEdit,
      @NonNull ImageView ivAddressSubEdit, @NonNull ImageView ivFoodPriceEdit,
      @NonNull ImageView ivOrderCall, @NonNull ImageView ivOrderCallEdit,
      @NonNull ImageView ivOrderMemoEdit, @NonNull ImageView ivPaymentTypeEdit,
      @NonNull ImageView ivPickupReqEdit, @NonNull ImageView ivShopSupportFundEdit,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutAddressSub,
      @NonNull LinearLayout layoutPickupTime, @NonNull LinearLayout layoutShopSupportFund,
      @NonNull LinearLayout layoutSurtax, @NonNull LinearLayout layoutTotalDeliveryCharge,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressSub, @NonNull TextView tvCardHistory,
      @NonNull TextView tvDeliveryChargeDetail, @NonNull TextView tvFoodPrice,
      @NonNull TextView tvOrderMemo, @NonNull TextView tvOrderTelNo,
      @NonNull TextView tvPaymentType, @NonNull TextView tvPickupReqTime,
      @NonNull TextView tvShopSupportFund, @NonNull TextView tvSurtax,
      @NonNull TextView tvTotalDeliveryCharge) {
    this.rootView = rootView;
    this.ivAddressEdit = ivAddressEdit;
    this.ivAddressSubEdit = ivAddressSubEdit;
    this.ivFoodPriceEdit = ivFoodPriceEdit;
    this.ivOrderCall = ivOrderCall;
    this.ivOrderCallEdit = ivOrderCallEdit;
    this.ivOrderMemoEdit = ivOrderMemoEdit;
    this.ivPaymentTypeEdit = ivPaymentTypeEdit;
    this.ivPickupReqEdit = ivPickupReqEdit;
    this.ivShopSupportFundEdit = ivShopSupportFundEdit;
    this.layoutAddress = layoutAddress;
    this.layoutAddressSub = layoutAddressSub;
    this.layoutPickupTime = layoutPickupTime;
    this.layoutShopSupportFund = layoutShopSupportFund;
    this.layoutSurtax = layoutSurtax;
    this.layoutTotalDeliveryCharge = layoutTotalDeliveryCharge;
    this.tvAddress = tvAddress;
    this.tvAddressSub = tvAddressSub;
    this.tvCardHistory = tvCardHistory;
    this.tvDeliveryChargeDetail = tvDeliveryChargeDetail;
    this.tvFoodPrice = tvFoodPrice;
    this.tvOrderMemo = tvOrderMemo;
    this.tvOrderTelNo = tvOrderTelNo;
    this.tvPaymentType = tvPaymentType;
    this.tvPickupReqTime = tvPickupReqTime;
    this.tvShopSupportFund = tvShopSupportFund;
    this.tvSurtax = tvSurtax;
    this.tvTotalDeliveryCharge = tvTotalDeliveryCharge;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailTab14Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, and its layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailTab14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.cell_detail_tab1_4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout; the cast that checks this runs only after all 27
   * lookups pass.
   */
  @NonNull
  public static CellDetailTab14Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every break follows an assignment, which satisfies Java's definite-assignment rule for id
      // after the block.
      id = R.id.ivAddressEdit;
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException here instead of counting as missing.
      ImageView ivAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressEdit == null) {
        break missingId;
      }

      id = R.id.ivAddressSubEdit;
      ImageView ivAddressSubEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressSubEdit == null) {
        break missingId;
      }

      id = R.id.ivFoodPriceEdit;
      ImageView ivFoodPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPriceEdit == null) {
        break missingId;
      }

      id = R.id.ivOrderCall;
      ImageView ivOrderCall = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCall == null) {
        break missingId;
      }

      id = R.id.ivOrderCallEdit;
      ImageView ivOrderCallEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCallEdit == null) {
        break missingId;
      }

      id = R.id.ivOrderMemoEdit;
      ImageView ivOrderMemoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMemoEdit == null) {
        break missingId;
      }

      id = R.id.ivPaymentTypeEdit;
      ImageView ivPaymentTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentTypeEdit == null) {
        break missingId;
      }

      id = R.id.ivPickupReqEdit;
      ImageView ivPickupReqEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupReqEdit == null) {
        break missingId;
      }

      id = R.id.ivShopSupportFundEdit;
      ImageView ivShopSupportFundEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivShopSupportFundEdit == null) {
        break missingId;
      }

      // For example, if layoutAddress is absent, the nine ImageView lookups above succeed, id
      // becomes R.id.layoutAddress, and the break skips the 17 remaining lookups even if those
      // views are absent too.
      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddressSub;
      LinearLayout layoutAddressSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressSub == null) {
        break missingId;
      }

      id = R.id.layoutPickupTime;
      LinearLayout layoutPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupTime == null) {
        break missingId;
      }

      id = R.id.layoutShopSupportFund;
      LinearLayout layoutShopSupportFund = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopSupportFund == null) {
        break missingId;
      }

      id = R.id.layoutSurtax;
      LinearLayout layoutSurtax = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurtax == null) {
        break missingId;
      }

      id = R.id.layoutTotalDeliveryCharge;
      LinearLayout layoutTotalDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressSub;
      TextView tvAddressSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSub == null) {
        break missingId;
      }

      id = R.id.tvCardHistory;
      TextView tvCardHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHistory == null) {
        break missingId;
      }

      id = R.id.tvDeliveryChargeDetail;
      TextView tvDeliveryChargeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryChargeDetail == null) {
        break missingId;
      }

      id = R.id.tvFoodPrice;
      TextView tvFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderMemo;
      TextView tvOrderMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMemo == null) {
        break missingId;
      }

      id = R.id.tvOrderTelNo;
      TextView tvOrderTelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTelNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvPickupReqTime;
      TextView tvPickupReqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupReqTime == null) {
        break missingId;
      }

      id = R.id.tvShopSupportFund;
      TextView tvShopSupportFund = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSupportFund == null) {
        break missingId;
      }

      id = R.id.tvSurtax;
      TextView tvSurtax = ViewBindings.findChildViewById(rootView, id);
      if (tvSurtax == null) {
        break missingId;
      }

      // Last lookup; once it passes, only the cast of the root can still fail.
      id = R.id.tvTotalDeliveryCharge;
      TextView tvTotalDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeliveryCharge == null) {
        break missingId;
      }

      return new CellDetailTab14Binding((LinearLayout) rootView, ivAddressEdit, ivAddressSubEdit,
          ivFoodPriceEdit, ivOrderCall, ivOrderCallEdit, ivOrderMemoEdit, ivPaymentTypeEdit,
          ivPickupReqEdit, ivShopSupportFundEdit, layoutAddress, layoutAddressSub, layoutPickupTime,
          layoutShopSupportFund, layoutSurtax, layoutTotalDeliveryCharge, tvAddress, tvAddressSub,
          tvCardHistory, tvDeliveryChargeDetail, tvFoodPrice, tvOrderMemo, tvOrderTelNo,
          tvPaymentType, tvPickupReqTime, tvShopSupportFund, tvSurtax, tvTotalDeliveryCharge);
    }
    // The id was set just before the lookup that failed, so it names the missing view.
    // getResourceName gives the package:type/entry form, for example
    // "com.norvilia.shop:id/tvSurtax".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true, and no partial binding
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
