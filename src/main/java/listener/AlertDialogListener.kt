package listener

import android.app.Dialog
import app.mqtt.order.AlertDialogInfo

/** The OK button of an AlertDialogInfo dialog (DlgCash). */
interface AlertDialogListener {
    fun btnOK(dialog: Dialog?, data: AlertDialogInfo?)
}
