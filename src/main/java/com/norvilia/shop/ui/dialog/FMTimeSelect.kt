package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialog.TimeSelectListener
import com.norvilia.shop.R
import com.norvilia.shop.databinding.FmTimeSelectBinding
import com.super_rabbit.wheel_picker.WheelAdapter
import java.util.Calendar

/**
 * Time picker for a reservation: wheels for 오전/오후, hour (1–12) and minute, starting at the
 * current time. OK reports the choice with the hour in 24-hour form ("0"–"23") and the minute as
 * two digits, then closes.
 */
class FMTimeSelect(private val listener: TimeSelectListener) : DialogFragment() {
    /** Used by the fragment manager when it re-creates the dialog; the listener is not kept. */
    constructor() : this(object : TimeSelectListener {
        override fun SelectTime(selectAmPm: String, selectHour: String, selectMin: String) {}
    })

    private lateinit var binding: FmTimeSelectBinding

    private val amPmList = listOf(AM, PM)
    private val hourList = (1..12).map { it.toString() }
    private val minList = (0..59).map { "%02d".format(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FmTimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        binding.npAmPm.setAdapter(ListWheelAdapter(amPmList))
        binding.npHour.setAdapter(ListWheelAdapter(hourList))
        binding.npMin.setAdapter(ListWheelAdapter(minList))

        val now = Calendar.getInstance()
        val hour24 = now.get(Calendar.HOUR_OF_DAY)
        binding.npAmPm.scrollToValue(if (hour24 < 12) AM else PM)
        binding.npHour.scrollToValue((if (hour24 % 12 == 0) 12 else hour24 % 12).toString())
        binding.npMin.scrollToValue("%02d".format(now.get(Calendar.MINUTE)))

        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            val amPm = binding.npAmPm.currentItem
            val hour12 = binding.npHour.currentItem.toInt()
            // 오전 12시 is 0 o'clock, 오후 12시 is 12, 오후 1시 is 13.
            val hour = if (amPm == PM) hour12 % 12 + 12 else hour12 % 12
            listener.SelectTime(amPm, hour.toString(), binding.npMin.currentItem)
            dismiss()
        }
    }

    private class ListWheelAdapter(val values: List<String>) : WheelAdapter {
        override fun getValue(position: Int): String = values[position]
        override fun getPosition(value: String): Int = values.indexOf(value)
        override fun getMinIndex(): Int = 0
        override fun getMaxIndex(): Int = values.size - 1
    }

    companion object {
        private const val AM = "오전"
        private const val PM = "오후"
    }
}
