/*
 * Loads notification data for a pull-to-refresh screen. getInfo requests the data from ShopApi,
 * and the response callback stops the refresh spinner and publishes the result. The LiveData
 * starts as an empty NotificationData and is nullable, because a missing body or data is stored as
 * null.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.NotificationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class NotificationViewModel: ViewModel() {
    val data = MutableLiveData<NotificationResponse.NotificationData?>()

    init {
        data.value = NotificationResponse.NotificationData()
    }

    fun getDataValue() = data.value


    fun getInfo(swipeRefresh: SwipeRefreshLayout, activity: Activity) {
        ShopApi.notification(object : BaseCallback<NotificationResponse>(activity) {
            override fun onResponsed(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                viewModelScope.launch(context = Dispatchers.Main) {
                    // This call touches a view, which is one reason the update runs on the main
                    // dispatcher.
                    swipeRefresh.isRefreshing = false
                    data.value = response.body()?.data
                }
            }
        })
    }


}
