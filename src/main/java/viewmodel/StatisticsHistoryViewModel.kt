package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extension.showToast
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.StatDeliveryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * Delivery statistics (statistics tab 2): one entry per day from GET /aos/stat/deliveryStat.
 */
class StatisticsHistoryViewModel : ViewModel() {
    val data = MutableLiveData<ArrayList<StatDeliveryResponse.DailyDeliveryStat>>()

    /**
     * Dates come as shown on screen ("yyyy. MM .dd") and are sent as "yyyy-MM-dd";
     * aggregateTimeType is the selected time toggle's tag.
     */
    fun apiCall(startDate: String, endDate: String, aggregateTimeType: String) {
        ShopApi.statDelivery(
            startDate.replace(".", "-").replace(" ", ""),
            endDate.replace(".", "-").replace(" ", ""),
            aggregateTimeType,
            object : BaseCallback<StatDeliveryResponse>() {
                override fun onResponsed(call: Call<StatDeliveryResponse>, response: Response<StatDeliveryResponse>) {
                    viewModelScope.launch(context = Dispatchers.Main) {
                        // A missing body shows as an empty list.
                        data.value = response.body()?.data ?: ArrayList()
                        // As tabs 4 and 5 do: a reply whose meta failed shows its message.
                        if (response.body()?.meta?.result == false) showToast(response)
                    }
                }
            })
    }
}
