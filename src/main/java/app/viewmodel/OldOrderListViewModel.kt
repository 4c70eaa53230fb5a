/*
 * Holds past orders as a nullable list in LiveData, starting empty. apiCall normalises both dates
 * and asks ShopApi for the orders in that range. The result replaces the whole list, or sets it to
 * null when the body or data is missing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.OldOrderListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class OldOrderListViewModel: ViewModel() {
    val data = MutableLiveData<ArrayList<OldOrderListResponse.Order>?>()

    init {
        data.value = ArrayList()
    }

    fun getDataValue() = data.value

    // Re-posts the current list so observers are notified again
    fun refresh() {
        // postValue lets this run from any thread.
        this.data.postValue(data.value)
    }


    fun apiCall(startDate: String, endDate: String) {
        // Dots become dashes and spaces are removed, so "yyyy. MM. dd" is sent as "yyyy-MM-dd".
        ShopApi.past(
            startDate.replace(".", "-").replace(" ", ""),
            endDate.replace(".", "-").replace(" ", ""),
            object : BaseCallback<OldOrderListResponse>() {
                override fun onResponsed(
                    call: Call<OldOrderListResponse>,
                    response: Response<OldOrderListResponse>
                ) {
                    viewModelScope.launch(context = Dispatchers.Main) {
                        data.value = response.body()?.data
                    }
                }
            })
    }
}
