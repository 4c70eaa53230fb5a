package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extension.showToast
import app.network.BaseCallback
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.StatCashGubunResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

/**
 * Cash ledger (statistics tab 3): the cash history entries from GET /aos/stat/cashHistory.
 */
class CashHistoryViewModel : ViewModel() {
    val data = MutableLiveData<ArrayList<StatCashGubunResponse.CashGubunData.CashHistory>>()

    /**
     * Dates come as shown on screen ("yyyy. MM .dd") and are sent as "yyyy-MM-dd"; cashGubun is
     * the selected filter chip's tag.
     */
    fun apiCall(startDate: String, endDate: String, cashGubun: String) {
        ShopApi.statCashGubun(
            startDate.replace(".", "-").replace(" ", ""),
            endDate.replace(".", "-").replace(" ", ""),
            cashGubun,
            object : BaseCallback<StatCashGubunResponse>() {
                override fun onResponsed(call: Call<StatCashGubunResponse>, response: Response<StatCashGubunResponse>) {
                    viewModelScope.launch(context = Dispatchers.Main) {
                        // A missing body shows as an empty list.
                        data.value = response.body()?.data?.cashHistory ?: ArrayList()
                        // As tabs 4 and 5 do: a reply whose meta failed shows its message.
                        if (response.body()?.meta?.result == false) showToast(response)
                    }
                }
            })
    }
}
