/*
 * Base for data-bound activities. onCreate keeps the screen on, inflates the layout from
 * getLayoutId, binds the view model and observes its progress and message streams, then calls
 * initObserve for subclass observers. It also hides the keyboard on each touch while a view has
 * focus. A listener can veto back presses, and a stored action runs once all requested permissions
 * are granted.
 */
package com.norvilia.shop.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseViewModel
import app.dialog.LoadingDialog
import app.order.format.CommonUtils
import app.order.format.KeyboardVisibilityListener
import app.order.format.toast

abstract class BaseActivity<T : ViewDataBinding, E : BaseViewModel> : AppCompatActivity() {

    abstract fun getLayoutId(): Int
    lateinit var dataBinding: T
    abstract fun getViewModel(): E
    var loadingDialog: LoadingDialog? = null
    lateinit var keyboardVisibilityUtils: KeyboardVisibilityListener

    open fun initObserve() {
        //감지 시작
    }

    private fun initDataBinding() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        dataBinding.lifecycleOwner = this
        // binding variable id 4 holds the view model
        dataBinding.setVariable(4, getViewModel())
        loadingDialog = LoadingDialog(this)
        // A null progress value throws here. True shows the loading dialog and false dismisses it.
        // Messages are shown as a toast only when their flag is false.
        getViewModel().progress.observe(this, { progressing -> updateLoading(progressing!!) })
        getViewModel().message.observe(this, { result -> handleMessage(result) })
    }

    private fun updateLoading(progressing: Boolean) {
        if (progressing) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    private fun handleMessage(result: Pair<Boolean, String>) {
        if (result.first.not()) toast(result.second)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (currentFocus != null) CommonUtils.hideKeyboard(this, currentFocus!!)
        return super.dispatchTouchEvent(event)
    }

    interface OnKeyBackPressedListener {
        fun onBack(): Boolean
    }

    private var onKeyBackPressedListener: OnKeyBackPressedListener? = null

    fun setOnKeyBackPressedListener(listener: OnKeyBackPressedListener?) {
        onKeyBackPressedListener = listener
    }

    override fun onBackPressed() {
        // With a listener set, onBack returning false consumes the press, and true lets the
        // default back handling run.
        if (onKeyBackPressedListener != null) if (!onKeyBackPressedListener!!.onBack()) return
        super.onBackPressed()
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val permissionLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            onPermissionResult(isGranted)
        }

    private fun onPermissionResult(isGranted: Map<String, Boolean>) {
        isGranted.map {
            // This return leaves onPermissionResult, because map is inline. Any denial shows a
            // toast and keeps the stored action without running it. An empty result map runs the
            // action.
            if (it.value.not()) {
                toast("권한설정에 동의해주세요.")
                return
            }
        }
        permissionAction.invoke()
        permissionAction = {}
    }

    private var permissionAction: () -> Unit = {}
    fun setPermissionCallback(permission: Array<String>, action: () -> Unit) {
        this.permissionAction = action
        permissionLauncher.launch(permission)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initDataBinding()
        initObserve()
    }
}
