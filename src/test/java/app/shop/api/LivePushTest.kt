/*
 * Drives the logged-in main screen under Robolectric against the stub shop server and its MQTT
 * broker, using AppDriver to log in, call endpoints and wait for conditions. Each test changes an
 * order, payment or notice on the stub side through stubCall and then waits until the app's order
 * list, list rows, dialogs or played sounds show the pushed change. PlayedSounds hooks
 * Robolectric's MediaPlayer shadow so a test can read which sound assets were started and at what
 * volume. setUp installs it after starting the stub, so each test starts with no recorded players.
 * Helpers look up an order in the shared order-list view model, a row's view holder, a cancel
 * alarm by fragment tag, and let the click guard's time pass.
 */
package app.shop.api

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.SoundPlayer
import app.prefs.PrefsHelper
import app.ui.adapter.OrderListAdapter
import app.user.UserSession
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.stubCall
import com.norvilia.shop.AppDriver.waitFor
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.ItemSoundBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgFullNotice
import com.norvilia.shop.ui.dialog.DlgNormal
import com.norvilia.shop.ui.dialog.DlgOrderCancelAlarm
import com.norvilia.shop.ui.dialog.DlgSelfPay
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.shop.ui.orderdetail.Detail
import com.norvilia.shop.ui.orderdetail.FMPickupDetail
import com.norvilia.shop.ui.orderdetail.FMPickupDetailTab1
import com.norvilia.shop.ui.setting.FMSetting
import com.norvilia.shop.ui.setting.FMSound
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** What MediaPlayer played: the asset names of the players that were started, in order (a played one is released, END, once it completes). */
object PlayedSounds {
    /**
     * Shadows of every MediaPlayer created since install, in creation order; each access
     * synchronizes on the list itself.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /** Each asset is known by where it starts in the APK, which is all a player's file descriptor tells. */
    fun install() {
        // PlayedSounds is a single object that outlives a test, so players from an earlier test
        // are dropped here.
        synchronized(players) { players.clear() }
        val assets = RuntimeEnvironment.getApplication().assets
        // Opening each sound asset's descriptor gives its start offset, the key for telling the
        // assets apart.
        val byOffset = SoundPlayer.soundList.associate { e -> assets.openFd(e.fileName).startOffset to e.fileName }
        // A player's data source becomes the asset's file name when the offset is known, otherwise
        // a text naming the offset, so names can match it against DataSource.toDataSource of a
        // file name.
        DataSource.setFileDescriptorTransform { _, offset -> byOffset[offset] ?: "offset $offset" }
        // Every player reports a 300 ms length and prepares with no delay, so started sounds run
        // to completion under an idled looper.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Each new player's shadow is recorded the moment it is created, before it plays.
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow -> synchronized(players) { players += shadow } }
    }

    /**
     * Players that were only created or prepared are left out; STARTED, PLAYBACK_COMPLETED and END
     * all count as played.
     */
    private fun started() = synchronized(players) {
        players.filter { it.state in listOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED, ShadowMediaPlayer.State.END) }
    }

    /**
     * Maps each played player to the asset with the same data source; first throws when a player's
     * source matches no asset.
     */
    fun names(): List<String> =
        started().map { s -> SoundPlayer.soundList.map { it.fileName }.first { DataSource.toDataSource(it) == s.dataSource } }

    /**
     * Volume of the most recently started player; last throws when none has started.
     */
    fun lastVolume(): Float = started().last().leftVolume
}

/**
 * The MQTT order push, the rider-cancelled-payment alarm, the event sounds, the sound settings
 * and the order timers: from the logged-in main screen, against the stub server and its broker.
 */
