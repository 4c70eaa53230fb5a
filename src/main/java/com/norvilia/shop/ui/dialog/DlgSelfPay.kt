/*
 * Lets the user settle an order by picking one of four payment methods, with the figures taken
 * from SelfPayViewModel, which is shared with the host activity. onViewCreated observes the view
 * model's data, asks it to load the order named by the orderIdx argument and rebinds the buttons
 * on each update; an update with isDismiss set closes the dialog instead. Cash and advance
 * payments go straight to orderPayProc with allPayCost, while card and variety payments open
 * further dialogs on the activity's fragment manager. While registered on EventBus, an
 * MQTT_REFRESH_ALL event for the same order reloads the data.
 */
package com.norvilia.shop.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogListener
import app.event.EventMessage
import app.extension.hiddenKeyboard
import app.extension.showToast
import app.extension.toComma
import app.ui.listener.ClickListener
import app.mqtt.order.ConfirmPopupInfo
import app.order2.PaymentInfo
import app.order.PaymentHelper as PayUtils
import app.log.Logger
import app.viewmodel.SelfPayViewModel
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.data.response.PaymentInfoResponse
import com.norvilia.shop.databinding.DlgSelfPayBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DlgSelfPay : DialogFragment() {
    val binding: DlgSelfPayBinding by viewBindingFragment()
    val viewModel: SelfPayViewModel by activityViewModels()

    /**
     * Read from arguments on each access. A missing value yields an empty string, which
     * onViewCreated treats as an error and closes the dialog.
     */
    val orderIdx: String
        get() = arguments?.getString("orderIdx") ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Paired with the unregister in dismiss() and onDestroy(). The isRegistered check there
        // keeps a second call from unregistering again.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dlg_self_pay, container, false)
    }

    /**
     * Unregistering here stops events as soon as the dialog is closed through this method, and any
     * soft keyboard is hidden.
     */
    override fun dismiss() {
        super.dismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        activity?.let { it.hiddenKeyboard() }
    }

    /**
     * Covers closings that skip the override above, such as tvCancel calling dismiss on the Dialog
     * itself.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        Logger.d("DlgSelfPay onMessageEvent event ${event.eventId}  ${event.mMessage}")
        when (event.eventId) {
            EventMessage.BusEventType.MQTT_REFRESH_ALL -> {
                // Runs in lifecycleScope so it stops with the fragment. Events for other orders
                // are ignored, and any exception is only printed.
                lifecycleScope.launch {
                    try {
                        if (orderIdx == event.orderIdx) {
                            Logger.d("DlgSelfPay ReFresh")
                            viewModel.getInfo(orderIdx, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model belongs to the activity and outlives this dialog, so clearPay runs before
        // the observer is attached.
        viewModel.clearPay()
        // Every update rewrites both amounts before deciding between closing the dialog and
        // rebinding the buttons.
        viewModel.data.observe(viewLifecycleOwner) { pdata ->
            binding.tvTotalPay.text = "주문금액: ${pdata.orderFoodCost.toComma()}원"
            binding.tvPayed.text = "(${pdata.paymentTotalCost.toComma()}원 결제완료)"
            if(pdata.isDismiss){
                dismiss()
            }else{
                setViewData(pdata)
            }
        }
        if (orderIdx.isNotEmpty()) {
            viewModel.getInfo(orderIdx, false)
        } else {
            showToast("idx 정보가 없습니다.")
            dismiss()
        }
    }

    /**
     * Called on every data update, so the listener built here always pays with the most recent
     * allPayCost. The tags name the method each button stands for.
     */
    fun setViewData(payInfo: PaymentInfoResponse.PaymentInfo) {
        binding.tvCash.tag = "CASH"
        binding.tvCard.tag = "CARD"
        binding.tvAdvance.tag = "ADVANCE"
        binding.tvVariety.tag = "VARIETY"
        val views = arrayOf(
            binding.tvCash,
            binding.tvCard,
            binding.tvAdvance,
            binding.tvVariety
        )
        val btnClickListener = object : ClickListener {
            override fun onClicked(v: View) {
                // Single selection: every method button is cleared, then the tapped one is
                // selected.
                if (v in views) {
                    views.forEach { it.isSelected = false }
                    v.isSelected = true
                } else if (v == binding.tvOk) {
                    // With nothing selected the tag is null, no branch matches and OK does
                    // nothing.
                    when (views.filter { it.isSelected }.firstOrNull()?.tag) {
                        "CASH" -> {
                            viewModel.orderPayProc(PaymentInfo().apply {
                                this.paymentGubun = "B"
                                this.paymentType = "CASH"
                                // allPayCost is sent as a string together with orderIdx in a
                                // single orderPayProc call.
                                this.paymentCost = payInfo.allPayCost.toString()
                            }, orderIdx)

                        }
                        "ADVANCE" -> {
                            viewModel.orderPayProc(PaymentInfo().apply {
                                this.paymentGubun = "B"
                                this.paymentType = "ADVANCE"
                                this.paymentCost = payInfo.allPayCost.toString()
                            }, orderIdx)
                        }
                        "CARD" -> {
                            // dlg is a DlgNormal warning when PayUtils.isPayAble rejects the
                            // current cardPaymentCompany, and otherwise a BottomPayList for this
                            // order.
                            val dlg = if (!PayUtils.isPayAble(viewModel.data.value?.cardPaymentCompany)) DlgNormal().apply {
                                dlgData = ConfirmPopupInfo().apply {
                                    this.content = "등록된 VAN이 없습니다.\n관리자에게 문의해주세요."
                                    this.okText = "확인"
                                    this.listener = object : DialogListener {
                                        override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                                            dialog?.dismiss()
                                        }
                                    }
                                }
                            } else {
                                // If isPayAbleApp is false, the install prompt replaces the list,
                                // and return leaves onClicked before anything else is shown.
                                if (!PayUtils.isPayAbleApp(context!!.packageManager)) {
                                    PayUtils.showInstallPayApp(requireActivity() as AppCompatActivity)
                                    return
                                }
                                BottomPayList().apply {
                                    this.arguments = Bundle().apply {
                                        this.putString("orderIdx", this@DlgSelfPay.orderIdx)
                                    }
                                }
                            }
                            // Shown on the activity's fragment manager rather than as a child of
                            // this dialog.
                            dlg.show(requireActivity().supportFragmentManager, "")
                        }
                        "VARIETY" -> {
                            // Passes the same orderIdx key that this dialog reads from its own
                            // arguments.
                            val dlg = BottomPayVariety().apply {
                                this.arguments = Bundle().apply {
                                    this.putString("orderIdx", this@DlgSelfPay.orderIdx)
                                }
                            }
                            dlg.show(requireActivity().supportFragmentManager, "")
                        }
                    }
                } else if (v == binding.tvCancel) {
                    dialog?.dismiss()
                }
            }
        }
        // Listeners are set again on each data update, replacing the previous ones.
        views.forEach { it.setOnClickListener(btnClickListener) }
        binding.tvOk.setOnClickListener(btnClickListener)
        binding.tvCancel.setOnClickListener(btnClickListener)
    }
}
