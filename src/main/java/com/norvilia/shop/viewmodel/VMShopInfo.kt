/*
 * Holds shop-screen state as LiveData and refreshes it from the network while the screen is
 * resumed. A lifecycle observer starts a repeating timer on resume and cancels it on pause, and
 * each tick requests shop info and asks the main activity to start MQTT. Shop-info results are
 * written through ShopApplication.vmShopInfo on the main dispatcher. Notice lists are filtered
 * against stored preferences, then either open the full-notice dialog or, if it is already
 * visible, are announced on EventBus. MQTT shop messages arrive through setMqttShopData from any
 * thread.
 */
package com.norvilia.shop.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.api.ShopApi
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.NoticeListResponse
import com.norvilia.shop.data.response.ShopInfoResponse
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgFullNotice
import app.event.EventMessage
import app.extension.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import app.mqtt.order.ShopMessage
import app.network.BaseCallback
import org.greenrobot.eventbus.EventBus
import app.prefs.PrefsHelper
import retrofit2.Call
import retrofit2.Response
import app.user.UserSession
import java.util.Timer
import java.util.TimerTask

class VMShopInfo : ViewModel() {
    /**
     * Ties polling to the owner's lifecycle once this observer is added to it, so timers run only
     * between resume and pause.
     */
    inner class MyObserver : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            stopPolling()
        }

        override fun onResume(owner: LifecycleOwner) {
            startPolling()
        }
    }

    val noticeListData = MutableLiveData<ArrayList<NoticeListResponse.NoticeItem>>()
    /**
     * Lazy so every read of observer returns the same instance.
     */
    private val observerLazy = lazy{ MyObserver() }
    val observer get() = observerLazy.value

    /**
     * Replaced on each start because a cancelled Timer cannot schedule new tasks.
     */
    var pollTimer: Timer? = Timer()
    val data = MutableLiveData<ShopInfoResponse.ShopInfoData>()
    val mqttShopData = MutableLiveData<ShopMessage>()

    val dataValue: ShopInfoResponse.ShopInfoData? get() { return data.value }

    /**
     * Seeds every LiveData with an empty value so readers such as dataValue see defaults before
     * the first response.
     */
    init {
        noticeListData.value = ArrayList()
        data.value = ShopInfoResponse.ShopInfoData()
        mqttShopData.value = ShopMessage()
    }

    fun startPolling() {
        // Cancelling first keeps repeated resumes from stacking several polling threads.
        pollTimer?.cancel()
        pollTimer = Timer()

        // The first run starts immediately, then repeats every 10 * 1000 = 10,000 ms.
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread; with no user session the tick does nothing.
                if (UserSession.existUser()) {
                    //---Shop Info 를 실행한다.
                    getTotalShopInfo()

                    //---mqtt를 기동함
                    (MainActivity.context as MainActivity?)?.startMqtt()
                }
            }
        }, 0, (10 * 1000).toLong())
    }

    /**
     * The cancelled timer stays in pollTimer until startPolling replaces it.
     */
    fun stopPolling() {
        pollTimer?.cancel()
    }

    fun getNoticeInfo() {
        ShopApi.shopInfo(object : BaseCallback<ShopInfoResponse>() {
            override fun onResponsed (call: Call<ShopInfoResponse>,
                                      response: Response<ShopInfoResponse>
            ) {

                Logger.d("---here3")
                response.body()?.let{
                    val periodOrderData = it.data
                    periodOrderData?.let {
                        ShopApplication.vmShopInfo.setDataValue(it)
                    }
                }
            }
        })
    }

    fun getNoticeListAndShowPopup(activity: MainActivity) {
        ShopApi.noticeList(object : BaseCallback<NoticeListResponse>() {
            override fun onResponsed(call: Call<NoticeListResponse>,
                                     response: Response<NoticeListResponse>) {
                viewModelScope.launch(Dispatchers.Main) {
                    val body = response.body()
                    // A null body or meta counts as failure and falls through to the toast.
                    if (body?.meta?.result == true) {
                        try {
                            // A notice is kept unless the preference stored under noticeSeq plus
                            // noticeRegDatetime is non-empty and equals noticeUptDatetime; an
                            // empty stored value always keeps it.
                            val noticeList = response.body()?.data?.filter {
                                val key = it.noticeSeq.toString() + it.noticeRegDatetime.toString()
                                val regDatetime: String? = PrefsHelper.getString(activity, key, "")
                                !(!regDatetime.isNullOrEmpty() && (regDatetime == it.noticeUptDatetime))
                            } as ArrayList<NoticeListResponse.NoticeItem>
                            noticeListData.value = noticeList
                        } catch (e: Exception) {
                            noticeListData.value = ArrayList<NoticeListResponse.NoticeItem>()
                        }
                        if ((noticeListData.value?.size ?: 0) == 0)
                            return@launch

                        // The flag stops a second dialog from opening; an open one is notified by
                        // event instead.
                        if (!DlgFullNotice.visibleDialog) {
                            val dlgNotice = DlgFullNotice()
                            dlgNotice.show(activity.supportFragmentManager, "full_notice")
                        } else {
                            //---eventbus로 통지함
                            EventBus.getDefault().post(
                                EventMessage(EventMessage.BusEventType.DLG_NOTICE))
                        }
                    }
                    else {
                        showToast(response)
                    }

                }
            }
        })
    }

    fun getTotalShopInfo() {
        ShopApi.shopInfo(object : BaseCallback<ShopInfoResponse>() {
            override fun onResponsed (call: Call<ShopInfoResponse>,
                                      response: Response<ShopInfoResponse>
            ) {

                Logger.d("---here3")
                response.body()?.let{
                    val data = it.data
                    data?.let {
                        ShopApplication.vmShopInfo.setDataValue(it)
                    }
                }
            }
        })
    }

    fun setDataValue(info: ShopInfoResponse.ShopInfoData) {
        // Launched on Main because the Retrofit callback may arrive off the main thread, and
        // setting value requires it.
        viewModelScope.launch(Dispatchers.Main) {
            data.value = info
        }
    }

    fun setMqttShopData(shopData: ShopMessage) {
        // postValue accepts any thread; if several posts land before the main thread runs, only
        // the last is delivered.
        mqttShopData.postValue(shopData)
    }
}
