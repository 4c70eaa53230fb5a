package com.norvilia.shop.ui.statistics;

import android.app.Dialog;

import listener.DialogListener;
import app.mqtt.order.ConfirmPopupInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * OK only dismisses the dialog; cancel keeps the DialogListener default.
 */
public final class ConfirmDialogListener implements DialogListener {
    public ConfirmDialogListener() {
    }

    @Override
    public void btnOK(Dialog dialog, ConfirmPopupInfo confirmPopupInfo) {
        // cData must not be null, even though only the dialog is used.
        Intrinsics.checkNotNullParameter(confirmPopupInfo, "cData");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void btnCancel(Dialog dialog, ConfirmPopupInfo confirmPopupInfo) {
        DialogListener.DefaultImpls.btnCancel(this, dialog, confirmPopupInfo);
    }
}
