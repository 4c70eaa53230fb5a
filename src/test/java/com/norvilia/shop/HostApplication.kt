package com.norvilia.shop

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import com.norvilia.shop.base.ShopApplication
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * ShopApplication as the Android host starts it, which Robolectric leaves out by default: the manifest's
 * content providers (Firebase's, WorkManager's, FileProvider) are attached before Application.onCreate,
 * Paho's MqttService answers bindService, Retrofit hands its replies to the main thread as it does on
 * Android (it tells by java.vm.name "Dalvik" when its Platform class loads), and an uncaught exception on a
 * background thread is printed.
 */
class HostApplication : ShopApplication() {
    override fun onCreate() {
        // The seed's orders are minutes to days old and the live list holds today's: in the first hours after
        // midnight (UTC) a few would fall on another day, so the app and the stub then run at noon, in UTC+(12-h).
        val hour = OffsetDateTime.now(ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (hour < 4) 12 - hour else 0)))
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t"); e.printStackTrace() }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
        val mqtt = Intent(this, MqttService::class.java)
        // created without idling the main looper, so nothing queued runs before the binder is in place
        val service = Robolectric.buildService(MqttService::class.java, mqtt).get().apply { onCreate() }
        // for this intent only: other binds (Firebase Sessions' own service) must not get Paho's binder
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(mqtt, ComponentName(this, MqttService::class.java), service.onBind(mqtt))
    }
}
