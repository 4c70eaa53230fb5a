/*
 * Holds one order's payment info in LiveData for the self-pay screen and runs the server calls
 * around it. getInfo fetches and publishes the info. Both pay methods check the request with
 * isProcAble, submit it, show the server reply as a toast and then refetch. orderPayProc refetches
 * with needStateEdit set, so a covered total leads on to orderStateEdit, which flags isDismiss on
 * the stored info.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extension.showToast
import app.network.BaseCallback
import app.order2.OrderStatus
import app.order2.PaymentInfo
import app.shop.api.ShopApi
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.data.response.PaymentInfoResponse
import com.norvilia.shop.ui.MainActivity
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class SelfPayViewModel(application: Application) : AndroidViewModel(application) {

    val context = MainActivity.context

    private val paymentInfo = MutableLiveData<PaymentInfoResponse.PaymentInfo>()

    /**
     * Exposes the same MutableLiveData as paymentInfo, so observers and writers share one
     * instance.
     */
    val data:MutableLiveData<PaymentInfoResponse.PaymentInfo>
        get() = paymentInfo

    /**
     * Starts with an empty PaymentInfo so the value is non-null before the first fetch.
     */
    init {
        paymentInfo.value = PaymentInfoResponse.PaymentInfo()
    }

    fun clearPay(){
        paymentInfo.value = PaymentInfoResponse.PaymentInfo()
    }

    fun getInfo(orderIdx:String,needStateEdit:Boolean = false){
        ShopApi.payment(orderIdx,object : BaseCallback<PaymentInfoResponse>(context,true, true){
            override fun onResponsed(
                call: Call<PaymentInfoResponse>,
                response: Response<PaymentInfoResponse>
            ) {
                viewModelScope.launch{
                    // A response without a body publishes null.
                    paymentInfo.value = response.body()?.data

                    // Mark the order complete once the paid total covers the food cost
                    if(needStateEdit){
                        // A missing total counts as -1 and a missing food cost as 0, so with no
                        // total the order is never marked; for example, a total of 15000 against a
                        // food cost of 12000 passes.
                        if ((paymentInfo.value?.paymentTotalCost?:-1) >= (paymentInfo.value?.orderFoodCost?:0)) {
                            orderStateEdit(orderIdx)
                        }
                    }

                }
            }
        })
    }

    fun orderPayProc(payReq: PaymentInfo,orderIdx:String) {

        // An incomplete request gets a toast and no network call.
        if (!payReq.isProcAble()) {
            showToast(context, "필수테이터 누락.")
            return
        }

        ShopApi.paymentPay(payReq, orderIdx, object : BaseCallback<Any>(context, true, true) {
            override fun onResponsed(call: Call<Any>, response: Response<Any>) {
                context?.let{ it.showToast(response)}
                getInfo(orderIdx,true)
            }
        })
    }

    fun orderPayProcNew(payReq: PaymentInfo,orderIdx:String){

        if (!payReq.isProcAble()) {
            showToast(context, "필수테이터 누락.")
            return
        }

        // Unlike orderPayProc, this uses BaseCallback's defaults for the two flags and refetches
        // without the state edit.
        ShopApi.paymentSelfComplete(payReq,orderIdx, object : BaseCallback<Any>(context){
            override fun onResponsed(call: Call<Any>, response: Response<Any>) {
                context?.let{ it.showToast(response) }
                getInfo(orderIdx,false)
            }
        })

    }

    fun orderStateEdit(orderIdx:String){
        val orderStatus = OrderStatus()
        orderStatus.orderState = "SELF_COMPLETE"

        ShopApi.orderStateEdit(orderIdx,orderStatus,object : BaseCallback<BaseResponse>(context){
            override fun onResponsed(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {

                // Sets isDismiss on the stored object and writes it back so observers are notified
                // of the change.
                paymentInfo.value
                    .apply { this!!.isDismiss = true }
                    .let{ paymentInfo.value = it }

                context?.let{ it.showToast(response)}
            }
        })
    }
}
