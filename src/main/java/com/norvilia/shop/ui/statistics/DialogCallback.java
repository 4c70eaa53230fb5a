/*
 * A dialog listener whose OK button only dismisses the dialog and does nothing when the dialog is
 * null; cancel keeps the interface's default handling.
 */
package com.norvilia.shop.ui.statistics;

import android.app.Dialog;

import app.dialog.DialogListener;

import app.mqtt.order.ConfirmPopupInfo;

public final class DialogCallback implements DialogListener {
    @Override
    public void btnCancel(Dialog dialog, ConfirmPopupInfo confirmPopupInfo) {
        DialogListener.DefaultImpls.btnCancel(this, dialog, confirmPopupInfo);
    }

    @Override
    public void btnOK(Dialog dialog, ConfirmPopupInfo cData) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
