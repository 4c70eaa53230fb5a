/*
 * Collects the views of the cell_reception_1 layout into one object holding its LinearLayout root
 * and nine child views found by id. The inflate overloads build the tree and pass its root to
 * bind. bind checks the views in declaration order and then calls the constructor. bind can also
 * wrap a tree built elsewhere. The first absent id stops the checks with a NullPointerException
 * naming it, so a binding that is returned has every field set.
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
import com.norvilia.shop.view.CommonEditText;

public final class CellReception1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonEditText etAddress;

  @NonNull
  public final CommonEditText etAddressDetail;

  @NonNull
  public final CommonEditText etContact;

  @NonNull
  public final CommonEditText etMemo;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout layoutAddress1;

  @NonNull
  public final TextView tvAddressSearch;

  @NonNull
  public final TextView tvCustomerList;

  /**
   * Typed as plain View, so a view of any class with this id is accepted; the other fields need
   * their exact class or a subclass.
   */
  @NonNull
  public final View vAddress;

  /**
   * Only stores the ten references; every check happens in bind.
   */
  public CellReception1Binding(@NonNull LinearLayout rootView, @NonNull CommonEditText etAddress,
      @NonNull CommonEditText etAddressDetail, @NonNull CommonEditText etContact,
      @NonNull CommonEditText etMemo, @NonNull ImageView ivClear,
      @NonNull LinearLayout layoutAddress1, @NonNull TextView tvAddressSearch,
      @NonNull TextView tvCustomerList, @NonNull View vAddress) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etContact = etContact;
    this.etMemo = etMemo;
    this.ivClear = ivClear;
    this.layoutAddress1 = layoutAddress1;
    this.tvAddressSearch = tvAddressSearch;
    this.tvCustomerList = tvCustomerList;
    this.vAddress = vAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReception1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root whose layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReception1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is always the layout root; attaching is done below, and
    // when attachToParent is true it needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_reception_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static CellReception1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etAddress;
      // The assignment casts to CommonEditText, so a view with this id but of another class throws
      // ClassCastException instead of reaching the break.
      CommonEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressDetail;
      CommonEditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.etContact;
      CommonEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etMemo;
      CommonEditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutAddress1;
      LinearLayout layoutAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress1 == null) {
        break missingId;
      }

      id = R.id.tvAddressSearch;
      TextView tvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearch == null) {
        break missingId;
      }

      // For example, with only tvCustomerList absent, seven lookups succeed, id is
      // R.id.tvCustomerList at the break, and vAddress is never searched for.
      id = R.id.tvCustomerList;
      TextView tvCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerList == null) {
        break missingId;
      }

      id = R.id.vAddress;
      View vAddress = ViewBindings.findChildViewById(rootView, id);
      if (vAddress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all nine lookups pass.
      return new CellReception1Binding((LinearLayout) rootView, etAddress, etAddressDetail,
          etContact, etMemo, ivClear, layoutAddress1, tvAddressSearch, tvCustomerList, vAddress);
    }
    // For example, "com.norvilia.shop:id/etMemo" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return true; the caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
