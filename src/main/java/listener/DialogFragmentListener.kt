package listener

import androidx.fragment.app.DialogFragment
import app.mqtt.order.SimpleDialogInfo

/** The confirm button of a SimpleDialogInfo dialog (DialogInput); it gets the dialog fragment. */
interface DialogFragmentListener {
    fun btnOK(dialog: DialogFragment, cData: SimpleDialogInfo)
}
