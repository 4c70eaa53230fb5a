/*
 * Shows a confirm-style dialog whose whole content comes from the ConfirmPopupInfo assigned to
 * dlgData before the dialog is shown. showDialogTitle fills that info and shows the fragment.
 * onViewCreated then lays out the title, content and up to two buttons, and wires the clicks.
 * onResume decides whether the back key is swallowed. Button clicks go to the info's listener when
 * it has one; otherwise the dialog closes itself.
 */
package com.norvilia.shop.ui.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.DlgTitleBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.dialog.DialogListener
import app.ui.listener.ClickListener
import app.mqtt.order.ConfirmPopupInfo

/** Dialog with an optional title, a content text and OK / cancel buttons. */
class DlgTitle : DialogFragment() {
    /**
     * The binding is looked up from the fragment's view through layoutDlgRoot, so it can only be
     * read while the view exists. That is why every binding access sits in onViewCreated or in the
     * click handler.
     */
    private val binding by viewBindingFragment(
        DlgTitleBinding::class.java,
        R.id.layoutDlgRoot,
        emptyVbCallback()
    )

    /**
     * Must be set before show. It is not put into the fragment arguments, so an instance
     * re-created by the system starts with null.
     */
    var dlgData: ConfirmPopupInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // A re-created dialog has lost what it was shown with, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dlg_title, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both dialog and window are force-unwrapped, so this relies on the fragment actually
        // showing as a dialog.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    /**
     * Consumes the back key unless the dialog data marks the dialog as cancelable.
     */
    override fun onResume() {
        super.onResume()

        // A null dlgData also fails this test, so without data the back key is blocked; only
        // isCancelAble == true lets back close the dialog.
        if (dlgData?.isCancelAble != true) {
            dialog?.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no dlgData nothing is filled in and no click listeners are set, leaving the layout
        // as inflated.
        dlgData?.let { popupInfo ->

            val clickListener = object: ClickListener {
                override fun onClicked(v: View) {
                    if (v == binding.tvOk) {

                        // Without a listener the dialog closes itself. With one, closing is left
                        // to btnOK, which receives both the dialog and the data.
                        if(popupInfo.listener == null) dialog?.dismiss()

                        popupInfo.listener?.btnOK(dialog, dlgData!!)
                    } else if (v == binding.tvCancel) {

                        if(popupInfo.listener == null) dialog?.dismiss()

                        popupInfo.listener?.btnCancel(dialog, dlgData!!)
                    } else if(v == binding.layoutDlgRoot) {
                        dialog?.dismiss()
                    }
                }
            }

            // The title is shown only when it is non-null and non-empty. GONE also removes its
            // space in the layout.
            if(!popupInfo.title.isNullOrEmpty()) {
                binding.tvNormalTitle.visibility = View.VISIBLE
                binding.tvNormalTitle.text = popupInfo.title
            } else {
                binding.tvNormalTitle.visibility = View.GONE
            }

            // A styled spContent takes priority over the plain content string.
            if(popupInfo.spContent != null) {
                binding.tvNormalContent.text = popupInfo.spContent
            } else {
                binding.tvNormalContent.text = popupInfo.content
            }

            if(popupInfo.okText.isEmpty()) {
                binding.tvOk.visibility = View.GONE
            } else {
                binding.tvOk.visibility = View.VISIBLE
            }
            // The text is set even when the button is hidden.
            binding.tvOk.text = popupInfo.okText

            // With no cancel text only OK remains, so OK gets the ripple_white_highlight_r5_b
            // background; the cancel-only case below does the same for the cancel button.
            if(popupInfo.cancelText.isEmpty()) {
                binding.tvCancel.visibility = View.GONE
                binding.tvOk.setBackgroundResource(R.drawable.ripple_white_highlight_r5_b)
            } else {
                binding.tvCancel.visibility = View.VISIBLE
                binding.tvCancel.text = popupInfo.cancelText
            }

            if(popupInfo.okText.isEmpty() && popupInfo.cancelText.isNotEmpty()) {
                binding.tvCancel.setBackgroundResource(R.drawable.ripple_white_highlight_r5_b)
            }

            // The divider shows only when both buttons are visible. INVISIBLE, unlike GONE, keeps
            // its space in the layout.
            if(binding.tvOk.visibility == View.VISIBLE && binding.tvCancel.visibility == View.VISIBLE) {
                binding.vCenterLine.visibility = View.VISIBLE
            } else {
                binding.vCenterLine.visibility = View.INVISIBLE
            }

            binding.tvCancel.setOnClickListener(clickListener)
            binding.tvOk.setOnClickListener(clickListener)

            // Tapping the root layout dismisses only a cancelable dialog, matching the back-key
            // rule in onResume.
            if(popupInfo.isCancelAble) {
                binding.layoutDlgRoot.setOnClickListener(clickListener)
            }
        }
    }

    companion object {
        fun showDialogTitle(
            manager: FragmentManager,
            content: String,
            listener: DialogListener,
            isCancelAble: Boolean = true
        ) {
            // Uses the notice title and the confirm label as OK text. cancelText is left at
            // whatever ConfirmPopupInfo starts with, so a cancel button appears only if that value
            // is non-empty.
            with(DlgTitle()) {
                dlgData = ConfirmPopupInfo().apply {
                    title = ShopApplication.instance.getString(R.string.notice)
                    this.content = content
                    okText = ShopApplication.instance.getString(R.string.confirm)
                    this.listener = listener
                    this.isCancelAble = isCancelAble
                }
                show(manager, "")
            }
        }
    }
}
