/*
 * Exercises the order detail screen end to end under Robolectric, against a stub server that setUp
 * starts fresh for each test and tearDown stops. Each test logs in through Detail.login, opens an
 * order by tapping its row in the main list with Detail.open, and waits for the wanted tab. It
 * then drives the screen only through taps and dialogs and checks both the views and the stub's
 * stored order or payments. The Detail object holds these shared steps: advancing the main looper,
 * tapping after the click debounce, finding dialogs, tabs and pay-history rows, and reseeding the
 * stub when a test needs other payment data. Card cancels are checked through the intents the app
 * hands to the KiccApp and McPayApp helpers and the answers they send back.
 */
package com.norvilia.shop.ui.orderdetail

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.extension.toComma
import app.ui.adapter.OrderListAdapter
import app.ui.adapter.PaymentHistoryAdapter
import app.ui.adapter.PickHistoryAdapter
import app.user.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.databinding.ItemExtraBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgDeliveryCharge
import com.norvilia.shop.ui.dialog.DlgNormal
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.shop.ui.dialog.order.DialogCancelReason
import com.norvilia.shop.ui.dialog.order.DialogInput
import com.norvilia.shop.ui.dialog.order.DialogPayMethod
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.van.KCPReqActivity
import com.norvilia.van.KiccApp
import com.norvilia.van.McPayApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Order detail: FMPickupDetail and its info, history and pay-history tabs, from the main list as a user opens them. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    /**
     * Tests that need a different seed stop this stub and start their own with
     * Detail.startStubWith; tearDown stops either one.
     */
    @Before fun setUp() { AppDriver.startStub() }
    @After fun tearDown() { AppDriver.stopStub() }

    @Test
    fun infoTabShowsTheOrderAndItsEditsSaveIt() {
        val activity = Detail.login()
        // The main fragment is taken before the detail screen covers it, so its list row's
        // calPayment can later be compared with the detail total.
        val main = AppDriver.currentFragment(activity) as FMMain
        val detail = Detail.open(activity, seedIdx(1))
        // infoTab returns only once the view model holds order 1 and the food price is filled, so
        // the cells read below are already bound.
        val tab = Detail.infoTab(detail, seedIdx(1))
        assertEquals("001", tab.binding.cellOrderBase.tvOrderIdx.text.toString())
        val info = tab.binding.cellOrderInfo

        // The delivery-charge total is the charge rows (a surcharge among them) and the support fund, VAT shown
        // apart, as on the order's row in the main list.
        Detail.tap(info.tvDeliveryChargeDetail)
        val charges = Detail.dialog<DlgDeliveryCharge>(tab.childFragmentManager)
        // Only children of layoutContent that contain a tvExtraValue count as charge rows. Each
        // becomes title to integer value with commas and 원 stripped, so "3,000원" gives 3000.
        val rows = charges.binding.layoutContent.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filter { it.findViewById<View>(R.id.tvExtraValue) != null }.map { ItemExtraBinding.bind(it) }
            .associate { it.tvTitle.text.toString() to it.tvExtraValue.text.toString().replace(Regex("[,원]"), "").toInt() }
        // getValue throws if there is no 우천 할증 row; the map is the failure message, so every row
        // is visible when the check fails.
        assertTrue(rows.toString(), rows.getValue("우천 할증") > 0)
        // The 부가세 row is left out of the sum: rows of 3000, 우천 할증 500 and 부가세 300 give 3500, and
        // the cell must read "3,500원".
        val total = (rows - "부가세").values.sum()
        assertEquals("${total.toComma()}원", info.tvTotalDeliveryCharge.text.toString())
        assertEquals(total, main.adapter.filterArrayList.first { it.orderIdx == seedIdx(1) }.calPayment)
        // Closes the charge dialog before the next taps on the info tab.
        Detail.tap(charges.binding.tvOk)
        assertEquals("문 앞에 놓아주세요", info.tvOrderMemo.text.toString())
        assertEquals("18,000원", info.tvFoodPrice.text.toString())
        assertEquals("카드", info.tvPaymentType.text.toString())
        // Payment history loads separately; `== true` skips the null before the load, and once the
        // list is empty the pay-history tab must be gone.
        Detail.waitFor("the payment history") { detail.vmOrderDetail.payData.value?.isEmpty() == true }
        assertEquals(View.GONE, detail.view!!.findViewById<View>(R.id.tvTabPayHistory)!!.visibility)

        Detail.tap(info.ivOrderMemoEdit)
        val memo = Detail.dialog<DialogInput>(tab.childFragmentManager)
        memo.binding.etInput.setText("벨 눌러주세요")
        // The idle lets the dialog lay out after the text change, so the width check sees a
        // measured button.
        Detail.idle()
        assertTrue("OK has a width to tap", memo.binding.tvOk.width > 0)
        Detail.tap(memo.binding.tvOk)
        // Two waits in order: the stub's copy of the order changes first, and the screen only
        // shows the new memo once it refreshes afterwards.
        Detail.waitFor("the memo on the server") { AppDriver.serverOrder(seedIdx(1))["orderDeliveryMemo"].asString == "벨 눌러주세요" }
        Detail.waitFor("the memo on the screen") { tab.binding.cellOrderInfo.tvOrderMemo.text.toString() == "벨 눌러주세요" }

        Detail.tap(tab.binding.cellOrderInfo.ivPaymentTypeEdit)
        val method = Detail.dialog<DialogPayMethod>(tab.childFragmentManager)
        val pick = method.requireDialog().findViewById<View>(R.id.tvPmCard)!!
        // The dialog opens with the order's current type, card, already selected.
        assertTrue("the current pay type is preselected", pick.isSelected)
        Detail.tap(method.requireDialog().findViewById<View>(R.id.tvPmCash)!!)
        Detail.tap(method.requireDialog().findViewById<View>(R.id.tvOk)!!)
        // The server stores the code "CASH" while the cell shows the label "현금".
        Detail.waitFor("the pay type on the server") { AppDriver.serverOrder(seedIdx(1))["orderFoodPaymentType"].asString == "CASH" }
        Detail.waitFor("the pay type on the screen") { tab.binding.cellOrderInfo.tvPaymentType.text.toString() == "현금" }
        // OK dismisses the pay-method dialog as well as saving.
        assertFalse(method.isAdded)
    }

    @Test
    fun anEditDialogOpenOnARotationClosesAndTheOrderStays() {
        // activity and tab are vars because each recreate yields a new activity whose detail
        // screen and tab must be looked up again.
        var activity = Detail.login()
        var tab = Detail.infoTab(Detail.open(activity, seedIdx(1)), seedIdx(1))
        // The same rotation check runs for the memo editor and the pickup-request editor.
        for (icon in listOf(R.id.ivOrderMemoEdit, R.id.ivPickupReqEdit)) {
            Detail.tap(tab.requireView().findViewById<View>(icon)!!)
            // Any showing DialogFragment counts, so both editors are covered by one wait.
            Detail.waitFor("the edit dialog") { tab.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
            activity = AppDriver.recreate(activity)
            Detail.waitFor("the detail screen again") { (AppDriver.currentFragment(activity) as? FMPickupDetail)?.view != null }
            tab = Detail.infoTab(AppDriver.currentFragment(activity) as FMPickupDetail, seedIdx(1))
            // settle gives a restored dialog time to come back before the list of dialogs is
            // checked as empty.
            Detail.settle()
            // Comparing with an empty list puts any leftover dialog in the failure message.
            assertEquals(emptyList<Fragment>(), tab.childFragmentManager.fragments.filterIsInstance<DialogFragment>())
        }
    }

    @Test
    fun stateButtonsReceiveTheOrderThenCancelItWithTheChosenReason() {
        val activity = Detail.login()
        val tab = Detail.infoTab(Detail.open(activity, seedIdx(1)), seedIdx(1))
        // shownStateButtons sorts by a fixed order, so this compares the set of visible buttons,
        // not their layout order.
        assertEquals(listOf(R.id.tvOrderRegister, R.id.tvReservation, R.id.tvItSelf, R.id.tvItSelfEnd, R.id.tvItSelfCancel),
            Detail.shownStateButtons(tab))

        Detail.tap(tab.binding.tvOrderRegister)
        Detail.waitFor("RECEIVE on the server") { AppDriver.serverOrder(seedIdx(1))["orderState"].asString == "RECEIVE" }
        // After RECEIVE, cancel is the only visible state button.
        Detail.waitFor("the buttons of RECEIVE") { Detail.shownStateButtons(tab) == listOf(R.id.tvOrderCancel) }

        Detail.tap(tab.binding.tvOrderCancel)
        val reason = Detail.dialog<DialogCancelReason>(tab.childFragmentManager)
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // the spinner tells its listener after layout, as on a device
        // Position 2 is chosen. The property is cleared in finally so later tests keep the default
        // spinner, and settle(300) gives the listener time to run.
        try { reason.binding.spCancelReason.setSelection(2); Detail.settle(300) } finally { System.clearProperty("robolectric.useRealSpinnerSelection") }
        assertEquals("배달지연", reason.binding.spCancelReason.selectedItem)
        Detail.tap(reason.binding.tvOk)
        Detail.waitFor("CANCEL on the server") { AppDriver.serverOrder(seedIdx(1))["orderState"].asString == "CANCEL" }
        // The stored cancel reason is the spinner's text itself.
        assertEquals("배달지연", AppDriver.serverOrder(seedIdx(1))["orderCancelReason"].asString)
    }

    @Test
    fun editsAreHiddenOnceTheOrderIsComplete() {
        val activity = Detail.login()
        // Order 7 starts with every edit icon shown and only the two packing buttons.
        val tab = Detail.infoTab(Detail.open(activity, seedIdx(7)), seedIdx(7))
        assertTrue(Detail.editIcons(tab).all { it.visibility == View.VISIBLE })
        assertEquals(listOf(R.id.tvPackingCompleted, R.id.tvPackingCancel), Detail.shownStateButtons(tab))

        Detail.tap(tab.binding.tvPackingCompleted)
        // The wait is on the view model, not the server; the server state is read once the screen
        // has moved.
        Detail.waitFor("TAKEOUT_COMPLETE on the screen") { tab.vmDetail?.data?.value?.orderState == "TAKEOUT_COMPLETE" }
        assertEquals("TAKEOUT_COMPLETE", AppDriver.serverOrder(seedIdx(7))["orderState"].asString)
        // All eight icons from editIcons must be gone once the order is complete.
        assertTrue(Detail.editIcons(tab).all { it.visibility == View.GONE })
        assertEquals(listOf(R.id.tvPackingCancel), Detail.shownStateButtons(tab))
    }

    @Test
    fun aMissingOrderIndexShowsADialogAndLoadsNothing() {
        val activity = Detail.login()
        // Navigates straight to the detail destination without arguments, so the screen has no
        // orderIdx.
        activity.findViewById<View>(R.id.nav_top_host)!!.findNavController().navigate(R.id.action_FMPickupDetail)
        Detail.waitFor("the detail screen") { (AppDriver.currentFragment(activity) as? FMPickupDetail)?.view != null }
        val detail = AppDriver.currentFragment(activity) as FMPickupDetail
        val dlg = Detail.dialog<DlgTitle>(detail.childFragmentManager)
        assertTrue(Detail.dialogText(dlg).contains("orderIdx가 없습니다."))
        // Nothing was loaded: the view model's orderIdx stays empty.
        assertEquals("", detail.vmOrderDetail.data.value!!.orderIdx)
    }

    @Test
    fun historyTabMergesOrderAndPaymentHistoryNewestFirst() {
        val activity = Detail.login()
        val detail = Detail.open(activity, seedIdx(5))
        // Waits for order 5 on the info tab before switching tabs, so the history tab opens on
        // loaded data.
        Detail.infoTab(detail, seedIdx(5))
        Detail.tap(detail.view!!.findViewById<View>(R.id.tvTabHistory)!!)
        val tab = Detail.waitForTab<FMPickupDetailTab2>(detail)
        // The adapter's list is read once; the wait below polls its size, so the adapter must fill
        // this same list in place.
        val rows = (tab.view!!.findViewById<RecyclerView>(R.id.rvInfo)!!.adapter as PickHistoryAdapter).adapterArrayList
        Detail.waitFor("the history rows") { rows.size == 2 }
        // Newest first: the payment event sits above the order-history event.
        assertTrue(rows[0] is OrderDetailResponse.OrderDetailData.PaymentHistory)
        assertTrue(rows[1] is OrderDetailResponse.OrderDetailData.OrderHistoryDetail)
        val texts = AppDriver.screenText(tab.view!!)
        assertTrue(texts.toString(), texts.contains("카드 결제 승인") && texts.contains("32,000원 (예제카드(5310-****-****-1234))"))
    }

    @Test
    fun payHistoryCancelsANonCardPaymentStraightOnTheServer() {
        val activity = Detail.login()
        val detail = Detail.open(activity, seedIdx(3))
        // Order 3's first pay-history row is a non-card payment shown as "선결제 완료".
        val row = Detail.payHistoryRow(detail, 0, "선결제 완료")

        Detail.confirmCancel(detail, row)
        // serverPayment reads the oldest payment, which is the one on row 0 here.
        Detail.waitFor("the cancel on the server") { Detail.serverPayment(seedIdx(3))["paymentTranType"].asString == "ADVANCE_CANCEL" }
        Detail.waitFor("the toast") { ShadowToast.showedToast("결제가 취소되었습니다.") }
        // Row 0 is looked up again until its text changes to the cancelled state.
        Detail.payHistoryRow(detail, 0, "선결제 취소")
    }

    @Test
    fun kiccCardPaymentIsCancelledInTheKiccAppThenOnTheServer() {
        // The helper app is installed before login so the app finds it when the cancel starts.
        KiccApp.install()
        val activity = Detail.login()
        val detail = Detail.open(activity, seedIdx(5))
        Detail.confirmCancel(detail, Detail.payHistoryRow(detail, 0, "예제카드"))

        // answer returns the intent the app sent; its extras carry the amount of the 32,000원 row
        // and the seeded approval number and TID.
        val request = KiccApp.answer(activity)
        assertEquals("credit_cancel", request.getStringExtra("TRAN_TYPE"))
        assertEquals("32000", request.getStringExtra("TOTAL_AMOUNT"))
        assertEquals("30012345", request.getStringExtra("APPROVAL_NUM"))
        assertEquals("KICC-TID-0001", request.getStringExtra("SHOP_TID"))
        Detail.waitFor("the cancel on the server") { Detail.serverPayment(seedIdx(5))["paymentTranType"].asString == "CREDIT_CANCEL" }
        // The stub stores the result code "0000" along with the cancel.
        assertEquals("0000", Detail.serverPayment(seedIdx(5))["paymentResultCode"].asString)
        Detail.waitFor("the toast") { ShadowToast.showedToast("결제가 취소되었습니다.") }
    }

    @Test
    fun kcpCardPaymentIsCancelledThroughKcpReqActivityAndTheMcPayApp() {
        // Restarts the stub with order 5's first payment marked NHNKCP and given a TID, so its
        // cancel goes the KCP way.
        AppDriver.stopStub()
        Detail.startStubWith { seed -> Detail.seedPayment(seed, "@reg-005") { it.addProperty("cardPaymentCompanyType", "NHNKCP"); it.addProperty("cardPaymentTid", "KCP-TID-0001") } }
        val activity = Detail.login()
        val detail = Detail.open(activity, seedIdx(5))

        // without the McPay app the launcher's code is shown
        Detail.confirmCancel(detail, Detail.payHistoryRow(detail, 0, "예제카드"))
        // The app starts KCPReqActivity by intent; startNextOwnActivity creates and runs it here,
        // and it shows the missing-app toast.
        Detail.startNextOwnActivity(activity)
        Detail.waitFor("the launcher's toast") { ShadowToast.showedToast("엠씨페이IC App이 존재하지 않습니다.!") }

        // Second attempt on the same row, now with the McPay app present.
        McPayApp.install()
        Detail.confirmCancel(detail, Detail.payHistoryRow(detail, 0, "예제카드"))
        val kcp = Detail.startNextOwnActivity(activity) as KCPReqActivity
        val request = McPayApp.request(kcp)
        assertEquals("N02", request.code)
        // The amount is zero-padded to ten digits: 32000 becomes "0000032000".
        assertEquals("0000032000", request.fields["totalPrice"])
        assertEquals("30012345", request["voidApprovalNo"])
        assertEquals("KCP-TID-0001", request["vsno"])
        assertEquals("com.norvilia.van.ReturnMcPayOn", request["className"])
        // KCPReqActivity finishes once it has handed the request on; the answer then completes the
        // cancel.
        assertTrue(kcp.isFinishing)
        McPayApp.answer(request)
        Detail.waitFor("the cancel on the server") { Detail.serverPayment(seedIdx(5))["paymentTranType"].asString == "CREDIT_CANCEL" }
        Detail.waitFor("the toast") { ShadowToast.showedToast("결제가 취소되었습니다.") }
    }

    @Test
    fun cardCancelsWithoutTheirDataStopBeforeTheServer() {
        AppDriver.stopStub()
        // Order 5 keeps its card data but loses its TID. Order 3's first payment becomes a KCP
        // card approval with a TID, but without the approval number.
        Detail.startStubWith { seed ->
            Detail.seedPayment(seed, "@reg-005") { it.addProperty("cardPaymentTid", "") }
            Detail.seedPayment(seed, "@reg-003") { it.addProperty("paymentType", "CARD"); it.addProperty("paymentTranType", "CREDIT")
                it.addProperty("cardPaymentCompanyType", "NHNKCP"); it.addProperty("cardPaymentTid", "KCP-TID-0001") }
        }
        KiccApp.install()
        McPayApp.install()
        val activity = Detail.login()

        // KCP: no approval number, so KCPReqActivity stops with a toast and the McPay app is not started
        val detail = Detail.open(activity, seedIdx(3))
        Detail.confirmCancel(detail, Detail.payHistoryRow(detail, 0, "카드 승인"))
        val kcp = Detail.startNextOwnActivity(activity)
        Detail.waitFor("the toast") { ShadowToast.showedToast("필수 정보가 없습니다. paymentApproveNumber Null!") }
        // KCPReqActivity stops before starting anything else.
        assertNull(shadowOf(kcp).nextStartedActivity)
        // Goes back to the main list so order 5 can be opened from it.
        Detail.tap(detail.view!!.findViewById<View>(R.id.ivBack)!!)

        // KICC: the app refuses a cancel without the shop's TID; a result other than 0000 is dropped
        val kicc = Detail.open(activity, seedIdx(5))
        Detail.confirmCancel(kicc, Detail.payHistoryRow(kicc, 0, "예제카드"))
        KiccApp.answer(activity)
        // Time for any server call to arrive, so the two checks below show that neither cancel
        // reached the server.
        Detail.settle()
        assertEquals("CREDIT", Detail.serverPayment(seedIdx(5))["paymentTranType"].asString)
        assertEquals("CREDIT", Detail.serverPayment(seedIdx(3))["paymentTranType"].asString)
    }
}

