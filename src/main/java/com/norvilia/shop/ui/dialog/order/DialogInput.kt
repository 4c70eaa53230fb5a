/*
 * Shows a full-screen dialog with one text field, which the caller prefills and titles through a
 * SimpleDialogInfo. How the field handles input depends on the info's type: price entry,
 * phone-number entry or plain text. On OK, the current text is written back into the info's
 * content, and the info is passed with this fragment to its listener, which decides whether to
 * close. The keyboard is raised shortly after the view is set up and hidden again in dismiss.
 * While the essential flag is set, each edit re-checks whether OK may be enabled.
 */
package com.norvilia.shop.ui.dialog.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingFragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.norvilia.shop.R
import com.norvilia.shop.databinding.DialogOrderInputBinding

import app.extension.hiddenKeyboard
import app.extension.setPhoneNumberInput
import app.extension.setToCommaInputFilter
import app.extension.showKeyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.ui.listener.ClickListener

import app.mqtt.order.SimpleDialogInfo

import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

//입력 타입 다이얼로그
class DialogInput(var dlgData: SimpleDialogInfo) : DialogFragment() {
    /** Used by the fragment manager when it re-creates the dialog; the data and listener are not kept. */
    constructor() : this(SimpleDialogInfo())

    val binding: DialogOrderInputBinding by viewBindingFragment(
        DialogOrderInputBinding::class.java,
        R.id.layoutDlgRoot,
        emptyVbCallback()
    )
    //완료 버튼 활성화 여부
    var essential = false

        @Override
    override fun dismiss() {
            // Hides the keyboard before closing; any failure is logged and reported to
            // Crashlytics, so the dialog still closes.
            try {
                activity?.let {
                    it.hiddenKeyboard(binding.etInput)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        super.dismiss()
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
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
    ): View {
        return inflater.inflate(R.layout.dialog_order_input, container, false)
    }

    @Override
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
                            // Without a listener the dialog closes at once, but the text is still
                            // copied into the data on the next line.
                            if (d.listener == null) dismiss()
                            dlgData.content = binding.etInput.text.toString()

                            // Hands over the fragment itself, so a listener that calls dismiss on
                            // it also hides the keyboard.
                            d.listener?.btnOK(this@DialogInput, dlgData)
                        }
                        binding.layoutDlgRoot -> {
                            dismiss()
                        }
                        binding.ivClear -> {
                            binding.etInput.setText("")
                        }
                    }
                }
            }

            when (d.type) {
                SimpleDialogInfo.TYPE_PRICE -> {
                    // Input handling is installed before the initial text is set further down.
                    binding.etInput.setToCommaInputFilter()
                }
                SimpleDialogInfo.TYPE_CONTRACT -> {
                    binding.etInput.setPhoneNumberInput()
                }
                else -> {
                }
            }
            binding.etInput.setText(dlgData.content)
            // Puts the cursor after the prefilled text.
            binding.etInput.setSelection(binding.etInput.text.length)

            // Added after the initial setText, so the prefilled content triggers no check; only
            // later edits do, and only while essential is true.
            binding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (essential) updateOkButtonState()
                }
            })
            // Waits 100 ms on the main thread before raising the keyboard for the field, and skips
            // it if the fragment has no activity by then.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                activity?.let {
                    it.showKeyboard(binding.etInput)
                }
            }

            binding.tvNormalTitle.text = d.title //팝업 상단 제목
            binding.tvOk.text = d.okText //팝업 확인 버튼 타이틀

            binding.tvOk.setBackgroundResource(R.drawable.ripple_white_highlight_r5_b)

            binding.ivClose.setOnClickListener(clickListener)
            binding.ivClear.setOnClickListener(clickListener)
            binding.tvOk.setOnClickListener(clickListener)

            // Tapping the background closes the dialog only when the data allows cancelling.
            if( d.isCancelAble ) binding.layoutDlgRoot.setOnClickListener(clickListener)
        }
    }

    fun updateOkButtonState() {
        val textValue = binding.etInput.text.toString()
        // OK is enabled only for non-empty text: an empty field disables it, and a single
        // character enables it.
        binding.tvOk.isEnabled = !((null == textValue) || (textValue.isEmpty()))
    }
}
