/*
 * Shows a full-screen dialog where the user picks one entry of the ConfirmPopupInfo code list in a
 * spinner and, when the session allows it, toggles a cook option. On OK, the toggle state and the
 * chosen code are written back into the same ConfirmPopupInfo, which is passed to that object's
 * DialogListener.btnOK together with the dialog. The spinner starts on the entry equal to
 * orderDeliveryTime. selectedPosition is the state shared between the spinner's selection listener
 * and the OK handler. While the view lives, the spinner adapter also takes delay times from the
 * shared delivery-call view model.
 */
package com.norvilia.shop.ui.dialog.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.norvilia.shop.R;
import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.data.response.DeliveryCallTrafficResponse;
import com.norvilia.shop.databinding.DialogPickupTimeBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.dialog.DialogListener;

import app.user.UserSession;

import java.util.ArrayList;

import app.ui.adapter.CountrySpinnerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.listener.ClickListener;

import app.mqtt.order.ConfirmPopupInfo;

/**
 * 픽업 선택 메시지 다이얼로그
 */
public final class DialogPickupTime extends DialogFragment {

    /**
     * Supplies the code list, the listener, the initial cook-option state and the cancelable flag.
     * The OK handler changes this same object before handing it to the listener.
     */
    public ConfirmPopupInfo dlgData;

    /**
     * 선택된 Pick up time 위치
     */
    public int selectedPosition;
    /**
     * The binding is looked up by reflection under the view with id layoutDlgRoot, so getBinding
     * only works once onCreateView has returned a view.
     */
    public final ViewBindingProperty bindingDelegate = ReflectionFragmentViewBindings.viewBindingFragment(this, DialogPickupTimeBinding.class, R.id.layoutDlgRoot, UtilsKt.emptyVbCallback());

    /**
     * Used only to pick the spinner's starting entry by string equality.
     */
    public final String orderDeliveryTime;

    public DialogPickupTime(ConfirmPopupInfo dlgData, String orderDeliveryTime) {
        this.dlgData = dlgData;
        this.orderDeliveryTime = orderDeliveryTime;
    }

    // Used by the fragment manager when it re-creates the dialog; the data and time are not kept.
    public DialogPickupTime() {
        // Both fields stay null here, which is why onCreate closes a re-created instance.
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen style is in place when the dialog is built later in
        // the lifecycle.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pickup_time, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //dialog 애니메이션 적용
        final Dialog fragDialog = this.getDialog();
        final Window windowDialog = fragDialog.getWindow();
        final WindowManager.LayoutParams fragDialogParam = windowDialog.getAttributes();
        // The animation style is assigned to the attributes read from the dialog's window.
        fragDialogParam.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 리스너 정의
        final ConfirmPopupInfo currentData = dlgData;
        // Without data, no click listener is attached, so neither OK nor a tap on the root reacts.
        if (currentData != null) {
            ClickListener clickListener = new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // One listener serves the OK button, the cook option and the root, and tells
                    // them apart by view identity.
                    if (v.equals(getBinding().tvOk)) {
                        DialogListener listener = currentData.getListener();
                        // The dialog is not dismissed here; it is handed to btnOK. With no
                        // listener set, OK does nothing.
                        if (listener != null) {
                            Dialog dialog = getDialog();

                            ConfirmPopupInfo data = getDlgData();
                            data.setOrderCookAfterCallUseYn(getBinding().layoutOptionCook.isSelected());
                            // selectedPosition indexes the same list the adapter shows. For
                            // example, with the list [a, b, c] and b picked, position 1 gives "b".
                            data.setSelectCode(dlgData.getCommonCodeList().get(selectedPosition));

                            listener.btnOK(dialog, data);
                        }
                    } else if (v.equals(getBinding().layoutOptionCook)) {
                        // Flips the selected state, and that state is what OK reads.
                        getBinding().layoutOptionCook.setSelected(!getBinding().layoutOptionCook.isSelected());
                    } else if (v.equals(getBinding().layoutDlgRoot)) {
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            };

            // A hidden option keeps the selected state it gets from dlgData below, and OK still
            // reads it.
            getBinding().layoutOptionCook.setVisibility(UserSession.INSTANCE.isCookAfter() ? View.VISIBLE : View.GONE);
            getBinding().tvOk.setOnClickListener(clickListener);
            getBinding().layoutOptionCook.setOnClickListener(clickListener);
            getBinding().layoutOptionCook.setSelected(dlgData.getOrderCookAfterCallUseYn());

            // Tapping outside the content closes the dialog only when the data allows cancelling.
            if (currentData.isCancelAble()) {
                getBinding().layoutDlgRoot.setOnClickListener(clickListener);
            }
        }

        setSpinner();
    }

