/*
 * Shows one tab of an order's detail screen and keeps it in step with the activity-scoped order
 * LiveData, rebuilding every view through setData on each emission. setData fills the text fields
 * and sizes a progress bar from the order state. It also sets which edit icons, detail rows and
 * state buttons are visible, and wires click listeners that open dialogs. Dialog results go either
 * to editOrder, which sends only the changed fields through ShopApi.orderEdit, or to
 * updateOrderState, which sends a new state and on success posts it back into the LiveData, so
 * setData runs again. An OrderDetailTimer posted on a main-looper handler writes the elapsed-time
 * text; it is replaced on each setData and removed in onDestroyView.
 */
package com.norvilia.shop.ui.orderdetail

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.shop.api.ShopApi
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.listener.ClickListener
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.DeliveryChargeResponse
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.databinding.FmPickDetailTab1InfoBinding
import com.norvilia.shop.ui.dialog.DlgDeliveryCharge
import com.norvilia.shop.ui.dialog.DlgRoad
import com.norvilia.shop.ui.dialog.DlgSelfPay
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.shop.ui.dialog.FMTimeSelect
import com.norvilia.shop.ui.dialog.order.DialogCall
import com.norvilia.shop.ui.dialog.order.DialogCancelReason
import com.norvilia.shop.ui.dialog.order.DialogInput
import com.norvilia.shop.ui.dialog.order.DialogPayMethod
import com.norvilia.shop.ui.dialog.order.DialogPickupTime
import app.extension.TextAppearance
import app.extension.showToast
import app.extension.toComma
import app.extension.toIntOrNullZero
import listener.DialogFragmentListener
import app.dialog.DialogListener
import app.dialog.TimeSelectListener
import app.log.Logger
import app.network.BaseCallback
import app.order.OrderStates
import app.order.PaymentHelper
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.SimpleDialogInfo
import app.order2.OrderDestination
import app.order2.OrderDetail
import app.order2.OrderStatus
import retrofit2.Call
import retrofit2.Response
import app.user.UserSession
import app.order.timer.OrderDetailTimer
import app.order.format.CommonUtils
import app.order.format.TelNo
import app.viewmodel.OrderDetailViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class FMPickupDetailTab1 : BaseFragment(R.layout.fm_pick_detail_tab1_info) {
    /**
     * The timer runnable posted most recently; it is kept so it can be taken off the handler
     * before a new one is posted and when the view is destroyed.
     */
    var runHandler: OrderDetailTimer? = null
    val binding by viewBinding(FmPickDetailTab1InfoBinding::class.java, CreateMethod.BIND)
    /**
     * Bound to the main looper so the timer runnable can update tvTimeInfo on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Scoped to the activity, so every fragment of the activity that asks for OrderDetailViewModel
     * this way gets the same instance and the same order data.
     */
    private val viewModel by activityViewModels<OrderDetailViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vmDetail?.apply {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
            // every emission, including the one posted by updateOrderState, rebuilds the whole
            // tab.
            data?.observe(viewLifecycleOwner) {
                Log.d("devtag","tab 1 ")
                setData(it)
            }
        }
    }

    override fun onDestroyView() {
        // Removes the pending timer so it cannot write into the binding after the view is gone.
        runHandler?.let {
            handler.removeCallbacks(it)
        }
        runHandler = null
        super.onDestroyView()
    }

    /**
     * Sends a partial OrderDetail holding only the edited fields plus the current orderIdx, or an
     * empty idx when no data is loaded; the result is only shown as a toast, and the LiveData is
     * not updated here.
     */
    fun editOrder(detail: OrderDetail) {
        detail.orderIdx = vmDetail?.data?.value?.orderIdx ?: ""
        ShopApi.orderEdit(detail, object : BaseCallback<BaseResponse>() {
            override fun onResponsed(
                call: Call<BaseResponse>, response: Response<BaseResponse>
            ) {
                context?.showToast(response)
            }
        })
    }

    /**
     * The hyphens are stripped before the number reaches the dialog, for example "02-123-4567"
     * becomes "021234567"; the dialog is shown on the child fragment manager with an empty tag.
     */
    fun showCallDialog(title: String, phone: String) {
        val call = DialogCall()
        call.dlgData = ConfirmPopupInfo().apply {
            this.title = title
            this.content = phone.replace("-", "")
        }
        childFragmentManager.let { call.show(it, "") }
    }

    /**
     * An empty reserveDatetime or cancelReason means the field is left unset in the OrderStatus
     * sent to the server, so callers pass only the values the new state needs.
     */
    fun updateOrderState(orderIdx: String, orderState: String, reserveDatetime: String = "", cancelReason: String = "") {
        ShopApi.orderStateEdit(orderIdx,
            OrderStatus().apply {
                this.orderState = orderState
                if (reserveDatetime.isNotEmpty()) {
                    this.orderReserveDatetime = reserveDatetime
                }
                if (cancelReason.isNotEmpty()) this.orderCancelReason = cancelReason
            }, object : BaseCallback<BaseResponse>(activity) {
                override fun onResponsed(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    val res = response.body()
                    // Only a response whose meta.result is true changes local state: the current
                    // value's orderState is overwritten in place and posted again, so observers,
                    // this tab's setData included, redraw with the new state.
                    if (res?.meta?.result == true) {
                        vmDetail?.data?.apply {
                            value?.orderState = orderState
                            postValue(value)
                        }
                    }
                    // The toast is shown for both success and failure.
                    showToast(response)
                }
            })
    }

    /**
     * Rebuilds the whole tab from one order snapshot; the listeners created here capture that
     * snapshot, so the dialogs are prefilled with the values from the latest emission.
     */
    fun setData(orderDetail: OrderDetailResponse.OrderDetailData) {

        // One listener serves every view in the info cells; it picks the action by comparing the
        // clicked view with the binding's views.
        val clickListener = object : ClickListener {
            override fun onClicked(v: View) {
                // The two call icons are checked first and return early; every other view goes
                // through the when below.
                if(v == binding.cellRiderInfo.ivRiderCall) {
                    showCallDialog("${orderDetail.riderName} 기사", orderDetail.riderTelNo)
                    return
                }

                if(v == binding.cellOrderInfo.ivOrderCall) {
                    // The customer's number is used as both the dialog title and the number to
                    // dial.
                    showCallDialog(orderDetail.orderDestinationTelNo, orderDetail.orderDestinationTelNo)
                    return
                }

                when (v) {
                    // 주문전화번호 수정
                    binding.cellOrderInfo.ivOrderCallEdit -> {
                        // Uses the contact input type; essential is set on the dialog, and on OK
                        // only the new phone number is sent.
                        val d = SimpleDialogInfo().apply {
                            title = "연락처"
                            content = orderDetail.orderDestinationTelNo
                            type = SimpleDialogInfo.TYPE_CONTRACT
                            listener = object : DialogFragmentListener {
                                override fun btnOK(dialog: DialogFragment, cData: SimpleDialogInfo) {
                                    dialog.dismiss()
                                    editOrder(OrderDetail().apply {
                                        orderDestinationTelNo = cData.content
                                    })
                                }
                            }
                        }

                        DialogInput(d).apply {
                            essential = true
                        }.show(childFragmentManager, "")
                    }

                    // 복사하기
                    binding.cellOrderBase.tvCopy -> {
                        // Copies the displayed text of tvOrderIdx, which is orderIdx without its
                        // first seven characters, not the full idx.
                        context?.let {
                            CommonUtils.copyToClipboard(it, binding.cellOrderBase.tvOrderIdx.text.toString())
                        }
                    }

                    // 결제방법 수정
                    binding.cellOrderInfo.ivPaymentTypeEdit -> {
                        // Prefilled with the current payment type; the content chosen in the
                        // dialog becomes orderFoodPaymentType.
                        DialogPayMethod(ConfirmPopupInfo().apply {
                            content = orderDetail.orderFoodPaymentType
                            listener = object : DialogListener {
                                override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                                    dialog?.dismiss()
                                    editOrder(OrderDetail().apply {
                                        orderFoodPaymentType = cData.content
                                    })
                                }
                            }
                        }).show(childFragmentManager, "")
                    }

                    // 기사요청시간 수정
                    binding.cellOrderInfo.ivPickupReqEdit -> {
                        // The dialog opens only when the shop info carries a pickup request time
                        // list; without one the click does nothing.
                        ShopApplication.vmShopInfo.dataValue?.deliveryCallTraffic?.shopPickupRequestTimeList?.let { pickupRequestList ->
                            DialogPickupTime(
                                ConfirmPopupInfo().apply {
                                    commonCodeList = pickupRequestList as ArrayList<String>
                                    orderCookAfterCallUseYn = orderDetail.orderCookAfterCallUseYn == "Y"
                                    listener = object : DialogListener {
                                        override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                                            // With no selectCode the dialog stays open and nothing
                                            // is sent.
                                            if (cData.selectCode != null) {
                                                dialog?.dismiss()
                                                editOrder(OrderDetail().apply {
                                                    // The delay is added only when the delivery-call
                                                    // delay flag is "Y"; for example a selected "10"
                                                    // with shopCallDelayTime 5 gives orderDeliveryTime
                                                    // "15", and with the flag off it gives "10".
                                                    var deliveryCallDelayTime = 0
                                                    if (ShopApplication.vmDeliveryCall.dataValue?.shopCallDelayTimeUseYn == "Y") {
                                                        deliveryCallDelayTime = ShopApplication.vmDeliveryCall.dataValue?.shopCallDelayTime ?: 0
                                                    }

                                                    orderDeliveryTime = (cData.selectCode.toIntOrNullZero() + deliveryCallDelayTime).toString()

                                                    // The dialog's boolean is turned back into the
                                                    // "Y"/"N" form that the order field uses.
                                                    orderCookAfterCallUseYn = if (!cData.orderCookAfterCallUseYn) "N" else "Y"
                                                })
                                            }
                                        }
                                    }
                                }, orderDetail.orderDeliveryTime.toString()
                            ).show(childFragmentManager, "")
                        }
                    }

                    // 매장메모 수정
                    binding.cellOrderInfo.ivOrderMemoEdit -> {
                        childFragmentManager.let {
                            DialogInput(SimpleDialogInfo().apply {
                                title = "메모"
                                content = orderDetail.orderDeliveryMemo
                                // This input hides its clear button; any text, empty included, is
                                // sent as the new memo.
                                clearBtn = false
                                listener = object : DialogFragmentListener {
                                    override fun btnOK(dialog: DialogFragment, cData: SimpleDialogInfo) {
                                        dialog.dismiss()
                                        editOrder(OrderDetail().apply {
                                            orderDeliveryMemo = cData.content
                                        })
                                    }
                                }
                            }).show(it, "")
                        }
                    }

                    // 배달지원금 수정
                    binding.cellOrderInfo.ivShopSupportFundEdit -> {
                        childFragmentManager.let {
                            DialogInput(SimpleDialogInfo().apply {
                                title = "배달 지원금"
                                content = orderDetail.orderShopSupportFund.toString()
                                // Price input; commas are removed before sending, so "3,000" is
                                // sent as "3000".
                                type = SimpleDialogInfo.TYPE_PRICE
                                listener = object : DialogFragmentListener {
                                    override fun btnOK(dialog: DialogFragment, cData: SimpleDialogInfo) {
                                        dialog.dismiss()
                                        editOrder(OrderDetail().apply {
                                            orderShopSupportFund = cData.content.replace(",", "")
                                        })
                                    }
                                }
                            }).show(it, "")
                        }
                    }

                    // 주소 상세 수정
                    binding.cellOrderInfo.ivAddressSubEdit -> {
                        childFragmentManager.let {
                            DialogInput(SimpleDialogInfo().apply {
                                title = "주소 상세"
                                content = orderDetail.orderDestinationJibunAddressSub
                                listener = object : DialogFragmentListener {
                                    override fun btnOK(dialog: DialogFragment, cData: SimpleDialogInfo) {
                                        dialog.dismiss()
                                        editOrder(OrderDetail().apply {
                                            // The same detail text goes into both the jibun and
                                            // road sub fields, because which of the two is
                                            // displayed depends on the user's address type.
                                            orderDestinationJibunAddressSub = cData.content
                                            orderDestinationRoadAddressSub = cData.content
                                        })
                                    }
                                }
                            }).show(it, "")
                        }
                    }

                    // 주소 수정
                    binding.cellOrderInfo.ivAddressEdit -> {
                        DlgRoad().apply {
                            listener = object : DlgRoad.ResultListener {
                                override fun result(roadData: OrderDestination) {
                                    // The picked address replaces the code, type, both main
                                    // addresses and the coordinates, while the current sub-address
                                    // fields are sent again unchanged.
                                    editOrder(OrderDetail().apply {
                                        orderDestinationAddressCode = roadData.orderDestinationAddressCode
                                        orderDestinationAddressType = roadData.orderDestinationAddressType
                                        orderDestinationJibunAddress = roadData.orderDestinationJibunAddress
                                        orderDestinationRoadAddress = roadData.orderDestinationRoadAddress
                                        orderDestinationLat = roadData.orderDestinationLat
                                        orderDestinationLng = roadData.orderDestinationLng
                                        orderDestinationJibunAddressSub = orderDetail.orderDestinationJibunAddressSub
                                        orderDestinationRoadAddressSub = orderDetail.orderDestinationRoadAddressSub
                                    })
                                }
                            }
                        }.let {
                            // Shown on the activity's fragment manager rather than the child one;
                            // the fragment must be attached, since a null activity throws here.
                            it.show(activity?.supportFragmentManager!!, "123123")
                        }
                    }

                    // 배달비 상세
                    binding.cellOrderInfo.tvDeliveryChargeDetail -> {
                        // The server detail list is copied so the appended rows do not change
                        // orderDetail's own list.
                        val list = ArrayList<DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail>()
                        list.addAll(orderDetail.orderDeliveryChargeDetail)

                        // Two extra rows, support fund and VAT, are appended after the server rows
                        // so the dialog lists them last.
                        list.add(DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail().apply {
                            deliveryFieldName = "배달지원금"
                            deliveryCharge = orderDetail.orderShopSupportFund.toString()
                        })

                        list.add(DeliveryChargeResponse.DeliveryChargeData.OrderDeliveryChargeDetail().apply {
                            deliveryFieldName = "부가세"
                            deliveryCharge = orderDetail.orderVat.toString()
                        })
                        DlgDeliveryCharge(list).show(childFragmentManager, "")
                    }

                    // 음식금액 수정
                    binding.cellOrderInfo.ivFoodPriceEdit -> {
                        childFragmentManager.let {
                            // Same flow as the support fund edit: price input, commas stripped,
                            // and essential set on the dialog.
                            DialogInput(SimpleDialogInfo().apply {
                                title = "주문 금액"
                                content = orderDetail.orderFoodCost.toString()
                                type = SimpleDialogInfo.TYPE_PRICE
                                listener = object : DialogFragmentListener {
                                    override fun btnOK(dialog: DialogFragment, cData: SimpleDialogInfo) {
                                        dialog.dismiss()
                                        editOrder(OrderDetail().apply {
                                            orderFoodCost = cData.content.replace(",", "")
                                        })
                                    }
                                }
                            }).apply { essential = true }.show(it, "")
                        }
                    }
                }
            }
        }

        binding.cellOrderState.apply {
            val orderDateTime = tvTimeInfo
            // The previous timer is removed first, so at most one timer posted by this fragment is
            // pending.
            runHandler?.let {
                handler.removeCallbacks(it)
            }
            runHandler = OrderDetailTimer(orderDateTime, orderDetail, handler)
            handler.post(runHandler!!)

            // Maps the route code to a label; any code not listed gets the fallback label.
            tvVender.text = when (orderDetail.orderRoute) {
                "YOGIYO" -> "요기요"
                "BAEMIN" -> "배달의민족"
                else -> "기타"
            }

            // The first time column comes from a different field per work type: takeout time, self
            // time, or receive time for everything else.
            val pickupTime = when (orderDetail.orderWorkType) {
                "TAKEOUT" -> orderDetail.orderTakeoutDatetime
                "SELF" -> orderDetail.orderSelfDatetime
                else -> orderDetail.orderReceiveDatetime
            }
            // The cancel states show the cancel time; SELF_COMPLETE prefers the self-complete time
            // and falls back to the complete time when that is null or empty.
            val completeTime = when (orderDetail.orderState) {
                "CANCEL", "TAKEOUT_CANCEL", "SELF_CANCEL" -> orderDetail.orderCancelDatetime
                "SELF_COMPLETE" -> {
                    if (orderDetail.orderSelfCompleteDatetime.isNullOrEmpty())
                        orderDetail.orderCompleteDatetime else orderDetail.orderSelfCompleteDatetime
                }
                else -> orderDetail.orderCompleteDatetime
            }

            tvTime1.text = CommonUtils.convertDateHourMin(pickupTime).toString()
            tvTime2.text = CommonUtils.convertDateHourMin(orderDetail.orderCallDatetime).toString()
            tvTime3.text = CommonUtils.convertDateHourMin(orderDetail.orderPickupDatetime).toString()
            tvTime4.text = CommonUtils.convertDateHourMin(completeTime).toString()

            // A step label is restyled only when its time text is non-empty, so steps not yet
            // reached keep the layout's default style.
            if (tvTime1.text.isNotEmpty()) tvTime1T.TextAppearance(R.style.tsb_4284f4_15)
            if (tvTime2.text.isNotEmpty()) tvTime2T.TextAppearance(R.style.tsb_4284f4_15)
            if (tvTime3.text.isNotEmpty()) tvTime3T.TextAppearance(R.style.tsb_4284f4_15)
            if (tvTime4.text.isNotEmpty()) tvTime4T.TextAppearance(R.style.tsb_4284f4_15)

            // 진행 단계별 (진행 막대, 남은 막대) 가중치
            val stepList = ArrayList<Pair<Float, Float>>().apply {
                // Each pair is (filled weight, remaining weight), indexed by orderStateStep + 1:
                // step -1 gives an empty bar, 0 a quarter, 1 half, 2 three quarters, and 3 a full
                // bar.
                add(0f to 1f)
                add(1f to 3f)

                add(1f to 1f)
                add(3f to 1f)
                add(1f to 0f)
            }

            // States that are waiting, reserved or cancelled get -1, and any state not listed
            // here, completed ones included, gets 3.
            val orderStateStep = when (orderDetail.orderState) {
                "RECEIVE", "TAKEOUT", "SELF", "HOLD", "FAKE_CALL", "FAKE_CALL_RIDER", "FAKE_CALL_RESERVE" -> 0
                "CALL" -> 1
                "PICKUP" -> 2
                "WAIT", "RESERVE", "CANCEL", "TAKEOUT_CANCEL", "SELF_CANCEL" -> -1
                else -> 3
            }

            when (orderDetail.orderState) {
                "SELF_COMPLETE", "TAKEOUT_COMPLETE", "SELF", "TAKEOUT", "TAKEOUT_CANCEL", "SELF_CANCEL" -> {
                    tvTime2T.visibility = View.INVISIBLE
                    tvTime3T.visibility = View.INVISIBLE
                }
                else -> {
                    tvTime2T.visibility = View.VISIBLE
                    tvTime3T.visibility = View.VISIBLE
                }
            }

            // Any state in OrderStates.cancelState labels the last column as a cancel; every other
            // state labels it as complete.
            tvTime4T.text = when (orderDetail.orderState) {
                in OrderStates.cancelState -> "취소"
                else -> "완료"
            }

            // For example, PICKUP gives step 2 and index 3, so vStepProc gets weight 3 and vStep
            // weight 1; assigning layoutParams again makes the new weights take effect.
            val listSize = stepList[orderStateStep + 1]
            with(vStepProc) {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    weight = listSize.first.toFloat()
                }
            }
            with(vStep) {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    weight = listSize.second.toFloat()
                }
            }
        }

        // Every edit icon is hidden first, so a state change between emissions cannot leave icons
        // showing from the previous state.
        arrayOf(
            binding.cellOrderInfo.ivOrderCallEdit, binding.cellOrderInfo.ivPaymentTypeEdit, binding.cellOrderInfo.ivPickupReqEdit, binding.cellOrderInfo.ivOrderMemoEdit, binding.cellOrderInfo.ivAddressSubEdit, binding.cellOrderInfo.ivAddressEdit, binding.cellOrderInfo.ivFoodPriceEdit, binding.cellOrderInfo.ivShopSupportFundEdit
        ).forEach {
            it.visibility = View.GONE
        }

        if (orderDetail.orderState.isNotEmpty()) {
            // Edit icons come back only for a non-empty state that is not in
            // OrderStates.completeJoinState.
            if (orderDetail.orderState !in OrderStates.completeJoinState) {
                arrayOf(
                    binding.cellOrderInfo.ivOrderCallEdit, binding.cellOrderInfo.ivPaymentTypeEdit, binding.cellOrderInfo.ivPickupReqEdit, binding.cellOrderInfo.ivOrderMemoEdit, binding.cellOrderInfo.ivAddressSubEdit, binding.cellOrderInfo.ivAddressEdit, binding.cellOrderInfo.ivFoodPriceEdit, binding.cellOrderInfo.ivShopSupportFundEdit
                ).forEach {
                    it.visibility = View.VISIBLE
                }
            }
        }

        // The rider cell is hidden for states before a rider is involved and for takeout states;
        // takeout states also hide the address, pickup time, delivery charge and support fund
        // rows.
        when (orderDetail.orderState) {
            "SELF", "FAKE_CALL", "FAKE_CALL_RIDER", "HOLD",
            "WAIT", "RECEIVE", "FAKE_CALL_RESERVE", "RESERVE" -> binding.cellRiderInfo.root.visibility = View.GONE

            "TAKEOUT", "TAKEOUT_CANCEL", "TAKEOUT_COMPLETE" -> {
                binding.cellRiderInfo.root.visibility = View.GONE

                binding.cellOrderInfo.apply {
                    layoutAddress.visibility = View.GONE
                    layoutAddressSub.visibility = View.GONE
                    layoutPickupTime.visibility = View.GONE
                    layoutTotalDeliveryCharge.visibility = View.GONE
                    layoutShopSupportFund.visibility = View.GONE
                }
            }
            else -> binding.cellRiderInfo.root.visibility = View.VISIBLE
        }

        // 주문기본정보
        binding.cellOrderBase.apply {
            // Shows the idx without its first seven characters; an idx of seven characters or
            // fewer shows as empty.
            tvOrderIdx.text = orderDetail.orderIdx.drop(7)
            tvCopy.setOnClickListener(clickListener)
        }

        // 기사정보
        binding.cellRiderInfo.apply {
            // Rider name and phone are written only when non-empty, so an empty value leaves
            // whatever text the view already holds.
            if (orderDetail.riderName.isNotEmpty()) tvRiderName.text = orderDetail.riderName
            if (orderDetail.riderTelNo.isNotEmpty()) tvRiderTelNo.text = TelNo(orderDetail.riderTelNo)
            //기사 전화걸기
            ivRiderCall.setOnClickListener(clickListener)
        }

        // 배달정보
        binding.cellOrderInfo.apply {
            tvOrderTelNo.text = TelNo(orderDetail.orderDestinationTelNo) //고객 전화번호
            ivOrderCall.setOnClickListener(clickListener) //고객 전화 걸기
            ivOrderCallEdit.setOnClickListener(clickListener) //주문 전화번호 수정

            // The user's address type picks which address variant getAddress and getAddressSub
            // return.
            val addressType = UserSession.userInfo?.addressType //주소 type 확인
            tvAddress.text = orderDetail.getAddress(addressType) //선택된 주소 set
            tvAddressSub.text = orderDetail.getAddressSub(addressType) //선택된 주소상세 set
            ivAddressEdit.setOnClickListener(clickListener) //주문 주소 수정
            ivAddressSubEdit.setOnClickListener(clickListener) //주문 주소 상세 수정

            // 배달비(지원금) 수정
            ivShopSupportFundEdit.setOnClickListener(clickListener) //지원금 수정

            // A delivery time of "0" shows the instant label; any other value is shown as that
            // number of minutes.
            tvPickupReqTime.text = "${if (orderDetail.orderDeliveryTime.toString() == "0") "즉시" else "${orderDetail.orderDeliveryTime}분"}"
            ivPickupReqEdit.setOnClickListener(clickListener) //기사 요청시간 수정

            // A null or empty memo is replaced by the no-memo placeholder.
            tvOrderMemo.text = orderDetail.orderDeliveryMemo.takeIf { !it.isNullOrEmpty() } ?: "메모없음"
            ivOrderMemoEdit.setOnClickListener(clickListener) //메모 수정버튼

            // 배달비 상세 관련작업
            if (UserSession.userInfo?.authorities?.manageExtraChargeShowYn == "Y") {
                tvDeliveryChargeDetail.visibility = View.VISIBLE
                tvDeliveryChargeDetail.setOnClickListener(clickListener)
            } else if (!UserSession.userInfo?.authorities?.manageExtraChargeShowYn.isNullOrEmpty()) {
                tvDeliveryChargeDetail.visibility = View.GONE
            } else {
                tvDeliveryChargeDetail.visibility = View.VISIBLE
                tvDeliveryChargeDetail.setOnClickListener(clickListener) //배달비 상세
            }

            // 결제 수단
            tvPaymentType.text = PaymentHelper.toDisplay(orderDetail.orderFoodPaymentType)
            ivPaymentTypeEdit.setOnClickListener(clickListener)

            // 배달 지원금
            tvShopSupportFund.text = "${orderDetail.orderShopSupportFund.toComma()}원"

            // 음식 금액
            tvFoodPrice.text = "${orderDetail.orderFoodCost.toComma()}원"


            // 카드입금액
            var cardHistory = StringBuilder()
            val paymentHistory = orderDetail.paymentHistoryList
            // Card lines are built from approvals (CREDIT) whose approval number appears in no
            // CREDIT_CANCEL entry, for example approvals A and B with a cancel for A leave only B.
            val newPayHistory = paymentHistory.filter { it.paymentTranType == "CREDIT" } //승인내역 리스트
            val cancelCard = paymentHistory.filter { it.paymentTranType == "CREDIT_CANCEL" } //결제 취소 리스트

            /** 차집합 형태로 붙여오기 위해 선언 (승인내역에서 결제 취소를 제거 후 남은 리스트) */
            // 결제취소 승인번호 추출
            val cancelApproveNumber = cancelCard.map { it.paymentApproveNumber }
            // subtract returns a set, so a repeated approval number is visited once, but the inner
            // filter still appends every approval entry that carries it.
            newPayHistory.map { it.paymentApproveNumber }.subtract(cancelApproveNumber).forEach { paymentApproveNumber ->
                Logger.d("차집합 paymentApproveNumber  $paymentApproveNumber")
                newPayHistory.filter { it.paymentApproveNumber == paymentApproveNumber }.forEach {
                    // Only card payments with an empty cancel datetime are listed; each line
                    // starts with a newline, so the text begins with a line break.
                    if (it.paymentType == "CARD" && it.paymentTranType == "CREDIT" && it.paymentCancelDatetime.isEmpty()) {
                        cardHistory.append("\n${it.paymentCost.toComma()}원 [${it.cardName}(${it.paymentApproveNumber})]")
                    }
                }
            }

            tvCardHistory.text = cardHistory.toString()
            ivFoodPriceEdit.setOnClickListener(clickListener) //음식금액 수정버튼

            // 합계
            if (UserSession.userInfo?.authorities?.manageVatSeparateDisplayYn == "Y") {
                tvTotalDeliveryCharge.text = "${(orderDetail.orderDeliveryCharge + orderDetail.orderShopSupportFund + orderDetail.orderDeliveryExtraCharge).toComma()}원"
                tvSurtax.text = "${orderDetail.orderVat.toComma()}원"
                layoutSurtax.visibility = View.VISIBLE
            } else {
                tvTotalDeliveryCharge.text = "${(orderDetail.orderDeliveryCharge + orderDetail.orderShopSupportFund + orderDetail.orderDeliveryExtraCharge + orderDetail.orderVat).toComma()}원"
                layoutSurtax.visibility = View.GONE
            }
        }

        // The state action buttons; all are reset below and only those that fit the current state
        // are shown.
        val btnTvView = arrayOf(
            binding.tvOrderRegister,   //접수하기
            binding.tvReservation,    //예약
            binding.tvItSelf,   //자사배달
            binding.tvItSelfEnd,      //자사배달 배달완료
            binding.tvItSelfCancel, //자사배달 배달취소
            binding.tvOrderWait, //주문 대기처리
            binding.tvOrderCancel, //주문 취소
            binding.tvPackingCancel, //포장 취소
            binding.tvPackingCompleted) //포장완료

        // Each button either sends its target state straight away or opens a dialog that sends it
        // after confirmation.
        val stateClickListener = object : ClickListener {
            override fun onClicked(v: View) {
                when (v) {
                    // 대기 처리하기
                    binding.tvOrderWait -> {
                        updateOrderState(orderDetail.orderIdx, "WAIT")
                    }

                    // 주문 취소
                    binding.tvOrderCancel -> {
                        DialogCancelReason().apply {
                            dlgData = ConfirmPopupInfo().apply {
                                listener = object : DialogListener {
                                    override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                                        dialog?.dismiss()
                                        // cancelReason here is resolved from an enclosing apply
                                        // receiver, not from cData.
                                        updateOrderState(orderDetail.orderIdx, "CANCEL", cancelReason = cancelReason)
                                    }
                                }
                            }
                        }.show(childFragmentManager, "")
                    }

                    // 접수 하기
                    binding.tvOrderRegister -> {
                        // When UserSession.checkUnPayPopup returns true, the click stops here.
                        if (UserSession.checkUnPayPopup(childFragmentManager)) return
                        // Any state other than CALL goes straight to RECEIVE; from CALL a
                        // confirmation dialog must be accepted first, and it sends the state
                        // before dismissing.
                        if (orderDetail.orderState != "CALL")
                            updateOrderState(orderDetail.orderIdx, "RECEIVE")
                        else {
                            DlgTitle().apply {
                                dlgData = ConfirmPopupInfo().apply {
                                    title = "접수로 변경"
                                    content = "접수 상태로 변경 하시겠습니까?"
                                    okText = "확인"
                                    cancelText = "취소"
                                    listener = object : DialogListener {
                                        override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                                            updateOrderState(orderDetail.orderIdx, "RECEIVE")
                                            dialog?.dismiss()
                                        }
                                    }
                                }
                            }.show(childFragmentManager, "")
                        }
                    }

                    // 예약
                    binding.tvReservation -> {
                        if (UserSession.checkUnPayPopup(childFragmentManager)) return

                        val timeSelectListener = object : TimeSelectListener {
                            // selectAmPm is only logged, and the hour is used exactly as given;
                            // the date part is today, so hour "14" and minute "30" send today's
                            // date at 14:30:00 as the reserve time.
                            override fun SelectTime(selectAmPm: String, selectHour: String, selectMin: String) {
                                Logger.d("$selectAmPm $selectHour $selectMin")
                                val currentdate = Date()
                                currentdate.apply {
                                    seconds = 0
                                    hours = selectHour.toInt()
                                    minutes = selectMin.toInt()
                                }
                                val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                val dateStr = dateFormatter.format(currentdate)
                                updateOrderState(orderDetail.orderIdx, "RESERVE", dateStr)
                            }
                        }
                        val dlg = FMTimeSelect(timeSelectListener)
                        dlg.show(childFragmentManager, "")
                    }

                    // 자사 배달
                    binding.tvItSelf -> {
                        updateOrderState(orderDetail.orderIdx, "SELF")
                    }

                    // 자사 배달 완료
                    binding.tvItSelfEnd -> {
                        // The completion is not sent from here; DlgSelfPay receives the orderIdx
                        // in its arguments and is shown on the activity's fragment manager.
                        val dialog = DlgSelfPay()
                        val bundle = Bundle()
                        bundle.putString("orderIdx", orderDetail.orderIdx)
                        dialog.arguments = bundle
                        dialog.show(requireActivity().supportFragmentManager, "")
                    }

                    // 자사배달 배달취소
                    binding.tvItSelfCancel -> {
                        updateOrderState(orderDetail.orderIdx, "SELF_CANCEL")
                    }

                    // 포장 취소
                    binding.tvPackingCancel -> {
                        updateOrderState(orderDetail.orderIdx, "TAKEOUT_CANCEL")
                    }

                    // 포장완료
                    binding.tvPackingCompleted -> {
                        updateOrderState(orderDetail.orderIdx, "TAKEOUT_COMPLETE")
                    }
                }
            }
        }

        // All action buttons are hidden and given the shared listener before the state-specific
        // ones are shown again.
        btnTvView.forEach {
            with(it) {
                visibility = View.GONE
                setOnClickListener(stateClickListener)
            }
        }

        binding.layoutState.visibility = View.VISIBLE
        Logger.d("here??????? ${orderDetail.orderState}")
        // Buttons for CALL appear only when the shop-order-change authority is "Y"; states not
        // listed here leave every action button hidden.
        when (orderDetail.orderState) {
            "TAKEOUT" -> {
                binding.tvPackingCompleted.visibility = View.VISIBLE //포장완료
                binding.tvPackingCancel.visibility = View.VISIBLE //포장 취소하기
            }
            "CALL" ->
                if (UserSession.userInfo?.authorities?.manageShopOrderChangeUseYn == "Y") {
                    binding.tvOrderRegister.visibility = View.VISIBLE //접수하기
                    binding.tvOrderCancel.visibility = View.VISIBLE //주문 취소
                }
            "SELF" -> {
                binding.tvOrderWait.visibility = View.VISIBLE //대기처리하기
                binding.tvOrderRegister.visibility = View.VISIBLE //접수하기
                binding.tvItSelfEnd.visibility = View.VISIBLE //배달완료
                binding.tvItSelfCancel.visibility = View.VISIBLE //배달 취소
            }
            "FAKE_CALL", "FAKE_CALL_RIDER", "HOLD", "FAKE_CALL_RESERVE", "RECEIVE" ->
                binding.tvOrderCancel.visibility = View.VISIBLE //주문 취소
            "WAIT" -> {
                Logger.d("here???????")
                binding.tvOrderRegister.visibility = View.VISIBLE //접수하기
                binding.tvReservation.visibility = View.VISIBLE //예약
                binding.tvItSelf.visibility = View.VISIBLE //자사배달
                binding.tvItSelfEnd.visibility = View.VISIBLE //배달완료
                binding.tvItSelfCancel.visibility = View.VISIBLE //배달 취소
            }
            "SELF_COMPLETE" -> {
                binding.tvItSelfCancel.visibility = View.VISIBLE //배달 취소
            }
            "TAKEOUT_COMPLETE" -> {
                binding.tvPackingCancel.visibility = View.VISIBLE //포장 취소
            }
            "RESERVE" -> {
                binding.tvOrderRegister.visibility = View.VISIBLE //주문접수
                binding.tvOrderCancel.visibility = View.VISIBLE //주문취소
            }
        }
    }

    /**
     * Exposes the activity-scoped view model that the observer and both update paths go through.
     */
    val vmDetail: OrderDetailViewModel?
        get() = viewModel

    /**
     * Exposes the main-looper handler that the timer runnables are posted to.
     */
    val hander: Handler
        get() = handler
}
