/*
 * Handles the buttons of the order-cancel alarm dialog: cancel just closes it, while OK opens the
 * phone dialer with the rider's number and shows a toast if no dialer can be started.
 */
package app.extension

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import app.dialog.DialogListener
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.MqttOrder
import com.norvilia.shop.ui.dialog.DlgOrderCancelAlarm

class CancelDialogListener(val alarm: DlgOrderCancelAlarm, val mqttOrder: MqttOrder): DialogListener {
    override fun btnCancel(dialog: Dialog?, cData:ConfirmPopupInfo) {
        super.btnCancel(dialog, cData)
        dialog?.dismiss()
    }
    override fun btnOK(dialog: Dialog?, cData:ConfirmPopupInfo)
    {
        try{
            // ACTION_DIAL only fills in the number, so the user still places the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mqttOrder.data.riderTelNo))
            alarm.startActivity(intent)
        }catch (e: Exception){
            alarm.showToast("전화번호(${mqttOrder.data.riderTelNo}) or 전화 어플을 찾을수 없습니다.")
        }
    }
}
