/*
 * Dialog callback for the history tab's error popup: OK closes the dialog if there is one, and
 * cancel defers to the default behaviour of the DialogListener interface.
 */
package com.norvilia.shop.ui.statistics;

import android.app.Dialog;

import app.mqtt.order.ConfirmPopupInfo;

import app.dialog.DialogListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmDialogListener implements DialogListener {
    public ConfirmDialogListener() {
    }

    @Override
    public void btnCancel(@Nullable Dialog dlg, @NotNull ConfirmPopupInfo pData) {
        DialogListener.DefaultImpls.btnCancel(this, dlg, pData);
    }

    @Override
    public void btnOK(@Nullable Dialog dlg, @NotNull ConfirmPopupInfo pData) {
        // Throws before anything else when pData is null, even though this method never reads it.
        Intrinsics.checkNotNullParameter(pData, "cData");
        if (dlg != null){
            dlg.dismiss();
        }
    }
}
