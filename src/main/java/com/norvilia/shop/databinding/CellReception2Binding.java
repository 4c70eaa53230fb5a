/*
 * Collects the views of the cell_reception_2 layout into one object with a LinearLayout root and
 * ten child views. The children are a CommonEditText, two LinearLayouts, a ConstraintLayout, four
 * TextViews and two plain Views. The inflate overloads build the tree and hand its root to bind.
 * bind looks the children up in a fixed order and passes them to the constructor. The first
 * missing id raises a NullPointerException naming it, so every field of a binding that is returned
 * is set.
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
import com.norvilia.shop.view.CommonEditText;

public final class CellReception2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEditText etDeliveryCharge;

  @NonNull
  public final LinearLayout layoutDeliverySupportFund;

  @NonNull
  public final LinearLayout layoutOptionCook;

  /**
   * The layout's view with this id must be a ConstraintLayout or subclass; the implicit cast in
   * bind rejects other containers with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutPickUpTime;

  @NonNull
  public final TextView tvAddDelayTime;

  @NonNull
  public final TextView tvDeliveryDetail;

  @NonNull
  public final TextView tvSelectReqPickTime;

  @NonNull
  public final TextView tvTotalDeliveryCharge;

  /**
   * vDeliveryChecked and vOptionCook are typed as View, so any view class with these ids is
   * accepted.
   */
  @NonNull
  public final View vDeliveryChecked;

  @NonNull
  public final View vOptionCook;

  /**
   * Stores the eleven references without checks. Parameters repeat types (four TextViews, two
   * LinearLayouts, two Views), so a swapped argument still compiles, and the order must match the
   * fields.
   */
  public CellReception2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonEditText etDeliveryCharge,
      @NonNull LinearLayout layoutDeliverySupportFund, @NonNull LinearLayout layoutOptionCook,
      @NonNull ConstraintLayout layoutPickUpTime, @NonNull TextView tvAddDelayTime,
      @NonNull TextView tvDeliveryDetail, @NonNull TextView tvSelectReqPickTime,
      @NonNull TextView tvTotalDeliveryCharge, @NonNull View vDeliveryChecked,
      @NonNull View vOptionCook) {
    this.rootView = rootView;
    this.etDeliveryCharge = etDeliveryCharge;
    this.layoutDeliverySupportFund = layoutDeliverySupportFund;
    this.layoutOptionCook = layoutOptionCook;
    this.layoutPickUpTime = layoutPickUpTime;
    this.tvAddDelayTime = tvAddDelayTime;
    this.tvDeliveryDetail = tvDeliveryDetail;
    this.tvSelectReqPickTime = tvSelectReqPickTime;
    this.tvTotalDeliveryCharge = tvTotalDeliveryCharge;
    this.vDeliveryChecked = vDeliveryChecked;
    this.vOptionCook = vOptionCook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReception2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout_ attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReception2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.cell_reception_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    // Binding follows addView, so a missing view throws after the root has been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CellReception2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etDeliveryCharge;
      // The assignment casts to CommonEditText; a view of another class with this id throws
      // ClassCastException instead of breaking out.
      CommonEditText etDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.layoutDeliverySupportFund;
      LinearLayout layoutDeliverySupportFund = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliverySupportFund == null) {
        break missingId;
      }

      id = R.id.layoutOptionCook;
      LinearLayout layoutOptionCook = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionCook == null) {
        break missingId;
      }

      id = R.id.layoutPickUpTime;
      ConstraintLayout layoutPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickUpTime == null) {
        break missingId;
      }

      id = R.id.tvAddDelayTime;
      TextView tvAddDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDelayTime == null) {
        break missingId;
      }

      // For example, if tvDeliveryDetail is absent, the five lookups above succeed, id is
      // R.id.tvDeliveryDetail at the break, and the last four ids are never searched.
      id = R.id.tvDeliveryDetail;
      TextView tvDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.tvSelectReqPickTime;
      TextView tvSelectReqPickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectReqPickTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDeliveryCharge;
      TextView tvTotalDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.vDeliveryChecked;
      View vDeliveryChecked = ViewBindings.findChildViewById(rootView, id);
      if (vDeliveryChecked == null) {
        break missingId;
      }

      id = R.id.vOptionCook;
      View vOptionCook = ViewBindings.findChildViewById(rootView, id);
      if (vOptionCook == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all ten lookups pass.
      return new CellReception2Binding((LinearLayout) rootView, etDeliveryCharge,
          layoutDeliverySupportFund, layoutOptionCook, layoutPickUpTime, tvAddDelayTime,
          tvDeliveryDetail, tvSelectReqPickTime, tvTotalDeliveryCharge, vDeliveryChecked,
          vOptionCook);
    }
    // id still holds the value from the failed lookup, giving for example
    // "com.norvilia.shop:id/vOptionCook".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return true, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
