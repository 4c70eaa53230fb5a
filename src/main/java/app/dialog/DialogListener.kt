package app.dialog

import android.app.Dialog
import app.mqtt.order.ConfirmPopupInfo

/** The buttons of a ConfirmPopupInfo dialog (DlgNormal, DlgTitle, …); cancel just closes it. */
interface DialogListener {
    fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo)

    fun btnCancel(dialog: Dialog?, cData: ConfirmPopupInfo) {
        dialog?.dismiss()
    }
}
