/*
 * Runs the notice list, the notice popup, the notifications and the push link through the real
 * MainActivity, against a stub server that is started before each test and stopped after it. The
 * helpers move the main looper's clock forward while they wait, so layout passes and the 500 ms
 * click debounce behave as on a device, and most taps are separated by pause(). Office-side
 * changes are posted to the stub's control endpoint, which publishes them on the shop MQTT topic.
 * A second client is played by raw HttpURLConnection calls that log in with the stub's own
 * credentials. Rows are reached by scrolling to a position and waiting until its holder is bound.
 */
package com.norvilia.shop.ui.notice

import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notice.NoticeListAdapter
import app.prefs.PrefsHelper
import app.ui.adapter.NoticeAdapter
import com.norvilia.shop.AppDriver
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.NotificationResponse.NotificationData
import com.norvilia.shop.databinding.DlgFullNoticeBinding
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgFullNotice
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.shop.ui.main.FMNotice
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
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The notice list, the notice popup, the notifications and approvals, as a user runs them against the stub server. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    /**
     * A fresh stub for each test means the read and answered states from one test do not carry
     * into the next.
     */
    @Before fun setUp() {
        AppDriver.startStub()
    }

    @After fun tearDown() { AppDriver.stopStub() }

    // ------------------------------------------------------------------ helpers

    /** Waits as AppDriver.waitUntil does, letting the looper's clock run so that layout passes (frames) happen. */
    private fun waitUntil(what: String, condition: () -> Boolean) =
        AppDriver.waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /** Lets the click-debounce window (500 ms, on the looper's clock) pass, so the next click is taken. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * The popup is found by its fragment tag and is null when it is not shown.
     */
    private fun popup(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("full_notice") as DlgFullNotice?

    private fun popupBinding(activity: MainActivity) = DlgFullNoticeBinding.bind(popup(activity)!!.requireView())

    private fun waitForPopup(activity: MainActivity, step: String): DlgFullNoticeBinding {
        waitUntil("the notice popup at $step") {
            // The view is checked first because popupBinding needs a popup that already has its
            // view.
            popup(activity)?.view != null && popupBinding(activity).tvStepInfo.text.toString() == step
        }
        return popupBinding(activity)
    }

    /** Logs in and closes the notice popup that the main screen opens first. */
    private fun loginPastThePopup(): MainActivity {
        val activity = AppDriver.loginToMain()
        // Two unread notices at login make the popup open at page "1/2".
        waitForPopup(activity, "1/2")
        closePopup(activity)
        return activity
    }

    private fun closePopup(activity: MainActivity) {
        // The pause before the close click clears the debounce left by earlier taps, and the pause
        // after it clears the window for the test's next tap.
        pause()
        popupBinding(activity).tvClose.performClick()
        waitUntil("the popup to close") { popup(activity) == null }
        pause()
    }

    private fun mainBinding(activity: MainActivity) = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())

    /** A request to the stub server as another client makes it (JSON body; token when given). */
    private fun http(method: String, path: String, json: String, token: String? = null): String {
        // A call fails with an IOException when the stub answers with an error status, because
        // reading inputStream throws for HTTP codes of 400 and above.
        val c = URL(AppDriver.stub.apiUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The token is sent only when one is given, in a "token" header.
        token?.let { c.setRequestProperty("token", it) }
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    /** The office writes, changes or removes a notice (stub control); the server publishes it on the shop topic. */
    private fun officeNotice(json: String) {
        // The notice is posted only after the app has subscribed, so the publication is not sent
        // before the app listens for it.
        waitUntil("the app's subscription to the shop topic") { AppDriver.stub.mqttSubscriptions().any { it.startsWith("Newtrack20/Shop/") } }
        http("POST", "/stub/notice", json)
    }

    private fun holder(rv: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A holder exists only after the scroll is laid out, which the looper time in waitUntil
        // provides.
        rv.scrollToPosition(position)
        waitUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    /** Which of the status icons the view shows (null: none). */
    private fun statusIcon(view: ImageView): Int? {
        // Returns null when the view shows no bitmap, the matched icon's id when the bitmap is the
        // same as icon_new or icon_modify, and -1 when a bitmap matches neither.
        val shown = (view.drawable as? BitmapDrawable)?.bitmap ?: return null
        return listOf(R.drawable.icon_new, R.drawable.icon_modify).firstOrNull {
            (ContextCompat.getDrawable(view.context, it) as BitmapDrawable).bitmap.sameAs(shown)
        } ?: -1
    }

    private fun openNoticeList(activity: MainActivity): FMNoticeList {
        // Opens the side menu first, then taps its notice entry.
        mainBinding(activity).ivSideMenu.performClick()
        mainBinding(activity).layoutSide.tvNoticeList.performClick()
        // Waits until the fragment has both its view and at least one notice, so that callers can
        // read rows right away.
        waitUntil("the notice list") {
            (AppDriver.currentFragment(activity) as? FMNoticeList)?.let { it.view != null && it.getAdapter().itemCount > 0 } == true
        }
        return AppDriver.currentFragment(activity) as FMNoticeList
    }

    private fun openNotifications(activity: MainActivity): FMNotice {
        mainBinding(activity).ivNotice.performClick()
        waitUntil("the notifications") {
            (AppDriver.currentFragment(activity) as? FMNotice)?.let { it.view != null && it.adapter.itemCount > 0 } == true
        }
        return AppDriver.currentFragment(activity) as FMNotice
    }

    /**
     * A user's pull-down on the list's top edge: the layout takes the drag and shows its spinner. On a device the
     * spinner's settle animation then ends in the layout's OnRefreshListener; Robolectric draws no frames, so that
     * animation never ends here and the listener it ends in is called in its place.
     */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // The drag starts at the middle of the width at y = 10 and moves 10 steps of 60 px, each
        // 16 ms apart, to reach y = 610, then lifts at t + 200 ms.
        val x = swipe.width / 2f
        val t = SystemClock.uptimeMillis()
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10f + i * 60, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 610f, 0))
        assertTrue("the pull starts the spinner", swipe.isRefreshing)
        // The listener is a private field of SwipeRefreshLayout, so it is read by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Another client of the shop (the owner's other device) logs in and answers a request itself. */
    private fun otherDevice(path: String, json: String): String {
        // Logs in as the same shop with the stub's credentials, giving a session separate from the
        // app's.
        val login = http("POST", "/aos/login", """{"userId":"${AppDriver.stub.loginId()}","userPassword":"${AppDriver.stub.loginPassword()}"}""")
        // The token is taken from the login JSON with a regex, and the !! fails the test if the
        // login returned no token.
        return http("PUT", path, json, Regex("\"token\":\"([^\"]+)\"").find(login)!!.groupValues[1])
    }

    private fun noticeRow(rv: RecyclerView, position: Int) = (holder(rv, position) as NoticeListAdapter.NoticeViewHolder).binding

    private fun notificationRow(fm: FMNotice, position: Int) = (holder(fm.binding.rvNotice, position) as NoticeAdapter.NoticeViewHolder).binding

    // ------------------------------------------------------------------ notice list

    @Test
    fun noticeListFromTheDrawerShowsServerNoticesAndOpensOneInPlaceMarkingItRead() {
        // Only the newest notice was marked read, because the popup was closed on its first page.
        val activity = loginPastThePopup() // the popup showed (and so marked read) the newest notice only
        val list = openNoticeList(activity)
        val rv = list.binding.rvNotice
        println("screen: " + AppDriver.screenText(list.requireView()))

        // The list is ordered newest first, so row 0 is the notice the popup marked read and row 1
        // is still new.
        assertEquals(listOf("우천 할증 안내", "설 연휴 운영 안내"), list.getAdapter().adapterArrayList.map { it.noticeTitle })
        assertNull(statusIcon(noticeRow(rv, 0).ivStatus))
        assertEquals(R.drawable.icon_new, statusIcon(noticeRow(rv, 1).ivStatus))
        assertEquals(View.GONE, noticeRow(rv, 1).layoutNoticeDetailContent.visibility)

        noticeRow(rv, 1).root.performClick()
        waitUntil("the notice to open") { noticeRow(rv, 1).layoutNoticeDetailContent.isShown }
        assertEquals("연휴 기간에도 정상 운영합니다.", noticeRow(rv, 1).tvContentDetail.text.toString())
        assertNull(statusIcon(noticeRow(rv, 1).ivStatus))
        val item = list.getAdapter().adapterArrayList[1]
        // Opening a notice stores its update time in the prefs, keyed by noticeSeq followed by
        // noticeRegDatetime.
        assertEquals(item.noticeUptDatetime, PrefsHelper.getString(activity, item.noticeSeq + item.noticeRegDatetime))

        // opening the other one closes this one: one notice stays open
        noticeRow(rv, 0).root.performClick()
        waitUntil("the first notice to open") { noticeRow(rv, 0).layoutNoticeDetailContent.isShown }
        assertEquals(View.GONE, noticeRow(rv, 1).layoutNoticeDetailContent.visibility)
    }

    @Test
    fun searchFiltersLocallyOnCompanyTitleContentAndWriterAndShowsTheEmptyViewWhenNothingMatches() {
        val activity = loginPastThePopup()
        val list = openNoticeList(activity)
        val search = list.binding.etSearchText
        // Each search sets the text, fires the IME "done" action and idles the looper, then
        // returns the visible noticeSeq values in list order.
        fun searchFor(text: String): List<String> {
            search.setText(text)
            search.onEditorAction(EditorInfo.IME_ACTION_DONE)
            shadowOf(Looper.getMainLooper()).idle()
            return list.getAdapter().adapterArrayList.map { it.noticeSeq }
        }
        assertEquals(listOf("500"), searchFor("연휴")) // title
        assertEquals(listOf("501"), searchFor("1,000원")) // content
        // Both notices match the company and the writer, and they keep the newest-first order 501,
        // 500.
        assertEquals(listOf("501", "500"), searchFor("강남지사")) // company
        assertEquals(listOf("501", "500"), searchFor("관리자")) // writer
        assertEquals(emptyList<String>(), searchFor("배달비"))
        assertTrue(list.binding.tvEmpty.isShown)
        // Only the text is cleared here, with no editor action, and the full list of 2 still comes
        // back.
        search.setText("") // clearing the text brings the whole list back
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.getAdapter().itemCount)
        assertEquals(View.GONE, list.binding.tvEmpty.visibility)
    }

    // ------------------------------------------------------------------ notice popup

    @Test
    fun popupAtTheMainScreensStartPagesTheUnreadNoticesAndComesBackWhenTheOfficeChangesOne() {
        val activity = AppDriver.loginToMain()
        val p = waitForPopup(activity, "1/2")
        assertEquals("우천 할증 안내", p.tvTitle.text.toString())
        assertEquals(R.drawable.icon_new, statusIcon(p.ivStatus))
        assertEquals(View.GONE, p.ivPre.visibility)
        p.ivNext.performClick()
        assertEquals("2/2", p.tvStepInfo.text.toString())
        assertEquals("설 연휴 운영 안내", p.tvTitle.text.toString())
        assertEquals(View.GONE, p.ivNext.visibility)
        assertEquals(View.VISIBLE, p.ivPre.visibility)
        closePopup(activity)

        // the office changes the newest notice: the shop topic's message brings the popup back with that one only
        officeNotice("""{"noticeSeq":"501","noticeTitle":"우천 할증 변경 안내","noticeContent":"할증이 1,500원으로 바뀝니다."}""")
        val again = waitForPopup(activity, "1/1")
        assertEquals("우천 할증 변경 안내", again.tvTitle.text.toString())
        assertEquals(R.drawable.icon_modify, statusIcon(again.ivStatus))
    }

    @Test
    fun noPopupWhenEveryNoticeIsReadAndAnOpenPopupIsRefreshedInPlace() {
        val activity = AppDriver.loginToMain()
        waitForPopup(activity, "1/2")
        val first = popup(activity)
        // a new notice while the popup is open: the same popup shows the fresh unread list (the new one and the
        // older one not yet shown; the one on the screen now counts as read)
        officeNotice("""{"noticeTitle":"점심 시간 안내","noticeContent":"12시부터 13시까지 배차가 늦어질 수 있습니다."}""")
        waitUntil("the popup to refresh") { popupBinding(activity).tvTitle.text.toString() == "점심 시간 안내" }
        val p = popupBinding(activity)
        assertTrue(popup(activity) === first)
        // Two pages: the new notice and the older notice that was not shown yet. The notice that
        // was on screen is not among them.
        assertEquals("1/2", p.tvStepInfo.text.toString())
        p.ivNext.performClick()
        assertEquals("설 연휴 운영 안내", p.tvTitle.text.toString())
        closePopup(activity)

        // everything is read: a removed notice's message fetches the list again but brings no popup
        officeNotice("""{"noticeSeq":"500","delete":"Y"}""")
        // Waits first for the DELETE message itself, then for the refetched list, so that the
        // final null check is not made before the list has been refetched.
        waitUntil("the shop message") { ShopApplication.vmShopInfo.mqttShopData.value?.data?.noticeAction == "DELETE" }
        waitUntil("the list fetched again") { ShopApplication.vmShopInfo.noticeListData.value?.isEmpty() == true }
        assertNull(popup(activity))
    }

    // ------------------------------------------------------------------ notifications and approvals

    @Test
    fun bellOpensNotificationsAndApprovingTheInfoChangeShowsTheServersMessage() {
        val activity = loginPastThePopup()
        val fm = openNotifications(activity)
        println("screen: " + AppDriver.screenText(fm.requireView()))
        val items = fm.adapter.adapterArrayList
        // The stub serves six notification kinds, in this order.
        assertEquals(listOf("Device", "CashRequest", "InfoModify", "Push", "ChildShopModify", "Deduct"), items.map { it.javaClass.simpleName })

        val info = items.indexOfFirst { it is NotificationData.InfoModify }
        val row = notificationRow(fm, info)
        assertEquals("계좌 정보를 변경 하겠습니까?\n은행명 : 예제은행\n계좌번호 : 11122233344\n예금주 : 홍길동", row.tvNoticeTitle.text.toString())
        // Approving sends the answer to the server, and the row's text changes to the result only
        // after the reply.
        row.tvAccept.performClick()
        waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() == "승인되었습니다." }
        waitUntil("the row to show the result") { notificationRow(fm, info).tvNoticeTitle.text.toString() == "계좌 정보 변경이 반영되었습니다." }
        assertFalse(notificationRow(fm, info).layoutNoticeDetailContent.isShown) // no buttons on an answered request
    }

    @Test
    fun cashRequestDeviceAndChildShopAreAnsweredWithTheirOwnCalls() {
        val activity = loginPastThePopup()
        val fm = openNotifications(activity)
        val items = fm.adapter.adapterArrayList
        fun answer(kind: Class<*>, accept: Boolean, toast: String, result: String) {
            val pos = items.indexOfFirst { kind.isInstance(it) }
            val row = notificationRow(fm, pos)
            // Resetting clears the toast left by the previous answer, so that toast cannot satisfy
            // this wait.
            ShadowToast.reset()
            (if (accept) row.tvAccept else row.tvRefuse).performClick()
            waitUntil("the answer to ${kind.simpleName}") { ShadowToast.getTextOfLatestToast() == toast }
            waitUntil("${kind.simpleName} row result") { notificationRow(fm, pos).tvNoticeTitle.text.toString() == result }
            // An answered row hides its expand arrow.
            assertEquals(View.GONE, notificationRow(fm, pos).ivDown.visibility)
        }
        answer(NotificationData.CashRequest::class.java, false, "거절되었습니다.", "김기사의 캐시 이동 설정이 취소되었습니다.")
        answer(NotificationData.Device::class.java, true, "승인되었습니다.", "기기 등록이 반영되었습니다.")
        answer(NotificationData.ChildShopModify::class.java, false, "거절되었습니다.", "종속 상점 등록 거절되었습니다.")

        // the server keeps the answers: a fresh visit shows them
        fm.binding.ivBack.performClick()
        waitUntil("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        // The pause clears the debounce left by the back tap, so the bell tap that follows is
        // accepted.
        pause()
        val again = openNotifications(activity)
        // The reopened list may briefly hold the earlier items, so the test waits until the device
        // request is no longer WAIT.
        waitUntil("the reloaded list") { again.adapter.adapterArrayList.none { it is NotificationData.Device && it.userDeviceState == "WAIT" } }
        val states = again.adapter.adapterArrayList.associate { it.javaClass.simpleName to it }
        // "R" is the stored state for the two refusals, and "APPROVE" for the approved device.
        assertEquals("R", (states["CashRequest"] as NotificationData.CashRequest).cashRequestState)
        assertEquals("APPROVE", (states["Device"] as NotificationData.Device).userDeviceState)
        assertEquals("R", (states["ChildShopModify"] as NotificationData.ChildShopModify).requestState)
    }

    @Test
    fun aRequestAnsweredMeanwhileOnAnotherDeviceGetsTheServersRefusalAndAPullShowsItsOutcome() {
        val activity = loginPastThePopup()
        val fm = openNotifications(activity)
        val cash = fm.adapter.adapterArrayList.indexOfFirst { it is NotificationData.CashRequest }
        // The other client approves request 801 first, so the app's own approval afterwards
        // reaches an already-answered request.
        assertTrue(otherDevice("/aos/notification/approveCashRequest", """{"cashRequestSeq":"801","cashRequestState":"Y"}""").contains("승인되었습니다."))

        notificationRow(fm, cash).tvAccept.performClick()
        waitUntil("the server's refusal") { ShadowToast.getTextOfLatestToast() == "이미 처리된 요청입니다." }
        // After a refusal the row still shows its buttons until the list is fetched again.
        assertTrue(notificationRow(fm, cash).tvAccept.isShown) // still asked here

        pullToRefresh(fm.binding.swipeRefresh)
        // The same index is read after the refetch, so this relies on the server returning the
        // notifications in the same order.
        waitUntil("the list fetched again") { (fm.adapter.adapterArrayList[cash] as? NotificationData.CashRequest)?.cashRequestState == "Y" }
        waitUntil("the outcome on the row") { notificationRow(fm, cash).tvNoticeTitle.text.toString() == "김기사의 캐시 이동 설정이 반영되었습니다." }
        // The spinner stops once the refetched list has arrived.
        assertFalse(fm.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun tappingAPushWithALinkOpensTheNotificationsOnceLoggedIn() {
        // the tap's intent as NotificationWorker builds it (link = the push's pushMoveUrl)
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("link", "notice")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The app is started with the tap intent, so it handles the "notice" link after login.
        val activity = AppDriver.logIn(tap).get()
        // The link lands on the notifications screen with all six items loaded.
        waitUntil("the notifications") { (AppDriver.currentFragment(activity) as? FMNotice)?.let { it.view != null && it.adapter.itemCount == 6 } == true }
        // FMMain.LINK is emptied once the link has been used, so it does not open the screen a
        // second time.
        assertEquals("", FMMain.LINK)
    }
}
