/*
 * Hands the Firebase messaging service a built data message and checks the notification it posts:
 * its channel, title and text, and the push sound. It then follows the tap. The content intent
 * starts MainActivity, the stub's user logs in, and the link in the message decides which screen
 * is reached. Before each test the stub server starts and PlayedSounds is installed, so the sounds
 * can be read back. After each test the stub stops, because the login after the tap talks to it.
 */
package com.norvilia.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.order.SoundPlayer
import app.shop.api.PlayedSounds
import com.google.firebase.messaging.RemoteMessage
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.waitFor
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.shop.ui.main.FMNotice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** FCM push: Firebase hands the service a message; the notification it posts opens the notice screen. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read wraps the NotificationManager of the current application in
     * its shadow.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before fun setUp() {
        AppDriver.startStub()
        PlayedSounds.install()
    }

    @After fun tearDown() { AppDriver.stopStub() }


    /** What Firebase does with a data message: builds the RemoteMessage and hands it to the app's service. */
    private fun push(data: Map<String, String>): Notification {
        // setupService takes the service through its creation before the message arrives, as the
        // system would.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").setData(data).build())
        // The notification can be posted after onMessageReceived returns. The wait therefore runs
        // the main looper's clock until a notification with the normal id exists, and both tests
        // read that same id.
        waitFor("the notification") { notifications.getNotification(NotificationWorker.NOTI_ID_NOMAL) != null }
        return notifications.getNotification(NotificationWorker.NOTI_ID_NOMAL)
    }

    /** The user taps the notification while the app is not running: MainActivity starts with its intent, the user logs in. */
    private fun tap(notification: Notification): MainActivity {
        val intent: Intent = shadowOf(notification.contentIntent).savedIntent
        // The tap has to lead into MainActivity, because logIn starts MainActivity with this same
        // intent.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val activity = AppDriver.logIn(intent).get()
        // Either screen ends the wait. Each test then checks which one the message's link chose.
        waitFor("a screen after login") { AppDriver.currentFragment(activity).let { it is FMMain || it is FMNotice } && AppDriver.currentFragment(activity)?.view != null }
        return activity
    }

    @Test
    fun aPushPostsANotificationWithItsSoundWhoseTapOpensTheNotices() {
        // A numeric logId and a pushMoveUrl of notice: the case whose tap should land on FMNotice.
        val notification = push(mapOf("title" to "캐시 충전 요청", "body" to "승인이 필요한 요청이 있습니다.", "logId" to "77", "pushMoveUrl" to "notice"))

        assertEquals("on_shop", notification.channelId)
        assertEquals("캐시 충전 요청", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("승인이 필요한 요청이 있습니다.", notification.extras.getString(Notification.EXTRA_TEXT))
        // The channel must also be registered on the manager, not only named on the notification.
        assertTrue(notifications.notificationChannels.any { it.id == "on_shop" })
        // Exactly one sound has played, and it is the push sound.
        waitFor("the push sound") { PlayedSounds.names() == listOf(SoundPlayer.SOUND_PUSH) }

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("77", intent.getStringExtra("logId"))
        val activity = tap(notification)
        waitFor("the notices") { AppDriver.currentFragment(activity) is FMNotice }
    }

    @Test
    fun aPushWithoutTitleOrLinkAndANonNumericLogIdShowsTheStoreNameAndOpensTheMainScreen() {
        // No title, no pushMoveUrl and a logId that is not a number: the fallback case.
        val notification = push(mapOf("body" to "새 메시지", "logId" to "log-7"))

        // With no title in the data, the notification shows the store's name.
        assertEquals("예제 스토어", notification.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The non-numeric logId is left off the intent. The missing link arrives as an empty
        // string, and with it the tap stays on FMMain.
        assertFalse(intent.hasExtra("logId"))
        assertEquals("", intent.getStringExtra("link"))
        val activity = tap(notification)
        assertTrue(AppDriver.currentFragment(activity) is FMMain)
    }
}