@RunWith(RobolectricTestRunner::class)
class LivePushTest {
    /**
     * Set by loginAndSubscribe and used later to pause, stop and resume the activity, so a test
     * must log in before touching it.
     */
    private lateinit var app: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        // The stub must run before PlayedSounds opens the app's assets and before any login.
        AppDriver.startStub()
        PlayedSounds.install()
    }

    /**
     * Only the stub is stopped; recorded players are cleared by the next install.
     */
    @After fun tearDown() { AppDriver.stopStub() }


    /**
     * The logged-in user's token, for stub calls made as the shop; it throws before a login.
     */
    private fun shopToken() = UserSession.userInfo!!.token

    /** Logs in and waits until the app has subscribed to both of its topics at the stub's broker. */
    private fun loginAndSubscribe(): FMMain {
        app = AppDriver.logIn()
        activity = app.get()
        // The login flow ends on the main fragment, which must be current before its adapter is
        // read.
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        // Both the user topic and the shop topic must be subscribed, or a push sent by a test
        // could be lost.
        waitFor("the MQTT subscriptions") {
            AppDriver.stub.mqttSubscriptions().containsAll(listOf("Newtrack20/User/S2001", "Newtrack20/Shop/C100"))
        }
        val main = AppDriver.currentFragment(activity) as FMMain
        // Rows can only be found once the first load has filled the filtered list.
        waitFor("the order list") { main.adapter.filterArrayList.isNotEmpty() }
        // a connect after a failed one reloads the list (MQTT_RE_CONNECT); its reply lands before the test changes orders
        Detail.settle(1000)
        return main
    }

    /**
     * Reads the shared view model's list; first throws when the order is not in it.
     */
    private fun order(idx: String) = ShopApplication.vmOrderList.data.value!!.first { it.orderIdx == idx }

    /**
     * Returns the view holder for an order's row, which exists only while the row is laid out.
     */
    private fun row(main: FMMain, idx: String): OrderListAdapter.OrderViewHolder {
        val list = activity.findViewById<RecyclerView>(R.id.rvMainOrder)!!
        var holder: OrderListAdapter.OrderViewHolder? = null
        waitFor("the row of $idx") {
            val pos = main.adapter.filterArrayList.indexOfFirst { it.orderIdx == idx }
            // Scrolling on every try brings an off-screen row into view so a holder is bound for
            // it.
            list.scrollToPosition(pos)
            holder = list.findViewHolderForAdapterPosition(pos) as? OrderListAdapter.OrderViewHolder
            holder != null
        }
        return holder!!
    }

    /**
     * Cancel alarms are shown with the order index as their fragment tag; null when none is open.
     */
    private fun alarm(idx: String) = activity.supportFragmentManager.findFragmentByTag(idx) as DlgOrderCancelAlarm?

    /** Lets the 500 ms double-tap guard of the app's click listeners pass. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun aRiderTakingAnOrderIsPushedToTheListWithTheDispatchSound() {
        val main = loginAndSubscribe()
        // Seed state before the rider takes the order.
        assertEquals("RECEIVE", order(seedIdx(2)).orderState)

        // The stub's rider endpoint plays the rider taking the order, moving it to CALL.
        stubCall("PUT", "/stub/order/${seedIdx(2)}/rider", """{"orderState":"CALL"}""")

        // The shared list changes only when the push arrives.
        waitFor("the pushed state") { order(seedIdx(2)).orderState == "CALL" }
        assertEquals("김기사", order(seedIdx(2)).riderName)
        // Once a rider is set, the row's status text shows the rider's name, the same one the
        // order carries.
        assertEquals("김기사", row(main, seedIdx(2)).binding.tvStatus.text.toString())
        waitFor("the dispatch sound") { PlayedSounds.names().isNotEmpty() }
        // Exactly one sound: the dispatch one.
        assertEquals(listOf(SoundPlayer.SOUND_CALL), PlayedSounds.names())
    }

    @Test
    fun anOrderTakenElsewhereGoesOnTopAndAnOpenDetailReloadsOnItsPush() {
        val main = loginAndSubscribe()
        // An order created through the API with the shop's token reaches this device only as a
        // push.
        val added = stubCall("POST", "/aos/order", """{"orderState":"TAKEOUT","orderWorkType":"TAKEOUT","orderFoodPaymentType":"CARD",
            "orderDestinationTelNo":"01077778888","orderFoodCost":"13000"}""", shopToken())
        // Uses the index from the reply's data, falling back to seedIdx(14) when the reply has
        // none.
        val idx = added.getAsJsonObject("data")?.get("orderIdx")?.asString ?: seedIdx(14)
        // A new order is put first in the list.
        waitFor("the new order on top") { ShopApplication.vmOrderList.data.value!![0].orderIdx == idx }
        // The new order plays the receive sound and nothing else.
        waitFor("the receive sound") { PlayedSounds.names() == listOf(SoundPlayer.SOUND_RECEIVE) }

        // Tapping the row opens that order's detail.
        row(main, seedIdx(3)).binding.root.performClick()
        waitFor("the detail of ${seedIdx(3)}") { (AppDriver.currentFragment(activity) as? FMPickupDetail)?.vmOrderDetail?.data?.value?.orderIdx == seedIdx(3) }
        val detail = AppDriver.currentFragment(activity) as FMPickupDetail
        // Seed state of this order before the pickup.
        assertEquals("CALL", detail.vmOrderDetail.data.value!!.orderState)
        stubCall("PUT", "/stub/order/${seedIdx(3)}/rider", """{"orderState":"PICKUP"}""")
        // The open detail reloads on the push for its own order.
        waitFor("the detail reloaded") { detail.vmOrderDetail.data.value!!.orderState == "PICKUP" }
        // Both sounds, in the order their pushes came.
        assertEquals(listOf(SoundPlayer.SOUND_RECEIVE, SoundPlayer.SOUND_PICKUP), PlayedSounds.names())
    }

    @Test
    fun anOpenSelfPayDialogReloadsWhenItsOrderIsPushed() {
        val main = loginAndSubscribe()
        // Tapping the status of this order opens its self-pay dialog.
        row(main, seedIdx(6)).binding.tvStatus.performClick()
        waitFor("the self-pay dialog") {
            // The dialog is ready once its paid text shows nothing paid.
            activity.supportFragmentManager.fragments.any { it is DlgSelfPay && it.binding.tvPayed.text.toString() == "(0원 결제완료)" }
        }
        val dlg = activity.supportFragmentManager.fragments.first { it is DlgSelfPay } as DlgSelfPay

        // A 5000 cash payment through the API reaches the dialog only by a push.
        stubCall("POST", "/aos/order/${seedIdx(6)}/payment", """{"paymentType":"CASH","paymentCost":"5000"}""", shopToken())

        // The amount is shown with a grouping separator.
        waitFor("the dialog reloaded") { dlg.binding.tvPayed.text.toString() == "(5,000원 결제완료)" }
    }

    @Test
    fun aNoticeFromTheOfficeOpensTheNoticePopup() {
        loginAndSubscribe()
        // The notices already there open the popup at the start; the user closes it.
        waitFor("the start's notice popup") { activity.supportFragmentManager.findFragmentByTag("full_notice")?.view != null }
        // The start's popup must be closed first, or the new notice could not be told apart from
        // it.
        activity.supportFragmentManager.findFragmentByTag("full_notice")!!.requireView().findViewById<View>(R.id.ivClose)!!.performClick()
        // The closed state is read from the dialog's static flag.
        waitFor("the popup closed") { !DlgFullNotice.visibleDialog }

        stubCall("POST", "/stub/notice", """{"noticeTitle":"배달 대행 요금 변경 안내","noticeContent":"다음 달부터 요금이 바뀝니다."}""")

        // The flag alone is not enough; the popup's view must exist to read its title.
        waitFor("the notice popup") { DlgFullNotice.visibleDialog && activity.supportFragmentManager.findFragmentByTag("full_notice")?.view != null }
        val popup = activity.supportFragmentManager.findFragmentByTag("full_notice")!!.requireView()
        // Only the title carries the posted notice.
        waitFor("the new notice in it") { popup.findViewById<TextView>(R.id.tvTitle)!!.text.toString() == "배달 대행 요금 변경 안내" }
    }

    @Test
    fun aLostConnectionReconnectsOnTheNextStartAndReloadsTheList() {
        loginAndSubscribe()
        // The count before the drop, so the new subscriptions after the reconnect can be counted.
        val subscribed = AppDriver.stub.mqttSubscriptions().size
        // The stub reports how many clients it cut off.
        assertTrue(AppDriver.stub.dropMqttClients() > 0)
        // The app has seen the loss once its client is gone.
        waitFor("the client torn down") { activity.mqttConnection.mqttAndroidClient == null }

        // Pushed while the shop is offline: lost (clean session), so only a reload shows it.
        stubCall("PUT", "/stub/order/${seedIdx(2)}/rider", """{"orderState":"CALL"}""")
        // The push was lost, so the list still shows the old state.
        assertEquals("RECEIVE", order(seedIdx(2)).orderState)

        // The next start is VMShopInfo's 10 s poll; the reconnect posts MQTT_RE_CONNECT, which reloads the list.
        waitFor("the new subscriptions", 30_000) { AppDriver.stub.mqttSubscriptions().size >= subscribed + 2 }
        assertTrue(activity.mqttConnection.isConnect())
        waitFor("the reloaded list") { order(seedIdx(2)).orderState == "CALL" }
        // A reload updates the list without playing any sound, unlike a push.
        assertEquals(emptyList<String>(), PlayedSounds.names())
    }

    @Test
    fun loggingOutLeavesBothTopics() {
        val main = loginAndSubscribe()
        // Earlier unsubscriptions are skipped, so only those from this logout count.
        val before = AppDriver.stub.mqttUnsubscriptions().size
        main.requireView().findViewById<View>(R.id.ivSideMenu)!!.performClick()
        // The side menu's settings entry opens FMSetting.
        main.requireView().findViewById<View>(R.id.tvSideSetting)!!.performClick()
        waitFor("the settings") { (AppDriver.currentFragment(activity) as? FMSetting)?.view != null }
        val setting = AppDriver.currentFragment(activity) as FMSetting
        setting.requireView().findViewById<View>(R.id.tvLogout)!!.performClick()
        // The logout question is a DlgNormal in the settings fragment's child manager.
        waitFor("the logout question") { setting.childFragmentManager.fragments.any { it is DlgNormal && it.view != null } }
        setting.childFragmentManager.fragments.first { it is DlgNormal }.requireView().findViewById<View>(R.id.tvOk)!!.performClick()

        waitFor("both topics left") {
            // Both topics must be left, in any order and among any others.
            AppDriver.stub.mqttUnsubscriptions().drop(before).containsAll(listOf("Newtrack20/User/S2001", "Newtrack20/Shop/C100"))
        }
    }

    @Test
    fun aRiderCancellingAPaidOrderOpensTheAlarmToCallTheRiderOrOpenTheOrder() {
        loginAndSubscribe()
        // The order starts with nothing unpaid.
        assertEquals(0, order(seedIdx(5)).unpaidOrderFoodCost)

        // Cancelling the order's last payment as the rider makes part of it unpaid again and
        // triggers the alarm.
        stubCall("PUT", "/stub/order/${seedIdx(5)}/rider", """{"cancelPaymentSeq":"${order(seedIdx(5)).paymentLastSeq}"}""")

        waitFor("the alarm") { alarm(seedIdx(5))?.view != null }
        val dlg = alarm(seedIdx(5))!!
        // The message names the order and the rider who cancelled.
        assertEquals("005번 오더가 김기사기사에\n의해 결제 취소되었습니다.", dlg.binding.tvFullContent.text.toString())
        assertEquals("기사\n전화걸기", dlg.binding.tvOk.text.toString())

        // No phone app: a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        dlg.binding.tvOk.performClick()
        // The toast names the rider's number.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "전화번호(01030013001) or 전화 어플을 찾을수 없습니다." }

        // With a dialer, the rider's number is dialled.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            // A dialer that answers ACTION_DIAL for tel URIs, so the dial intent now resolves.
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        // Waits out the click guard, or the second tap on the same button would be ignored.
        pause()
        dlg.binding.tvOk.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The intent carries the rider's number as a tel URI.
        assertEquals("tel:01030013001", dial.dataString)

        pause()
        dlg.binding.tvGoDetail.performClick()
        // The detail opened is for this order, passed through its arguments.
        waitFor("the order's detail") { (AppDriver.currentFragment(activity) as? FMPickupDetail)?.arguments?.getString("orderIdx") == seedIdx(5) }
    }

    @Test
    fun theAlarmOpensOnlyWhenUnpaidRisesAndClosesWhenNothingIsLeftUnpaid() {
        loginAndSubscribe()
        // The rider completes 004 and collects what was unpaid: nothing to warn about.
        stubCall("PUT", "/stub/order/${seedIdx(4)}/rider", """{"orderState":"COMPLETE"}""")
        waitFor("${seedIdx(4)} complete") { order(seedIdx(4)).orderState == "COMPLETE" }
        // No alarm opens while unpaid does not rise.
        assertNull(alarm(seedIdx(4)))

        // The first entry of the payment history is the payment the rider collected.
        val collected = stubCall("GET", "/aos/order/${seedIdx(4)}/payment/history", token = shopToken()).getAsJsonArray("data")[0].asJsonObject
        // Cancelling that payment makes the full 27000 unpaid again, a rise, so the alarm opens.
        stubCall("PUT", "/stub/order/${seedIdx(4)}/rider", """{"cancelPaymentSeq":"${collected.get("paymentSeq").asString}"}""")
        waitFor("the alarm") { alarm(seedIdx(4))?.view != null && order(seedIdx(4)).unpaidOrderFoodCost == 27000 }

        // The shop takes part of it: unpaid falls, so the alarm neither doubles nor closes.
        stubCall("POST", "/aos/order/${seedIdx(4)}/payment", """{"paymentType":"CASH","paymentCost":"7000"}""", shopToken())
        // 27000 − 7000 = 20000 unpaid.
        waitFor("20000 unpaid") { order(seedIdx(4)).unpaidOrderFoodCost == 20000 }
        // A fall in unpaid must not add a second alarm.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DlgOrderCancelAlarm })
        assertTrue(alarm(seedIdx(4))!!.isAdded)

        // The rest is paid while the app is in the background: the alarm closes once it is back.
        app.pause().stop()
        // The last 20000 is paid while the activity is stopped.
        stubCall("POST", "/aos/order/${seedIdx(4)}/payment", """{"paymentType":"CASH","paymentCost":"20000"}""", shopToken())
        // The shared list still updates in the background.
        waitFor("nothing unpaid") { order(seedIdx(4)).unpaidOrderFoodCost == 0 }
        app.start().resume()
        // The alarm closes only after the activity resumes.
        waitFor("the alarm closed") { alarm(seedIdx(4)) == null }
    }

    @Test
    fun eachPushedOrderEventPlaysItsSound() {
        loginAndSubscribe()
        // Records how many sounds played, runs one change and waits for one more, so each event's
        // sound is in before the next change.
        fun after(what: String, call: () -> Unit) {
            val before = PlayedSounds.names().size
            call()
            waitFor(what) { PlayedSounds.names().size > before }
        }
        // The shop marking the food ready plays the food-out sound.
        after("food out") { stubCall("PUT", "/aos/order/${seedIdx(2)}/ready", token = shopToken()) }
        after("dispatch") { stubCall("PUT", "/stub/order/${seedIdx(2)}/rider", """{"orderState":"CALL"}""") }
        after("pickup") { stubCall("PUT", "/stub/order/${seedIdx(2)}/rider", """{"orderState":"PICKUP"}""") }
        after("complete") { stubCall("PUT", "/stub/order/${seedIdx(2)}/rider", """{"orderState":"COMPLETE"}""") }
        // A shop-side cancel with a reason.
        after("cancel") { stubCall("PUT", "/aos/order/${seedIdx(1)}/orderState", """{"orderState":"CANCEL","orderCancelReason":"고객 요청"}""", shopToken()) }
        // Changing only the delivery memo counts as an update.
        after("update") { stubCall("PUT", "/aos/order", """{"orderIdx":"${seedIdx(6)}","orderDeliveryMemo":"문 앞에 두세요"}""", shopToken()) }
        // Moving an order back to WAIT plays the wait sound.
        after("back to waiting") { stubCall("PUT", "/aos/order/${seedIdx(3)}/orderState", """{"orderState":"WAIT"}""", shopToken()) }

        // One sound per event, in the order the events were sent.
        assertEquals(listOf(SoundPlayer.SOUND_FOOD_OUT, SoundPlayer.SOUND_CALL, SoundPlayer.SOUND_PICKUP, SoundPlayer.SOUND_COMPLETE,
            SoundPlayer.SOUND_CANCEL, SoundPlayer.SOUND_UPDATE, SoundPlayer.SOUND_WAIT), PlayedSounds.names())
    }

    @Test
    fun soundSettingsAreSavedAndRuleWhatIsPlayed() {
        val main = loginAndSubscribe()
        main.requireView().findViewById<View>(R.id.ivSideMenu)!!.performClick()
        main.requireView().findViewById<View>(R.id.tvSideSound)!!.performClick()
        waitFor("the sound settings") { (AppDriver.currentFragment(activity) as? FMSound)?.view != null }
        var sound = AppDriver.currentFragment(activity) as FMSound
        // By default the system volume is chosen, and the bar stays disabled.
        assertTrue(sound.binding.rbSystem.isChecked)
        assertFalse(sound.binding.seekBar.isEnabled)

        // Waits out the click guard before the radio button tap.
        pause()
        sound.binding.rbSelf.performClick()
        // A finger on the bar: at its middle, then at its far end.
        fun touchBar(at: Float) = sound.binding.seekBar.run {
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                dispatchTouchEvent(MotionEvent.obtain(t, t, action, width * at, height / 2f, 0))
        }
        touchBar(0.5f)
        assertTrue(sound.binding.seekBar.isEnabled)
        // The self-volume label shows the bar's value.
        assertEquals("자체 볼륨 5", sound.binding.rbSelf.text.toString())
        // Rows of the sound list are keyed by their description text.
        val rows = (0 until sound.binding.layoutSoundList.childCount).associate {
            val item = ItemSoundBinding.bind(sound.binding.layoutSoundList.getChildAt(it))
            item.tvSoundDes.text.toString() to item
        }
        // Turns the dispatch sound off.
        rows.getValue("배차 완료").tvSoundState.performClick()
        assertEquals("켜기", rows.getValue("배차 완료").tvSoundPlay.text.toString())
        // The row's play button plays a sample of the receive sound.
        rows.getValue("주문 접수").tvSoundPlay.performClick()
        waitFor("the sample") { PlayedSounds.names() == listOf(SoundPlayer.SOUND_RECEIVE) }
        // The bar at its middle gives half volume.
        assertEquals(0.5f, PlayedSounds.lastVolume())
        // The bar at its far end gives full volume, which is saved below.
        touchBar(1f)

        val ctx = RuntimeEnvironment.getApplication()
        // "1" marks self volume; the default "0" is used when nothing is saved.
        assertEquals("1", PrefsHelper.getString(ctx, "volume_type", "0"))
        // The volume is saved as text from the far-end touch.
        assertEquals("1.0", PrefsHelper.getString(ctx, "volume", ""))
        // The dispatch sound was turned off, so it is saved as "N".
        assertEquals("N", PrefsHelper.getString(ctx, SoundPlayer.SOUND_CALL, "Y"))
        assertEquals("Y", PrefsHelper.getString(ctx, SoundPlayer.SOUND_RECEIVE, "Y"))

        // Turned off, the dispatch sound stays silent when a rider takes an order.
        pause()
        sound.binding.ivBack.performClick()
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        stubCall("PUT", "/stub/order/${seedIdx(2)}/rider", """{"orderState":"CALL"}""")
        waitFor("the pushed state") { order(seedIdx(2)).orderState == "CALL" }
        // Only the earlier sample; the push played no dispatch sound.
        assertEquals(listOf(SoundPlayer.SOUND_RECEIVE), PlayedSounds.names())

        // Opened again, the screen shows what was saved.
        val again = AppDriver.currentFragment(activity) as FMMain
        pause()
        again.requireView().findViewById<View>(R.id.ivSideMenu)!!.performClick()
        again.requireView().findViewById<View>(R.id.tvSideSound)!!.performClick()
        waitFor("the sound settings") { (AppDriver.currentFragment(activity) as? FMSound)?.view != null }
        sound = AppDriver.currentFragment(activity) as FMSound
        // Reopened, the screen restores self volume and the bar at its maximum from what was
        // saved.
        assertTrue(sound.binding.rbSelf.isChecked)
        assertEquals(sound.binding.seekBar.max, sound.binding.seekBar.progress)
    }

    @Test
    fun timersShowTimeLeftJustNowOrMinutesPassedAndGoBlankOnAnError() {
        // The shop's other device reserves 002 for half an hour from now, before this one logs in.
        val other = stubCall("POST", "/aos/login", """{"userId":"${AppDriver.stub.loginId()}","userPassword":"${AppDriver.stub.loginPassword()}"}""")
            .getAsJsonObject("data").get("token").asString
        // 30 minutes plus 30 s from now, in local time, so the time left still rounds to 30
        // minutes after the seconds spent logging in.
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + 30 * 60_000 + 30_000))
        // The reservation time is pushed nowhere; this device reads it on its first load.
        stubCall("PUT", "/aos/order/${seedIdx(2)}/orderState", """{"orderState":"RESERVE","orderReserveDatetime":"$at"}""", other)
        val main = loginAndSubscribe()

        // A reserved order counts down the minutes left.
        assertEquals("30분 후 접수 예정", row(main, seedIdx(2)).binding.tvOrderLastTime.text.toString())
        // Other orders count up the minutes since they were received, from the seed's times.
        assertEquals("5분 경과", row(main, seedIdx(1)).binding.tvOrderLastTime.text.toString())
        assertEquals("34분 경과", row(main, seedIdx(5)).binding.tvOrderLastTime.text.toString())

        // The rider gives 003 back: received again just now.
        stubCall("PUT", "/stub/order/${seedIdx(3)}/rider", """{"orderState":"RECEIVE"}""")
        // An order received again a moment ago shows the just-now text.
        waitFor("received again") { row(main, seedIdx(3)).binding.tvOrderLastTime.text.toString() == "방금 전" }

        // A completion pushed without its time (the push carries none): blank, and the row's timer stops.
        stubCall("PUT", "/stub/order/${seedIdx(4)}/rider", """{"orderState":"COMPLETE"}""")
        waitFor("${seedIdx(4)} complete") { order(seedIdx(4)).orderState == "COMPLETE" }
        val done = row(main, seedIdx(4))
        waitFor("the blank time") { done.binding.tvOrderLastTime.text.isEmpty() }
        // No pending timer message remains for the row.
        assertFalse(done.handler.hasMessages(0))

        // The detail's timer.
        row(main, seedIdx(2)).binding.root.performClick()
        // The detail's first tab is ready once its time text is set.
        waitFor("the detail of ${seedIdx(2)}") {
            (AppDriver.currentFragment(activity) as? FMPickupDetail)?.childFragmentManager?.fragments
                ?.any { it is FMPickupDetailTab1 && it.view?.findViewById<TextView>(R.id.tvTimeInfo)?.text?.isNotEmpty() == true } == true
        }
        val tab = (AppDriver.currentFragment(activity) as FMPickupDetail).childFragmentManager.fragments.first { it is FMPickupDetailTab1 }
        // The detail shows the same time left as the row.
        assertEquals("30분 후 접수 예정", tab.requireView().findViewById<TextView>(R.id.tvTimeInfo)!!.text.toString())
    }
}