/** Drives the detail screen as a user does; shared with the payment tests. */
object Detail {
    /**
     * Advances the main looper by 50 ms of its own clock and runs whatever falls due.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Lets the app run for a while (replies and refreshes arrive), for checks that nothing happened. */
    fun settle(ms: Long = 1500) {
        // The end is in wall-clock time; each pass advances the looper and sleeps 10 ms, so work
        // on other threads gets real time to reply.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
    }

    fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) = AppDriver.waitFor(what, timeoutMs, condition)

    /** Logs in with the stub's user and waits until the app listens to its order topic (edits come back through it). */
    fun login(): MainActivity {
        val activity = AppDriver.loginToMain()
        // The topic name is matched exactly as the stub records it.
        waitFor("the MQTT subscription") { AppDriver.stub.mqttSubscriptions().contains("Newtrack20/User/S2001") }
        return activity
    }

    /** A tap, after the time a user takes between taps (the app's ClickListener drops taps within 500 ms). */
    fun tap(view: View) {
        // 600 ms of looper time passes before each click, beyond the 500 ms window, so two taps in
        // a row are never dropped as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A tap on a hidden view fails at once instead of clicking something the user could not
        // reach.
        assertTrue("$view is not shown", view.isShown)
        view.performClick()
        idle()
    }

    /**
     * Returns the last showing instance of T, so a newer dialog of the same type wins over an
     * older one still added.
     */
    inline fun <reified T : DialogFragment> dialog(fm: FragmentManager): T {
        var found: T? = null
        waitFor("dialog ${T::class.simpleName}") { found = fm.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }; found != null }
        return found!!
    }

    /**
     * Reads all text in the dialog's whole window, not only its content view.
     */
    fun dialogText(dlg: DialogFragment) = AppDriver.screenText(dlg.requireDialog().window!!.decorView)

    /** Taps the order's row in the main list, as a user opens an order. */
    fun open(activity: MainActivity, orderIdx: String): FMPickupDetail {
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        val main = AppDriver.currentFragment(activity) as FMMain
        // Waits until the filtered list holds the order, since the list loads after the main
        // screen appears.
        waitFor("order $orderIdx in the list") { main.adapter.filterArrayList.any { it.orderIdx == orderIdx } }
        val list = activity.findViewById<RecyclerView>(R.id.rvMainOrder)!!
        val pos = main.adapter.filterArrayList.indexOfFirst { it.orderIdx == orderIdx }
        // Scrolling makes the row's holder bound; the wait below polls until the RecyclerView has
        // laid it out.
        list.scrollToPosition(pos)
        var holder: OrderListAdapter.OrderViewHolder? = null
        waitFor("row of $orderIdx") {
            holder = list.findViewHolderForAdapterPosition(pos) as? OrderListAdapter.OrderViewHolder; holder != null
        }
        tap(holder!!.binding.root)
        waitFor("the detail screen") { (AppDriver.currentFragment(activity) as? FMPickupDetail)?.view != null }
        return AppDriver.currentFragment(activity) as FMPickupDetail
    }

    /**
     * A tab counts only once its view exists, so callers can read its bindings straight away.
     */
    inline fun <reified T : Fragment> waitForTab(detail: FMPickupDetail): T {
        waitFor("tab ${T::class.simpleName}") { detail.childFragmentManager.fragments.any { it is T && it.view != null } }
        return detail.childFragmentManager.fragments.first { it is T } as T
    }

    fun infoTab(detail: FMPickupDetail, orderIdx: String): FMPickupDetailTab1 {
        val tab = waitForTab<FMPickupDetailTab1>(detail)
        waitFor("order $orderIdx on the info tab") {
            detail.vmOrderDetail.data.value?.orderIdx == orderIdx && tab.binding.cellOrderInfo.tvFoodPrice.text.isNotEmpty()
        }
        return tab
    }

    fun editIcons(tab: FMPickupDetailTab1) = tab.binding.cellOrderInfo.run {
        listOf(ivOrderCallEdit, ivPaymentTypeEdit, ivPickupReqEdit, ivOrderMemoEdit, ivAddressSubEdit, ivAddressEdit, ivFoodPriceEdit, ivShopSupportFundEdit)
    }

    /**
     * Only direct children of layoutState are read. They are sorted by position in the fixed list,
     * and an id not in it gets -1 and sorts first.
     */
    fun shownStateButtons(tab: FMPickupDetailTab1): List<Int> {
        val layout = tab.binding.layoutState
        return (0 until layout.childCount).map { layout.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map { it.id }
            .sortedBy { listOf(R.id.tvOrderRegister, R.id.tvReservation, R.id.tvItSelf, R.id.tvItSelfEnd, R.id.tvItSelfCancel,
                R.id.tvOrderWait, R.id.tvOrderCancel, R.id.tvPackingCompleted, R.id.tvPackingCancel).indexOf(it) }
    }

    /** Opens the pay-history tab and returns its row [index] once it shows [text]. */
    fun payHistoryRow(detail: FMPickupDetail, index: Int, text: String): PaymentHistoryAdapter.PaymentViewHolder {
        // The tab is hidden while there are no payments, so its visibility is awaited first.
        val tabView = detail.view!!.findViewById<View>(R.id.tvTabPayHistory)!!
        waitFor("the pay-history tab") { tabView.visibility == View.VISIBLE }
        // Tapped only when not yet selected, so repeated calls stay on the tab.
        if (!tabView.isSelected) tap(tabView)
        val tab = waitForTab<FMPickupDetailTab3>(detail)
        val list = tab.view!!.findViewById<RecyclerView>(R.id.rvPayInfo)!!
        var row: PaymentHistoryAdapter.PaymentViewHolder? = null
        waitFor("pay-history row $index") {
            // Measuring and laying out at 1080×1920 on each poll makes the RecyclerView create
            // holders. Matching the row on its text also waits for refreshed contents.
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            row = list.findViewHolderForAdapterPosition(index) as? PaymentHistoryAdapter.PaymentViewHolder
            row != null && AppDriver.screenText(row!!.itemView).any { it.contains(text) }
        }
        return row!!
    }

    /** 취소 on a pay-history row, then 확인 in the confirmation. */
    fun confirmCancel(detail: FMPickupDetail, row: PaymentHistoryAdapter.PaymentViewHolder) {
        // The confirmation is a child of the pay-history tab, which is why the tab is looked up
        // after the tap.
        tap(row.binding.tvCancel)
        val tab = waitForTab<FMPickupDetailTab3>(detail)
        val confirm = dialog<DlgNormal>(tab.childFragmentManager)
        assertTrue(dialogText(confirm).contains("결제를 취소 하시겠습니까?"))
        tap(confirm.binding.tvOk)
    }

    /** What Android does with a start of one of the app's own activities: the next started intent of [from] is created and run. */
    fun startNextOwnActivity(from: android.app.Activity): android.app.Activity {
        // Pops the intent the activity started. The named class is then built by Robolectric and
        // set up (created, started, resumed), standing in for Android's launch of it.
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("no activity started", intent != null)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller.get()
    }

    // ---- the stub server's side

    /** Starts the stub server with seed.json changed by [edit]. */
    fun startStubWith(edit: (JsonObject) -> Unit) {
        // The seed file is parsed fresh, so edits never touch the file on disk.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        edit(seed)
        // The edited seed goes to a temp file that is deleted when the JVM exits.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("stub.seed", file.path)
        // The property is set only while the stub starts and is cleared even if starting fails, so
        // later starts use the plain seed.
        try { AppDriver.startStub() } finally { System.clearProperty("stub.seed") }
    }

    /** Edits the first seeded payment of an order. */
    fun seedPayment(seed: JsonObject, orderIdx: String, edit: (JsonObject) -> Unit) {
        // Finds the first order with this index and edits its payments[0]; it throws if the order
        // or its payments are absent.
        val order = seed.getAsJsonArray("orders").map { it.asJsonObject }.first { it["orderIdx"].asString == orderIdx }
        edit(order.getAsJsonArray("payments")[0].asJsonObject)
    }

    /** The order's payments on the server, oldest first. */
    fun serverPayments(orderIdx: String): List<JsonObject> =
        AppDriver.stubCall("GET", "/aos/order/$orderIdx/payment/history", token = UserSession.getMemoryToken())["data"].asJsonArray.map { it.asJsonObject }.reversed()

    fun serverPayment(orderIdx: String): JsonObject = serverPayments(orderIdx).first()
}
