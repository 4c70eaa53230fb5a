/*
 * Shows an order-cancellation notice built from a ConfirmPopupInfo and an order index, both set
 * through the setters before the view is created. onViewCreated picks the content text, shows or
 * hides the cancel button according to its text, and routes every button to one click handler.
 * Cancel and OK either close the dialog or, when the info has a DialogListener, pass the dialog
 * and data to it. The close icon always dismisses, and the detail link opens the pickup detail
 * screen for orderIdx without closing the dialog.
 */
package com.norvilia.shop.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;

import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.dialog.DialogListener;

import app.ui.listener.ClickListener;

import com.norvilia.shop.R;
import com.norvilia.shop.databinding.DlgOrderCancelAlarmBinding;
import com.norvilia.shop.ui.MainActivity;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.extension.CommonUtils;

import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.mqtt.order.ConfirmPopupInfo;

/**
 * 주문 취소 노티 알람
 */
public final class DlgOrderCancelAlarm extends DialogFragment {
    public static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DlgOrderCancelAlarm.class,
            "binding", "getBinding()Lcom/norvilia/shop/databinding/DlgOrderCancelAlarmBinding;", 0))};
    public ConfirmPopupInfo dlgData;
    /**
     * Sent as the orderIdx argument of the pickup detail navigation; stays empty unless
     * setOrderIdx is called.
     */
    public String orderIdx = "";
    public final ViewBindingProperty binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, DlgOrderCancelAlarmBinding.class, R.id.layoutDlgRoot,
            UtilsKt.emptyVbCallback());

    public final DlgOrderCancelAlarmBinding getBinding() {
        return (DlgOrderCancelAlarmBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final ConfirmPopupInfo getDlgData() {
        return dlgData;
    }

    public final String getOrderIdx() {
        return orderIdx;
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
        return inflater.inflate(R.layout.dlg_order_cancel_alarm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfirmPopupInfo data = dlgData;
        // With no data nothing is bound: texts keep their layout defaults and no button responds.
        if (data != null) {
            ClickListener clickListener = new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // Cancel and OK follow the same rule: the dialog closes by itself only when
                    // there is no listener, and otherwise the listener must close it if needed.
                    if (Objects.equals(v, getBinding().tvCancel)) {
                        //커스텀 리스너가 없을시 다이얼로그가 스스로 닫기를 실행
                        if (data.getListener() == null) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        //리스너 동작
                        DialogListener listener = data.getListener();
                        if (listener != null) {
                            // requireNonNull reads the field again, so it throws if dlgData was
                            // set to null after the view was built.
                            listener.btnCancel(getDialog(), Objects.requireNonNull(getDlgData()));
                        }
                    } else if (Objects.equals(v, getBinding().ivClose)) {
                        // Closes through the fragment rather than the Dialog object and never
                        // calls the listener.
                        dismiss();
                    } else if (Objects.equals(v, getBinding().tvOk)) {
                        if (data.getListener() == null) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        DialogListener listener = data.getListener();
                        if (listener != null) {
                            listener.btnOK(getDialog(), Objects.requireNonNull(getDlgData()));
                        }
                    } else if (Objects.equals(v, getBinding().tvGoDetail)) {
                        // Navigation uses the main activity's controller; when that controller is
                        // null the tap does nothing, and the dialog stays open in either case.
                        NavController navMainController = MainActivity.Companion.getNavMainController();
                        if (navMainController != null) {
                            navMainController.navigate(
                                    R.id.action_FMPickupDetail,
                                    BundleKt.bundleOf(TuplesKt.to("orderIdx", getOrderIdx()))
                            );
                        }
                    } else if (Objects.equals(v, getBinding().layoutDlgRoot)) {
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            };

            // Any non-null content style applies the same text appearance; its value is not read.
            if (data.getContentStyle() != null) {
                CommonUtils.TextAppearance(getBinding().tvFullContent, R.style.ts_767676_17);
            }

            // Styled content takes priority over the plain content string.
            if (data.getSpContent() != null) {
                getBinding().tvFullContent.setText(data.getSpContent());
            } else {
                getBinding().tvFullContent.setText(data.getContent());
            }

            getBinding().tvGoDetail.setOnClickListener(clickListener);


            getBinding().tvOk.setText(data.getOkText());
            // An empty cancel text hides the cancel button and gives OK a different background
            // drawable.
            if (data.getCancelText().length() == 0) {
                getBinding().tvCancel.setVisibility(View.GONE);
                getBinding().tvOk.setBackgroundResource(R.drawable.ripple_white_highlight_r5_b);
            } else {
                getBinding().tvCancel.setVisibility(View.VISIBLE);
                getBinding().tvCancel.setText(data.getCancelText());
            }

            getBinding().ivClose.setOnClickListener(clickListener);
            getBinding().tvCancel.setOnClickListener(clickListener);
            // The center line is decided only after both visibilities are settled above; OK is
            // never hidden in this method, so the line follows the cancel button.
            getBinding().tvOk.setOnClickListener(clickListener);
            //둘 다 보일 때만 센터 라인 표시, 아니면 INVISIBLE
            if (getBinding().tvOk.getVisibility() == View.VISIBLE && getBinding().tvCancel.getVisibility() == View.VISIBLE) {
                getBinding().vCenterLine.setVisibility(View.VISIBLE);
            } else {
                getBinding().vCenterLine.setVisibility(View.INVISIBLE);
            }

            // Root taps close the dialog only for cancelable info.
            if (data.isCancelAble()) {
                getBinding().layoutDlgRoot.setOnClickListener(clickListener);
            }

        }

    }


    /**
     * Must be called before onViewCreated, which reads the data once to bind the views.
     */
    public final void setDlgData(ConfirmPopupInfo data) {
        dlgData = data;
    }

    public final void setOrderIdx(String orderIdx) {
        this.orderIdx = orderIdx;
    }
}
