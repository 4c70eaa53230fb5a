/*
 * Sets up process-wide state at startup: onCreate fills the companion's fonts and four shared view
 * models, starts an SDK, then asks for a messaging token that handleFcmToken saves to
 * SettingDataStore. These lateinit fields exist only after onCreate runs, and reading one earlier
 * throws UninitializedPropertyAccessException.
 */
package com.norvilia.shop.base

import android.Manifest
import android.app.Application
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.norvilia.shop.R
import com.norvilia.shop.viewmodel.VMShopInfo
import app.order.format.SettingDataStore
import app.viewmodel.DeliveryCallTrafficViewModel
import app.viewmodel.MyInfoViewModel
import app.viewmodel.OrderListViewModel
import unidentified.SdkInitializer
import timber.log.Timber

open class ShopApplication : Application() {
    companion object {
        lateinit var instance: ShopApplication
        lateinit var rFont : Typeface
        lateinit var boldFont : Typeface
        lateinit var vmMyInfo: MyInfoViewModel
        lateinit var vmOrderList: OrderListViewModel
        lateinit var vmDeliveryCall: DeliveryCallTrafficViewModel
        lateinit var vmShopInfo: VMShopInfo

        /**
         * Built once when the companion loads, it always holds two entries: READ_PHONE_NUMBERS on
         * API 30 and up or READ_PHONE_STATE below it, plus READ_EXTERNAL_STORAGE; on API 29 that
         * gives [READ_PHONE_STATE, READ_EXTERNAL_STORAGE].
         */
        val permissionArray: Array<String> = mutableListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) add(Manifest.permission.READ_PHONE_NUMBERS)
            else add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }.toTypedArray()


        fun handleFcmToken(task: Task<String>) {
            // A failed fetch only logs and returns, leaving any earlier gcmToken in place; a
            // successful null result is stored as an empty string.
            if (!task.isSuccessful) {
                Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                return
            }

            // Get new FCM registration token
            val token = task.result ?: ""
            SettingDataStore.gcmToken = token

            // Log the token
            Timber.d("token : $token")
        }
    }

    /**
     * Runs at construction, before onCreate, so instance is set before any other companion field.
     */
    init {
        instance = this
    }
    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        rFont = ResourcesCompat.getFont(this, R.font.spoqa_han_sans_regular)!!
        boldFont = ResourcesCompat.getFont(this, R.font.spoqa_han_sans_bold)!!

        // Each create call builds a fresh instance that no ViewModelStore keeps, so it is not tied
        // to any activity's lifecycle.
        ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(MyInfoViewModel::class.java).apply {
            vmMyInfo = this
        }

        ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(OrderListViewModel::class.java).apply {
            vmOrderList = this
        }

        ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(DeliveryCallTrafficViewModel::class.java).apply {
            vmDeliveryCall = this
        }

        ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(VMShopInfo::class.java).apply {
            vmShopInfo = this
        }

        SdkInitializer.initialize(applicationContext)

        // The fetch is asynchronous and handleFcmToken runs only when it completes, so early
        // screens may not yet see this run's token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener( ::handleFcmToken )
    }
}
