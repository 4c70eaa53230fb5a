package app.event

import android.content.Intent
import payment.model.KcpApproveData

/**
 * An EventBus message: eventId is one of BusEventType; orderIdx names the order it concerns; a
 * card-payment reply comes as approveData (KICC, the result Intent) or kcpApproveData (KCP).
 */
class EventMessage(
    val eventId: Int,
    var orderIdx: String? = null,
    val mMessage: String? = null
) {
    var approveData: Intent? = null
    var kcpApproveData: KcpApproveData? = null

    object BusEventType {
        val PERMISSION_GRANTED = 1
        val MQTT_REFRESH = 2
        val MQTT_REFRESH_ALL = 3
        val MQTT_RE_CONNECT = 4
        val FILTER_REFRESH = 5
        val OLD_FILTER_REFRESH = 6
        val DLG_NOTICE = 7
        val PAY_KICC_COMPLITE = 8
        val PAY_KICC_CANCEL = 9
        val PAY_KCP_COMPLITE = 10
        val PAY_KCP_CANCEL = 11
    }
}
