/*
 * Shows a bottom sheet for paying part of an order's remaining balance by cash or card, keyed by
 * the "orderIdx" argument. The view model shared with the host activity loads the order on view
 * creation, and each emitted payment info refreshes the labels and the amount field. The amount
 * field is capped at the unpaid remainder. Cash goes straight to the view model; card checks for a
 * payment company and an installed payment app before opening BottomPayList with the chosen
 * amount.
 */
package com.norvilia.shop.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.extension.CommonUtils
import app.extension.showToast
import app.dialog.DialogListener
import app.log.Logger
import app.mqtt.order.ConfirmPopupInfo
import app.order.PaymentHelper
import app.order2.PaymentInfo
import app.viewmodel.SelfPayViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvilia.shop.R
import com.norvilia.shop.data.response.PaymentInfoResponse
import com.norvilia.shop.databinding.DialogBottomPayVarietyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomPayVariety : BottomSheetDialogFragment() {
    val binding by viewBinding<DialogBottomPayVarietyBinding>()
    /**
     * Scoped to the activity, so BottomPayList and the host screen share the same order data and
     * payment calls.
     */
    val viewModel by activityViewModels<SelfPayViewModel>()

    /**
     * Empty when no arguments or key are set; onViewCreated treats empty as missing and dismisses.
     */
    val orderIdx get() = arguments?.getString("orderIdx") ?: ""

    /**
     * Runs on a scope not bound to the fragment lifecycle, so onDestroyView cancels it by hand to
     * stop it touching a destroyed view.
     */
    private var keyboardJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built, which the super call leads to.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Behavior changes wait until the sheet is shown, since the design_bottom_sheet
            // container only exists then.
            setOnShowListener {
                val bottomSheetDialog = this@apply
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )
                bottomSheet?.let {sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        // Opens fully expanded and can't be dragged, so the sheet can't be swiped
                        // shut and ivBack is the in-sheet way to close it.
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = false
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_bottom_pay_variety, container, false)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        keyboardJob?.cancel()
        keyboardJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns, with every position taking one span through SingleSpanLookup.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        layoutManager.spanSizeLookup = SingleSpanLookup()
        if (orderIdx.isNotEmpty()) {
            viewModel.getInfo(orderIdx, false)
            bindClickListeners()
            // The 100 ms delay gives the field time to be laid out and focusable before the
            // keyboard is requested.
            keyboardJob = CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                CommonUtils.showKeyboard(requireActivity(), binding.etPrice)
            }
        } else {
            showToast("idx 정보가 없습니다.")
            dismiss()
        }
        // Each emission rebinds the whole sheet, including resetting the amount to zero.
        viewModel.data.observe(viewLifecycleOwner) {
            bindPaymentInfo(it)
        }
    }

    private fun bindPaymentInfo(paymentInfo: PaymentInfoResponse.PaymentInfo) {
        binding.tvPrice.text = CommonUtils.toComma(paymentInfo.orderFoodCost).toString()
        binding.tvPayCost.text = CommonUtils.toComma(paymentInfo.orderFoodCost) + "원 중 "
        binding.tvPayedCost.text = CommonUtils.toComma(paymentInfo.paymentTotalCost) + "원"
        // Set before the watcher below is attached, so this reset isn't clamped or checked.
        binding.etPrice.setText("0")
        Logger.d("hi? observe")
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val inputVal = CommonUtils.toIntOrNullZero(binding.etPrice.text.toString().replace(",", ""))
                // Caps input at the unpaid remainder: with orderFoodCost 30000 and
                // paymentTotalCost 10000, typing 25000 rewrites the field to "20,000". That
                // setText fires this callback again, and the capped value passes the check.
                if (inputVal > paymentInfo.orderFoodCost - paymentInfo.paymentTotalCost) {
                    binding.etPrice.setText(CommonUtils.toComma(paymentInfo.orderFoodCost - paymentInfo.paymentTotalCost))
                }

                // Both pay buttons stay disabled while the amount is zero or can't be read as a
                // number.
                binding.tvCardPaying.isEnabled = inputVal > 0
                binding.tvCashPaying.isEnabled = inputVal > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The view model can flag the info to close the sheet, and the keyboard is hidden first so
        // it isn't left open over the screen.
        if (paymentInfo.isDismiss) {
            CommonUtils.hiddenKeyboard(requireActivity(), binding.etPrice)
            dismiss()
        }
    }

    private fun onButtonClick(view: View) {
        if (view == binding.ivBack) {
            CommonUtils.hiddenKeyboard(requireActivity(), binding.etPrice)
            dismiss()
        } else if (view == binding.tvCashPaying) {
            val paySend = PaymentInfo()
            paySend.paymentGubun = "B"
            paySend.paymentType = "CASH"
            // Sent as the field text with commas removed, not as a parsed number.
            paySend.paymentCost =
                binding.etPrice.text.toString().replace(",", "")
            viewModel.orderPayProc(paySend, orderIdx)

        } else if (view == binding.tvCardPaying) {
            CommonUtils.hiddenKeyboard(requireActivity(), binding.etPrice)
            // Card payment needs a registered payment company on the loaded order. Without one, a
            // notice dialog with a single OK button is shown instead.
            if (PaymentHelper.isPayAble(viewModel.data.value?.cardPaymentCompany)){
                val packageManager = requireContext().packageManager
                // If no payment app is installed, the user is asked to install one rather than
                // shown the company list.
                if (PaymentHelper.isPayAbleApp(packageManager)) {
                    val price = CommonUtils.toIntOrNullZero(binding.etPrice.text.toString().replace(",", ""))
                    val bottomCompany = BottomPayList()
                    val bundle =  Bundle()
                    bundle.putString("orderIdx", orderIdx)
                    bottomCompany.arguments = bundle
                    // The amount is set on the instance directly; only orderIdx travels in the
                    // arguments bundle.
                    bottomCompany.payCost = price
                    bottomCompany.show(
                        requireActivity().supportFragmentManager
                        , ""
                    )
                } else PaymentHelper.showInstallPayApp(requireActivity() as AppCompatActivity)
            } else {
                val dialog = DlgNormal()
                val confirmPopupInfo = ConfirmPopupInfo()
                confirmPopupInfo.content = "등록된 VAN이 없습니다.\n관리자에게 문의해주세요."
                confirmPopupInfo.okText = "확인"
                confirmPopupInfo.listener = object : DialogListener {
                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                        dialog?.dismiss()
                    }
                }
                dialog.dlgData = confirmPopupInfo
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }
    }

    fun bindClickListeners() {
        // Applies comma formatting to the amount field, which is why every reader of the field
        // strips commas before parsing.
        CommonUtils.setToCommaInputFilter(binding.etPrice)
        binding.ivBack.setOnClickListener { onButtonClick(it) }
        binding.tvCashPaying.setOnClickListener { onButtonClick(it) }
        binding.tvCardPaying.setOnClickListener { onButtonClick(it) }
    }

    /**
     * Gives every grid position exactly one span.
     */
    private class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int) = 1
    }

}
