/*
 * Entry screen that makes sure permissions are granted and then either logs in automatically with
 * stored credentials or shows the login form. Every login result goes through lifecycle-deferred
 * callbacks. A success can open an update popup, the initial-password screen, the secondary
 * password setup (FMPw2 with "create_pw") or the main screen. A failure clears the stored token
 * and either flags the password or retries the intro. State is shared through PrefsHelper keys
 * "id", "user_pw", "user_pw2" and "user_token", through UserSession, and through
 * ApiClient.clientApiType.
 */
package com.norvilia.shop.ui.intro

import com.norvilia.shop.view.CommonEditText
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.extension.CommonUtils
import app.extension.showToast
import app.mqtt.order.ConfirmPopupInfo
import app.network.ApiClient
import app.network.LoginManager
import app.order.format.PermissionHelper
import app.event.EventMessage
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.norvilia.proc.VersionUpdate
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseFragment
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.LoginResponse
import com.norvilia.shop.databinding.FmSplashBinding
import com.norvilia.shop.ui.dialog.DlgNormal
import app.dialog.DialogListener
import app.user.UserSession
import com.gun0912.tedpermission.TedPermissionBase
import app.prefs.PrefsHelper
import retrofit2.Response
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.listener.ClickListener

class FMSplash : BaseFragment(R.layout.fm_splash) {

    val binding: FmSplashBinding by viewBinding(CreateMethod.BIND)

    /**
     * Only requires both fields to be non-empty; there is no minimum length here.
     */
    fun isInputFilled(): Boolean {
        val id = binding.etID.editToString()
        val pw = binding.etPW.editToString()
        return id.isNotEmpty() && pw.isNotEmpty()
    }

    fun login(id: String, pw: String) {
        // Both the login button and the automatic login from procIntro come through here, so the
        // keyboard is hidden in either case.
        activity?.let { CommonUtils.hiddenKeyboard(it) }
        LoginManager.LoginInfo(id, pw, context, object : LoginManager.ResultCallback<LoginResponse> {
            override fun onSuccess(response: Response<LoginResponse>) {
                // The work waits until the fragment is resumed, so navigation and binding access
                // do not happen while it is paused or stopped.
                lifecycleScope.launchWhenResumed {
                    // Set before any routing; a missing client version or type leaves an empty
                    // string.
                    ApiClient.clientApiType =
                        response.body()?.data?.clientVersion?.clientApiType ?: ""

                    // A non-empty server version that differs from the literal compared against
                    // opens the update popup instead of navigating; an empty, missing or equal
                    // version falls through to the routing below.
                    if ((response.body()?.data?.clientVersion?.clientVersion?.isNotEmpty()
                            ?: false) && response.body()?.data?.clientVersion?.clientVersion != "1.9.29"
                    ) showUpdatePopup(response.body()?.data?.clientVersion)
                    else {
                        // An account still on its initial password must change it first in
                        // FMPwInit; this path does not save the id and password to preferences.
                        if (UserSession.userInfo?.shopInitialPasswordYn == "Y") {
                            findNavController().navigate(R.id.action_FMSplash_to_FMPwInit)
                        } else {
                            // 암호가 입력되어있지 않다면 만들러간다.

                            if (PrefsHelper.getString(context, "user_pw2")
                                    .isEmpty()
                            ) {
                                // Both branches save the entered id and password so procIntro can
                                // log in with them next time; only the destination depends on
                                // whether "user_pw2" is set.
                                PrefsHelper.putString(requireContext(), "id", id)
                                PrefsHelper.putString(requireContext(), "user_pw", pw)
                                findNavController().navigate(
                                    R.id.action_FMSplash_to_FMPw2,
                                    bundleOf("pw_type" to "create_pw")
                                )
                            } else {
                                PrefsHelper.putString(requireContext(), "id", id)
                                PrefsHelper.putString(requireContext(), "user_pw", pw)
                                findNavController().navigate(R.id.action_FMSplash_to_FMMain)
                            }
                        }
                    }
                }
            }

            override fun onFail(response: Response<LoginResponse>) {
                lifecycleScope.launchWhenResumed {
                    // Any failure clears the stored token before the result is handled.
                    PrefsHelper.putString(
                        ShopApplication.instance,
                        "user_token",
                        ""
                    )
                    // "FAIL" marks the password field and makes sure the form is visible for
                    // another try.
                    if (response.body()?.meta?.code == "FAIL") {
                        binding.etPW.state = CommonEditText.STATE_ERROR
                        // A refused saved login started with the form hidden.
                        binding.layoutInput.visibility = View.VISIBLE
                    } else {
                        // Other failures rerun procIntro, which retries the stored-credential
                        // login if a user still exists, and then show a toast built from the
                        // response.
                        procIntro()
                        this@FMSplash.showToast(response)
                    }
                }
            }
        })
    }

