/*
 * Shows a full-screen dialog where the user picks one of six fixed cancellation reasons from a
 * spinner and then confirms or backs out. The caller sets dlgData before showing it; onViewCreated
 * wires the buttons only when that data is present, then setSpinner fills the list. The spinner's
 * selection callback keeps selectPosition current. On OK, the matching label is copied into
 * dlgData.cancelReason before the data goes to its listener. OK does not dismiss the dialog, so
 * closing after confirmation is left to the listener.
 */
package com.norvilia.shop.ui.dialog.order

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment

import com.norvilia.shop.R
import com.norvilia.shop.databinding.DialogOrderCancelBinding

import app.ui.listener.ClickListener

import app.mqtt.order.ConfirmPopupInfo

import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class DialogCancelReason : DialogFragment() {
    val binding: DialogOrderCancelBinding by viewBindingFragment(
        DialogOrderCancelBinding::class.java,
        R.id.layoutDlgRoot,
        emptyVbCallback()
    )
    /**
     * Must be set before the view is created; when it is null, no click handling is attached and
     * only the spinner is filled.
     */
    var dlgData: ConfirmPopupInfo? = null
    /**
     * Index into cancelReasonList; it starts at 0, so the first reason is used if no selection is
     * ever reported.
     */
    private var selectPosition: Int = 0
    private val cancelReasonList =
        arrayListOf("고객요청(단순변심)", "접수실수", "배달지연", "배달지역 아님", "이중주문", "기타")

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the dialog object exists, so the window animation applies to this dialog
        // instance.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //다이얼로그 스타일
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_order_cancel, container, false)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dlgData?.let { d ->
            val clickListener = object : ClickListener {
                override fun onClicked(v: View) {
                    when (v) {
                        binding.tvCancel -> {
                            dialog?.dismiss()
                        }
                        binding.tvOk -> {
                            // Passes the Dialog rather than this fragment, and writes the chosen
                            // label into the same object the listener receives; for example,
                            // position 2 yields the third label in the list.
                            d.listener?.btnOK(dialog, dlgData!!.apply {
                                cancelReason = cancelReasonList[selectPosition]
                            })
                        }
                        binding.layoutDlgRoot -> {
                            dialog?.dismiss()
                        }
                    }
                }
            }

            binding.tvCancel.setOnClickListener(clickListener)
            binding.tvOk.setOnClickListener(clickListener)

            // Tapping the background closes the dialog only when the data allows cancelling.
            if( d.isCancelAble) binding.layoutDlgRoot.setOnClickListener(clickListener)
        }

        setSpinner()
    }

    fun setSpinner() {
        binding.spCancelReason.adapter =
            ArrayAdapter(requireContext(), R.layout.item_spinner_simple, cancelReasonList.toTypedArray())

        binding.spCancelReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectPosition = position
                try {
                    // The selected view can be null or not a TextView; the cast then throws, and
                    // the exception is only logged.
                    val txVw: TextView = view as TextView
                    txVw.setTextColor(Color.parseColor("#191919"))
                    txVw.setBackgroundResource(R.drawable.ripple_f1f1f5_highlight)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        //포커스 설정이 구성이 안됨 어답터 상태에서만 되는 만큼 아래 함수로 확장 여부에 따라 아이콘 방향 변경
        binding.spCancelReason.viewTreeObserver?.addOnWindowFocusChangeListener {
            // Receives the window-focus flag: true sets the icon to 0 degrees and false sets it to
            // 180 degrees.
            updateExpandIcon(it)
        }

        // The divider between the two buttons shows only when both are visible; otherwise it keeps
        // its space but stays hidden.
        if(binding.tvOk.isVisible && binding.tvCancel.isVisible) binding.vCenterLine.visibility = View.VISIBLE
        else binding.vCenterLine.visibility = View.INVISIBLE
    }

    private fun updateExpandIcon(expanded: Boolean) {
        binding.ivExpand.rotation = if (expanded) 0f else 180f
    }
}
