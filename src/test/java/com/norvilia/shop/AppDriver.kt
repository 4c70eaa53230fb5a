package com.norvilia.shop

import android.app.Application
import android.content.Intent
import java.time.Duration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import app.prefs.PrefsHelper
import app.user.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.ui.dialog.DlgFullNotice
import com.norvilia.shop.ui.intro.FMSplash
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.shop.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.ShopStubServer
import java.net.HttpURLConnection
import java.net.URL

/** Starts the stub server, points the app at it, and launches the app as a user does: the launcher intent, permissions granted. */
object AppDriver {
    lateinit var stub: ShopStubServer

    fun startStub(): ShopStubServer {
        stub = ShopStubServer.startOnFreePorts()
        System.setProperty("shop.api.url", stub.apiUrl())
        System.setProperty("shop.mqtt.url", stub.mqttUrl())
        System.setProperty("shop.address.url", stub.addressPageUrl())
        return stub
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    fun stopStub() {
        // the user leaves the app: its activities close (their MQTT client and polling stop), and what they left
        // queued runs while this test's app still answers it, so nothing of this test reaches the next one
        launched.forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
        launched.clear()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("shop.api.url")
        System.clearProperty("shop.mqtt.url")
        System.clearProperty("shop.address.url")
        stub.stop()
    }

    /** Starts MainActivity with the intent (the launcher's when none is given) in a fresh app. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // a new process starts with these app-wide flags cleared; the test sandbox keeps them across tests
        DlgFullNotice.visibleDialog = false
        FMMain.LINK = ""
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*ShopApplication.permissionArray)
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, start).setup().also { launched += it }
    }

    /** Starts the app with the intent and logs in with the stub's user on the splash screen; a second password is already set. */
    fun logIn(intent: Intent? = null): ActivityController<MainActivity> {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "user_pw2", "123456")
        val controller = launch(intent)
        val activity = controller.get()
        waitUntil("the splash screen") { (currentFragment(activity) as? FMSplash)?.view != null }
        val splash = currentFragment(activity) as FMSplash
        splash.binding.etID.inputEdit.setText(stub.loginId())
        splash.binding.etPW.inputEdit.setText(stub.loginPassword())
        splash.binding.tvLogin.performClick()
        return controller
    }

    /** Rebuilds the activity as Android does on a rotation (state saved, a new activity restored from it). */
    fun recreate(activity: MainActivity): MainActivity = launched.first { it.get() === activity }.recreate().get()

    fun loginToMain(): MainActivity = logIn().get().also { activity ->
        waitUntil("the main screen") { currentFragment(activity) is FMMain }
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Like waitUntil, but the main looper's clock runs too (50 ms a step), so posted delays pass. */
    fun waitFor(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) =
        waitUntil(what, timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** Like waitFor, but waits for a value: null (or false) means not yet. */
    fun <T : Any> waitForValue(what: String, value: () -> T?): T {
        var found: T? = null
        waitFor(what) { found = value(); found != null && found != false }
        return found!!
    }

    /** Clicks as a user does, after a pause: the app's ClickListener drops a click within 500 ms of its last one. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /** A ScrollablePanel's cells (each a `title` text) row by row: row 0 is the header. */
    fun panelRows(panel: View, columns: Int): List<List<String>> {
        val cells = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.id == R.id.title) cells += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(panel)
        return cells.chunked(columns)
    }

    /** A call to the stub server as a rider, the office or the shop's other device makes it; the reply must succeed. */
    fun stubCall(method: String, path: String, body: String = "{}", token: String? = null): JsonObject {
        val c = URL(stub.apiUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("token", token)
        if (method != "GET") {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val reply = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        assertTrue(reply.toString(), reply.getAsJsonObject("meta").get("result").asBoolean)
        return reply
    }

    /** The id of the stub's order with this sequence number: the seed's orders are 1 to 13. */
    fun seedIdx(seq: Int): String = stub.orderIdx(seq)

    /** The order as the stub server holds it (GET /aos/order/{idx} with the session's token). */
    fun serverOrder(orderIdx: String): JsonObject =
        stubCall("GET", "/aos/order/$orderIdx", token = UserSession.getMemoryToken()).getAsJsonObject("data")

    fun currentFragment(activity: MainActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_top_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** The texts of the shown views, top to bottom: what a user reads on the screen. */
    fun screenText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf((view.text.ifEmpty { view.hint ?: "" }).toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
