/*
 * Loads the notice list from `ShopApi` and publishes it through `LiveData` for the screen to
 * observe. `data` starts as an empty list, so observers get a value before the first response
 * arrives.
 */
package app.notice

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.NoticeListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class NoticeListViewModel : ViewModel() {
    val data = MutableLiveData<ArrayList<NoticeListResponse.NoticeItem>>()
    val dataValue : ArrayList<NoticeListResponse.NoticeItem>? get() = data.value

    init {
        data.value = ArrayList()
    }

    fun getInfo(
        swipeRefresh: SwipeRefreshLayout,
        activity: Activity
    ) {
        ShopApi.noticeList(object : BaseCallback<NoticeListResponse>(activity) {
            override fun onResponsed(call: Call<NoticeListResponse>, response: Response<NoticeListResponse>) {
                // The result is applied on the main thread. Both the refresh spinner and the
                // `LiveData` value must be set there. If the response has no body, `data` becomes
                // null.
                viewModelScope.launch(Dispatchers.Main) {
                    swipeRefresh?.isRefreshing = false
                    data.value = response.body()?.data
                }
            }
        })
    }
}
