/*
 * Holds typed references to a reception cell layout whose root is a LinearLayout: a price input
 * and three payment-method text views. Both inflate overloads end in bind, and callers may also
 * call bind on a view inflated elsewhere. bind looks up each child by ID and either returns a
 * complete binding or throws.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;
import com.norvilia.shop.view.CommonEditText;

public final class CellReception3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEditText etOrderPrice;

  @NonNull
  public final TextView tvPmCard;

  @NonNull
  public final TextView tvPmCash;

  @NonNull
  public final TextView tvPmPrePay;

  /**
   * Only stores the views and performs no lookup, so a direct caller must pass views that come
   * from one inflated layout.
   */
  public CellReception3Binding(@NonNull LinearLayout rootView,
      @NonNull CommonEditText etOrderPrice, @NonNull TextView tvPmCard,
      @NonNull TextView tvPmCash, @NonNull TextView tvPmPrePay) {
    this.rootView = rootView;
    this.etOrderPrice = etOrderPrice;
    this.tvPmCard = tvPmCard;
    this.tvPmCash = tvPmCash;
    this.tvPmPrePay = tvPmPrePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReception3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReception3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // root is the inflated layout itself and not the parent; passing true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_reception_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReception3Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.etOrderPrice;
      CommonEditText etOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvPmCard;
      TextView tvPmCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPmCard == null) {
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

      // The cast needs the passed view to be a LinearLayout, and it runs only after all four
      // children were found.
      return new CellReception3Binding((LinearLayout) rootView, etOrderPrice, tvPmCard, tvPmCash,
          tvPmPrePay);
    }
    // id still holds the first ID that was not found: if tvPmCash is absent, the message names
    // tvPmCash, and tvPmPrePay is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
