/*
 * Lets the user change their password by checking a new password locally, sending the current and
 * new values to the server, and on success forcing a logout through a confirmation dialog. Both
 * buttons share one click listener that branches on the clicked view. Confirm runs
 * validatePassword first and calls the API only when it returns an empty string. The text watcher
 * on the two new-password fields clears any error state left on the retype field, so an error
 * stays visible only until the user edits again.
 */
package com.norvilia.shop.ui.setting.pw

import com.norvilia.shop.view.CommonEditText
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.findNavController
import app.extension.CommonUtils
import app.extension.showToast
import app.mqtt.order.ConfirmPopupInfo
import app.network.BaseCallback
import app.order.format.nextShowKeyboard
import app.shop.api.ShopApi
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.FmPwChangeBinding
import com.norvilia.shop.ui.dialog.DlgNormal
import app.dialog.DialogListener
import app.ui.listener.ClickListener
import retrofit2.Call
import retrofit2.Response
import app.user.UserSession
import java.util.regex.Pattern

class FMPwChange : BaseFragment(R.layout.fm_pw_change) {
    private val binding: FmPwChangeBinding by viewBinding(CreateMethod.BIND)
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Fires for edits to either the new-password field or the retype field, and always resets
        // the retype field, since that is where every validation error is shown.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.etNewPWRe.setState(CommonEditText.STATE_NORMAL)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
    private val clickListener = ClickListener { v ->
        when (v) {
            binding.ivBack -> {
                v.findNavController().popBackStack()
            }
            binding.tvConfirm -> {
                val validate = validatePassword()
                // An empty result means every check passed; any other string is the message to
                // display.
                if (validate.isNotEmpty()) {
                    binding.etNewPWRe.setState(CommonEditText.STATE_ERROR,validate)
                    return@ClickListener
                }
                val nowPW = binding.etNowPW.editToString()
                val newPW = binding.etNewPW.editToString()
                ShopApi.changePassword(nowPW, newPW, object : BaseCallback<BaseResponse>(context) {
                    override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        // A missing body gives a null meta, so it falls into the toast branch just
                        // like an explicit false result.
                        val meta = response.body()?.meta
                        if (meta?.result == true) {
                            val dialog = DlgNormal()
                            val data = ConfirmPopupInfo()
                            data.content = ShopApplication.instance.getString(R.string.d_msg_pw_change_re_login)
                            data.okText = ShopApplication.instance.getString(R.string.confirm)
                            // Not cancelable, so the user cannot dismiss the dialog without
                            // pressing OK, which ends the session.
                            data.cancelAble = false
                            data.setListener(object : DialogListener {
                                override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {

                                    UserSession.logout()
                                }
                            })
                            dialog.dlgData = data
                            dialog.show(childFragmentManager, "")
                        } else {
                            this@FMPwChange.showToast(response)
                        }
                    }

                })

            }
        }
    }

    /**
     * Returns the first failing rule's message, or an empty string when all rules pass. The checks
     * run in order: length, then allowed characters, then a match between the two fields. For
     * example, "ab1" in both fields fails on length before the character rule is tested.
     */
    private fun validatePassword(): String {
        val password = binding.etNewPW.editToString()
        val retypePassword = binding.etNewPWRe.editToString()
        // The pattern needs at least one character, and every character must be an ASCII letter, a
        // digit or one of the listed symbols.
        val regex = "^[A-Za-z0-9\\d$@$()!%^*#?&_+;:]+$"
        val pattern: Pattern = Pattern.compile(regex)

        return when {
            // Both fields are length-checked here, so a short retype value reports this message
            // even when the new password itself is long enough.
            password.length < 4 || retypePassword.length < 4 -> "비밀번호는 최소 4자 이상 입력해주세요."
            !pattern.matcher(password).matches() -> "비밀번호는 영소/영대/숫자만 사용 가능합니다."
            password != retypePassword -> "입력된 비밀번호와 비밀번호 확인이 일치하지 않습니다 ."
            else -> ""
        }



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(clickListener)
        binding.tvConfirm.setOnClickListener(clickListener)
        binding.tvConfirm.isEnabled = true
        // nextShowKeyboard links each field to the next one in the chain: current, then new, then
        // retype.
        binding.etNowPW.getInputEdit().nextShowKeyboard(activity,binding.etNewPW.getInputEdit())
        binding.etNewPW.getInputEdit().addTextChangedListener(textWatcher)
        binding.etNewPW.getInputEdit().nextShowKeyboard(activity,binding.etNewPWRe.getInputEdit())
        binding.etNewPWRe.getInputEdit().addTextChangedListener(textWatcher)
        // setPWFilter is applied to all three inputs, including the current password.
        CommonUtils.setPWFilter(binding.etNowPW.getInputEdit())
        CommonUtils.setPWFilter(binding.etNewPW.getInputEdit())
        CommonUtils.setPWFilter(binding.etNewPWRe.getInputEdit())

    }
}
