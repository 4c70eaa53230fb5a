/*
 * Screen where a user whose account still has its initial password sets a new one. Two password
 * fields share one text watcher that enables the confirm button only when both hold at least four
 * equal characters. Confirming sends the new password through ShopApi. On success it shows a
 * dialog whose OK logs the user out. The back icon and the hardware back key both end the session.
 * onViewCreated registers the fragment as MainActivity's back-key listener, and onDestroyView
 * clears it.
 */
package com.norvilia.shop.ui.intro

import com.norvilia.shop.view.CommonEditText
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extension.CommonUtils
import app.extension.showToast
import app.mqtt.order.ConfirmPopupInfo
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseActivity
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.FmPwInitBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgNormal
import app.user.UserSession
import retrofit2.Call
import retrofit2.Response
import app.log.Logger
import app.ui.listener.ClickListener

class FMPwInit : BaseFragment(R.layout.fm_pw_init), BaseActivity.OnKeyBackPressedListener {
    /**
     * Bound to the fragment's view, so it is only usable between onViewCreated and onDestroyView;
     * the changePassword callback checks the view before touching it.
     */
    val binding: FmPwInitBinding by viewBinding(CreateMethod.BIND)

    /**
     * Shared by both password fields: an edit in either one recomputes the confirm button's
     * enabled state and clears any error mark a failed confirm click left on the retype field.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvConfirm.isEnabled = isPasswordMatched()

            binding.etPWRe.state = CommonEditText.STATE_NORMAL

        }

        override fun afterTextChanged(s: Editable?) {}
    }

    val clickListener = object : ClickListener {
        override fun onClicked(view: View) {
            view.let {
                when (view) {
                    binding.ivBack -> {
                        // Back here ends the session instead of popping the screen; onBack sends
                        // the hardware back key through this same branch with performClick.
                        UserSession.logout()
                    }
                    binding.tvConfirm -> {
                        // The button is normally disabled while this is false, but the check is
                        // repeated so a mismatch marks the retype field in error instead of
                        // sending a request.
                        if (!isPasswordMatched()) {
                            binding.etPWRe.state = CommonEditText.STATE_ERROR
                        } else {
                            changePassword()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both fields need at least 4 characters and must be equal: "123"/"123" gives false on length,
     * "1234"/"1235" false on comparison, "1234"/"1234" true.
     */
    fun isPasswordMatched(): Boolean {
        val pw = binding.etPW.editToString()
        val pwRe = binding.etPWRe.editToString()
        return if (pw.length < 4 || pwRe.length < 4) {
            false
        } else {
            pw == pwRe
        }
    }

    /**
     * 비밀번호 변경처리
     */
    fun changePassword() {
        // Only the retyped value is sent; it equals etPW here because the confirm click checks
        // isPasswordMatched first.
        val pwRe = binding.etPWRe.editToString()
        ShopApi.changePassword(null, pwRe, object : BaseCallback<BaseResponse>(context) {
            override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // The response can arrive after the view is destroyed or the fragment is detached;
                // returning early keeps binding and childFragmentManager from being used then.
                if (this@FMPwInit.view == null || !this@FMPwInit.isAdded) return
                if (response.body()?.meta?.result == true) {
                    val dialog = DlgNormal()
                    dialog.dlgData = ConfirmPopupInfo().also {
                        it.content = response.body()?.meta?.message ?: ""
                        it.okText = ShopApplication.instance.getString(R.string.confirm)
                        it.cancelAble = false
                        // The dialog cannot be cancelled, so OK is the only way out, and it logs
                        // the user out through PasswordUpdateDialogListener.
                        it.listener = PasswordUpdateDialogListener()
                    }
                    dialog.show(childFragmentManager, "")
                } else {
                    // A "FAIL" code marks the first password field in error; any other failure is
                    // shown as a toast built from the response.
                    if (response.body()?.meta?.code == "FAIL") {
                        binding.etPW.state = CommonEditText.STATE_ERROR
                    } else {
                        this@FMPwInit.showToast(response)
                    }
                }
            }
        })
    }

    override fun onBack(): Boolean {
        Logger.d("here onBack :")
        // Delegates to the back icon's click so the hardware back key also logs out.
        binding.ivBack.performClick()
        return false
    }

    /**
     * Clears the back-key registration made at the end of onViewCreated so the activity stops
     * calling onBack once this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).setOnKeyBackPressedListener(null)
    }


    override fun onResume() {
        super.onResume()
        CommonUtils.updateStatusBarIconColor(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(clickListener)
        binding.tvConfirm.setOnClickListener(clickListener)

        // Sets the state before the watchers are attached; with both fields empty the button
        // starts disabled.
        binding.tvConfirm.isEnabled = isPasswordMatched()


        binding.etPW.inputEdit.addTextChangedListener(textWatcher)
        binding.etPWRe.inputEdit.addTextChangedListener(textWatcher)


        CommonUtils.setPWFilter(binding.etPW.inputEdit)
        CommonUtils.setPWFilter(binding.etPWRe.inputEdit)

        (activity as MainActivity).setOnKeyBackPressedListener(this)
    }

}
