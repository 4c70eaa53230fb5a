/*
 * Drives the buttons on the main list's order cards through Robolectric and checks both the
 * dialogs that open and the order state the server ends with. Each test logs in through
 * MainUi.login, which can take a lambda that edits the seed JSON first. It finds a card by seedIdx
 * and steps through the dialogs in the order the app opens them: the state menu, the DlgTitle
 * confirm, the time pickers or the cancel reasons. Server changes arrive asynchronously, so each
 * outcome is awaited with MainUi.waitOrder or AppDriver.waitUntil before it is asserted.
 * MainUi.stop runs after every test.
 */
package com.norvilia.shop.ui.main

import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.Spinner
import com.norvilia.rider.ui.dialog.bottom.BottomChooseDialog
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.BottomOrderRegister
import com.norvilia.shop.ui.dialog.DlgCash
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.shop.ui.dialog.FMTimeSelect
import com.norvilia.shop.ui.dialog.order.DialogCall
import com.norvilia.shop.ui.dialog.order.DialogCancelReason
import com.norvilia.shop.ui.reception.FMOrderReception
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The buttons of an order's card on the main list (OrderListAdapter). */
@RunWith(RobolectricTestRunner::class)
class OrderRowActionsTest {
    /**
     * Runs after every test, whether it passed or failed, so the next test starts from its own
     * login.
     */
    @After fun tearDown() = MainUi.stop()

    /** Confirms the DlgTitle that asks [title]. */
    private fun confirm(activity: MainActivity, title: String) {
        // The title is looked up before OK is tapped, so the confirm accepted here is the one that
        // asks this question.
        val root = MainUi.root(MainUi.dialog<DlgTitle>(activity))
        MainUi.find(root, title)
        MainUi.tap(root.byId(R.id.tvOk))
    }

    /** Picks [choice] in the state menu (BottomChooseDialog). */
    private fun choose(activity: MainActivity, choice: String) {
        // The sheet's rows are matched by their text, so a choice missing from the menu makes the
        // tap find nothing to press.
        MainUi.tapText(MainUi.dialog<BottomChooseDialog>(activity).dataBinding.recyclerList, choice)
    }

    @Test
    fun acceptingAWaitingOrderSendsPickupTimePlusDelayAndCookAfter() {
        val activity = MainUi.login()
        // Seed order 1 is a waiting order, so its status button offers accepting.
        val row = MainUi.row(activity, seedIdx(1))
        assertEquals("접수", row.tvStatus.text.toString())
        MainUi.tap(row.tvStatus)
        val sheet = MainUi.dialog<BottomOrderRegister>(activity)
        val root = MainUi.root(sheet)
        // the shop's pickup times; the call delay (5 min) is added to the chosen one
        MainUi.tapText(root.byId(R.id.rvState), "20분")
        // This picks the call-after-cooking option, which reaches the server as "Y" in
        // orderCookAfterCallUseYn.
        MainUi.tapText(root, "조리 후 호출")
        MainUi.tap(root.byId(R.id.tvCompletion))
        AppDriver.waitUntil("the server's reply") { MainUi.latestToast() == "주문 상태가 변경되었습니다." }
        // The sheet is only dismissed once the server has confirmed, so this check comes after the
        // toast.
        assertFalse(sheet.isAdded)
        MainUi.waitOrder("order ${seedIdx(1)} received", seedIdx(1)) { it.orderState == "RECEIVE" }
        assertEquals(25, MainUi.order(seedIdx(1)).orderDeliveryTime)
        assertEquals("Y", MainUi.order(seedIdx(1)).orderCookAfterCallUseYn)
        // A received order's status button changes to a two-line accept/cancel label.
        assertEquals("접수\n취소", MainUi.row(activity, seedIdx(1)).tvStatus.text.toString())
    }

