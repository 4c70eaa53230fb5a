/*
 * Keeps the order list, which getInfo loads in full and setMqttData then patches one order at a
 * time. Both write on the main thread inside viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.OrderListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class OrderListViewModel : ViewModel() {
    val data = MutableLiveData<ArrayList<OrderListResponse.Data>>()

    /**
     * This is the same list object that data holds, so edits made through it notify no observer
     * until data is set again.
     */
    val dataValue get() = data.value

    init {
        data.value = arrayListOf()
    }

    fun getInfo() {
        ShopApi.orderList(object : BaseCallback<OrderListResponse>() {
            override fun onResponsed(call: Call<OrderListResponse>, response: Response<OrderListResponse>) {
                viewModelScope.launch(Dispatchers.Main) {
                    data.value = response.body()?.data
                }
            }
        })
    }

    fun setMqttData(refreshData: OrderListResponse.Data) {
        // The lookup runs on the main thread. index stays -1 when no order matches or the list is null.
        viewModelScope.launch(Dispatchers.Main) {
            var index = -1
            data.value?.let {
                for ((i, d) in it.withIndex()) {
                    // The break keeps the first match. For example, with orders 1 and 2, an update
                    // for 2 gives index 1, while an update for 3 leaves index at -1 and goes to
                    // the front.
                    if (d.orderIdx == refreshData.orderIdx) {
                        index = i
                        break
                    }
                }
            }
            // Replace the matching order, or put a new one at the top
            run {
                if (index >= 0) data.value?.set(index, refreshData)
                else data.value?.add(0, refreshData)
                // Calling set or add in place does not notify observers, so the list is assigned
                // back to trigger them.
                data.value = data.value
            }
        }
    }
}
