/*
 * Binds the R.layout.item_pay_history row, whose ConstraintLayout root holds five TextViews kept
 * in final fields. Callers can inflate, which builds the layout against an optional parent,
 * attaches it only when asked and then binds it. They can also call bind on a view tree they
 * already have. bind either returns a complete binding or throws for the first absent id.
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

public final class ItemPayHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCardApproveNm;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvPaymentCost;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * Performs no lookup or check; the non-null guarantee for each argument comes from bind.
   */
  public ItemPayHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCardApproveNm, @NonNull TextView tvCardNumber,
      @NonNull TextView tvPaymentCost, @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCardApproveNm = tvCardApproveNm;
    this.tvCardNumber = tvCardNumber;
    this.tvPaymentCost = tvPaymentCost;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach; the caller adds the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_history, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups search only below the root. If the root is a plain View rather than a ViewGroup,
      // this first lookup returns null and the error names tvCancel.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCardApproveNm;
      TextView tvCardApproveNm = ViewBindings.findChildViewById(rootView, id);
      if (tvCardApproveNm == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentCost;
      TextView tvPaymentCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCost == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all five lookups have passed.
      return new ItemPayHistoryBinding((ConstraintLayout) rootView, tvCancel, tvCardApproveNm,
          tvCardNumber, tvPaymentCost, tvPaymentType);
    }
    // Example message: "Missing required view with ID: com.norvilia.shop:id/tvCardNumber". The
    // failure is thrown as NullPointerException, so only the message, not the exception type,
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
