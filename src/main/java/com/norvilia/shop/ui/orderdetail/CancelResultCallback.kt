/*
 * Receives the reply to the payment cancel request that FMPickupDetail sends for PAY_KICC_CANCEL,
 * and waits until that fragment is resumed before passing the response to showToast.
 */
package com.norvilia.shop.ui.orderdetail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.norvilia.shop.base.BaseResponse
import app.extension.showToast
import app.network.BaseCallback
import retrofit2.Call
import retrofit2.Response

class CancelResultCallback(private val detail: FMPickupDetail, activity: FragmentActivity) : BaseCallback<BaseResponse>(activity, true, true) {
    override fun onResponsed(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        detail.lifecycleScope.launchWhenResumed {
            detail.showToast(response)
        }
    }

}
