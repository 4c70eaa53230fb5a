/*
 * Drives the shop app's main screen under Robolectric against a stub server, as a user and the
 * server side would. MainUi logs in through AppDriver, optionally rewriting the stub's seed JSON
 * first, then taps views, waits for state and reads shown texts. MainScreenTest uses it to check
 * the order list, header, tabs, filter sheet, search, popups, drawer and back handling. Each test
 * begins with MainUi.login and tearDown calls MainUi.stop, so the stub and the shop-info poll are
 * started and stopped once per test. Server-side changes are made with riderAction and reach the
 * app later over MQTT or the poll, so tests wait for their effects with waitOrder or waitUntil.
 */
package com.norvilia.shop.ui.main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OrderListAdapter
import app.user.UserSession
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.OrderListResponse
import com.norvilia.shop.databinding.ItemOrderBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.BottomExtraCharge
import com.norvilia.shop.ui.dialog.BottomOrderFilter
import com.norvilia.shop.ui.dialog.DlgCash
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.shop.ui.dialog.DlgTraffic
import com.norvilia.shop.ui.dialog.order.DialogCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/** The view with the id (present in the layout). */
fun <T : View> View.byId(id: Int): T = findViewById<T>(id)!!

/** What a user does on the main screen, shared by MainScreenTest and OrderRowActionsTest. */
object MainUi {
    /**
     * Set once login has started the stub. Because of it, stop returns at once for a test that
     * failed before the stub was up, and a second call to stop also returns at once.
     */
    private var started = false

