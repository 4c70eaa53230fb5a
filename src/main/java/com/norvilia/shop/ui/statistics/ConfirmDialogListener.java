package com.norvilia.shop.ui.statistics;

import android.app.Dialog;

import app.mqtt.order.ConfirmPopupInfo;

import dialoglistener.DialogListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmDialogListener implements DialogListener {
    @Override
    public void btnCancel(@Nullable Dialog dlg, @NotNull ConfirmPopupInfo pData) {
        DialogListener.DefaultDialogListener.btnCancel(this, dlg, pData);
    }

    @Override
    public void btnOK(@Nullable Dialog dlg, @NotNull ConfirmPopupInfo pData) {
        // A null dialog is ignored; cancel falls back to the interface's default handling.
        if (dlg != null){
            dlg.dismiss();
        }
    }
}
