/*
 * Shows a shop's orders in a RecyclerView and turns taps on each row into order state changes sent
 * to the server. A full order list comes in through setArrayList, and setVisibleTab narrows it
 * into filterArrayList, either by search text or by the selected state tabs combined with the
 * OrderFilter. OrderViewHolder.bindTo renders one order according to its orderState and the user's
 * authority flags, then attaches click handlers. Those handlers open confirmation, choice or
 * reason dialogs, and the dialogs end in statusChange, statusChangeRE, orderReady or orderCancel,
 * each of which calls ShopApi and shows a toast with the response. The adapter itself keeps the
 * filtered list, the last search text and the last selected states, so that a new list can be
 * filtered the same way.
 */
package app.ui.adapter

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogListener
import app.dialog.TimeSelectListener
import app.extension.showToast
import app.extension.toComma
import app.extension.toIntOrNullZero
import app.ui.listener.ClickListener
import app.log.Logger
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.OrderFilter
import app.network.BaseCallback
import app.order.OrderStates
import app.order.PaymentHelper
import app.order.format.convertOrderStateKR
import app.order.format.getListAddress
import app.order.timer.OrderListTimer
import app.order2.OrderStatus
import app.user.UserSession
import app.shop.api.ShopApi
import com.norvilia.rider.ui.dialog.bottom.BottomChooseDialog
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.data.response.OrderListResponse
import com.norvilia.shop.databinding.ItemFooterBinding
import com.norvilia.shop.databinding.ItemOrderBinding
import com.norvilia.shop.ui.dialog.BottomOrderRegister
import com.norvilia.shop.ui.dialog.DlgSelfPay
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.shop.ui.dialog.FMTimeSelect
import com.norvilia.shop.ui.dialog.order.DialogCall
import com.norvilia.shop.ui.dialog.order.DialogCancelReason
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

/**
 * act supplies the fragment manager for every dialog and serves as the context for the API
 * callbacks. filter is applied in tab mode, and isSearch chooses search filtering over state-tab
 * filtering in setVisibleTab.
 */