    /** Starts the stub (with the seed changed by [seed], if given), logs in and waits for the order list. */
    fun login(seed: ((JsonObject) -> Unit)? = null): MainActivity {
        // Without a seed changer, the stub starts from its own seed. With one, seed.json is
        // parsed, changed in place, written to a temp file, and the file's path is passed to the
        // stub in the stub.seed system property.
        if (seed != null) {
            val json = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).asJsonObject
            seed(json)
            val file = Files.createTempFile("seed", ".json")
            Files.writeString(file, json.toString())
            System.setProperty("stub.seed", file.toString())
        }
        // The property is cleared in finally, so it is gone even when startStub throws. A later
        // login without a changer therefore never picks up this test's seed file.
        try { AppDriver.startStub() } finally { System.clearProperty("stub.seed") }
        // This is reached only after startStub returns, so stop skips stopping a stub that failed
        // to start.
        started = true
        val activity = AppDriver.loginToMain()
        // Login returns before the list has loaded. Waiting for a non-empty filtered list lets row
        // and shownOrders see data. A seed that shows no orders would time out here.
        AppDriver.waitUntil("the order list") { main(activity).adapter.filterArrayList.isNotEmpty() }
        // The topic is the fixed prefix plus the logged-in shop's index. Waiting for the
        // subscription means a riderAction sent after login is delivered to the app over MQTT.
        AppDriver.waitUntil("the MQTT subscription") { AppDriver.stub.mqttSubscriptions().contains("Newtrack20/User/" + UserSession.userInfo!!.shopIdx) }
        return activity
    }

    /**
     * Undoes login, and only once. The shop-info poll is stopped before the stub, so it no longer
     * runs once the stub is down.
     */
    fun stop() {
        if (!started) return
        started = false
        ShopApplication.vmShopInfo.stopPolling()
        AppDriver.stopStub()
    }

    /**
     * Casts the current fragment, so it throws while another screen such as FMSearchOrder is on
     * top. Callers first wait for FMMain's view.
     */
    fun main(activity: MainActivity) = AppDriver.currentFragment(activity) as FMMain

    /** A tap as a user makes it: time moves on first, so the app's double-tap guard lets it through. */
    fun tap(view: View) {
        // Each tap moves the clock by 600 ms, so back-to-back taps are always at least that far
        // apart on the clock the app reads.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        // Asserting isShown makes a tap on a hidden or collapsed view fail the test. performClick
        // returns false when the view has no click listener, and idle then runs what the click
        // posted.
        assertTrue("not shown: $view", view.isShown)
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Runs every task that is due now on the main looper without moving the clock, so delayed work
     * stays queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets time move on, so layouts and posted work run. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the drawer's slide as its frames would (Robolectric draws no frames). */
    fun slide(drawer: DrawerLayout) = repeat(30) {
        // Thirty steps of 20 ms cover 600 ms. computeScroll moves the drawer's scroller on each
        // step, the way a drawn frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    /** The order's card on the main list, scrolled into view. */
    fun row(activity: MainActivity, orderIdx: String): ItemOrderBinding {
        // The position is looked up in the filtered list the adapter shows, so an order hidden by
        // a tab or the filter fails the assert.
        val pos = main(activity).adapter.filterArrayList.indexOfFirst { it.orderIdx == orderIdx }
        assertTrue("no row for $orderIdx", pos >= 0)
        val rv = main(activity).requireView().byId<RecyclerView>(R.id.rvMainOrder)
        // Scrolling and then idling lets the RecyclerView lay out the row. Without it, an
        // off-screen position has no view holder and the cast below fails.
        rv.scrollToPosition(pos)
        idle()
        return (rv.findViewHolderForAdapterPosition(pos) as OrderListAdapter.OrderViewHolder).binding
    }

    /**
     * Order indices in display order, after the chosen tabs and the filter are applied.
     */
    fun shownOrders(activity: MainActivity) = main(activity).adapter.filterArrayList.map { it.orderIdx }

    /** The order as the app holds it. */
    fun order(orderIdx: String) = ShopApplication.vmOrderList.data.value!!.first { it.orderIdx == orderIdx }

    /** Waits until the order as the app holds it (updated over MQTT) meets the condition. */
    fun waitOrder(what: String, orderIdx: String, cond: (OrderListResponse.Data) -> Boolean) =
        AppDriver.waitUntil(what) { ShopApplication.vmOrderList.data.value?.firstOrNull { it.orderIdx == orderIdx }?.let(cond) == true }

    /** The dialogs shown over the current screen. */
    fun dialogs(activity: MainActivity): List<Fragment> =
        activity.supportFragmentManager.fragments + (AppDriver.currentFragment(activity)?.childFragmentManager?.fragments ?: emptyList())

    /**
     * Idles first so a dialog shown by the last tap has been committed. Looks in both the
     * activity's fragments and the current screen's child fragments, and returns the last one of
     * type T in that combined list.
     */
    inline fun <reified T : Fragment> dialog(activity: MainActivity): T {
        idle()
        val all = dialogs(activity)
        return all.filterIsInstance<T>().lastOrNull() ?: throw AssertionError("no ${T::class.simpleName} in $all")
    }

    /** The views of a shown dialog fragment. */
    fun root(f: Fragment): View = (f as? DialogFragment)?.dialog?.window?.decorView ?: f.requireView()

    /**
     * A flat list of the texts shown under the view, in the form AppDriver produces; tests compare
     * against it with containsAll or equality.
     */
    fun texts(view: View) = AppDriver.screenText(view)

    /** The shown view whose text is [text]. */
    fun find(root: View, text: String): View = findOrNull(root, text) ?: throw AssertionError("no '$text' in ${texts(root)}")

    /**
     * Searches depth-first in child order. A view that is not shown ends the search of its whole
     * subtree. Only an exact match of the whole text counts, so "2건" does not match "접수 2건 / 진행
     * 2건".
     */
    fun findOrNull(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findOrNull(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text (or the clickable row holding it), as a user taps a choice. */
    fun tapText(root: View, text: String) {
        // The matched view is often a label without its own listener. The walk goes up through the
        // parents to the first view with a click listener, such as a tab cell or a state row, and
        // fails if none has one.
        var v: View? = find(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v ?: throw AssertionError("'$text' is not clickable"))
    }

    /**
     * Returns null when no toast has been shown since the last ShadowToast.reset.
     */
    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** What a rider or the office does on the server (the stub's PUT /stub/order/{idx}/rider). */
    fun riderAction(orderIdx: String, state: String) = AppDriver.stubCall("PUT", "/stub/order/$orderIdx/rider", """{"orderState":"$state"}""")
}

/** The main screen (FMMain): order list, header, tabs, filter, search and side drawer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Runs even when a test fails, so the next test starts a fresh stub.
     */
    @After fun tearDown() = MainUi.stop()

    @Test
    fun mainScreenShowsOrdersAndHeaderAndFollowsMqttAndThePoll() {
        val activity = MainUi.login()
        val screen = MainUi.main(activity).requireView()
        // today's orders and every order under way, newest first, each a card with its timer
        assertEquals(listOf(seedIdx(1), seedIdx(7), seedIdx(6), seedIdx(2), seedIdx(3), seedIdx(4), seedIdx(5), seedIdx(8), seedIdx(9)), MainUi.shownOrders(activity))
        // Order 1 is the waiting order; its card shows the state, the amount with a thousands
        // separator, and an elapsed-time text.
        val wait = MainUi.row(activity, seedIdx(1))
        assertEquals("대기", wait.tvOrderState.text.toString())
        assertEquals("18,000", wait.tvCash.text.toString())
        assertTrue(wait.tvOrderLastTime.text.toString().endsWith("경과"))
        // header: today's completed orders and their food total, shop info counts, traffic, surcharge
        MainUi.find(screen, "2건"); MainUi.find(screen, "46,000원")
        // Exact texts, so the header counts must match the seed: 2 received and 2 in progress
        // before the rider action.
        MainUi.find(screen, "접수 2건 / 진행 2건")
        MainUi.find(screen, "지체"); MainUi.find(screen, "지연시간 5분")
        MainUi.find(screen, "할증료 1,500원")
        // MQTT (subscribed at login): a rider taking order 002 shows on its card
        MainUi.riderAction(seedIdx(2), "CALL")
        // The wait polls the app's view model rather than the card, because the MQTT update
        // arrives asynchronously. The card is read only after the state is seen.
        MainUi.waitOrder("order ${seedIdx(2)} taken by a rider", seedIdx(2)) { it.orderState == "CALL" }
        assertEquals("배차", MainUi.row(activity, seedIdx(2)).tvOrderState.text.toString())
        // the 10 s poll of the shop info brings the new counts into the header
        AppDriver.waitUntil("the polled header", 15_000) { MainUi.findOrNull(screen, "접수 1건 / 진행 3건") != null }
    }

    @Test
    fun afterALostMqttConnectionTheAppReconnectsAndReloadsTheList() {
        val activity = MainUi.login()
        // The subscription count is taken before the drop, so the reconnect shows up as the count
        // growing.
        val subscribed = AppDriver.stub.mqttSubscriptions().size
        // dropMqttClients returns how many clients it cut, so a result above zero proves the app
        // was connected.
        assertTrue(AppDriver.stub.dropMqttClients() > 0)
        // what happens while the app is cut off reaches it by no message
        AppDriver.waitUntil("the app to notice") { !activity.mqttConnection.isConnect() }
        // Sent while the app is disconnected, so the CALL state can reach the app only through the
        // reload after reconnecting.
        MainUi.riderAction(seedIdx(2), "CALL")
        // the next 10 s tick connects again, subscribes again and reloads the list
        AppDriver.waitUntil("a new subscription", 15_000) { AppDriver.stub.mqttSubscriptions().size > subscribed }
        MainUi.waitOrder("the reloaded list", seedIdx(2)) { it.orderState == "CALL" }
        assertEquals("배차", MainUi.row(activity, seedIdx(2)).tvOrderState.text.toString())
    }

    @Test
    fun popupsOpenOnARotationCloseAndTheMainScreenStays() {
        // A zero balance makes a DlgCash popup show right after login.
        var activity = MainUi.login { seed -> seed.getAsJsonObject("shop").addProperty("shopAccountBalance", "0") }
        assertTrue(MainUi.dialogs(activity).any { it is DlgCash })
        activity = rotate(activity)
        // The popups restored after the activity is recreated must still hold their data.
        assertTrue(MainUi.dialogs(activity).filterIsInstance<DlgCash>().all { it.data != null })
        // Closing each popup with OK clears the screen for the next dialog.
        MainUi.dialogs(activity).filterIsInstance<DlgCash>().forEach { MainUi.tap(it.binding.tvOk) }

        MainUi.tapText(MainUi.main(activity).requireView(), "동 설정")
        AppDriver.waitUntil("the traffic dialog") { MainUi.dialogs(activity).any { it is DlgTraffic } }
        activity = rotate(activity)
        // The traffic dialog is expected to be gone after recreation, unlike the cash popups.
        assertTrue(MainUi.dialogs(activity).none { it is DlgTraffic })

        // Tapping the status on order 8's card opens a DlgTitle, which must also be gone after
        // recreation.
        MainUi.tap(MainUi.row(activity, seedIdx(8)).tvStatus)
        MainUi.dialog<DlgTitle>(activity)
        activity = rotate(activity)
        assertTrue(MainUi.dialogs(activity).none { it is DlgTitle })
    }

    /**
     * recreate returns a new activity, and the old one must not be used afterwards. The test waits
     * for FMMain's view, then settle lets one second of posted work run, such as restoring
     * dialogs.
     */
    private fun rotate(activity: MainActivity): MainActivity = AppDriver.recreate(activity).also { again ->
        AppDriver.waitUntil("the main screen again") { (AppDriver.currentFragment(again) as? FMMain)?.view != null }
        MainUi.settle()
    }

    @Test
    fun unpaidAndLowCashPopupsShowOnceOnly() {
        val activity = MainUi.login { seed ->
            seed.getAsJsonObject("shop").addProperty("shopAccountBalance", "0")
            // Removing entry 1 of unpayHistory leaves the 33,000 collection unpaid.
            seed.getAsJsonArray("unpayHistory").remove(1) // the collection: 33,000 stays unpaid
        }
        // Two popups, in this order: type 2 for the unpaid amount, then type 1 for low cash.
        val cash = MainUi.dialogs(activity).filterIsInstance<DlgCash>()
        assertEquals(listOf("2", "1"), cash.map { it.data.type })
        assertTrue(MainUi.texts(MainUi.root(cash[0])).containsAll(listOf("미수금: ", "33,000")))
        assertTrue(MainUi.texts(MainUi.root(cash[1])).containsAll(listOf("보유 캐시: ", "0", "캐쉬 부족")))
        cash.forEach { MainUi.tap(it.binding.tvOk) }
        // back from another screen: the main screen's view is rebuilt without the popups
        MainUi.tap(MainUi.main(activity).requireView().byId(R.id.ivSearch))
        AppDriver.waitUntil("the search screen") { AppDriver.currentFragment(activity) is FMSearchOrder }
        // Back from the search screen rebuilds FMMain's view.
        activity.onBackPressed()
        AppDriver.waitUntil("the main screen again") { (AppDriver.currentFragment(activity) as? FMMain)?.view != null }
        // The popups show once per login, not on every rebuild of the main view.
        assertEquals(emptyList<DlgCash>(), MainUi.dialogs(activity).filterIsInstance<DlgCash>())
    }

    @Test
    fun aShopUnderAParentShopIsAskedToHaveTheParentCharge() {
        val activity = MainUi.login { seed ->
            seed.getAsJsonObject("shop").addProperty("shopAccountBalance", "0")
            seed.getAsJsonObject("shop").addProperty("parentShopName", "예제 치킨 본점")
        }
        // With a parent shop name set, only one popup shows, of type 3, and its bank account block
        // is hidden.
        val cash = MainUi.dialogs(activity).filterIsInstance<DlgCash>().single()
        assertEquals("3", cash.data.type)
        val text = MainUi.texts(MainUi.root(cash))
        assertTrue(text.toString(), text.containsAll(listOf("캐쉬 부족", "캐시가 부족합니다.")))
        assertEquals(View.GONE, cash.binding.layoutBankAccount.visibility)
    }

    @Test
    fun backClosesTheDrawerThenExitsOnlyWhenPressedTwice() {
        val activity = MainUi.login()
        val main = MainUi.main(activity)
        val drawer = main.requireView().byId<DrawerLayout>(R.id.layoutDrawer)
        MainUi.tap(main.requireView().byId(R.id.ivSideMenu))
        MainUi.slide(drawer)
        assertTrue(drawer.isOpen)
        // With the drawer open, the first back press only closes it.
        activity.onBackPressed()
        MainUi.slide(drawer)
        assertFalse(drawer.isOpen)
        assertFalse(activity.isFinishing)
        // The next press warns with a toast instead of leaving.
        activity.onBackPressed()
        MainUi.idle()
        assertEquals("한번 더 누르면 종료", MainUi.latestToast())
        assertFalse(activity.isFinishing)
        // Real time passes here, not the shadow clock, and the test relies on this gap being
        // longer than the window for a second press.
        Thread.sleep(1700) // too late: this press only warns again
        // The reset makes the next check see only a new toast.
        ShadowToast.reset()
        activity.onBackPressed()
        MainUi.idle()
        assertEquals("한번 더 누르면 종료", MainUi.latestToast())
        assertFalse(activity.isFinishing)
        // Pressed again right after the warning, so the activity finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabsFilterTheListByStateWithCounts() {
        val activity = MainUi.login()
        val tabs = MainUi.main(activity).tabList
        // There are nine tabs, and the first one, 전체, counts every shown order.
        assertEquals(listOf("전체", "대기", "접수", "배차", "픽업", "포장", "자체", "완료", "취소"), tabs.map { it.tvTitle.text.toString() })
        // Counts per tab from the seed. 완료 counts 2 because it also takes SELF_COMPLETE.
        assertEquals(listOf("9", "1", "1", "1", "1", "1", "1", "2", "1"), tabs.map { it.tvCnt.text.toString() })
        fun tab(title: String) = tabs.first { it.tvTitle.text.toString() == title }.root
        MainUi.tap(tab("대기"))
        assertEquals(listOf(seedIdx(1)), MainUi.shownOrders(activity))
        assertFalse(tab("전체").isSelected)
        // Selecting 완료 adds to 대기, giving orders 1, 5 and 9.
        MainUi.tap(tab("완료")) // several at once; COMPLETE takes SELF_COMPLETE too
        assertEquals(listOf(seedIdx(1), seedIdx(5), seedIdx(9)), MainUi.shownOrders(activity))
        MainUi.tap(tab("대기"))
        // Tapping 대기 again deselects it. Tapping 완료 then leaves it selected because it would
        // otherwise be the last one removed, and only 5 and 9 show.
        MainUi.tap(tab("완료")) // the last selected tab stays selected
        assertTrue(tab("완료").isSelected)
        assertEquals(listOf(seedIdx(5), seedIdx(9)), MainUi.shownOrders(activity))
        // a new list (after MQTT) keeps the chosen tab and recounts
        MainUi.riderAction(seedIdx(4), "COMPLETE")
        MainUi.waitOrder("order ${seedIdx(4)} completed", seedIdx(4)) { it.orderState == "COMPLETE" }
        assertEquals(listOf(seedIdx(4), seedIdx(5), seedIdx(9)), MainUi.shownOrders(activity))
        // Index 7 is 완료 in the tab order checked above, recounted to 3 after order 4 completes.
        assertEquals("3", tabs[7].tvCnt.text.toString())
        // Choosing 전체 clears the other tabs and shows all nine orders.
        MainUi.tap(tab("전체"))
        assertEquals(9, MainUi.shownOrders(activity).size)
        assertFalse(tab("완료").isSelected)
    }

    @Test
    fun tabCountsAbove99ShowAs99Plus() {
        val activity = MainUi.login { seed ->
            val orders = seed.getAsJsonArray("orders")
            val wait = orders[0].asJsonObject
            // Adds 100 copies of order 0 with indices from @reg-101 to @reg-200. The waiting tab
            // goes from 1 to 101 and the total from 9 to 109, so both show 99+, while the next tab
            // keeps 1.
            for (i in 1..100) orders.add(wait.deepCopy().apply { addProperty("orderIdx", "@reg-%03d".format(100 + i)) })
        }
        val tabs = MainUi.main(activity).tabList
        assertEquals("99+", tabs[0].tvCnt.text.toString())
        assertEquals("99+", tabs[1].tvCnt.text.toString())
        assertEquals("1", tabs[2].tvCnt.text.toString())
    }

    @Test
    fun orderFilterHidesTabsPayTypesAndRoutes() {
        val activity = MainUi.login()
        val main = MainUi.main(activity)
        MainUi.tap(main.requireView().byId(R.id.ivFilter))
        val sheet = MainUi.dialog<BottomOrderFilter>(activity)
        val b = sheet.binding
        // every choice starts selected, as the list shows every order
        listOf(b.tvPmCard, b.tvPmCash, b.tvPmCardCash, b.tvPmPrePay, b.tvOmBaeamin, b.tvOmYogiyo, b.tvOmEtc).forEach { assertTrue(it.isSelected) }
        // The state list offers every tab except 전체.
        assertEquals(listOf("대기", "접수", "배차", "픽업", "포장", "자체", "완료", "취소"), sheet.adapter.adapterArrayList.map { it.title })
        MainUi.tapText(b.rvState, "대기") // hides the WAIT tab
        MainUi.tap(b.tvPmCard)
        MainUi.tap(b.tvOmEtc)
        // Applying closes the sheet.
        MainUi.tap(b.tvApplyCompletion)
        assertFalse(sheet.isAdded)
        // the tabs are rebuilt without WAIT, and only non-card orders of BAEMIN and YOGIYO are listed
        assertEquals(View.GONE, main.tabList[1].root.visibility)
        assertEquals(listOf(seedIdx(2), seedIdx(3)), MainUi.shownOrders(activity))
        // The 전체 count is taken after the filter: 2, not 9.
        assertEquals("2", main.tabList[0].tvCnt.text.toString())
        // opened again, the sheet shows what was applied
        MainUi.tap(main.requireView().byId(R.id.ivFilter))
        val again = MainUi.dialog<BottomOrderFilter>(activity).binding
        assertFalse(again.tvPmCard.isSelected); assertFalse(again.tvOmEtc.isSelected); assertTrue(again.tvOmYogiyo.isSelected)
    }

    @Test
    fun orderFilterKeepsOneChoicePerGroup() {
        val activity = MainUi.login()
        MainUi.tap(MainUi.main(activity).requireView().byId(R.id.ivFilter))
        val sheet = MainUi.dialog<BottomOrderFilter>(activity)
        val b = sheet.binding
        // All four payment choices start selected. After each is tapped once, card, the last
        // tapped, is still selected, so the group never ends up empty.
        listOf(b.tvPmCash, b.tvPmCardCash, b.tvPmPrePay, b.tvPmCard).forEach { MainUi.tap(it) }
        assertTrue(b.tvPmCard.isSelected)
        listOf(b.tvOmBaeamin, b.tvOmYogiyo, b.tvOmEtc).forEach { MainUi.tap(it) }
        assertTrue(b.tvOmEtc.isSelected)
        sheet.adapter.adapterArrayList.map { it.title }.forEach { MainUi.tapText(b.rvState, it) }
        // The same holds for states: after every state is tapped, only the last one, 취소, stays
        // visible.
        assertEquals(listOf("취소"), sheet.adapter.adapterArrayList.filter { it.visibility == View.VISIBLE }.map { it.title })
        MainUi.tap(b.tvApplyCompletion)
        // cancelled card orders of the other routes (SHOP, ADMIN): none today
        assertEquals(emptyList<String>(), MainUi.shownOrders(activity))
    }

    @Test
    fun searchFindsCurrentOrdersByNumberAddressOrPhone() {
        val activity = MainUi.login()
        MainUi.tap(MainUi.main(activity).requireView().byId(R.id.ivSearch))
        AppDriver.waitUntil("the search screen") { (AppDriver.currentFragment(activity) as? FMSearchOrder)?.view != null }
        val search = AppDriver.currentFragment(activity) as FMSearchOrder
        val field = search.requireView().byId<EditText>(R.id.etSearchText)
        fun searchFor(text: String): List<String> {
            // Sets the text and fires Done as the keyboard would, then idles so the adapter's
            // filtered list is updated.
            field.setText(text)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            MainUi.idle()
            return search.adapter.filterArrayList.map { it.orderIdx }
        }
        assertEquals(listOf(seedIdx(3)), searchFor(seedIdx(3)))
        // A phone number matches every current order that carries it.
        assertEquals(listOf(seedIdx(2), seedIdx(5), seedIdx(9)), searchFor("01033334444"))
        assertEquals(listOf(seedIdx(6), seedIdx(3)), searchFor("서초동"))
        // No match leaves the list empty and shows tvEmpty.
        assertEquals(emptyList<String>(), searchFor("99999"))
        assertEquals(View.VISIBLE, search.requireView().byId<View>(R.id.tvEmpty).visibility)
        ShadowToast.reset()
        // An empty query lists nothing and only shows a toast.
        assertEquals(emptyList<String>(), searchFor(""))
        assertEquals("검색어를 입력하세요.", MainUi.latestToast())
        // the search button does the same as Done
        field.setText(seedIdx(7))
        // The search icon runs the same search as Done.
        MainUi.tap(search.requireView().byId(R.id.ivSearch))
        assertEquals(listOf(seedIdx(7)), search.adapter.filterArrayList.map { it.orderIdx })
    }

    @Test
    fun surchargeSheetListsTheCompanysExtraCharges() {
        val activity = MainUi.login()
        MainUi.tap(MainUi.main(activity).requireView().byId(R.id.layoutDeliveryChargeInfo))
        val sheet = MainUi.dialog<BottomExtraCharge>(activity)
        // The texts alternate between a charge's name and its amount.
        assertEquals(listOf("시간 할증", "500원", "지역별 할증(비)", "1,000원"), MainUi.texts(sheet.binding.layoutExtraContainer))
    }

    @Test
    fun headerFollowsTheAuthorityAndTheCallBan() {
        val activity = MainUi.login { seed ->
            seed.getAsJsonObject("authorities").addProperty("manageExtraChargeShowYn", "N")
            seed.getAsJsonObject("deliveryCallTraffic").apply {
                addProperty("callTrafficManualTrafficLevel", "3")
                addProperty("shopReceiveCallForbid", "Y")
                // The forbid time of 10 appears as "10분 후 접수금지".
                addProperty("shopReceiveCallForbidApplyTime", 10)
                // This and the two emptied lists are the settings under which tvDeliveryCnt and
                // layoutDong are expected to be INVISIBLE.
                addProperty("shopOrderCountDisplayYn", "N")
                add("forbiddenDongriList", JsonArray()); add("delayedDongriList", JsonArray())
            }
        }
        val screen = MainUi.main(activity).requireView()
        MainUi.find(screen, "할증료 2건")
        MainUi.find(screen, "정체")
        MainUi.find(screen, "10분 후 접수금지")
        assertEquals(View.INVISIBLE, screen.byId<View>(R.id.layoutDong).visibility)
        assertEquals(View.INVISIBLE, screen.byId<View>(R.id.tvDeliveryCnt).visibility)
        MainUi.tap(screen.byId(R.id.layoutDeliveryChargeInfo))
        val sheet = MainUi.dialog<BottomExtraCharge>(activity)
        assertEquals(listOf("시간 할증", "지역별 할증(비)"), MainUi.texts(sheet.binding.layoutExtraContainer))
    }

    @Test
    fun dongSettingShowsForbiddenAndDelayedAreas() {
        val activity = MainUi.login { seed ->
            val ended = JsonObject().apply {
                addProperty("eupmyeondong", "삼성동"); addProperty("dongriCallForbidTime", 1)
                addProperty("dongriCallForbidUptDatetime", "@now-5")
            }
            // Adds an area whose ban is expected to show without a remaining time.
            seed.getAsJsonObject("deliveryCallTraffic").getAsJsonArray("forbiddenDongriList").add(ended)
        }
        MainUi.tapText(MainUi.main(activity).requireView(), "동 설정")
        AppDriver.waitUntil("the traffic dialog") { MainUi.dialogs(activity).any { it is DlgTraffic } }
        val dlg = MainUi.dialog<DlgTraffic>(activity)
        val text = MainUi.texts(MainUi.root(dlg))
        val forbidden = MainUi.root(dlg).byId<TextView>(R.id.tvContent1).text.toString().trim().lines()
        assertEquals(2, forbidden.size)
        // Both 24 and 25 minutes are accepted, so the check still passes if a minute boundary
        // passes during the test.
        assertTrue(forbidden[0], forbidden[0].matches(Regex("개포동\\(2[45]분 후\\)")))
        assertEquals("삼성동", forbidden[1])
        assertTrue(text.toString(), text.any { it.trim() == "서초동(10분 지연)" })
        MainUi.tap(MainUi.root(dlg).byId(R.id.tvOk))
        // OK dismisses the dialog.
        assertFalse(dlg.isAdded)
    }

    @Test
    fun sideDrawerShowsShopAndCashAndOpensTheOtherScreens() {
        val activity = MainUi.login()
        val main = MainUi.main(activity)
        MainUi.tap(main.requireView().byId(R.id.ivSideMenu))
        MainUi.slide(main.requireView().byId(R.id.layoutDrawer))
        val side = main.requireView().byId<View>(R.id.layoutSide)
        val text = MainUi.texts(side)
        // The drawer shows the shop, its cash, the bank and account, and the version text.
        assertTrue(text.toString(), text.containsAll(listOf("예제 치킨 역삼점", "150,000원", "예제은행", "90012345678901", "버전 정보 v1.9.29")))
        // The copy button puts the account number on the clipboard.
        MainUi.tap(side.byId(R.id.ivAccountCopy))
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("90012345678901", clip.primaryClip!!.getItemAt(0).text.toString())
        // the branch office: a call dialog that dials its number
        MainUi.tap(side.byId(R.id.layoutCompany))
        val call = MainUi.dialog<DialogCall>(activity)
        // The call dialog's title is the shown branch office name, and its content is the number
        // that gets dialled.
        assertEquals(MainUi.texts(side.byId(R.id.tvBranchOfficeName)).single(), call.dlgData.title)
        MainUi.tap(MainUi.root(call).byId(R.id.layoutCall))
        // Robolectric records the started intent instead of dialling.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + call.dlgData.content, dial.data.toString())
        // its menu leads to the other screens
        val menu = mapOf(R.id.tvNoticeList to "FMNoticeList", R.id.tvSidePastOrder to "FMPastOrder",
            R.id.tvStatisticsHistory to "FMStatisticsHistory", R.id.tvSideSetting to "FMSetting", R.id.tvSideSound to "FMSound")
        assertTrue(text.toString(), text.containsAll(listOf("지난 주문", "통계", "알림음 설정", "설정")))
        // Each pass reopens the drawer on the current FMMain. Returning with popBackStack and
        // waiting for FMMain's view puts the next pass back on the main screen.
        for ((id, screen) in menu) {
            val m = MainUi.main(activity)
            MainUi.tap(m.requireView().byId(R.id.ivSideMenu))
            MainUi.slide(m.requireView().byId(R.id.layoutDrawer))
            MainUi.tap(m.requireView().byId(id))
            AppDriver.waitUntil(screen) { AppDriver.currentFragment(activity)?.javaClass?.simpleName == screen }
            MainActivity.navMainController!!.popBackStack()
            AppDriver.waitUntil("the main screen") { (AppDriver.currentFragment(activity) as? FMMain)?.view != null }
        }
    }
}
