/*
 * Gives typed, final access to the views of one inflated layout so callers skip repeated lookups.
 * Callers either inflate the layout, which then goes through bind, or call bind on a root they
 * already have. bind finds each required child by id in a fixed order, wraps four of them in their
 * own cell bindings, and throws as soon as one is missing. The object keeps references into the
 * same view tree the caller owns; it does not copy views.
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

public final class FmPickDetailTab1InfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final TextView tvItSelf;

  @NonNull
  public final TextView tvItSelfCancel;

  @NonNull
  public final TextView tvItSelfEnd;

  @NonNull
  public final TextView tvOrderCancel;

  @NonNull
  public final TextView tvOrderRegister;

  @NonNull
  public final TextView tvOrderWait;

  @NonNull
  public final TextView tvPackingCancel;

  @NonNull
  public final TextView tvPackingCompleted;

  @NonNull
  public final TextView tvReservation;

  /**
   * The four cell fields are bindings for nested sections, each built by calling that type's own
   * bind on the child view found under the matching id.
   */
  @NonNull
  public final CellDetailTab12Binding cellOrderBase;

  @NonNull
  public final CellDetailTab14Binding cellOrderInfo;

  @NonNull
  public final CellDetailTab11Binding cellOrderState;

  @NonNull
  public final CellDetailTab13Binding cellRiderInfo;

  /**
   * Parameter order differs from field order: the four cell bindings come right after the root.
   * Any caller, bind included, must pass arguments in this order, because same-typed TextView
   * arguments swapped by mistake would still compile.
   */
  public FmPickDetailTab1InfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellDetailTab12Binding cellOrderBase, @NonNull CellDetailTab14Binding cellOrderInfo,
      @NonNull CellDetailTab11Binding cellOrderState,
      @NonNull CellDetailTab13Binding cellRiderInfo,
      @NonNull LinearLayout layoutState, @NonNull TextView tvItSelf,
      @NonNull TextView tvItSelfCancel, @NonNull TextView tvItSelfEnd,
      @NonNull TextView tvOrderCancel, @NonNull TextView tvOrderRegister,
      @NonNull TextView tvOrderWait, @NonNull TextView tvPackingCancel,
      @NonNull TextView tvPackingCompleted, @NonNull TextView tvReservation) {
    this.rootView = rootView;
    this.layoutState = layoutState;
    this.tvItSelf = tvItSelf;
    this.tvItSelfCancel = tvItSelfCancel;
    this.tvItSelfEnd = tvItSelfEnd;
    this.tvOrderCancel = tvOrderCancel;
    this.tvOrderRegister = tvOrderRegister;
    this.tvOrderWait = tvOrderWait;
    this.tvPackingCancel = tvPackingCancel;
    this.tvPackingCompleted = tvPackingCompleted;
    this.tvReservation = tvReservation;
    this.cellOrderBase = cellOrderBase;
    this.cellOrderInfo = cellOrderInfo;
    this.cellOrderState = cellOrderState;
    this.cellRiderInfo = cellRiderInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPickDetailTab1InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPickDetailTab1InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. This keeps the returned view the layout's own
    // root rather than the parent, and the parent only supplies layout params. Attaching then
    // happens by hand, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fm_pick_detail_tab1_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPickDetailTab1InfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if every view up to tvOrderWait is found and tvOrderWait is not, the exception
    // below names tvOrderWait and the later views are never checked.
    missingId: {
      id = R.id.cellOrderBase;
      View cellOrderBase = ViewBindings.findChildViewById(rootView, id);
      if (cellOrderBase == null) {
        break missingId;
      }
      // A nested bind can throw on its own if that section lacks views it requires, so a failure
      // here may name an id from the nested layout.
      CellDetailTab12Binding binding_cellOrderBase = CellDetailTab12Binding.bind(cellOrderBase);

      id = R.id.cellOrderInfo;
      View cellOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellOrderInfo == null) {
        break missingId;
      }
      CellDetailTab14Binding binding_cellOrderInfo = CellDetailTab14Binding.bind(cellOrderInfo);

      id = R.id.cellOrderState;
      View cellOrderState = ViewBindings.findChildViewById(rootView, id);
      if (cellOrderState == null) {
        break missingId;
      }
      CellDetailTab11Binding binding_cellOrderState = CellDetailTab11Binding.bind(cellOrderState);

      id = R.id.cellRiderInfo;
      View cellRiderInfo = ViewBindings.findChildViewById(rootView, id);
      if (cellRiderInfo == null) {
        break missingId;
      }
      CellDetailTab13Binding binding_cellRiderInfo = CellDetailTab13Binding.bind(cellRiderInfo);

      id = R.id.layoutState;
      // The lookup's result is cast to the declared type on assignment. A view with this id but of
      // another class gives a ClassCastException, not the missing-view exception.
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.tvItSelf;
      TextView tvItSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvItSelf == null) {
        break missingId;
      }

      id = R.id.tvItSelfCancel;
      TextView tvItSelfCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItSelfCancel == null) {
        break missingId;
      }

      id = R.id.tvItSelfEnd;
      TextView tvItSelfEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvItSelfEnd == null) {
        break missingId;
      }

      id = R.id.tvOrderCancel;
      TextView tvOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancel == null) {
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

      id = R.id.tvPackingCancel;
      TextView tvPackingCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingCancel == null) {
        break missingId;
      }

      id = R.id.tvPackingCompleted;
      TextView tvPackingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvPackingCompleted == null) {
        break missingId;
      }

      id = R.id.tvReservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a root of any other class throws
      // ClassCastException after every child has been found.
      return new FmPickDetailTab1InfoBinding((ConstraintLayout) rootView, binding_cellOrderBase,
          binding_cellOrderInfo, binding_cellOrderState, binding_cellRiderInfo, layoutState,
          tvItSelf, tvItSelfCancel, tvItSelfEnd, tvOrderCancel, tvOrderRegister, tvOrderWait,
          tvPackingCancel, tvPackingCompleted, tvReservation);
    }
    // getResourceName gives the full "package:type/entry" form, which makes the message point to
    // the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