class OrderListAdapter(
    val act: AppCompatActivity, val filter: OrderFilter?,
    val isSearch: Boolean = false
) : EmptyStateAdapter() {
    /**
     * Holds the last search text given to setVisibleTab, so that setArrayList can filter a
     * refreshed list with the same query.
     */
    var mSearchText: String? = ""


    /**
     * Holds the rows the RecyclerView actually shows; it is rebuilt from scratch by setVisibleTab
     * and cleared by setArrayList(null).
     */
    val filterArrayList = ArrayList<OrderListResponse.Data>()

    /**
     * Besides returning the row count, this toggles mEmptyView every time the RecyclerView or
     * setVisibleTab asks for the count, so the empty view follows the filtered list without a
     * separate update call.
     */
    override fun getItemCount(): Int {

        val itemCount = filterArrayList.size
        if (itemCount == 0) {
            mEmptyView?.visibility = View.VISIBLE
        } else {
            mEmptyView?.visibility = View.GONE
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to the list size maps to the footer type; every position inside
        // the list is an order row.
        return if (position == filterArrayList.size) TYPE_FOOTER else TYPE_ITEM
    }

    /**
     * Order rows are bound with this adapter and the order at the same index in filterArrayList;
     * footer rows get an empty string.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderViewHolder) {
            holder.bindTo(this, filterArrayList[position])
        } else if (holder is FooterViewHolder) {
            holder.bindTo("")
        }
    }

    /**
     * The view type from getItemViewType picks between the footer layout and the order layout;
     * both are inflated with attachToRoot false, as the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            val binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        } else {
            val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OrderViewHolder(binding)
        }
    }

    /**
     * Remembers the state tabs last passed to setVisibleTab, starting with "ALL", so a list from
     * setArrayList is filtered by the same tabs.
     */
    var currentVisibleOrderState = arrayOf("ALL")
    /**
     * A null list clears the rows and refreshes at once. A non-null list is filtered again with
     * the remembered tabs and search text.
     */
    fun setArrayList(arrayList: ArrayList<OrderListResponse.Data>?) {
        if (arrayList == null) {
            filterArrayList.clear()
            notifyDataSetChanged()
        } else {
            setVisibleTab(arrayList, currentVisibleOrderState, mSearchText)
        }

    }

    /**
     * Opens the time picker and, once a time is chosen, sends a RESERVE state change whose reserve
     * datetime is today's date with the picked hour and minute.
     */
    fun setTiem(orderIdx: String) {
        FMTimeSelect(object : TimeSelectListener {
            override fun SelectTime(selectAmPm: String, selectHour: String, selectMin: String) {
                // The Date starts as the current moment, so only the time of day changes. For
                // example, picking "14" and "30" yields today at 14:30:00, formatted as
                // "yyyy-MM-dd HH:mm:ss" for statusChangeRE. Integer.parseInt throws if the picker
                // passes non-numeric text.
                var cal = Date()
                cal.seconds = 0
                cal.hours = Integer.parseInt(selectHour)
                cal.minutes = Integer.parseInt(selectMin)

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                statusChangeRE(orderIdx, "RESERVE", dateFormat.format(cal))
            }
        }).show(act.supportFragmentManager, "")
    }

    /**
     * Rebuilds filterArrayList from adapterList and always ends by refreshing the whole list. In
     * search mode stateList is ignored. In tab mode searchText is ignored and stateList is stored
     * for later calls.
     */
    fun setVisibleTab(
        adapterList: ArrayList<OrderListResponse.Data>,
        stateList: Array<String>,
        searchText: String? = null
    ) {
        // In search mode a null or blank query leaves the list empty rather than showing every
        // order.
        if (isSearch) {
            filterArrayList.clear()
            this.mSearchText = searchText
            // Using `or` instead of `||` evaluates all three contains calls for every item. Only
            // the order number match ignores case; the address and phone matches are
            // case-sensitive.
            if (searchText != null && !searchText.isBlank()) {
                // matches the order number (ignoring case), the list address or the phone number
                filterArrayList.addAll(adapterList.filter { item ->
                    item.orderIdx.contains(searchText, true) or item.getListAddress().contains(
                        searchText
                    ) or
                            item.orderDestinationTelNo.contains(
                                searchText
                            )
                })
            }
        } else {
            // Each entry of stateList appends its own matches, so an order matched by two entries
            // (for example "ALL" plus its own state) appears twice. When filter is null, every
            // branch's predicate is false and the list ends empty.
            currentVisibleOrderState = stateList
            filterArrayList.clear()
            for (state in stateList) {
                Logger.d("for state : " + state + " " + stateList + " " + adapterList.size)
                when {
                    "ALL" == state -> {
                        filterArrayList.addAll(adapterList.filter { filter?.checkFilter(it) ?: false })
                    }
                    // A state belonging to one of the grouped sets in OrderStates pulls in every
                    // order whose state is in that whole group, not only orders whose state equals
                    // the tab's own value.
                    OrderStates.completeJoinState.contains(state) -> {
                        filterArrayList.addAll(adapterList.filter {
                            OrderStates.completeJoinState.contains(
                                it.orderState
                            ) && (filter?.checkFilter(it) ?: false)
                        })
                    }
                    OrderStates.recevieJoinState.contains(state) -> {
                        filterArrayList.addAll(adapterList.filter {
                            OrderStates.recevieJoinState.contains(
                                it.orderState
                            ) && (filter?.checkFilter(it) ?: false)
                        })
                    }
                    OrderStates.cancelState.contains(state) -> {
                        filterArrayList.addAll(adapterList.filter {
                            OrderStates.cancelState.contains(
                                it.orderState
                            ) && (filter?.checkFilter(it) ?: false)
                        })
                    }
                    else -> {
                        // A state outside the known groups matches orders whose orderState equals
                        // it exactly.
                        filterArrayList.addAll(adapterList.filter { it.orderState == state && (filter?.checkFilter(it) ?: false) })
                    }
                }
            }

        }
        // The itemCount property goes through getItemCount, so this log line already updates the
        // empty view once.
        Logger.d("for itemCount : " + itemCount + " " + filterArrayList.size)
        // refreshes the empty view visibility
        getItemCount()
        notifyDataSetChanged()
    }

    /**
     * Sends a state change through ShopApi.orderStateEdit. The reserve datetime is set only when
     * date is non-empty, so a plain state change leaves that field untouched. The only outcome
     * handled here is a toast of the response.
     */
    fun statusChangeRE(orderIdx: String, state: String, date: String = "") {
        ShopApi.orderStateEdit(
            orderIdx,
            OrderStatus().apply {
                this.orderState = state
                if (date.isNotEmpty())
                    this.orderReserveDatetime = date
            },
            object : BaseCallback<BaseResponse>(act) {
                override fun onResponsed(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    act?.showToast(response)
                }
            })
    }

    /**
     * Inner, so it can reach the adapter's act when showing dialogs and building API callbacks.
     */
    inner class OrderViewHolder(val binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Each holder owns a main-looper Handler that drives the remaining-time display for
         * whichever order it currently shows.
         */
        val handler = Handler(Looper.getMainLooper())

        /**
         * Binding runs in a fixed order: amounts and the timer first, then view resets, then the
         * per-state look, then overrides from authority flags and unpaid amounts, and finally the
         * click handlers. Later steps deliberately overwrite earlier ones.
         */
        fun bindTo(adapter: OrderListAdapter, item: OrderListResponse.Data) {


            // Completed and cancelled orders show paid plus unpaid food cost, for example 10000 +
            // 2000 giving 12000 before toComma. Every other state shows orderFoodCost.
            binding.tvCash.text = if (OrderStates.completeJoinState.contains(
                    item.orderState
                ) || OrderStates.cancelState.contains(item.orderState)
            ) {
                (item.paidUpOrderFoodCost + item.unpaidOrderFoodCost).toComma()
            } else {
                item.orderFoodCost.toComma().toString()
            }

            // Messages with code 0 are cleared from this holder's handler before a new
            // OrderListTimer is posted for the newly bound item. The timer receives the same
            // handler and the remaining-time TextView.
            handler.removeMessages(0)
            handler.post(
                OrderListTimer(
                    binding.tvOrderLastTime,
                    item,
                    handler
                )
            )

            // The address row is hidden when getListAddress yields empty text, so that rows
            // without an address take no space.
            binding.tvAddress.text = item.getListAddress()
            if (binding.tvAddress.text.isNotEmpty()) {
                binding.tvAddress.visibility = View.VISIBLE
            } else {
                binding.tvAddress.visibility = View.GONE
            }

            // A null or empty delivery memo is replaced by a fixed placeholder text.
            binding.tvMemo.text =
                if (item.orderDeliveryMemo == null || item.orderDeliveryMemo.isEmpty()) {
                    "메모없음"
                } else {
                    item.orderDeliveryMemo
                }
            binding.tvPaymentType.text = PaymentHelper.toDisplay(item.orderFoodPaymentType)

            // With separate VAT display enabled, calPayment is delivery charge plus shop support
            // fund and the VAT is shown on its own. Otherwise VAT is folded in. For example,
            // charge 3000, support 500 and VAT 350 give 3500 in the first case and 3850 in the
            // second. The result is written back into the item, but only when it differs.
            if (UserSession.userInfo?.authorities?.manageVatSeparateDisplayYn == "Y") {
                if(item.calPayment!=item.orderDeliveryCharge + item.orderShopSupportFund) item.calPayment =
                    item.orderDeliveryCharge + item.orderShopSupportFund
                binding.layoutSurtax.visibility = View.VISIBLE
                binding.tvSurtax.text = item.orderVat.toComma().toString()
            } else {
                if(item.calPayment!=item.orderDeliveryCharge + item.orderShopSupportFund + item.orderVat) item.calPayment =
                    item.orderDeliveryCharge + item.orderShopSupportFund + item.orderVat
                binding.layoutSurtax.visibility = View.GONE
                binding.tvSurtax.text = ""
            }

            binding.tvDeliveryCharge.text = item.calPayment.toComma()


            // Holders are recycled, so views that only some states change are reset to defaults
            // here before the state switch sets them again.
            binding.tvFoodFinish.visibility = View.GONE
            binding.tvMenu.visibility = View.GONE
            binding.tvVender.setBackgroundColor(Color.TRANSPARENT)
            binding.tvMenu.text = "상태변경"
            binding.tvVender.text = ""
            binding.layoutPickUpTime.visibility = View.GONE
            binding.tvOrderPickupTime.text = item.orderDeliveryTime.toString()
            binding.tvStatus.maxLines = 2

            // orderRoute picks a bracketed source label, and any route not listed gets the generic
            // label.
            binding.tvVender.text = when (item.orderRoute) {
                "YOGIYO" -> "[요기요]"
                "BAEMIN" -> "[배민]"
                else -> "[기타]"
            }
            binding.tvOrderState.text = item.orderState.convertOrderStateKR()
            // Each state sets the badge background, the action text on tvStatus, the row overlay
            // color and whether the state-change menu is shown. A state missing from this list
            // keeps the reset defaults, with the menu hidden.
            when (item.orderState) {
                "TAKEOUT_CANCEL",
                "CANCEL",
                "SELF_CANCEL" -> {
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_fd431f_r11)
                    binding.tvStatus.text = "재접수"
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#dbdbdb"))
                    binding.tvMenu.visibility = View.INVISIBLE

                }
                "WAIT" -> {
                    binding.tvMenu.visibility = View.VISIBLE
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_767676_r11)
                    binding.tvStatus.text = "접수"
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#ffffff"))

                }
                "SELF" -> {
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#ffffff"))
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_fbac02_r11)
                    binding.tvMenu.visibility = View.VISIBLE
                    binding.tvStatus.text = "자체\n완료"

                }
                "PICKUP" -> {
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_4284f4_r11)
                    // For rider-assigned states tvStatus shows the rider's name. toString turns a
                    // null name into the text "null".
                    binding.tvStatus.text = item.riderName.toString()
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#fee7e5"))
                    binding.tvMenu.visibility = View.INVISIBLE
                }
                "RESERVE" -> {
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_7edabf_r11)
                    binding.tvMenu.visibility = View.VISIBLE
                    binding.tvStatus.text = "접수"
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#ededed"))
                }
                "COMPLETE" -> {
                    binding.tvStatus.text = item.riderName.toString()
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_4284f4_r11)
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#fef7cd"))
                    binding.tvMenu.visibility = View.INVISIBLE

                }
                "RECEIVE",
                "FAKE_CALL",
                "FAKE_CALL_RIDER",
                "FAKE_CALL_RESERVE",
                "HOLD" -> {
                    binding.tvFoodFinish.visibility = View.VISIBLE
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_4284f4_r11)
                    binding.tvStatus.text = "접수\n취소"
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#ededed"))
                    binding.layoutPickUpTime.visibility = View.VISIBLE
                }

                "TAKEOUT" -> {
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_a990e9_r11)
                    binding.tvMenu.visibility = View.VISIBLE
                    binding.tvStatus.text = "포장\n완료"
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#ededed"))
                }

                "TAKEOUT_COMPLETE" -> {

                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_4284f4_r11)
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#fef7cd"))
                    binding.tvStatus.text = "재접수"
                    binding.tvMenu.visibility = View.INVISIBLE

                }
                "CALL" -> {
                    binding.tvFoodFinish.visibility = View.VISIBLE
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_4284f4_r11)
                    // In CALL the menu is shown only when the shop is allowed to change orders;
                    // otherwise it stays hidden from the reset. The menu label changes to the
                    // dispatch-cancel text.
                    if(UserSession.userInfo?.authorities?.manageShopOrderChangeUseYn == "Y"){
                        binding.tvMenu.visibility = View.VISIBLE
                    }
                    binding.tvStatus.text = item.riderName.toString()
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#d8edfe"))
                    binding.layoutPickUpTime.visibility = View.VISIBLE
                    binding.tvMenu.text = "배차취소"
                }
                "SELF_COMPLETE" -> {
                    binding.tvOrderState.setBackgroundResource(R.drawable.rect_4284f4_r11)
                    binding.layoutOverlay.setBackgroundColor(Color.parseColor("#fef7cd"))
                    binding.tvStatus.text = "자체\n완료"
                    binding.tvMenu.visibility = View.INVISIBLE

                }


            }



            // This overrides any visibility the state branches gave tvFoodFinish, so the
            // food-ready button depends only on the complete-cook authority flag.
            binding.tvFoodFinish.visibility =
                if (UserSession.userInfo?.authorities?.manageCompleteCookUseYn == "Y") View.VISIBLE else View.GONE

            // An empty cook-complete datetime means the food is not yet marked ready, so the
            // button offers to mark it. Otherwise it offers to undo the mark.
            binding.tvFoodFinish.text =
                if (item.orderManageCompleteCookDatetime.length == 0) "음식나옴" else "음식나옴\n취소"



            // An unpaid food cost clears the overlay color chosen by the state branch and shows
            // the unpaid marker.
            if (item.unpaidOrderFoodCost > 0) {
                binding.layoutOverlay.setBackgroundColor(Color.TRANSPARENT)
                binding.tvItUnpaid.visibility = View.VISIBLE
            } else {
                binding.tvItUnpaid.visibility = View.GONE
            }
            // INVISIBLE instead of GONE keeps the delivery charge space in the layout when
            // calPayment is zero or negative.
            if (item.calPayment > 0) {
                binding.layoutDeliveryCharge.visibility = View.VISIBLE
            } else {
                binding.layoutDeliveryCharge.visibility = View.INVISIBLE
            }
            // The same empty-datetime test as the button text decides which confirmation is built,
            // so the dialog always matches the label. Confirming calls orderReady or orderCancel.
            binding.tvFoodFinish.setOnClickListener(object : ClickListener {
                override fun onClicked(v: View) {
                    var dlg = DlgTitle()
                    dlg.dlgData = ConfirmPopupInfo().apply {
                        if (item.orderManageCompleteCookDatetime.length == 0) {
                            title = "음식 나옴"
                            content = "배달 준비가 완료되었습니까?"
                            okText = "확인"
                            cancelText = "취소"
                            listener = object : DialogListener {
                                override fun btnOK(
                                    dialog: Dialog?,
                                    cData: ConfirmPopupInfo
                                ) {
                                    dialog?.dismiss()
                                    orderReady(item)
                                }
                            }
                        } else {
                            title = "음식 나옴 취소"
                            content = "음식 나옴 상태를\n취소하시겠습니까?"
                            okText = "확인"
                            cancelText = "취소"
                            listener = object : DialogListener {
                                override fun btnOK(
                                    dialog: Dialog?,
                                    cData: ConfirmPopupInfo
                                ) {
                                    dialog?.dismiss()
                                    orderCancel(item)
                                }
                            }
                        }
                        this.cancelAble = cancelAble
                    }
                    dlg.show(act.supportFragmentManager, "")
                }
            })

            // Opens a dialog chosen by the order's current state. Most branches only build fm,
            // which is shown at the end. The re-receipt branch shows its dialog itself and
            // returns, and states without an action return without a dialog.
            binding.tvStatus.setOnClickListener(object : ClickListener {
                override fun onClicked(v: View) {
                    var fm: DialogFragment? = null
                    when (item.orderState) {
                        "FAKE_CALL",
                        "FAKE_CALL_RIDER",
                        "HOLD",
                        "FAKE_CALL_RESERVE",
                        "RECEIVE" -> {
                            // For received and held states, the action is cancellation. The
                            // cancel-reason dialog's cancelReason, read when OK is pressed, goes
                            // along with the CANCEL state.
                            fm = DialogCancelReason()
                            fm.dlgData = ConfirmPopupInfo().apply {
                                listener = object : DialogListener {
                                    override fun btnOK(
                                        dialog: Dialog?,
                                        cData: ConfirmPopupInfo
                                    ) {
                                        dialog?.dismiss()
                                        statusChange(item.orderIdx, "CANCEL", cancelReason)
                                    }
                                }
                            }
                        }

                        "CALL",
                        "PICKUP",
                        "COMPLETE" -> {
                            // For rider states, the dialog gets the rider name as title and the
                            // rider phone number with hyphens stripped as content.
                            fm = DialogCall()
                            (fm as DialogCall).dlgData = ConfirmPopupInfo().apply {
                                title = item.riderName.toString() + " 기사"
                                content = item.riderTelNo.toString().replace("-", "")
                            }
                        }
                        "SELF_CANCEL",
                        "TAKEOUT_CANCEL",
                        "CANCEL",
                        "TAKEOUT_COMPLETE" -> {
                            // When checkUnPayPopup returns true the handler stops, so no
                            // re-receipt dialog opens. Confirming navigates to the order reception
                            // screen with this order's orderIdx.
                            if (UserSession.checkUnPayPopup(act.supportFragmentManager)) return
                            fm = DlgTitle()
                            (fm as DlgTitle).dlgData = ConfirmPopupInfo().apply {
                                title = "재접수"
                                content = "재접수 하시겠습니까?"
                                okText = "확인"
                                cancelText = "취소"
                                listener = object : DialogListener {
                                    override fun btnOK(
                                        dialog: Dialog?,
                                        cData: ConfirmPopupInfo
                                    ) {
                                        v.findNavController()
                                            .navigate(
                                                R.id.action_FMOrderReception,
                                                bundleOf(
                                                    "orderIdx" to item.orderIdx,
                                                )
                                            )
                                        dialog?.dismiss()
                                    }
                                }
                            }
                            fm.show(act.supportFragmentManager, "")
                            return
                        }
                        "TAKEOUT" -> {
                            // Confirming a takeout moves it straight to TAKEOUT_COMPLETE.
                            fm = DlgTitle()
                            fm.dlgData = ConfirmPopupInfo().apply {
                                title = "포장 완료"
                                content = "포장 완료 하시겠습니까?"
                                okText = "확인"
                                cancelText = "취소"
                                listener = object : DialogListener {
                                    override fun btnOK(
                                        dialog: Dialog?,
                                        cData: ConfirmPopupInfo
                                    ) {
                                        dialog?.dismiss()
                                        statusChange(item.orderIdx, "TAKEOUT_COMPLETE")
                                    }
                                }
                            }
                        }
                        "SELF" -> {
                            // The self-pay dialog gets the order id through fragment arguments
                            // rather than a property.
                            fm = DlgSelfPay()
                            (fm as DlgSelfPay).arguments =
                                Bundle().apply {
                                    putString("orderIdx", item.orderIdx)

                                }
                        }
                        "WAIT" -> {
                            // Accepting a waiting order is blocked first by the unpaid check. Then
                            // the shop balance, converted by toIntOrNullZero, is compared with the
                            // delivery charge. For example, a balance of "2000" against a charge
                            // of 3000 shows the insufficient-cash notice instead of the register
                            // sheet.
                            if (UserSession.checkUnPayPopup(act.supportFragmentManager)) return

                            if (UserSession.userInfo?.shopAccountBalance.toIntOrNullZero() < item.orderDeliveryCharge) {
                                fm = DlgTitle()
                                (fm as DlgTitle).dlgData = ConfirmPopupInfo().apply {
                                    title = "캐쉬 부족"
                                    content = "캐시가 부족합니다.\n캐시 충전 후 접수 가능합니다."
                                    okText = "확인"
                                }
                            } else {
                                // The register sheet receives the order id, the delivery time and
                                // the cook-after-call flag as properties before it is shown.
                                fm = BottomOrderRegister()
                                (fm as BottomOrderRegister).idx = item.orderIdx
                                   (fm as BottomOrderRegister).orderDeliveryTime = item.orderDeliveryTime
                                (fm as BottomOrderRegister).orderCookAfterCallUseYn = item.orderCookAfterCallUseYn
                            }


                        }
                        "SELF_COMPLETE" -> {
                            // A self-completed order opens the self-pay dialog only while some
                            // food cost is unpaid; otherwise the tap does nothing.
                            if (item.unpaidOrderFoodCost > 0) {
                                fm = DlgSelfPay()
                                (fm as DlgSelfPay).arguments =
                                    Bundle().apply {
                                        putString("orderIdx", item.orderIdx)

                                    }
                            } else {
                                return
                            }
                        }
                        else -> return@onClicked
                    }
                    fm?.show(act.supportFragmentManager, "")
                }
            })

            // The menu offers the state changes allowed from the current state. Each sheet maps
            // the tapped position to a target state, and a position outside the listed options
            // maps to an empty state string.
            binding.tvMenu.setOnClickListener(object : ClickListener {
                override fun onClicked(v: View) {
                    var fm: DialogFragment? = null
                    when (item.orderState) {
                        "RESERVE" -> {
                            fm = BottomChooseDialog(
                                "",
                                arrayOf("예약 취소"),
                                object : BottomChooseDialog.ItemClickListener {
                                    override fun onItemClick(text: String, position: Int) {
                                        statusChange(
                                            item.orderIdx,
                                            when (position) {
                                                0 -> "CANCEL"
                                                else -> ""
                                            }
                                        )
                                    }

                                })
                        }
                        "WAIT" -> {
                            // For a waiting order, position 0 (reservation) first passes the
                            // unpaid check and then opens the time picker through setTiem.
                            // Positions 1 to 3 map directly to SELF, SELF_COMPLETE and
                            // SELF_CANCEL.
                            fm = BottomChooseDialog(
                                "",
                                arrayOf("예약", "자체", "자체 완료", "자체취소"),
                                object : BottomChooseDialog.ItemClickListener {
                                    override fun onItemClick(text: String, position: Int) {
                                        if (position == 0) {
                                            if (UserSession.checkUnPayPopup(act.supportFragmentManager)) return
                                            setTiem(item.orderIdx)
                                        } else {
                                            statusChange(
                                                item.orderIdx,
                                                when (position) {
                                                    1 -> "SELF"
                                                    2 -> "SELF_COMPLETE"
                                                    3 -> "SELF_CANCEL"
                                                    else -> ""
                                                }
                                            )
                                        }
                                    }
                                })
                        }
                        "SELF" -> {
                            fm = BottomChooseDialog(
                                "",
                                arrayOf("대기", "접수", "자체 취소"),
                                object : BottomChooseDialog.ItemClickListener {
                                    override fun onItemClick(text: String, position: Int) {
                                        // Only moving a self order to RECEIVE is gated by the
                                        // unpaid check. Moving it back to WAIT or to SELF_CANCEL
                                        // is not.
                                        if (position == 1) {
                                            if (UserSession.checkUnPayPopup(act.supportFragmentManager)) return
                                        }
                                        statusChange(
                                            item.orderIdx,
                                            when (position) {
                                                0 -> "WAIT"
                                                1 -> "RECEIVE"
                                                2 -> "SELF_CANCEL"
                                                else -> ""
                                            }
                                        )
                                    }

                                })
                        }
                        "CALL" -> {
                            // Both options in CALL open a second dialog before anything is sent: a
                            // confirmation for reverting to RECEIVE, or the cancel-reason dialog
                            // for CANCEL. Any other position returns without showing anything.
                            fm = BottomChooseDialog(
                                "",
                                arrayOf("접수로 변경", "오더 취소"),
                                object : BottomChooseDialog.ItemClickListener {
                                    override fun onItemClick(text: String, position: Int) {
                                        var fm: DialogFragment? = null
                                        when (position) {
                                            0 -> {
                                                fm = DlgTitle()
                                                fm.dlgData = ConfirmPopupInfo().apply {
                                                    title = "접수로 변경"
                                                    content = "접수 상태로 변경 하시겠습니까?"
                                                    okText = "확인"
                                                    cancelText = "취소"
                                                    listener = object : DialogListener {
                                                        override fun btnOK(
                                                            dialog: Dialog?,
                                                            cData: ConfirmPopupInfo
                                                        ) {
                                                            // Here the state change is sent before the dialog is
                                                            // dismissed, whereas the other confirmations dismiss
                                                            // first; the request does not depend on the dialog
                                                            // staying open.
                                                            statusChange(item.orderIdx, "RECEIVE")
                                                            dialog?.dismiss()
                                                        }
                                                    }
                                                }
                                            }
                                            1 -> {
                                                fm = DialogCancelReason()
                                                fm.dlgData = ConfirmPopupInfo().apply {
                                                    listener = object : DialogListener {
                                                        override fun btnOK(
                                                            dialog: Dialog?,
                                                            cData: ConfirmPopupInfo
                                                        ) {
                                                            dialog?.dismiss()
                                                            statusChange(
                                                                item.orderIdx,
                                                                "CANCEL",
                                                                cancelReason
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            else -> return
                                        }
                                        fm?.show(act.supportFragmentManager, "")
                                    }
                                })
                        }

                        "TAKEOUT" -> {
                            // Cancelling a takeout sends TAKEOUT_CANCEL for the single option.
                            fm = BottomChooseDialog(
                                "",
                                arrayOf("포장 취소"),
                                object : BottomChooseDialog.ItemClickListener {
                                    override fun onItemClick(text: String, position: Int) {
                                        statusChange(
                                            item.orderIdx,
                                            when (position) {
                                                0 -> "TAKEOUT_CANCEL"
                                                else -> ""
                                            }
                                        )
                                    }
                                })
                        }
                        else -> {
                            return@onClicked

                        }
                    }
                    fm?.show(act.supportFragmentManager, "")
                }
            })

            // Tapping anywhere else on the row opens the pickup detail screen for this order,
            // passing orderIdx in the bundle.
            binding.root.setOnClickListener(object : ClickListener {
                override fun onClicked(v: View) {
                    v.findNavController()
                        .navigate(
                            R.id.action_FMPickupDetail,
                            bundleOf(
                                "orderIdx" to item.orderIdx,
                            )
                        )
                }
            })
        }

        /**
         * Sends the orderCancel request for this order, which the food-ready button uses when a
         * cook-complete time is already set, and toasts the response.
         */
        fun orderCancel(item: OrderListResponse.Data) {
            ShopApi.orderCancel(item.orderIdx,
                object : BaseCallback<BaseResponse>(act) {
                    override fun onResponsed(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        act.showToast(response)

                    }

                })
        }

        /**
         * Marks the order's food as ready through ShopApi.orderReady and toasts the response. The
         * callback is typed Any, so the body is not read here.
         */
        fun orderReady(item: OrderListResponse.Data) {
            ShopApi.orderReady(
                item.orderIdx,
                object : BaseCallback<Any>(act) {
                    override fun onResponsed(call: Call<Any>, response: Response<Any>) {
                        act.showToast(response)

                    }

                })
        }

        /**
         * Differs from the adapter's statusChangeRE only in the optional field it sets: a
         * non-empty cancelReason is attached as the cancel reason. An empty state string from the
         * choice sheets is still sent.
         */
        fun statusChange(
            orderIdx: String,
            orderState: String,
            cancelReason: String = ""
        ) {
            ShopApi.orderStateEdit(
                orderIdx,
                OrderStatus().apply {
                    this.orderState = orderState
                    if (cancelReason.isNotEmpty())
                        this.orderCancelReason = cancelReason
                },
                object : BaseCallback<BaseResponse>(act) {
                    override fun onResponsed(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        act.showToast(response)

                    }

                })
        }
    }
}