    /**
     * Set the spinner
     */
    public final void setSpinner() {
        // Scans for the entry equal to orderDeliveryTime. If several entries match, the last one
        // wins. If none match, index 0 is used. For example, ["10","20","30"] with "20" gives 1.
        int defaultResId = 0;
        int currentPos = 0;
        for (String s : dlgData.getCommonCodeList()) {
            if (Intrinsics.areEqual(s, orderDeliveryTime)) {
                defaultResId = currentPos;
            }
            ++currentPos;
        }

        final Context context = requireContext();
        final ArrayList<String> items = dlgData.getCommonCodeList();
        final CountrySpinnerAdapter adapter = new CountrySpinnerAdapter(context, items);
        getBinding().spPickTime.setAdapter(adapter);
        // The observer is bound to the view lifecycle and is removed with the view. Each emission
        // goes through applyDelayTime.
        ShopApplication.Companion.getVmDeliveryCall().getData().observe(getViewLifecycleOwner(), callTrafficData -> DialogPickupTime.applyDelayTime(adapter, callTrafficData));
        // Applied after setAdapter so the index refers to the adapter's items.
        getBinding().spPickTime.setSelection(defaultResId);
        getBinding().spPickTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull final AdapterView<?> adapterView, @NonNull final View view, final int i, final long l) {
                try {
                    // Stored before the styling below, so the index is kept even when restyling
                    // throws and the exception is swallowed.
                    selectedPosition = i;
                    ((TextView) view.findViewById(R.id.tvPickTime)).setTextColor(Color.parseColor("#191919"));
                    view.setBackgroundResource(R.drawable.ripple_f1f1f5_highlight);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(@NonNull final AdapterView<?> adapterView) {

            }
        });

        // When the window loses focus, the expand icon turns 180 degrees. When the window regains
        // focus, the icon goes back to 0.
        final ViewTreeObserver observer = getBinding().spPickTime.getViewTreeObserver();
        if (observer != null) {
            observer.addOnWindowFocusChangeListener(hasFocus -> rotateExpandIcon(this, hasFocus));
        }
    }

    public static final void applyDelayTime(@NonNull final CountrySpinnerAdapter adapter, @NonNull final DeliveryCallTrafficResponse.CallTrafficData response) {
        // The delay is applied only when the flag equals "Y"; otherwise the adapter keeps whatever
        // delay it had.
        if (Intrinsics.areEqual(response.getShopCallDelayTimeUseYn(), "Y")) {
            adapter.setDelayTime(response.getShopCallDelayTime());
        }
    }

    public static final void rotateExpandIcon(final DialogPickupTime dialog, final boolean hasFocus) {
        dialog.getBinding().ivExpand.setRotation((hasFocus ? 0 : 180));
    }

    /**
     * Bind dialog data
     */
    public final void setDlgData(ConfirmPopupInfo data) {
        // After onViewCreated, the OK handler still reads the listener from the object captured
        // then. The values, however, are written to whatever getDlgData returns.
        this.dlgData = data;
    }

    @NonNull
    public final DialogPickupTimeBinding getBinding() {
        // bindingProperties[0] serves as the property key the delegate expects.
        return (DialogPickupTimeBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final ConfirmPopupInfo getDlgData() {
        return dlgData;
    }

    public final String getOrderDeliveryTime() {
        return orderDeliveryTime;
    }

    public static final KProperty[] bindingProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(DialogPickupTime.class, "binding", "getBinding()Lcom/norvilia/shop/databinding/DialogPickupTimeBinding;", 0))
    };
}
