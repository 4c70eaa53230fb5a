/*
 * Lists an order's delivery charges in a full-screen dialog. The constructor takes the detail
 * list, and onViewCreated adds a base-fare row on top, followed by one row per remaining charge in
 * list order. Charges whose delivery type is B are not listed on their own but summed into the
 * base-fare row. Tapping OK or anywhere on the root closes the dialog.
 */
package com.norvilia.shop.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.ui.listener.ClickListener;

import com.norvilia.shop.R;
import com.norvilia.shop.data.response.DeliveryChargeResponse;
import com.norvilia.shop.databinding.DlgDeliveryChargeBinding;
import com.norvilia.shop.databinding.ItemExtraBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.extension.CommonUtils;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DlgDeliveryCharge extends DialogFragment {
    public static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DlgDeliveryCharge.class,
            "binding", "getBinding()Lcom/norvilia/shop/databinding/DlgDeliveryChargeBinding;", 0))};
    public final List<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail> deliveryDetailList;
    public final ViewBindingProperty binding$delegate;

    /**
     * No-argument form needed when the framework re-creates the fragment; the list is then null,
     * and onCreate dismisses the dialog anyway.
     */
    public DlgDeliveryCharge() {
        this(null);
    }

    public DlgDeliveryCharge(List<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail> deliveryDetailList) {
        this.deliveryDetailList = deliveryDetailList;
        // Binds from the view with id layoutDlgRoot inside the fragment's view, the same view
        // whose taps close the dialog.
        this.binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, DlgDeliveryChargeBinding.class, R.id.layoutDlgRoot,
                UtilsKt.emptyVbCallback());
    }

    public final DlgDeliveryChargeBinding getBinding() {
        return (DlgDeliveryChargeBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final List<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail> getDeliveryDetailList() {
        return deliveryDetailList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dlg_delivery_charge, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ClickListener clickListener = new ClickListener() {
            @Override
            public void onClicked(View v) {
                // OK and the root share one handler that only closes the dialog; no result is
                // reported to anyone.
                if (Objects.equals(v, getBinding().tvOk) || Objects.equals(v, getBinding().layoutDlgRoot)) {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };

        getBinding().tvOk.setOnClickListener(clickListener);
        getBinding().layoutDlgRoot.setOnClickListener(clickListener);

        // Charges of type "B" are summed into the base fare row; every other type gets its own row
        int deliveryCharge = 0;
        // The base row is added before the loop so it stays first, and its amount is filled in
        // after the loop once the sum is known.
        ItemExtraBinding baseItem = ItemExtraBinding.inflate(LayoutInflater.from(getContext()), null, false);
        baseItem.tvTitle.setText("기본요금");

        getBinding().layoutContent.addView(baseItem.getRoot());

        // A null list leaves only the base row, showing 0.
        if (deliveryDetailList != null) {
            for (DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail d : deliveryDetailList) {
                // Example: details B 3000, B 500 and a non-B 1000 charge give a base row of 3500
                // and one extra row of 1000, each passed through toComma with 원 appended.
                if (!Objects.equals(d.getDeliveryType(), "B")) {
                    ItemExtraBinding child = ItemExtraBinding.inflate(LayoutInflater.from(getContext()), null, false);
                    child.tvTitle.setText(d.getDeliveryFieldName());
                    child.tvExtraValue.setText(CommonUtils.toComma(d.getDeliveryCharge()) + "원");
                    getBinding().layoutContent.addView(child.getRoot());
                } else {
                    // Non-B rows show each charge as given, while B charges go through
                    // toIntOrNullZero before being summed.
                    deliveryCharge += CommonUtils.toIntOrNullZero(d.getDeliveryCharge());
                }
            }
        }

        baseItem.tvExtraValue.setText(CommonUtils.toComma(Integer.valueOf(deliveryCharge)) + "원");
    }
}
