/*
 * Hosts the main navigation and owns the MQTT client connection. On creation it clears the
 * launcher badge, copies the "link" extra into FMMain.LINK and looks up the navigation controller.
 * It then initialises card payment and shows the notice popup when MQTT shop data carries a
 * notice. The companion object exposes the controller and context statically until this instance
 * is destroyed. Callers start the connection, unsubscribe from topics and disconnect through this
 * activity.
 */
package com.norvilia.shop.ui

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvilia.shop.R
import com.norvilia.shop.base.BaseActivity
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.ActivityMainBinding
import com.norvilia.shop.ui.main.FMMain
import me.leolin.shortcutbadger.ShortcutBadger
import app.shop.api.ShopMqttClient
import payment.PayCardHelper
import app.user.UserSession
import app.log.Logger
import app.viewmodel.MainViewModel

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Shared by all instances: onCreate sets both fields, and onDestroy clears them.
     */
    companion object {
        var navMainController: NavController? = null

        var context: Context? = null
    }

    override fun getLayoutId() = R.layout.activity_main

    private val mainViewModel: MainViewModel by viewModels()
    override fun getViewModel() = mainViewModel

    /**
     * Created on first use, so the disconnect in onDestroy builds the client if nothing used it
     * before.
     */
    val mqttConnection: ShopMqttClient by lazy { ShopMqttClient(this@MainActivity) }

    fun disConnectMqtt() {
        try {
            mqttConnection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        try{
            ShortcutBadger.removeCount(this)
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
        }


        // 전달받은 데이터 확인
        intent?.let {
            Logger.d("jdoe $intent ${intent.getStringExtra("link")}")
            // A missing extra becomes an empty string, so each launch overwrites the previous
            // link.
            FMMain.LINK = it.getStringExtra("link") ?: ""
        }

        navMainController = findNavController(R.id.nav_top_host)

        // 결제 초기화
        PayCardHelper.initCancelKICC(this)
        PayCardHelper.initKICC(this)

        // The observer is tied to this activity's lifecycle, and the popup is requested only when
        // noticeSeq is non-empty.
        ShopApplication.vmShopInfo.mqttShopData.observe(context as LifecycleOwner) { message ->
            Logger.d("jdoe it mqtt shop~~~~ change ")
            if (message.data.noticeSeq.length > 0) ShopApplication.vmShopInfo.getNoticeListAndShowPopup(this@MainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older instance, destroyed after a newer one's onCreate, from
        // clearing the newer instance's references.
        if (context === this) {
            context = null
            navMainController = null
        }
        try {
            mqttConnection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setShopInfoObserver() {
        // Removing and then re-adding gives a single registration, and the re-added observer is
        // replayed the lifecycle events up to the current state.
        lifecycle.removeObserver(ShopApplication.vmShopInfo.observer)
        lifecycle.addObserver(ShopApplication.vmShopInfo.observer)
    }

    fun startMqtt() {
        Logger.d("startMqtt here?~ ${mqttConnection.isConnect()}")
        if (!mqttConnection.isConnect()) {
            mqttConnection.mqttConnect()
            mqttConnection.mqttAndroidClient?.registerResources(context)
        }

    }

    fun unsubscribe() {
        // If userInfo is null, concatenation produces topics ending in "null".
        val userTopic = "Newtrack20/User/" + UserSession.userInfo?.shopIdx
        val shopTopic = "Newtrack20/Shop/" + UserSession.userInfo?.companyIdx
        // A null client compares unequal to true, so nothing is unsubscribed without a live
        // connection.
        if (mqttConnection.mqttAndroidClient?.isConnected == true) {
            mqttConnection.mqttAndroidClient?.unsubscribe(userTopic)
            mqttConnection.mqttAndroidClient?.unsubscribe(shopTopic)
        }
    }
}
