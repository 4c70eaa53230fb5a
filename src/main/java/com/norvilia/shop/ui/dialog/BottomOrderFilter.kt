/*
 * Shows a non-draggable bottom sheet where the user picks order filters. There are three groups of
 * toggles (order status, payment method and order route), plus a grid of tabs fed by
 * FilterTabAdapter. The caller sets orderFilter and the display flags before showing the sheet,
 * and onViewCreated copies the filter's maps and tab list into the views. Every toggle, apply and
 * close tap goes through one shared listener into onFilterClicked. Each toggle carries its filter
 * key in its tag; apply uses these tags to write the selections back into orderFilter, then posts
 * an EventBus message with eventBusMsgID and dismisses.
 */
package com.norvilia.shop.ui.dialog

import app.ui.adapter.FilterTabAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvilia.shop.R
import com.norvilia.shop.databinding.DialogBottomOrderFilterBinding
import app.event.EventMessage
import app.mqtt.order.OrderFilter
import app.log.Logger
import app.order.OrderStates
import org.greenrobot.eventbus.EventBus

class BottomOrderFilter : BottomSheetDialogFragment() {
    /**
     * Read in onViewCreated to preselect views and written back on apply. Apply dereferences it
     * with !!, so it must be set before the apply button can be tapped.
     */
    var orderFilter: OrderFilter? = null
    var txtTitle: String = "오더 필터"
    /**
     * Read only in onViewCreated, so changing this after the view exists has no effect.
     */
    var isShowPaymentList = true
    /**
     * When false, the order-status section is hidden and layoutStatus is shown in its place.
     */
    var isShowOrderStatus = true

