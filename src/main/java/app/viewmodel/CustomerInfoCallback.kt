/*
 * Handles the paged customer list response for CustomerViewModel. On the main thread it first
 * stops the refresh spinner. On success it replaces the list for page 1 or appends later pages. On
 * failure it shows a toast and steps the shared page counter back.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extension.showToast
import app.mqtt.order.PageSearchParams
import app.network.BaseCallback
import com.norvilia.shop.data.response.CustomerListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class CustomerInfoCallback(
    activity: Activity,
    private val viewModel: CustomerViewModel,
    private val swipeRefresh: SwipeRefreshLayout?,
    private val searchReqData: PageSearchParams
) :
    BaseCallback<CustomerListResponse>(activity) {
    override fun onResponsed(call: Call<CustomerListResponse>, response: Response<CustomerListResponse>) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            swipeRefresh?.isRefreshing = false

            // A missing body, missing meta or false result all take the failure branch.
            val res = response.body()?.meta?.result ?: false
            if (res) {
                if (searchReqData.curPage == 1) {
                    viewModel.data.value = response.body()?.data
                } else {
                    response.body()?.data?.let {
                        // Appending changes the existing list in place, so the same list is posted
                        // again to notify observers.
                        viewModel.data.value?.addAll(it)
                        viewModel.data.postValue(viewModel.data.value)
                    }
                }


            } else {
                showToast(response)
                if (searchReqData.curPage > 1) {
                    // For example, a failed page 3 sets curPage back to 2, so the next request
                    // asks for page 3 again; page 1 is never decremented.
                    searchReqData.curPage--
                }
            }
        }
    }
}
