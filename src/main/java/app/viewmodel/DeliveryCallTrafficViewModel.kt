/*
 * Holds delivery call traffic data for a screen, fetches it through ShopApi on request, and shows
 * the result in a DlgTraffic dialog. The LiveData starts as an empty CallTrafficData. Both
 * setDataValue and the network callback write it on the main dispatcher inside viewModelScope, so
 * each update lands after the current main-thread work and is dropped once the ViewModel is
 * cleared.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.DeliveryCallTrafficResponse
import com.norvilia.shop.ui.dialog.DlgTraffic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

class DeliveryCallTrafficViewModel: ViewModel() {
    val data = MutableLiveData<DeliveryCallTrafficResponse.CallTrafficData>()

    init {
        data.value = DeliveryCallTrafficResponse.CallTrafficData()
    }

    val dataValue get() = data.value

    fun setDataValue(info: DeliveryCallTrafficResponse.CallTrafficData) {
        // The value is queued rather than set directly, so reading dataValue right after this call
        // may still return the previous value.
        viewModelScope.launch(context = Dispatchers.Main) {
            data.value = info
        }
    }


    fun showDongPopup(ctx: Fragment) {
        ShopApi.deliveryCallTraffic(object : BaseCallback<DeliveryCallTrafficResponse>(ctx.context) {
            override fun onResponsed(
                call: Call<DeliveryCallTrafficResponse>,
                response: Response<DeliveryCallTrafficResponse>
            ) {
                viewModelScope.launch(context = Dispatchers.Main) {
                    data.value = response.body()?.data

                    // If the body or its data is missing, the LiveData holds null and no dialog is
                    // shown.
                    if (data.value != null) {
                        DlgTraffic(data.value!!).show(ctx.childFragmentManager, "")
                    }
                }
            }
        })
    }

}