    @Test
    fun acceptingAndReOrderingAreBlockedByUnpaidCash() {
        // Removing element 1 of unpayHistory leaves an unpaid-cash entry that blocks accepting and
        // re-ordering.
        val activity = MainUi.login { it.getAsJsonArray("unpayHistory").remove(1) }
        // Closes the DlgCash dialogs already open after login, so that the one asserted next is
        // the one the tap opens.
        MainUi.dialogs(activity).filterIsInstance<DlgCash>().forEach { MainUi.tap(it.binding.tvOk) }
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvStatus)
        // Type "2" is the DlgCash kind that the accept tap opens, and it opens in place of the
        // register sheet.
        assertEquals("2", MainUi.dialog<DlgCash>(activity).data.type)
        assertTrue(MainUi.dialogs(activity).none { it is BottomOrderRegister })
        // Seed order 8 is cancelled, so its button re-orders, and no confirm may open while cash
        // is unpaid.
        MainUi.tap(MainUi.row(activity, seedIdx(8)).tvStatus)
        assertTrue(MainUi.dialogs(activity).none { it is DlgTitle })
    }

    @Test
    fun acceptingIsBlockedWhenTheCashIsBelowTheDeliveryCharge() {
        val activity = MainUi.login { it.getAsJsonObject("shop").addProperty("shopAccountBalance", "1000") }
        // Guards the premise: if the seed's delivery charge were 1000 or less, the check below
        // would test nothing.
        assertTrue(MainUi.order(seedIdx(1)).orderDeliveryCharge > 1000)
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvStatus)
        val text = MainUi.texts(MainUi.root(MainUi.dialog<DlgTitle>(activity)))
        assertTrue(text.toString(), text.containsAll(listOf("캐쉬 부족", "캐시가 부족합니다.\n캐시 충전 후 접수 가능합니다.")))
        assertTrue(MainUi.dialogs(activity).none { it is BottomOrderRegister })
    }

    @Test
    fun cancellingAReceivedOrderSendsTheChosenReason() {
        val activity = MainUi.login()
        val row = MainUi.row(activity, seedIdx(2))
        assertEquals("접수\n취소", row.tvStatus.text.toString())
        MainUi.tap(row.tvStatus)
        val root = MainUi.root(MainUi.dialog<DialogCancelReason>(activity))
        // the spinner reports the pick after its layout, as on a device (not at once, Robolectric's default)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            root.byId<Spinner>(R.id.spCancelReason).setSelection(2)
            // Lets the layout pass run, so the spinner reports selection 2 before OK reads it.
            MainUi.settle()
        } finally { System.clearProperty("robolectric.useRealSpinnerSelection") }
        MainUi.tap(root.byId(R.id.tvOk))
        MainUi.waitOrder("order ${seedIdx(2)} cancelled", seedIdx(2)) { it.orderState == "CANCEL" }
        // Index 2 of the spinner reaches the server as this reason string.
        assertEquals("배달지연", AppDriver.serverOrder(seedIdx(2))["orderCancelReason"].asString)
        assertEquals("재접수", MainUi.row(activity, seedIdx(2)).tvStatus.text.toString())
    }

    @Test
    fun reservingAWaitingOrderSendsTheTimePickedToday() {
        val activity = MainUi.login()
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvMenu)
        choose(activity, "예약")
        val root = MainUi.root(MainUi.dialog<FMTimeSelect>(activity))
        root.byId<NumberPicker>(R.id.np_am_pm).value = 1 // 오후
        root.byId<NumberPicker>(R.id.np_hour).value = 2 // 3시
        root.byId<NumberPicker>(R.id.np_min).value = 5 // 05분
        MainUi.tap(root.byId(R.id.tvOk))
        MainUi.waitOrder("order ${seedIdx(1)} reserved", seedIdx(1)) { it.orderState == "RESERVE" }
        assertEquals("${LocalDate.now()} 15:05:00", AppDriver.serverOrder(seedIdx(1))["orderReserveDatetime"].asString)
        // a reserved order is cancelled from its menu
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvMenu)
        choose(activity, "예약 취소")
        MainUi.waitOrder("order ${seedIdx(1)} cancelled", seedIdx(1)) { it.orderState == "CANCEL" }
    }

    @Test
    fun selfAndTakeoutOrdersChangeStateFromTheirCards() {
        val activity = MainUi.login()
        // a waiting order becomes a self (pickup) order, goes back to waiting, and is done as a self order
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvMenu)
        // The transitions run in order: SELF, then back to WAIT, then SELF_COMPLETE, and each
        // waits for the server before the next menu is opened.
        choose(activity, "자체")
        MainUi.waitOrder("order ${seedIdx(1)} self", seedIdx(1)) { it.orderState == "SELF" }
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvMenu)
        choose(activity, "대기")
        MainUi.waitOrder("order ${seedIdx(1)} waiting", seedIdx(1)) { it.orderState == "WAIT" }
        MainUi.tap(MainUi.row(activity, seedIdx(1)).tvMenu)
        choose(activity, "자체 완료")
        MainUi.waitOrder("order ${seedIdx(1)} self-completed", seedIdx(1)) { it.orderState == "SELF_COMPLETE" }
        // a self order is taken for delivery
        MainUi.tap(MainUi.row(activity, seedIdx(6)).tvMenu)
        choose(activity, "접수")
        MainUi.waitOrder("order ${seedIdx(6)} received", seedIdx(6)) { it.orderState == "RECEIVE" }
        // takeout: done after a confirm
        val takeout = MainUi.row(activity, seedIdx(7))
        assertEquals("포장\n완료", takeout.tvStatus.text.toString())
        MainUi.tap(takeout.tvStatus)
        confirm(activity, "포장 완료")
        MainUi.waitOrder("order ${seedIdx(7)} done", seedIdx(7)) { it.orderState == "TAKEOUT_COMPLETE" }
    }

    @Test
    fun aCalledOrderGoesBackToReceivedWhereTheShopMay() {
        val activity = MainUi.login()
        val row = MainUi.row(activity, seedIdx(3))
        // Seed order 3 already has a rider, so its menu button reads as the dispatch-cancel
        // action.
        assertEquals("배차취소", row.tvMenu.text.toString())
        MainUi.tap(row.tvMenu)
        choose(activity, "접수로 변경")
        confirm(activity, "접수로 변경")
        // Going back to RECEIVE also clears the rider, so both conditions are awaited together.
        MainUi.waitOrder("order ${seedIdx(3)} received", seedIdx(3)) { it.orderState == "RECEIVE" && it.riderName.isEmpty() }
    }

    @Test
    fun aChangeTheServerRefusesShowsItsMessage() {
        val activity = MainUi.login()
        MainUi.tap(MainUi.row(activity, seedIdx(3)).tvMenu)
        choose(activity, "접수로 변경")
        // The rider acts between the menu choice and the confirm, so the server sees PICKUP when
        // the request arrives and refuses it.
        MainUi.riderAction(seedIdx(3), "PICKUP") // the rider was quicker
        confirm(activity, "접수로 변경")
        AppDriver.waitUntil("the refusal") { MainUi.latestToast() == "'PICKUP' 상태의 주문은 'RECEIVE'(으)로 변경할 수 없습니다." }
        // The refusal leaves the server's state as the rider set it.
        assertEquals("PICKUP", AppDriver.serverOrder(seedIdx(3))["orderState"].asString)
    }

    @Test
    fun menusAndFoodReadyFollowTheShopsAuthorities() {
        val activity = MainUi.login { seed ->
            seed.getAsJsonObject("authorities").addProperty("manageShopOrderChangeUseYn", "N")
            seed.getAsJsonObject("authorities").addProperty("manageCompleteCookUseYn", "N")
        }
        // With order changes turned off, the menu is hidden on the called order but still shown on
        // the waiting one.
        assertEquals(View.GONE, MainUi.row(activity, seedIdx(3)).tvMenu.visibility)
        assertEquals(View.VISIBLE, MainUi.row(activity, seedIdx(1)).tvMenu.visibility)
        assertEquals(View.GONE, MainUi.row(activity, seedIdx(2)).tvFoodFinish.visibility)
    }

    @Test
    fun foodReadyAndItsUndo() {
        val activity = MainUi.login()
        val row = MainUi.row(activity, seedIdx(2))
        assertEquals("음식나옴", row.tvFoodFinish.text.toString())
        MainUi.tap(row.tvFoodFinish)
        confirm(activity, "음식 나옴")
        // "Food ready" is recorded as a non-empty cook-complete datetime, and the undo empties it
        // again.
        MainUi.waitOrder("order ${seedIdx(2)} ready", seedIdx(2)) { it.orderManageCompleteCookDatetime.isNotEmpty() }
        val again = MainUi.row(activity, seedIdx(2))
        assertEquals("음식나옴\n취소", again.tvFoodFinish.text.toString())
        MainUi.tap(again.tvFoodFinish)
        confirm(activity, "음식 나옴 취소")
        MainUi.waitOrder("order ${seedIdx(2)} not ready", seedIdx(2)) { it.orderManageCompleteCookDatetime.isEmpty() }
        assertEquals("음식나옴", MainUi.row(activity, seedIdx(2)).tvFoodFinish.text.toString())
    }

    @Test
    fun theRidersCardCallsTheRider() {
        val activity = MainUi.login()
        val row = MainUi.row(activity, seedIdx(3))
        assertEquals("김기사", row.tvStatus.text.toString())
        MainUi.tap(row.tvStatus)
        val call = MainUi.dialog<DialogCall>(activity)
        assertEquals("김기사 기사", call.dlgData.title)
        MainUi.tapText(MainUi.root(call), "전화 걸기")
        // The call dialog starts an ACTION_DIAL intent, which opens the dialer with the number
        // filled in but places no call.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01030013001", dial.data.toString())
    }

    @Test
    fun reOrderOpensOrderReceptionForTheCancelledOrder() {
        val activity = MainUi.login()
        val row = MainUi.row(activity, seedIdx(8))
        assertEquals("재접수", row.tvStatus.text.toString())
        MainUi.tap(row.tvStatus)
        confirm(activity, "재접수")
        AppDriver.waitUntil("order reception") { AppDriver.currentFragment(activity) is FMOrderReception }
        // The reception screen gets the cancelled order's index as its "orderIdx" argument.
        assertEquals(seedIdx(8), AppDriver.currentFragment(activity)!!.requireArguments().getString("orderIdx"))
    }
}