    val loginClickListener = object : ClickListener {
        override fun onClicked(view: View) {
            when (view) {
                binding.tvLogin -> {
                    val id = binding.etID.editToString()
                    val pw = binding.etPW.editToString()
                    login(id, pw)
                }
            }
        }
    }

    /**
     * Attached to both input fields in procIntro; each edit recomputes whether login is allowed
     * and clears a password error mark.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvLogin.isEnabled = isInputFilled()
            binding.etPW.state = CommonEditText.STATE_NORMAL
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Runs once permissions are in place, either from onViewCreated or from a PERMISSION_GRANTED
     * event.
     */
    fun procIntro() {
        lifecycleScope.launchWhenCreated {
            val prefsId = PrefsHelper.getString(requireContext(), "id")
            val prefsPW = PrefsHelper.getString(requireContext(), "user_pw")
            // With an existing user the stored credentials are sent at once and the form is
            // hidden; INVISIBLE keeps its space in the layout.
            if (UserSession.existUser()) { // login 처리한다
                login(prefsId, prefsPW)
                binding.layoutInput.visibility = View.INVISIBLE
            } else {
                binding.layoutInput.visibility = View.VISIBLE
            }

            binding.tvLogin.setOnClickListener(loginClickListener)
            // The watchers are attached before the saved values are written below, so those
            // setText calls fire onTextChanged and refresh the button's enabled state.
            binding.etID.inputEdit.addTextChangedListener(textWatcher)
            binding.etPW.inputEdit.addTextChangedListener(textWatcher)
            binding.tvLogin.isEnabled = isInputFilled()

            if (prefsId.isNotEmpty()) {
                binding.etID.inputEdit.setText(prefsId)
            }

            if (prefsPW.isNotEmpty()) {
                binding.etPW.inputEdit.setText(prefsPW)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before onViewCreated can start the permission request whose
        // PERMISSION_GRANTED event onMessageEvent handles.
        setEventBus(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.eventId) {
            // Every other event type is ignored.
            EventMessage.BusEventType.PERMISSION_GRANTED -> procIntro()
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.updateStatusBarIconColor(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // If any permission in the array is missing, the request starts and procIntro waits for
        // the PERMISSION_GRANTED event; otherwise procIntro runs immediately.
        if (!TedPermissionBase.isGranted(
                requireContext(),
                *ShopApplication.permissionArray
            )
        ) {
            PermissionHelper.Permission(
                requireActivity(), ShopApplication.permissionArray
            )

        } else {
            procIntro()
        }
    }

    /**
     * Shown after a successful login when the server version differs; from here the flow never
     * goes on to the next screen, only to a download or to closing.
     */
    fun showUpdatePopup(clientVersion: LoginResponse.UserData.ClientVersion?) {
        val dialog = DlgNormal()
        dialog.dlgData = ConfirmPopupInfo().also {
            it.content = "업데이트가 있습니다."
            it.okText = "업데이트"
            it.cancelText = "종료"
            it.cancelAble = false
            it.listener = object : DialogListener {
                override fun btnCancel(dlg: Dialog?, cData: ConfirmPopupInfo) {
                    super.btnCancel(dlg, cData)
                    // Cancelling finishes the whole activity, not just the dialog.
                    dialog.requireActivity().finish()
                }

                override fun btnOK(dlg: Dialog?, cData: ConfirmPopupInfo) {
                    // Shows the loading view and hands the download to VersionUpdate with the
                    // server's version and update URL, either of which may be null.
                    binding.loading.visibility = View.VISIBLE
                    dlg?.dismiss()
                    VersionUpdate.downloadAPK(
                        dialog.requireActivity(),
                        clientVersion?.clientVersion,
                        clientVersion?.clientVersionUpdateUrl
                    )
                }

            }
        }
        dialog.show(childFragmentManager, "")
    }
}
