/*
 * Shows a bottom sheet offering card payment through two outside payment apps, built from data in
 * the activity-scoped SelfPayViewModel. Once the view exists, each emission of the view model's
 * data goes through bindPaymentInfo, which shows the provider rows, works out the amount and
 * routes row clicks to onPayOptionClick. That method either starts the provider's flow or asks the
 * user to install its app. Approval results return as EventBus messages while the sheet is
 * registered (from onCreate until dismiss or onCancel); the two approval events each become a
 * payment request sent with orderIdx, and then the sheet closes.
 */
package com.norvilia.shop.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.norvilia.shop.R
import com.norvilia.shop.data.response.PaymentInfoResponse
import com.norvilia.shop.databinding.DialogBottomPayListBinding
import com.norvilia.van.KCPReqActivity
import app.event.EventMessage
import app.extension.CommonUtils
import app.extension.isPackageInstalled
import app.log.Logger
import app.order.PaymentHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.PayCardHelper
import app.order2.PaymentInfo as PaymentRequest
import app.viewmodel.SelfPayViewModel

class BottomPayList: BottomSheetDialogFragment() {
    companion object {
        /**
         * Lives in the companion, so every instance shares it; onCreate resets it to true, and
         * onPayOptionClick ignores clicks while it is false.
         */
        var isClickAble = true
        /**
         * Runs from the show listener, because the sheet container can only be found once the
         * dialog is showing; if it is not found, dragging stays as the theme set it.
         */
        private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheet?.let {

                // With dragging off, the user cannot swipe the sheet away and must close it
                // another way.
                val bsb = BottomSheetBehavior.from(bottomSheet)
                bsb.isDraggable = false
            }
        }

        fun bindPaymentInfo(sheet: BottomPayList, paymentInfo: PaymentInfoResponse.PaymentInfo) {
            // Each company entry reveals the row for its type; unknown types are ignored, and rows
            // with no entry keep the visibility set in the layout.
            paymentInfo.cardPaymentCompany.forEach {
                when(it.cardPaymentCompanyType){
                    "KICC" -> sheet.binding.layoutKicc.visibility = View.VISIBLE
                    "NHNKCP" -> sheet.binding.layoutKcp.visibility = View.VISIBLE
                }
            }

            // A payCost of zero or less (the default is -1) means the amount is what is left to
            // pay; for example, food cost 15000 with 5000 already paid gives "10000", while a
            // payCost of 3000 is used as it is.
            var isProcCost = if(sheet.payCost <= 0) {
                paymentInfo.orderFoodCost - paymentInfo.paymentTotalCost
            } else {
                sheet.payCost
            }.toString()

            val onClick = View.OnClickListener {
                onPayOptionClick(sheet,isProcCost, paymentInfo, it)
            }

            // Both rows share one listener; onPayOptionClick tells them apart by comparing the
            // clicked view with each binding row.
            sheet.binding.layoutKicc.setOnClickListener(onClick)
            sheet.binding.layoutKcp.setOnClickListener(onClick)

            // Rebinding still happens first, so a dismissing update leaves the rows set before the
            // sheet closes.
            if(paymentInfo.isDismiss) sheet.dismiss()
        }

