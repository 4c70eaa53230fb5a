/*
 * Closes the dialog and logs the user out when OK is pressed, after FMPwInit's successful password
 * change.
 */
package com.norvilia.shop.ui.intro

import android.app.Dialog
import app.mqtt.order.ConfirmPopupInfo
import app.dialog.DialogListener
import app.user.UserSession

class PasswordUpdateDialogListener : DialogListener {
    override fun btnOK(dlg: Dialog?, cData: ConfirmPopupInfo) {
        dlg?.dismiss()
        UserSession.logout()
    }

}
