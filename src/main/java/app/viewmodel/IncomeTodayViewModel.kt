/*
 * Keeps today's income data in LiveData. It starts as an empty IncomeTodayData and is replaced by
 * the ShopApi result each time getInfo is called.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.IncomeTodayResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class IncomeTodayViewModel: ViewModel() {
    val data = MutableLiveData<IncomeTodayResponse.IncomeTodayData>()

    init {
        data.value = IncomeTodayResponse.IncomeTodayData()
    }

    fun getDataValue() = data.value


    fun getInfo() {
        ShopApi.incomeGraphToday(object : BaseCallback<IncomeTodayResponse>() {
            override fun onResponsed(
                call: Call<IncomeTodayResponse>,
                response: Response<IncomeTodayResponse>
            ) {
                // This runs on the main dispatcher because setValue needs the main thread. A
                // missing body or data stores null.
                viewModelScope.launch(context = Dispatchers.Main) {
                    data.value = response.body()?.data
                }
            }
        })
    }

}
