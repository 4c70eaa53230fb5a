package com.norvilia.shop.ui.dialog.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.mqtt.order.ConfirmPopupInfo
import com.norvilia.shop.R
import com.norvilia.shop.databinding.DialogOrderPayMethodBinding

/**
 * Payment-type picker (카드 / 현금 / 선결제). dlgData.content holds the current type and is
 * preselected; OK hands dlgData to listener.btnOK with content set to the picked type (CARD, CASH
 * or ADVANCE). Closing is left to the listener, as in the other order dialogs.
 */
class DialogPayMethod(val dlgData: ConfirmPopupInfo) : DialogFragment() {
    /** Used by the fragment manager when it re-creates the dialog; the data and listener are not kept. */
    constructor() : this(ConfirmPopupInfo())

    private lateinit var binding: DialogOrderPayMethodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOrderPayMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        if (dlgData.title.isNotEmpty()) binding.tvNormalTitle.text = dlgData.title

        val payViews = listOf(
            binding.tvPmCard.apply { tag = "CARD" },
            binding.tvPmCash.apply { tag = "CASH" },
            binding.tvPmPrePay.apply { tag = "ADVANCE" }
        )
        payViews.forEach { it.isSelected = it.tag == dlgData.content }
        payViews.forEach { v ->
            v.setOnClickListener {
                payViews.forEach { it.isSelected = false }
                v.isSelected = true
            }
        }

        binding.tvOk.setOnClickListener {
            // Without a pick, OK does nothing.
            val picked = payViews.firstOrNull { it.isSelected } ?: return@setOnClickListener
            dlgData.listener?.btnOK(dialog, dlgData.apply { content = picked.tag.toString() })
        }
        binding.ivClose.setOnClickListener { dismiss() }
        if (dlgData.isCancelAble) binding.layoutDlgRoot.setOnClickListener { dismiss() }
    }
}
