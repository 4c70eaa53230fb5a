/*
 * Shows a full-screen cash notice whose text depends on the type in an AlertDialogInfo. The caller
 * sets data before the view is created. onViewCreated then fills the labels from the signed-in
 * user's session data and wires the OK button, plus a tap on the root when the info is cancelable.
 * OK either closes the dialog itself or, when the info carries a listener, hands the dialog and
 * data to that listener. onResume blocks the back key when data is missing or not cancelable.
 */
package com.norvilia.shop.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import listener.AlertDialogListener;

import app.ui.listener.ClickListener;

import com.norvilia.shop.R;
import com.norvilia.shop.data.response.LoginResponse;
import com.norvilia.shop.databinding.DlgCashBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import app.extension.CommonUtils;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.mqtt.order.AlertDialogInfo;

import app.user.UserSession;

public final class DlgCash extends DialogFragment {
    /**
     * Kotlin property metadata that getBinding passes to the delegate; index 0 is the binding
     * property.
     */
    public static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DlgCash.class,
            "binding", "getBinding()Lcom/norvilia/shop/databinding/DlgCashBinding;", 0))};
    public AlertDialogInfo data;
    /**
     * Binds DlgCashBinding to the fragment's view on first access, so getBinding works only while
     * that view exists.
     */
    public final ViewBindingProperty binding$delegate = ReflectionFragmentViewBindings.viewBindingFragment(this, DlgCashBinding.class,
            by.kirich1409.viewbindingdelegate.CreateMethod.BIND, UtilsKt.emptyVbCallback());

    /**
     * Returns true for the back key on both down and up events, which marks the key as consumed so
     * back never closes the dialog; other keys return false and keep their default handling.
     */
    public static final boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public final DlgCashBinding getBinding() {
        return (DlgCashBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AlertDialogInfo getData() {
        return data;
    }

    public final void setData(AlertDialogInfo data) {
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to take effect.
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
        // Replaces the window's enter and exit animations by editing its attributes in place.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dlg_cash, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        AlertDialogInfo info = data;
        // A null or non-cancelable info swallows the back key; a cancelable dialog gets no key
        // listener and closes on back as usual.
        if (info == null || !info.isCancelAble()) {
            //취소되지 않는 다이얼로그
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnKeyListener((dialogInterface, keyCode, event) -> isBackKey(dialogInterface, keyCode, event));
            }
        }
    }

    @Override
    public void dismiss() {
        // Only dismissals through this method hide the keyboard, and only while an activity is
        // attached; the click handlers below close the Dialog object directly and skip that step.
        super.dismiss();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CommonUtils.hiddenKeyboard(activity);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AlertDialogInfo d = data;
        // Without data no text is filled and no click listener is set, so the OK button does
        // nothing.
        if (d != null) {
            ClickListener clickListener = new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // With a listener set, the dialog stays open and the listener decides whether
                    // to close it; without one, the dialog just closes.
                    if (Objects.equals(v, getBinding().tvOk)) {
                        //커스텀 동작이 아닐시 다이얼로그 닫기
                        if (d.getListener() == null) {
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        AlertDialogListener listener = d.getListener();
                        if (listener != null) {
                            listener.btnOK(getDialog(), getData());
                        }
                    } else if (Objects.equals(v, getBinding().layoutDlgRoot)) {
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            };

            // 캐시 정보와 가상계좌 세팅
            LoginResponse.UserData result = UserSession.INSTANCE.getUserInfo();
            // When getUserInfo returns null, the type-specific text and bank details keep their
            // layout defaults.
            if (result != null) {
                AlertDialogInfo current = data;
                String type = current != null ? current.getType() : null;
                if (type != null) {
                    // Type 1 shows the shop account balance, and type 2 shows the unpaid cash in a
                    // warning style. Type 3 hides the amount prefix, account title and bank block
                    // and shows a message instead. Any other type leaves the title and description
                    // untouched.
                    switch (type) {
                        case "1":
                            binding().tvPre.setText("보유 캐시: ");
                            getBinding().tvOutStandingAmount.setText(String.valueOf(CommonUtils.toComma(result.getShopAccountBalance())));
                            getBinding().tvTitle.setText("캐쉬 부족");
                            CommonUtils.TextAppearance(getBinding().tvSubDes, R.style.ts_767676_19);
                            getBinding().tvSubDes.setText(getString(R.string.d_msg_des_cache_low));
                            break;

                        case "2":
                            getBinding().tvPre.setText("미수금: ");
                            getBinding().tvOutStandingAmount.setText(String.valueOf(CommonUtils.toComma(result.getUnpayCash())));
                            getBinding().tvTitle.setText(getString(R.string.unification));
                            CommonUtils.TextAppearance(getBinding().tvSubDes, R.style.ts_fd431f_19);
                            getBinding().tvSubDes.setText(getString(R.string.d_msg_warning_cache));
                            break;

                        case "3":
                            getBinding().tvPre.setVisibility(View.GONE);
                            getBinding().tvAccoutTitle.setVisibility(View.GONE);
                            getBinding().layoutBankAccount.setVisibility(View.GONE);
                            getBinding().tvOutStandingAmount.setText("캐시가 부족합니다.");
                            getBinding().tvTitle.setText("캐쉬 부족");
                            CommonUtils.TextAppearance(getBinding().tvSubDes, R.style.ts_767676_19);
                            getBinding().tvSubDes.setText(getString(R.string.d_msg_des_cache_low) + "\n{상위 상점}에 캐시 충전 요청해주세요.");
                            break;

                        default:
                            break;
                    }
                }

                // Bank name and number are set for every type, including type 3 where their
                // container is hidden.
                getBinding().tvBank.setText(result.getShopVirtualBankName());
                getBinding().tvAccountNum.setText(result.getShopVirtualBankNo());
            }

            getBinding().tvOk.setText(d.getOkText());
            getBinding().tvOk.setOnClickListener(clickListener);
            if (d.isCancelAble()) {
                getBinding().layoutDlgRoot.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Private alias of getBinding, used by the type 1 branch.
     */
    private DlgCashBinding binding() {
        return getBinding();
    }
}
