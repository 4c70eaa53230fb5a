/*
 * Shows the settings screen: the back icon pops the navigation stack, the two password entries
 * navigate to their screens with different arguments, and the logout entry opens a confirmation
 * dialog. Confirming dismisses the dialog and calls the logout API. The local session ends only
 * when the server reports success.
 */
package com.norvilia.shop.ui.setting

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.shop.api.ShopApi
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.FmSettingBinding
import com.norvilia.shop.ui.dialog.DlgNormal
import app.dialog.DialogListener
import app.ui.listener.ClickListener
import app.mqtt.order.ConfirmPopupInfo
import app.network.BaseCallback
import retrofit2.Call
import retrofit2.Response
import app.user.UserSession
import app.extension.showToast

class FMSetting : BaseFragment(R.layout.fm_setting) {
    private val binding: FmSettingBinding by viewBinding(CreateMethod.BIND)
    /**
     * One listener serves all four views wired in onViewCreated and picks the action by comparing
     * the clicked view with the binding's views.
     */
    private val clickListener = object : ClickListener {
        override fun onClicked(v: View) {
            when (v) {
                binding.ivBack -> v.findNavController().popBackStack()
                binding.tvPWChange -> {
                    v.findNavController().navigate(R.id.action_FMSetting_to_FMPwChange, bundleOf("" to ""))
                }
                binding.tvPW2Change -> {
                    v.findNavController().navigate(R.id.action_FMSetting_to_FMPw2, bundleOf("pw_type" to "auth_change_pw"))
                }

                binding.tvLogout -> {
                    // The dialog gets its texts and OK handler through dlgData before it is shown
                    // in this fragment's child fragment manager.
                    val dlg = DlgNormal()
                    val data = ConfirmPopupInfo().apply {
                        title = ShopApplication.instance.getString(R.string.notice)
                        content = ShopApplication.instance.getString(R.string.d_msg_logout)
                        okText = ShopApplication.instance.getString(R.string.confirm)
                        listener = object : DialogListener {
                            // Only the OK button is handled here, and logout starts after the
                            // dialog is dismissed.
                            override fun btnOK(dialog: Dialog?, cData: ConfirmPopupInfo) {
                                dialog?.dismiss()
                                logout()
                            }
                        }
                    }
                    dlg.dlgData = data
                    dlg.show(childFragmentManager, "")
                }
            }
        }
    }

    private fun logout() {
        // BaseCallback gets the fragment's context, which is null once the fragment is detached.
        ShopApi.logout(object : BaseCallback<BaseResponse>(context) {
            override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // A toast is shown for every response before the result is checked.
                this@FMSetting.showToast(response)
                // A missing body or meta counts as failure and leaves the session untouched.
                val result = response.body()?.meta?.result ?: false
                if (result) {
                    UserSession.logout()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener(clickListener)
        binding.tvPWChange.setOnClickListener(clickListener)
        binding.tvPW2Change.setOnClickListener(clickListener)
        binding.tvLogout.setOnClickListener(clickListener)
    }
}
