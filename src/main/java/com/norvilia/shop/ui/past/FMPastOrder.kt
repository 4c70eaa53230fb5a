/*
 * Lists past orders for a chosen date range, and both ends of the range start at yesterday. The
 * two date labels on screen hold the current range. Each accepted pick writes its date into one
 * label and then asks the activity-scoped view model to load the range that both labels show. That
 * model's data observer feeds the panel adapter. A bottom filter sheet shares the same OrderFilter
 * object as the adapter and asks for a refresh through an event bus message.
 */
package com.norvilia.shop.ui.past

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.event.EventMessage
import app.extension.pickerDateFormat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.FmPastOrderBinding
import com.norvilia.shop.ui.dialog.BottomOrderFilter
import com.norvilia.shop.ui.dialog.DlgNormal
import app.dialog.DialogListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.log.Logger
import app.ui.adapter.OldOrderAdapter
import app.ui.listener.ClickListener
import app.viewmodel.OldOrderListViewModel
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.OrderFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FMPastOrder : BaseFragment(R.layout.fm_past_order) {
    private val binding: FmPastOrderBinding by viewBinding(createMethod = CreateMethod.BIND)
    /**
     * Passed by reference to both the adapter and the filter sheet, so changes made in the sheet
     * reach the adapter without copying.
     */
    private val orderFilter = OrderFilter()
    /**
     * Writes the first labels, while pickerFormat writes later ones. Parsing mixes the two formats
     * on each other's output, so their patterns must stay compatible.
     */
    private val dateFormat = SimpleDateFormat("yyyy. MM .dd", Locale.getDefault())
    private val pickerFormat = pickerDateFormat()
    private val adapter by lazy { OldOrderAdapter(orderFilter) }
    private val viewModel by activityViewModels<OldOrderListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turned on in onCreate so the subscriber below can get the filter sheet's refresh
        // message.
        setEventBus(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        when (message.eventId) {
            // The filter sheet sends this id because eventBusMsgID is set to it in the click
            // listener. Every other event id is ignored.
            EventMessage.BusEventType.OLD_FILTER_REFRESH -> {
                lifecycleScope.launch {
                    viewModel.refresh()
                }
            }

            else -> {}
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener(clickListener)
        binding.layoutStartDate.setOnClickListener(clickListener)
        binding.ivFilter.setOnClickListener(clickListener)
        binding.ivSearch.setOnClickListener(clickListener)
        binding.layoutEndDate.setOnClickListener(clickListener)

        adapter.mEmptyView = binding.tvEmpty
        // Both labels begin one day back, so on 10 June both read 9 June and the first query
        // covers just that single day.
        binding.tvStartDate.text = formatDateOffset(-1)
        binding.tvEndDate.text = formatDateOffset(-1)

        viewModel.apiCall(
            binding.tvStartDate.text.toString(),
            binding.tvEndDate.text.toString()
        )
        // Bound to the view lifecycle, and the adapter is set on the panel again after every
        // change. A null value posted to data would throw at it!!.
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.setData(it!!)
            binding.scrollablePanel.setPanelAdapter(adapter)
        }
    }

    private fun formatDateOffset(daysOffset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, daysOffset)
        val dateInMillis = calendar.timeInMillis

        return dateFormat.format(Date(dateInMillis))
    }

    private fun showDatePicker(targetTextView: TextView, isStartDate: Boolean) {
        val startDateText = binding.tvStartDate.text.toString()
        val endDateText = binding.tvEndDate.text.toString()

        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setCalendarConstraints(constraintsBuilder.build())

        // Preselects the date already shown in the label being edited.
        builder.setSelection(parseToMillis(targetTextView.text.toString()))

        val materialDatePicker = builder.build()
        materialDatePicker.addOnPositiveButtonClickListener {
            // Checks the candidate against the other label's text as it was when the picker
            // opened, and equal dates pass. A start pick of 5 June fails against an end of 3 June,
            // while an end pick of 5 June passes against a start of 3 June.
            if ((isStartDate && dateFormat.parse(pickerFormat.format(Date(it))).time <= dateFormat.parse(endDateText).time)
                ||
                (!isStartDate && dateFormat.parse(startDateText).time <= dateFormat.parse(
                    pickerFormat.format(Date(it))
                ).time)
            ) {
                targetTextView.text = "${pickerFormat.format(Date(it))}"
                // Reloads with both labels, one of which was just updated.
                viewModel.apiCall(binding.tvStartDate.text.toString(), binding.tvEndDate.text.toString())
            } else {
                showDateRangeError()
            }
        }
        materialDatePicker.show(childFragmentManager, "")
    }

    private fun showDateRangeError() {
        val confirm = DlgNormal()
        val data = ConfirmPopupInfo()
        // Message telling the user that the start date is later than the end date and asking them
        // to set it again.
        data.content = "조회시작일자가 조회종료일자 보다 큽니다.\n다시 설정해주세요."
        data.okText = ShopApplication.instance.getString(R.string.confirm)
        data.cancelAble = true
        data.listener = object : DialogListener {
            override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                dialog?.dismiss()
            }
        }
        confirm.dlgData = data
        confirm.show(childFragmentManager, "")
    }

    // The picker works in UTC, so the date is parsed as UTC midnight of that day
    private fun parseToMillis(dateString: String): Long {
        val d: Date
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Uses pickerFormat even on the first labels, which dateFormat wrote.
        d = pickerFormat.parse(dateString)
        calendar.setTime(d)
        Logger.d("dateString : $dateString time ${calendar.time}")

        return calendar.timeInMillis
    }

    private val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when (v) {
                binding.ivBack -> v.findNavController().popBackStack()
                binding.ivSearch -> v.findNavController()
                    .navigate(R.id.action_FMPastOrder_to_FMPastSearchOrder)
                binding.layoutStartDate -> showDatePicker(binding.tvStartDate, true)
                binding.layoutEndDate -> showDatePicker(binding.tvEndDate, false)
                // The sheet gets this fragment's own orderFilter and the refresh id, so what it
                // sends back comes to onMessageEvent.
                binding.ivFilter -> {
                    val popup = BottomOrderFilter()
                    popup.eventBusMsgID = EventMessage.BusEventType.OLD_FILTER_REFRESH
                    popup.txtTitle = "상세 필터"
                    popup.orderFilter = orderFilter
                    popup.isShowOrderStatus = false
                    popup.show(childFragmentManager, "")
                }
            }
        }
    }
}
