/*
 * Shows a call prompt with the title from dlgData and a call area. The call area passes the number
 * in dlgData's content to the phone dialer and closes the dialog once the dialer starts. If the
 * dialer cannot start, a toast shows the number and the dialog stays open. Cancel always closes
 * the dialog, while a tap on the root layout closes it only when the data allows cancelling.
 */
package com.norvilia.shop.ui.dialog.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norvilia.shop.R;
import com.norvilia.shop.databinding.DialogOrderCallBinding;

import app.extension.LibFunctionKt;
import app.mqtt.order.ConfirmPopupInfo;

/**
 * Call dialog: shows the title (who is called) and opens the dialer with the number in
 * dlgData.content. Written in Java because Kotlin callers use both dlgData = … and setDlgData(…).
 */
public final class DialogCall extends DialogFragment {

    private ConfirmPopupInfo dlgData;
    private DialogOrderCallBinding binding;

    public ConfirmPopupInfo getDlgData() {
        return dlgData;
    }

    /**
     * Set this before the view is created. onViewCreated reads it once into the click handlers, so
     * later changes are not shown.
     */
    public void setDlgData(ConfirmPopupInfo dlgData) {
        this.dlgData = dlgData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogOrderCallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        // A missing dlgData falls back to a new ConfirmPopupInfo, so the code below never
        // dereferences a null field.
        ConfirmPopupInfo data = dlgData != null ? dlgData : new ConfirmPopupInfo();
        binding.tvTitle.setText(data.getTitle());

        binding.layoutCall.setOnClickListener(v -> {
            String telNo = data.getContent();
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. If no app handles it, startActivity throws, dismiss is skipped, and
                // the catch below shows the toast.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNo)));
                dismiss();
            } catch (Exception e) {
                // Java string concatenation prints a null content as "null" in this message.
                LibFunctionKt.showToast(getContext(), "전화번호(" + telNo + ") or 전화 어플을 찾을수 없습니다.");
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // Without this listener a tap on the root layout does nothing, so a popup that cannot be
        // cancelled stays open until cancel or a successful call.
        if (data.isCancelAble()) {
            binding.layoutDlgRoot.setOnClickListener(v -> dismiss());
        }
    }
}