    /**
     * Type id of the EventMessage posted on apply, so each caller can listen for its own refresh
     * event.
     */
    var eventBusMsgID: Int = EventMessage.BusEventType.FILTER_REFRESH

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
        // A re-created sheet has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Disable the dialog from being draggable
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dragging is turned off each time the dialog is shown.
        dialog.setOnShowListener { di ->
            disableBottomSheetDragging(dialog, di)
        }
        return dialog
    }

    private fun disableBottomSheetDragging(dialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // If the container is not found, the sheet stays draggable.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = false
        }
    }

    /**
     * BIND attaches to the view inflated in onCreateView, so binding and the lazy lists built from
     * it can only be used from onViewCreated on.
     */
    val binding: DialogBottomOrderFilterBinding by viewBinding<DialogBottomOrderFilterBinding>(
            CreateMethod.BIND)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_order_filter, container, false)
    }

    val adapter by lazy {
        FilterTabAdapter(this)
    }
    /**
     * Each tag is the key written into orderFilter on apply. Status tags are written only when
     * they are arrays, with one entry per element.
     */
    val statusList: ArrayList<TextView> by lazy {
        arrayListOf(
                binding.tvComplete.apply { tag = OrderStates.completeJoinState },
                binding.tvCanceled.apply { tag = OrderStates.cancelState },
        )
    }

    val paymentList: ArrayList<TextView> by lazy {
        arrayListOf(
                binding.tvPmCard.apply { tag = "CARD" },
                binding.tvPmCash.apply { tag = "CASH" },
                binding.tvPmCardCash.apply { tag = "VARIETY" },
                binding.tvPmPrePay.apply { tag = "ADVANCE" },
        )
    }
    /**
     * Tags here are route keys. On apply, ETC also stands for SHOP and ADMIN.
     */
    val omList: ArrayList<TextView> by lazy {
        //ETC,ADMIN(shop과 동일)
        arrayListOf(
                binding.tvOmBaeamin.apply { tag = "BAEMIN" },
                binding.tvOmYogiyo.apply { tag = "YOGIYO" },
                binding.tvOmEtc.apply { tag = "ETC" },
        )
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (!isShowPaymentList)
            binding.layoutPayment.visibility = View.GONE

        if (!isShowOrderStatus) {
            binding.layoutOrderStatus.visibility = View.GONE
            binding.layoutStatus.visibility = View.VISIBLE
        }

        binding.tvTitle.text = txtTitle

        // Three columns with every item one span wide, so the tabs fill rows of three.
        binding.rvState.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = SingleSpanSizeLookup()
        }
        binding.rvState.adapter = adapter

        // Fresh OrderTabInfo objects are built, so the adapter holds its own instances and
        // orderFilter's tab list changes only on apply.
        val adapterList = arrayListOf<OrderFilter.OrderTabInfo>()
        orderFilter?.tabInfoList?.forEach {
            adapterList.add(OrderFilter.OrderTabInfo(it.title, it.cnt, it.orderState, it.visibility, it.isSelect))
        }
        adapter.setArrayList(adapterList)

        // All toggles and both buttons share one listener, which routes each tap by view identity.
        statusList.forEach { tv ->
            tv.setOnClickListener(listener)
        }
        paymentList.forEach { tv ->
            tv.setOnClickListener(listener)
        }
        omList.forEach { tv ->
            tv.setOnClickListener(listener)
        }
        binding.ivClose.setOnClickListener(listener)
        binding.tvApplyCompletion.setOnClickListener(listener)

        // Map keys not listed below are ignored, and views with no entry keep their default
        // selection.
        orderFilter?.let { filter ->
            filter.statusList?.forEach {
                when (it.key) {
                    "COMPLETE" -> binding.tvComplete.isSelected = it.value
                    "CANCEL" -> binding.tvCanceled.isSelected = it.value
                }
            }
            filter.paymentList?.forEach {
                when (it.key) {
                    "CARD" -> binding.tvPmCard.isSelected = it.value
                    "CASH" -> binding.tvPmCash.isSelected = it.value
                    "VARIETY" -> binding.tvPmCardCash.isSelected = it.value
                    "ADVANCE" -> binding.tvPmPrePay.isSelected = it.value
                }
            }
            filter.routeList?.forEach {
                when (it.key) {
                    "YOGIYO" -> binding.tvOmYogiyo.isSelected = it.value
                    "BAEMIN" -> binding.tvOmBaeamin.isSelected = it.value
                    //ETC,ADMIN(shop과 동일)
                    "ETC" -> binding.tvOmEtc.isSelected = it.value
                }
            }
        }
    }

    private fun onFilterClicked(
        bottomOrderFilter: BottomOrderFilter,
        view: View
    ) {

        when {
            // For a group toggle, a tap that would deselect the group's last selected item is
            // dropped, so every group keeps at least one selection. For example, with only CARD
            // selected, tapping CARD does nothing, while tapping CASH selects it as well. Other
            // taps fall through to the toggle at the end.
            bottomOrderFilter.statusList.contains(view)-> {

                val selectedItems = bottomOrderFilter.statusList.filter { t -> t.isSelected }
                if(selectedItems.size == 1 && view.isSelected) {
                    return
                }
            }
            bottomOrderFilter.paymentList.contains(view)-> {
                val selectedItems = bottomOrderFilter.paymentList.filter { t -> t.isSelected }
                if(selectedItems.size == 1 && view.isSelected) {
                    return
                }
            }
            bottomOrderFilter.omList.contains(view)-> {
                val selectedItems = bottomOrderFilter.omList.filter { t -> t.isSelected }
                if(selectedItems.size == 1 && view.isSelected) {
                    return
                }
            }
            else -> {

                // Writes every toggle's state back into orderFilter's maps, so a deselected item
                // is stored as false rather than removed.
                if(view == bottomOrderFilter.binding.tvApplyCompletion) {
                    bottomOrderFilter.statusList.forEach {

                        // Tags that are not arrays are skipped, leaving their statusList entries
                        // unchanged.
                        when(val objTag = it.tag) {
                            is Array<*> -> {
                                for(status in objTag) {
                                    bottomOrderFilter.orderFilter!!.statusList.put(status.toString(), it.isSelected)
                                }
                            }
                        }
                    }

                    // Requires a non-empty tabInfoList. A copy of its first entry is put in front
                    // of the adapter's list, and that list then replaces tabInfoList, so the tab
                    // changes made in the sheet are kept.
                    val ts = bottomOrderFilter.orderFilter!!.tabInfoList[0]
                    bottomOrderFilter.adapter.adapterArrayList.add(0, OrderFilter.OrderTabInfo(ts.title, ts.cnt, ts.orderState, ts.visibility, ts.isSelect))
                    bottomOrderFilter.orderFilter!!.tabInfoList.clear()
                    bottomOrderFilter.orderFilter!!.tabInfoList.addAll(bottomOrderFilter.adapter.adapterArrayList)

                    bottomOrderFilter.paymentList.forEach {
                        Logger.d("----${it.tag} |  ${it.isSelected}")
                        bottomOrderFilter.orderFilter!!.paymentList.put(it.tag.toString(), it.isSelected)
                    }

                    //omList<TextView>
                    bottomOrderFilter.omList.forEach {
                        // One ETC toggle sets ETC, SHOP and ADMIN to the same value. For example,
                        // deselecting it stores false for all three.
                        if(it.tag.toString() == "ETC") {
                            bottomOrderFilter.orderFilter!!.routeList.put("ETC", it.isSelected)
                            bottomOrderFilter.orderFilter!!.routeList.put("SHOP", it.isSelected)
                            bottomOrderFilter.orderFilter!!.routeList.put("ADMIN", it.isSelected)
                        } else {
                            bottomOrderFilter.orderFilter!!.routeList.put(it.tag.toString(), it.isSelected)
                        }
                    }

                    // Posted after all maps are updated, so receivers read the new filter.
                    EventBus.getDefault().post(EventMessage((bottomOrderFilter.eventBusMsgID)))
                } else if(view == bottomOrderFilter.binding.ivClose) {
                    //close
                } else {
                    // Any other view outside the groups is neither toggled nor closes the sheet.
                    return
                }
                // Apply and close both dismiss and return before reaching the toggle below.
                bottomOrderFilter.dismiss()
                return
            }
        }

        // Reached only for group toggles that passed the last-selection check.
        view.isSelected = !view.isSelected
    }

    /**
     * Created with the fragment, before any view exists; it is attached to the views in
     * onViewCreated.
     */
    val listener = View.OnClickListener { view ->
        onFilterClicked(this, view)
    }

    class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Every position takes exactly one span.
         */
        override fun getSpanSize(position: Int): Int = 1
    }
}
