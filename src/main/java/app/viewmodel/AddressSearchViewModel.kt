/*
 * Loads address search results from ShopApi into a LiveData list for the screen to observe.
 * getInfo gives ShopApi a callback holding the ViewModel and an optional SwipeRefreshLayout. On a
 * response, the callback moves to the main thread in viewModelScope, stops the spinner, and then
 * either replaces the list or calls showToast.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extension.showToast
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.AddressSearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class AddressSearchViewModel : ViewModel() {
    val data = MutableLiveData<ArrayList<AddressSearchResponse.AddressItem>>()

    init {
        // Starts as an empty list so observers see a non-null value before any search returns.
        data.value = arrayListOf()
    }

    fun getInfo(searchText: String, swipeRefresh: SwipeRefreshLayout, activity: Activity) {
        ShopApi.addressSearch(searchText, AddressSearchCallback(activity, this, swipeRefresh))
    }

    class AddressSearchCallback(activity: Activity, private val viewModel: AddressSearchViewModel, private val swipeRefresh: SwipeRefreshLayout?)
        : BaseCallback<AddressSearchResponse>(activity) {
        override fun onResponsed(call: Call<AddressSearchResponse>, response: Response<AddressSearchResponse>) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                swipeRefresh?.isRefreshing = false
                // Only an explicit true counts as success; a missing body, meta or result goes to
                // the else branch.
                val success = response.body()?.meta?.result == true

                if (success) {
                    // If the body carries no data, the LiveData is set to null.
                    viewModel.data.value = response.body()?.data as ArrayList<AddressSearchResponse.AddressItem>?
                } else {
                    showToast(response)
                }
            }
        }
    }
}
