/*
 * Requests permissions and runs a stored action once all of them are granted. If setEventBus(true)
 * is called before onStart, the fragment also registers with the default EventBus from onStart
 * until onDestroy.
 */
package com.norvilia.shop.base

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.log.Logger
import org.greenrobot.eventbus.EventBus
import app.order.format.toast

open class BaseFragment : Fragment {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    var isEventBus = false
        private set
    fun setEventBus(isEventBus: Boolean) { this.isEventBus = isEventBus }

    /**
     * Declared as a field so that registration happens before the fragment is created, as result
     * launchers require.
     */
    private val permissionLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            onPermissionResult(isGranted)
        }

    private fun onPermissionResult(isGranted: Map<String, Boolean>) {
        isGranted.map {
            if (it.value.not()) {
                // The toast is skipped when the fragment has no context. The action stays stored
                // for a later request.
                context?.let { it1 -> it1.toast("권한설정에 동의해주세요.") }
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

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops repeated onStart calls from registering twice.
        if (isEventBus) if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBus) if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        Logger.d("onDestroy " + this::class.java.simpleName)
    }
}