        /**
         * Returns early once a provider flow starts. It falls through to the install prompt only
         * when the clicked row's app is missing. Any other view returns and does nothing.
         */
        fun onPayOptionClick(sheet: BottomPayList, isProcCost: String, paymentInfo: PaymentInfoResponse.PaymentInfo, view:View) {
            if(!isClickAble) return

            when(view) {
                sheet.binding.layoutKicc -> {
                    if (isPackageInstalled("kr.co.kicc.ecm", sheet.requireActivity().packageManager)) {
                        PayCardHelper.openKICC(isProcCost, paymentInfo.cardPaymentCompany)
                        return
                    }
                }
                sheet.binding.layoutKcp -> {
                    if (isPackageInstalled("com.mcpay.icpayon", sheet.requireActivity().packageManager)) {
                        // The company list goes over as a JSON string, because extras here are
                        // plain strings.
                        Intent(sheet.requireContext(), KCPReqActivity::class.java).apply {
                            putExtra("isCancel", "N")
                            putExtra("isProcCost", isProcCost)
                            putExtra("cardPaymentCompany", Gson().toJson(paymentInfo.cardPaymentCompany))
                            sheet.startActivity(this)
                        }
                        return
                    }
                }
                else -> {
                    return
                }
            }

            // The selected payment app is not installed
            PaymentHelper.showInstallPayApp(sheet.requireActivity() as AppCompatActivity)
        }
    }

    /**
     * Meant to be set by the caller before data arrives; at -1, bindPaymentInfo uses the computed
     * remainder instead.
     */
    var payCost = -1

    private val binding : DialogBottomPayListBinding by viewBindingFragment<DialogBottomPayListBinding> ()
    private val viewModel : SelfPayViewModel by activityViewModels()
    /**
     * Read from the fragment arguments each time it is accessed; it is an empty string if the
     * argument or the arguments are absent.
     */
    val orderIdx: String
        get() = this.arguments?.getString("orderIdx") ?: ""

    /**
     * The isRegistered check lets this run more than once, for example from onCreate and then
     * again, without a second unregister.
     */
    override fun dismiss() {
        super.dismiss()
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        activity?.let {act -> CommonUtils.hiddenKeyboard(act) }
    }

    /**
     * Cancelling by back press or an outside touch goes through here rather than dismiss, so
     * unregistering is repeated.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the style is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
        isClickAble = true
        // Registered here and unregistered in dismiss or onCancel, so payment-result events reach this sheet
        // only while it is open.
        EventBus.getDefault().register(this)
        // A re-created sheet has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            setupBottomSheet(dialog, it)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_bottom_pay_list, container, false)
    }


    /**
     * MAIN delivers events on the main thread, so view model and lifecycle calls here stay on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        Logger.d("DlgSelfPay onMessageEvent event ${event.eventId}  ${event.mMessage}")
        when(event.eventId){
            EventMessage.BusEventType.PAY_KCP_COMPLITE -> {
                // Waits until the sheet is resumed, for example after returning from the payment
                // screen, before sending the request and closing.
                lifecycleScope.launchWhenResumed {
                    // Builds a request from the KCP approval data; missing amount and tid become
                    // empty strings, and the approval time is reformatted from a four-digit-year
                    // stamp to the dashed form.
                    val paymentInfo = PaymentRequest().apply {
                        paymentGubun = "B"
                        paymentType = "CARD"
                        paymentCost = event.kcpApproveData?.tradeTotalAmount ?: ""
                        cardPaymentCompanyType = "NHNKCP"
                        cardPaymentTid = viewModel.data.value?.KCPTid ?: ""
                        Logger.d("jdoe cardPaymentTid $cardPaymentTid")

                        cardName = event.kcpApproveData?.tradeCardName
                        cardNumber = event.kcpApproveData?.tradeCardNo
                        paymentTranType = "CREDIT"
                        paymentResultCode = event.kcpApproveData?.tradeResultCode
                        paymentApproveNumber = event.kcpApproveData?.tradeApprovalNo
                        paymentApproveDatetime = CommonUtils.convertDateCustom(
                            event.kcpApproveData?.tradeApprovalDate,
                            "yyyyMMddHHmmss",
                            "yyyy-MM-dd HH:mm:ss"
                        )

                    }
                    viewModel.orderPayProc(paymentInfo, orderIdx)

                    dismiss()
                }
            }
            EventMessage.BusEventType.PAY_KICC_COMPLITE -> {
                lifecycleScope.launchWhenResumed {
                    // The KICC result is read from Intent extras, and each missing extra becomes
                    // an empty string; its approval time uses a two-digit year, hence the
                    // different input pattern.
                    val paymentInfo = PaymentRequest().apply {
                        paymentGubun = "B"
                        paymentType = "CARD"
                        paymentCost = event.approveData?.getStringExtra("TOTAL_AMOUNT") ?: ""
                        cardPaymentCompanyType = "KICC"
                        cardPaymentTid = viewModel.data.value?.KICCTid ?: ""
                        cardName = event.approveData?.getStringExtra("CARD_NAME") ?: ""
                        cardNumber = event.approveData?.getStringExtra("CARD_NUM") ?: ""
                        paymentTranType = "CREDIT"
                        paymentResultCode = event.approveData?.getStringExtra("RESULT_CODE") ?: ""
                        paymentApproveNumber = event.approveData?.getStringExtra("APPROVAL_NUM") ?: ""
                        paymentApproveDatetime = CommonUtils.convertDateCustom(
                            event.approveData?.getStringExtra("APPROVAL_DATE"),
                            "yyMMddHHmmss",
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    }
                    viewModel.orderPayProc(paymentInfo, orderIdx)

                    dismiss()
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; each new
        // value rebinds the rows and replaces the click listeners with ones that use the new
        // amount.
        viewModel.data.observe(viewLifecycleOwner){
            bindPaymentInfo(this@BottomPayList, it)
        }

    }

}
