/*
 * Fetches one order's detail and its payment history from ShopApi as two separate requests, each
 * feeding its own LiveData. getInfo and getPayInfo can be called in either order. Each passes a
 * callback that, on the main thread in viewModelScope, stores the body's data and hides the
 * optional ProgressBar.
 */
package app.viewmodel

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.data.response.PaymentHistoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class OrderDetailViewModel : ViewModel() {
    var orderIdx = ""
    val data = MutableLiveData<OrderDetailResponse.OrderDetailData>()
    val payData = MutableLiveData<List<PaymentHistoryResponse.PaymentHistoryItem>>()

    init {
        // The default objects give observers non-null values before the first responses arrive.
        data.value = OrderDetailResponse.OrderDetailData()
        payData.value = arrayListOf()
    }

    fun getInfo(orderIdx: String, activity: FragmentActivity?, bar: ProgressBar? = null) {
        ShopApi.orderDetail(orderIdx, OrderDetailInfoCallback(activity, this, bar))
    }

    fun getPayInfo(orderIdx: String, activity: FragmentActivity?, bar: ProgressBar? = null) {
        ShopApi.paymentHistory(orderIdx, OrderPayInfoCallback(activity, this, bar))
    }

    class OrderDetailInfoCallback(
        activity: FragmentActivity?,
        private val viewModel: OrderDetailViewModel,
        private val bar: ProgressBar?
    ) : BaseCallback<OrderDetailResponse>(activity) {
        override fun onResponsed(call: Call<OrderDetailResponse>, response: Response<OrderDetailResponse>) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // There is no success check here: a response without a body sets data to null,
                // replacing the default object.
                viewModel.data.value = response.body()?.data
                // When both requests share one bar, the first response to arrive hides it while
                // the other may still be pending.
                bar?.visibility = View.GONE
            }
        }
    }

    class OrderPayInfoCallback(
        activity: FragmentActivity?,
        private val viewModel: OrderDetailViewModel,
        private val bar: ProgressBar?
    ) : BaseCallback<PaymentHistoryResponse>(activity) {
        override fun onResponsed(call: Call<PaymentHistoryResponse>, response: Response<PaymentHistoryResponse>) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // As above, a missing body sets payData to null rather than to an empty list.
                viewModel.payData.value = response.body()?.data
                bar?.visibility = View.GONE
            }
        }
    }

}
