/*
 * Keeps the user's info in LiveData, starting from an empty MyInfo. getInfo fills it from ShopApi,
 * and setDataValue sets it directly.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.MyInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class MyInfoViewModel: ViewModel() {
    val data = MutableLiveData<MyInfoResponse.MyInfo>()

    init {
        data.value = MyInfoResponse.MyInfo()
    }

    fun getDataValue() = data.value

    fun getInfo() {
        ShopApi.myInfo(object : BaseCallback<MyInfoResponse>() {
            override fun onResponsed(
                call: Call<MyInfoResponse>,
                response: Response<MyInfoResponse>
            ) {
                // A missing body or data stores null, so getDataValue can return null after a
                // response.
                viewModelScope.launch(context = Dispatchers.Main) {
                    data.value = response.body()?.data
                }
            }
        })
    }

    fun setDataValue(info: MyInfoResponse.MyInfo) {
        // The value is dispatched to the main thread, so a getDataValue call made right away may
        // still see the old value.
        viewModelScope.launch(context = Dispatchers.Main) {
            data.value = info
        }
    }

}
