/*
 * Shows a non-draggable bottom sheet for accepting an order: the user picks a pickup time from a
 * three-column grid and can toggle a cook-after-call option. The caller fills idx,
 * orderDeliveryTime and orderCookAfterCallUseYn before showing, and onViewCreated uses the last
 * two to preselect the time and the toggle. On completion the chosen time plus any configured call
 * delay is sent with state RECEIVE through ShopApi, and the sheet closes once the response
 * arrives.
 */
package com.norvilia.shop.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.DialogBottomRegisterBinding
import app.extension.CommonUtils
import app.extension.showToast
import app.network.BaseCallback
import app.order.format.GridSpacingItemDecoration
import app.order2.OrderStatus
import app.shop.api.ShopApi
import app.ui.adapter.TimeAdapter
import app.user.UserSession
import retrofit2.Call
import retrofit2.Response

class BottomOrderRegister : BottomSheetDialogFragment() {
    /**
     * Binds to the layout inflated in onCreateView rather than inflating its own.
     */
    private val binding by viewBinding(DialogBottomRegisterBinding::class.java, CreateMethod.BIND)
    val adapter: TimeAdapter by lazy {
        TimeAdapter(this)
    }

    /**
     * Order number sent to orderStateEdit when the user taps completion.
     */
    var idx: String = ""
    var orderCookAfterCallUseYn = ""
    /**
     * With -1 or any value not in the time list, the search in initSelectedTime keeps position 0
     * selected.
     */
    var orderDeliveryTime: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
        // A re-created sheet has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up on show, when the dialog's views exist.
        dialog.setOnShowListener { di -> disableDraggingOnShow(dialog, di) }

        return dialog
    }

    private fun disableDraggingOnShow(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Swiping can't close the sheet, so it closes only through the close icon or after a
            // completed request.
            bottomSheetBehavior.isDraggable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_register, container, false)
    }

    /**
     * One listener serves all three views and tells them apart by the clicked view.
     */
    val listener = View.OnClickListener { v ->
        when(v) {
            binding.layoutOptionCook -> binding.layoutOptionCook.isSelected = !binding.layoutOptionCook.isSelected
            binding.ivClose -> this@BottomOrderRegister.dismiss()
            binding.tvCompletion -> {
                val time = adapter.getSelectCode()
                // With no time selected, a toast is shown and no request is made.
                if (time.isNullOrEmpty())
                    this@BottomOrderRegister.showToast("선택 된 시간이 없습니다.")
                else {
                    updateOrderState(idx)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(listener)
        binding.tvCompletion.setOnClickListener(listener)

        binding.layoutOptionCook.setOnClickListener(listener)

        // Three columns; with a span size of 1 per item, each row holds three times.
        val linearLayoutManager = GridLayoutManager(requireContext(), 3)
        linearLayoutManager.spanSizeLookup = SpanSizeLookupSingle()
        binding.rvState.addItemDecoration(GridSpacingItemDecoration(CommonUtils.dpToPx(2), CommonUtils.dpToPx(2), 3))

        binding.layoutOptionCook.visibility = if (UserSession.isCookAfter()) View.VISIBLE else View.GONE
        binding.rvState.layoutManager = linearLayoutManager
        binding.rvState.adapter = adapter


        // Runs after the adapter is attached, so the selection and list go to the adapter already
        // shown.
        initSelectedTime()

        // The observer ends with the view, and it only passes the delay to the adapter when the
        // delay flag is "Y".
        ShopApplication.vmDeliveryCall.data.observe(viewLifecycleOwner) { data ->
            // 배달호출 딜레이 시간 사용 시 어댑터에 반영
            if (data.shopCallDelayTimeUseYn == "Y") {
                adapter.setDelayTime(data.shopCallDelayTime)
            }
        }

        // Restores the toggle from the value the caller passed, compared to "Y".
        binding.layoutOptionCook.isSelected = orderCookAfterCallUseYn == "Y"
    }

    class SpanSizeLookupSingle: GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }

    // 가져온 데이터에서 선택 된 시간 index 찾아 설정
    private fun initSelectedTime() {
        val shopPickupRequestTimeList =
            ShopApplication.vmShopInfo.dataValue?.deliveryCallTraffic?.shopPickupRequestTimeList as ArrayList<String>
        // Shadows the idx field; here it is a list position. With list ["10","20","30"] and
        // orderDeliveryTime 20, it becomes 1.
        var idx = 0
        for ((index, item: String) in shopPickupRequestTimeList.withIndex()) {
            if (item == orderDeliveryTime.toString()) {
                idx = index
                break
            }
        }
        // The selected position is set before the list is given to the adapter.
        adapter.setSelectedPosition(idx)
        adapter.setArrayList(shopPickupRequestTimeList)
    }

    private fun updateOrderState(orderNo: String) {

        val orderStatus = OrderStatus()
        orderStatus.orderState = "RECEIVE"

        // Stays 0 unless the delay flag is "Y".
        var delayTimeValue = 0
        if(ShopApplication.vmDeliveryCall.dataValue?.shopCallDelayTimeUseYn=="Y") {
            delayTimeValue = ShopApplication.vmDeliveryCall.dataValue?.shopCallDelayTime?:0
        }
        // The selected code plus the delay, as a string: selecting "20" with a delay of 5 sends
        // "25".
        orderStatus.orderDeliveryTime = (CommonUtils.toIntOrNullZero(adapter.getSelectCode())+delayTimeValue).toString()
        orderStatus.orderCookAfterCallUseYn = if (binding.layoutOptionCook.isSelected) "Y" else "N"

        ShopApi.orderStateEdit(orderNo, orderStatus, object : BaseCallback<BaseResponse>(activity) {
            override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // The response may arrive after the sheet is gone, so the toast and dismiss run
                // only while it is still added.
                if(isAdded) {
                    this@BottomOrderRegister.activity?.let { my -> my.showToast(response) }
                    this@BottomOrderRegister.dismiss()
                }
            }
        })
    }
}
