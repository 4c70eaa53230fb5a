/*
 * Binds the main layout, a LinearLayout holding eight Buttons from bt_cashAppr through
 * bt_traderesult. Both inflate overloads end in bind. bind resolves the eight ids one after
 * another and returns a binding holding all of them, or throws a NullPointerException naming the
 * first that is absent. The binding keeps only references and sets no listeners, so click handling
 * has to be attached through the public fields.
 */
package com.norvilia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilia.shop.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCashAppr;

  @NonNull
  public final Button btCashVoid;

  @NonNull
  public final Button btCreditAppr;

  @NonNull
  public final Button btCreditVoid;

  @NonNull
  public final Button btReceipt;

  @NonNull
  public final Button btSimple;

  @NonNull
  public final Button btTradelist;

  @NonNull
  public final Button btTraderesult;

  /**
   * Takes the views already resolved by bind; calling it directly skips the id checks, and nothing
   * here stops null arguments despite the NonNull annotations.
   */
  public MainBinding(@NonNull LinearLayout rootView, @NonNull Button btCashAppr,
      @NonNull Button btCashVoid, @NonNull Button btCreditAppr, @NonNull Button btCreditVoid,
      @NonNull Button btReceipt, @NonNull Button btSimple, @NonNull Button btTradelist,
      @NonNull Button btTraderesult) {
    this.rootView = rootView;
    this.btCashAppr = btCashAppr;
    this.btCashVoid = btCashVoid;
    this.btCreditAppr = btCreditAppr;
    this.btCreditVoid = btCreditVoid;
    this.btReceipt = btReceipt;
    this.btSimple = btSimple;
    this.btTradelist = btTradelist;
    this.btTraderesult = btTraderesult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the inflated
    // LinearLayout, not the parent, is what reaches bind and is returned. With true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups follow the button order bt_cashAppr to bt_traderesult. If bt_receipt and bt_simple
    // are both missing, id is left at bt_receipt when the block breaks, so only that one appears
    // in the message.
    missingId: {
      id = R.id.bt_cashAppr;
      Button btCashAppr = ViewBindings.findChildViewById(rootView, id);
      if (btCashAppr == null) {
        break missingId;
      }

      id = R.id.bt_cashVoid;
      Button btCashVoid = ViewBindings.findChildViewById(rootView, id);
      if (btCashVoid == null) {
        break missingId;
      }

      id = R.id.bt_creditAppr;
      Button btCreditAppr = ViewBindings.findChildViewById(rootView, id);
      if (btCreditAppr == null) {
        break missingId;
      }

      id = R.id.bt_creditVoid;
      Button btCreditVoid = ViewBindings.findChildViewById(rootView, id);
      if (btCreditVoid == null) {
        break missingId;
      }

      id = R.id.bt_receipt;
      Button btReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btReceipt == null) {
        break missingId;
      }

      id = R.id.bt_simple;
      Button btSimple = ViewBindings.findChildViewById(rootView, id);
      if (btSimple == null) {
        break missingId;
      }

      id = R.id.bt_tradelist;
      Button btTradelist = ViewBindings.findChildViewById(rootView, id);
      if (btTradelist == null) {
        break missingId;
      }

      id = R.id.bt_traderesult;
      Button btTraderesult = ViewBindings.findChildViewById(rootView, id);
      if (btTraderesult == null) {
        break missingId;
      }

      return new MainBinding((LinearLayout) rootView, btCashAppr, btCashVoid, btCreditAppr,
          btCreditVoid, btReceipt, btSimple, btTradelist, btTraderesult);
    }
    // Converts the numeric id to its package:type/entry name for a readable message; the exception
    // is thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
