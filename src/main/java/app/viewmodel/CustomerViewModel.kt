/*
 * Keeps the customer list in LiveData, starting empty, and starts paged requests whose callback
 * replaces or extends that list.
 */
package app.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mqtt.order.Customer
import app.mqtt.order.PageSearchParams
import app.shop.api.ShopApi

class CustomerViewModel : ViewModel() {

    val data: MutableLiveData<ArrayList<Customer>> =
        MutableLiveData<ArrayList<Customer>>().apply { value = ArrayList<Customer>() }

    val dataValue: ArrayList<Customer>?
        get() = data.value

    fun getInfo(
        searchReqData: PageSearchParams,
        swipeRefresh: SwipeRefreshLayout,
        activity: Activity
    ) {
        // The same searchReqData instance goes to the callback, which may lower its curPage when
        // the response reports failure.
        ShopApi.customer(
            searchReqData,
            CustomerInfoCallback(activity, this, swipeRefresh, searchReqData)
        )
    }
}
