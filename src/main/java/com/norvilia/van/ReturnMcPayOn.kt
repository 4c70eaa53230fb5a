package com.norvilia.van

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import app.event.EventMessage
import app.extension.showToast
import com.norvilia.shop.databinding.ReturnmcpayonLayoutBinding
import com.norvilia.shop.ui.dialog.BottomPayList
import org.greenrobot.eventbus.EventBus
import payment.launch.PaymentLauncher

/**
 * Return target of the McPay IC card app (KCP): it starts this activity with the reply frame in
 * the "param" extra. The frame is decoded by PaymentLauncher and shown (returnmcpayon_layout: the
 * reply in tv_return, the card holder's signature in image_sign); a successful approval (N01) is
 * posted as PAY_KCP_COMPLITE, a successful cancel (N02) as PAY_KCP_CANCEL, both carrying the
 * KcpApproveData. A failed reply also shows its message as a toast. The activity then closes.
 */
class ReturnMcPayOn : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ReturnmcpayonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val launcher = PaymentLauncher.getInstance()
        val frame = intent?.getByteArrayExtra(PaymentLauncher.RETURN_PARAM_NAME)
        if (frame == null) {
            finish()
            return
        }
        val approveData = launcher.parseReturnPayment(frame)
        binding.tvReturn.text = if (approveData.tradeResultCode == "0000")
            "${approveData.tradePaymentCode} ${approveData.tradeApprovalNo} ${approveData.tradeTotalAmount}"
        else "${approveData.tradeResultCode} ${approveData.tradeResultMsg}"
        approveData.tradeSignData?.let { binding.imageSign.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size)) }

        if (approveData.tradeResultCode == "0000") {
            val eventId = when (approveData.tradePaymentCode) {
                "N01" -> EventMessage.BusEventType.PAY_KCP_COMPLITE
                "N02" -> EventMessage.BusEventType.PAY_KCP_CANCEL
                else -> null
            }
            if (eventId != null) {
                // As for KICC, taps in the pay list are blocked once an approval is in.
                if (eventId == EventMessage.BusEventType.PAY_KCP_COMPLITE) BottomPayList.isClickAble = false
                EventBus.getDefault().post(EventMessage(eventId).apply { kcpApproveData = approveData })
            }
        } else {
            val message = approveData.tradeResultMsg
            showToast(applicationContext, if (message.isNullOrBlank()) "결제 실패 (${approveData.tradeResultCode})" else message)
        }
        finish()
    }
}
