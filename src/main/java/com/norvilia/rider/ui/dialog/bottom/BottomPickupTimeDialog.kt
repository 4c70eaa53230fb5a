package com.norvilia.rider.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvilia.shop.R
import com.norvilia.shop.databinding.DialogBottomChooseBinding
import com.norvilia.shop.databinding.ItemPickupTimeBinding

/**
 * Bottom sheet listing the pickup request times (minutes, "0" = 즉시), each with the current
 * delay ("+ N분") beside it. A tap reports the time and its index, then closes the sheet.
 */
class BottomPickupTimeDialog(
    private val times: Array<String>,
    private val delayTime: Int,
    private val itemClickListener: OnItemClickListener
) : BottomSheetDialogFragment() {

    /** Used by the fragment manager when it re-creates the sheet; the times and listener are not kept. */
    constructor() : this(emptyArray(), 0, object : OnItemClickListener {
        override fun onItemClick(selectTime: String, position: Int) {}
    })

    interface OnItemClickListener {
        fun onItemClick(selectTime: String, position: Int)
    }

    private lateinit var dataBinding: DialogBottomChooseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // A re-created sheet has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DialogBottomChooseBinding.inflate(inflater, container, false)
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.recyclerList.adapter = PickupTimeAdapter()
    }

    private inner class PickupTimeAdapter : RecyclerView.Adapter<PickupTimeViewHolder>() {
        override fun getItemCount(): Int = times.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupTimeViewHolder =
            PickupTimeViewHolder(ItemPickupTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PickupTimeViewHolder, position: Int) {
            val time = times[position]
            holder.binding.tvPickupTime.text = if (time == "0") "즉시" else "${time}분"
            holder.binding.tvAddDelayTime.text = if (delayTime == 0) "" else "+ ${delayTime}분"
            holder.binding.root.setOnClickListener {
                itemClickListener.onItemClick(time, holder.bindingAdapterPosition)
                dismiss()
            }
        }
    }

    private class PickupTimeViewHolder(val binding: ItemPickupTimeBinding) : RecyclerView.ViewHolder(binding.root)
}
