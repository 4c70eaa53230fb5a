/*
 * Shows a full-screen confirm dialog whose text, buttons and behaviour all come from the
 * ConfirmPopupInfo in dlgData. dlgData must be set before the fragment is shown, because nothing
 * reads it from arguments. onViewCreated fills the views and wires one shared click listener. OK
 * and Cancel hand the dialog to the DialogListener when there is one, and close it themselves
 * otherwise. isCancelAble decides whether back is swallowed in onResume and whether a tap on the
 * root layout closes the dialog.
 */
package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.DialogListener
import app.extension.TextAppearance
import app.ui.listener.ClickListener
import app.mqtt.order.ConfirmPopupInfo
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.DlgNormalXBinding

class DlgNormal : DialogFragment() {

    val binding: DlgNormalXBinding by viewBindingFragment(R.id.layoutDlgRoot)
    /**
     * Held only in memory. With no data, onViewCreated leaves the views unfilled and onResume
     * blocks the back key.
     */
    var dlgData: ConfirmPopupInfo? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applied once the Dialog exists; the non-null assertions expect the fragment to be
        // showing as a dialog.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dlg_normal_x, container, false)
    }

    override fun onResume() {
        super.onResume()
        // A null dlgData also fails this check, so back is blocked in that case too.
        if (dlgData?.isCancelAble != true) {
            // Swallow the back key while the dialog is not cancelable
            dialog?.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dlgData?.let { d ->

            val clickListener = object : ClickListener {
                override fun onClicked(v: View) {
                    when (v) {
                        binding.ivClose -> {
                            dismiss()
                        }
                        binding.tvOk -> {
                            // Without a listener the dialog closes itself; with one, the listener
                            // decides whether to dismiss the dialog it receives.
                            if (d.listener == null) {
                                dialog?.dismiss()
                            }
                            d.listener?.btnOK(dialog, dlgData!!)
                        }
                        binding.tvCancel -> {
                            if (d.listener == null) {
                                dialog?.dismiss()
                            }
                            d.listener?.btnCancel(dialog, dlgData!!)
                        }
                        binding.layoutDlgRoot -> {
                            dialog?.dismiss()
                        }
                    }
                }
            }

            if (d.contentStyle != null) {
                binding.tvFullContent.apply {
                    TextAppearance(R.style.ts_767676_17)
                }
            }
            binding.tvFullContent.text = if (d.spContent != null) d.spContent else d.content
            binding.tvOk.text = d.okText
            // An empty cancelText hides Cancel and gives OK its own background so it stands alone.
            if (d.cancelText.isEmpty()) {
                binding.tvCancel.visibility = View.GONE
                binding.tvOk.setBackgroundResource(R.drawable.ripple_white_highlight_r5_b)
            } else {
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvCancel.text = d.cancelText
            }
            binding.ivClose.setOnClickListener(clickListener)
            binding.tvCancel.setOnClickListener(clickListener)
            binding.tvOk.setOnClickListener(clickListener)

            // INVISIBLE keeps the divider's space. The line shows only with both buttons, so an
            // empty cancelText hides Cancel and the line with it.
            binding.vCenterLine.visibility =
                if (binding.tvOk.visibility == View.VISIBLE && binding.tvCancel.visibility == View.VISIBLE)
                    View.VISIBLE else View.INVISIBLE
            // Only a cancelable dialog closes on a tap of the root layout; otherwise the root gets
            // no listener.
            if (d.isCancelAble)
                binding.layoutDlgRoot.setOnClickListener(clickListener)
        }
    }

    companion object {
        fun showDialog(
            _fm: FragmentManager,
            content: String,
            listener: DialogListener,
            _isCancelAble: Boolean = true,
        ){
            val dlg = DlgNormal()
            // okText comes from the app's string resource; cancelText keeps whatever
            // ConfirmPopupInfo starts with.
            dlg.dlgData = ConfirmPopupInfo().apply {
                this.content = content
                this.okText = ShopApplication.instance.getString(R.string.confirm)
                this.listener = listener
                this.isCancelAble = _isCancelAble
            }
            dlg.show(_fm, "")
        }
    }
}
