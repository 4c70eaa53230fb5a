/*
 * Wraps the fm_order_reception layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads lead into bind, which looks up fourteen
 * children of the root by id. Bind also turns the three included cells into nested bindings of
 * their own, then hands everything to the constructor. The object holds no state beyond these
 * references, which are set once and never reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class FmOrderReceptionBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the view it is given to that type before
   * storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three cell fields hold nested binding objects rather than plain views, so views inside
   * each cell are reached through those bindings.
   */
  @NonNull
  public final CellReception2Binding cellDelivery;

  @NonNull
  public final CellReception1Binding cellInfo;

  @NonNull
  public final CellReception3Binding cellPay;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutDeliveryBtn;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView tvOrderItSelf;

  @NonNull
  public final TextView tvOrderRegister;

  @NonNull
  public final TextView tvOrderWait;

  @NonNull
  public final TextView tvPickRegi;

  @NonNull
  public final TextView tvTabDelivery;

  @NonNull
  public final TextView tvTabPickup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as given and checks none of them. Only bind verifies that each
   * view exists, so building an instance here directly skips that verification.
   */
  public FmOrderReceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellReception2Binding cellDelivery, @NonNull CellReception1Binding cellInfo,
      @NonNull CellReception3Binding cellPay, @NonNull Guideline glTop, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutDeliveryBtn, @NonNull LinearLayout layoutTab,
      @NonNull TextView tvOrderItSelf, @NonNull TextView tvOrderRegister,
      @NonNull TextView tvOrderWait, @NonNull TextView tvPickRegi, @NonNull TextView tvTabDelivery,
      @NonNull TextView tvTabPickup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cellDelivery = cellDelivery;
    this.cellInfo = cellInfo;
    this.cellPay = cellPay;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.layoutDeliveryBtn = layoutDeliveryBtn;
    this.layoutTab = layoutTab;
    this.tvOrderItSelf = tvOrderItSelf;
    this.tvOrderRegister = tvOrderRegister;
    this.tvOrderWait = tvOrderWait;
    this.tvPickRegi = tvPickRegi;
    this.tvTabDelivery = tvTabDelivery;
    this.tvTabPickup = tvTabPickup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received; when the object came from inflate, that is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FmOrderReceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmOrderReceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflating with true would
    // return the parent instead of the layout root. Passing parent still lets it supply layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fm_order_reception, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmOrderReceptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is updated before every lookup, so after any break it still names the view that was not
      // found.
      id = R.id.cellDelivery;
      View cellDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cellDelivery == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so anything this call throws
      // comes before the remaining ids are checked.
      CellReception2Binding binding_cellDelivery = CellReception2Binding.bind(cellDelivery);

      id = R.id.cellInfo;
      View cellInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellInfo == null) {
        break missingId;
      }
      CellReception1Binding binding_cellInfo = CellReception1Binding.bind(cellInfo);

      id = R.id.cellPay;
      View cellPay = ViewBindings.findChildViewById(rootView, id);
      if (cellPay == null) {
        break missingId;
      }
      CellReception3Binding binding_cellPay = CellReception3Binding.bind(cellPay);

      id = R.id.glTop;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException instead of returning null.
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryBtn;
      LinearLayout layoutDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tvOrderItSelf;
      TextView tvOrderItSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItSelf == null) {
        break missingId;
      }

      id = R.id.tvOrderRegister;
      TextView tvOrderRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRegister == null) {
        break missingId;
      }

      id = R.id.tvOrderWait;
      TextView tvOrderWait = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderWait == null) {
        break missingId;
      }

      id = R.id.tvPickRegi;
      TextView tvPickRegi = ViewBindings.findChildViewById(rootView, id);
      if (tvPickRegi == null) {
        break missingId;
      }

      id = R.id.tvTabDelivery;
      TextView tvTabDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDelivery == null) {
        break missingId;
      }

      id = R.id.tvTabPickup;
      TextView tvTabPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPickup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even though all children were found.
      return new FmOrderReceptionBinding((ConstraintLayout) rootView, binding_cellDelivery,
          binding_cellInfo, binding_cellPay, glTop, ivBack, layoutDeliveryBtn, layoutTab,
          tvOrderItSelf, tvOrderRegister, tvOrderWait, tvPickRegi, tvTabDelivery, tvTabPickup,
          tvTitle);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "com.norvilia.shop:id/cellPay".
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block always ends in return, so control reaches this throw only through a break
    // for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
