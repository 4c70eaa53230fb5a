/*
 * Drives the order-reception screen end to end under Robolectric against a stub server. Each test
 * logs in and opens the form, either from the main screen or through a re-order, then clicks and
 * types as a user would. It then checks what the form shows and the order that appears in
 * ShopApplication.vmOrderList. setUp writes an extended seed and starts the stub before any test
 * touches the app, and tearDown stops it and clears both system properties. The helpers share the
 * activity field, and every wait goes through waitFor, which advances the main looper in 10 ms
 * steps until its condition holds.
 */
package com.norvilia.shop.ui.reception

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OrderListAdapter
import app.user.UserSession
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvilia.rider.ui.dialog.bottom.BottomPickupTimeDialog
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.OrderListResponse
import com.norvilia.shop.databinding.DlgTitleBinding
import com.norvilia.shop.databinding.FmCustomerListBinding
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.FmOrderReceptionBinding
import com.norvilia.shop.databinding.FmPickDetailBinding
import com.norvilia.shop.databinding.ItemExtraBinding
import com.norvilia.shop.databinding.ItemPickupTimeBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgAddressRoad
import com.norvilia.shop.ui.dialog.DlgCash
import com.norvilia.shop.ui.dialog.DlgCustomerList
import com.norvilia.shop.ui.dialog.DlgDeliveryCharge
import com.norvilia.shop.ui.dialog.DlgRoad
import com.norvilia.shop.ui.dialog.DlgTitle
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.shop.ui.orderdetail.FMPickupDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * Taking a new order on FMOrderReception (from the main screen's order button or a
 * re-order), its customer lookup, both address searches, the delivery charge quote and the pickup
 * time sheet, run as a user runs them against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderReceptionTest {
    /**
     * Set by AppDriver.loginToMain or AppDriver.recreate. Every helper that defaults to the
     * current screen reads it, so it must be assigned before they run and reassigned after a
     * recreation.
     */
    private lateinit var activity: MainActivity

    /**
     * stub.seed is set before startStub so the stub starts with this test's seed file.
     * shop.address.url is set only afterwards, because it is taken from the running stub's
     * addressPageUrl.
     */
    @Before
    fun setUp() {
        System.setProperty("stub.seed", seedFile().toString())
        AppDriver.startStub()
        System.setProperty("shop.address.url", AppDriver.stub.addressPageUrl())
    }

    @After
    fun tearDown() {
        // Stopping the stub and clearing both properties keeps a later test from seeing this run's
        // seed path or page URL.
        AppDriver.stopStub()
        System.clearProperty("stub.seed")
        System.clearProperty("shop.address.url")
    }

    // ------------------------------------------------------------------ register

    @Test
    fun deliveryOrderIsRegisteredWithWhatTheFormHoldsAndAppearsInTheMainList() {
        val form = openReception()
        // The delivery tab is the one selected when the form opens from the main screen's order
        // button.
        assertTrue(form.tvTabDelivery.isSelected)
        fillCustomer(form, "01055556666")                        // 서초동: the stub delays calls there by 10 min
        // Waiting for the quote here matters because the pickup time sheet's first row later shows
        // the same 10 minute delay.
        waitFor("the charge quote") { form.cellDelivery.tvAddDelayTime.text.toString() == "+ 10분" }
        click(form.cellPay.tvPmCash)
        form.cellPay.etOrderPrice.inputEdit.setText("22000")
        // Tapping the support fund row is what enables the charge field for typing, as the charge
        // test checks with isEnabled.
        click(form.cellDelivery.layoutDeliverySupportFund)
        form.cellDelivery.etDeliveryCharge.inputEdit.setText("1000")
        click(form.cellDelivery.layoutOptionCook)

        click(form.cellDelivery.layoutPickUpTime)
        // The sheet is a child dialog of the reception fragment, so dialog() finds it through its
        // default childFragmentManager.
        val sheet = dialog<BottomPickupTimeDialog>()
        val rows = sheetRows(sheet)
        assertEquals("즉시", rows[0].tvPickupTime.text.toString())
        assertEquals("+ 10분", rows[0].tvAddDelayTime.text.toString())
        // The row is matched by its label rather than its position, so the test does not depend on
        // how the later time steps are ordered.
        rows.first { it.tvPickupTime.text.toString() == "20분" }.root.performClick()
        // This gives the sheet time to pass the pick to the form and dismiss itself, and the next
        // two lines check both.
        idle(300)
        assertEquals("20분", form.cellDelivery.tvSelectReqPickTime.text.toString())
        assertFalse(sheet.isAdded)

        click(form.tvOrderRegister)
        // Registering returns to the main screen, and the toast is read only once that screen is
        // current.
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        assertEquals("주문이 등록되었습니다.", ShadowToast.getTextOfLatestToast())
        // The order is matched by phone and RECEIVE state, because the shared list also holds
        // every seeded order.
        val order = waitForOrder { it.orderDestinationTelNo == "01055556666" && it.orderState == "RECEIVE" }
        assertEquals("DELIVERY", order.orderWorkType)
        assertEquals("CASH", order.orderFoodPaymentType)
        assertEquals(22000, order.orderFoodCost)
        assertEquals(1000, order.orderShopSupportFund)
        assertEquals(30, order.orderDeliveryTime)                 // picked 20 + the quote's 10 min delay
        assertEquals("Y", order.orderCookAfterCallUseYn)
        assertEquals("서울 서초구 서초대로 320", order.orderDestinationRoadAddress)
        assertEquals("5층", order.orderDestinationRoadAddressSub)
        assertEquals("벨 누르지 마세요", order.orderDeliveryMemo)
        // The list is bound from the new main fragment's view, because the form's bindings belong
        // to a fragment that is no longer shown.
        val list = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView()).rvMainOrder
        // A row containing the customer's address text shows that the new order reached the list's
        // adapter and not only the view model.
        waitFor("the new row") { AppDriver.screenText(list).any { it.contains("서초동 1303") } }
    }

    @Test
    fun missingFieldsAreListedPerTabAndTheTakeoutTabRegistersATakeout() {
        // With an empty form on the delivery tab, the wait button refuses and lists all three
        // missing fields: contact, address and order amount.
        val form = openReception()
        click(form.tvOrderWait)
        assertEquals("* 연락처,주소,주문 금액을 입력해주세요.", dialogContent())
        dismissDialogs()

        // The takeout tab hides the delivery cell and the address row and shows its own register
        // button, so the missing-field list drops the address.
        click(form.tvTabPickup)
        assertEquals(View.GONE, form.cellDelivery.root.visibility)
        assertEquals(View.GONE, form.cellInfo.layoutAddress1.visibility)
        assertTrue(form.tvPickRegi.isShown)
        click(form.tvPickRegi)
        assertEquals("* 연락처,주문 금액을 입력해주세요.", dialogContent())
        dismissDialogs()

        // No payment button is tapped, so the CARD checked below is the payment the takeout tab
        // starts with.
        form.cellInfo.etContact.inputEdit.setText("01077778888")
        form.cellPay.etOrderPrice.inputEdit.setText("9500")
        click(form.tvPickRegi)
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        // The test relies on the 9500 cost to tell the new order apart from the seeded ones.
        val order = waitForOrder { it.orderFoodCost == 9500 }
        assertEquals("TAKEOUT", order.orderState)
        assertEquals("TAKEOUT", order.orderWorkType)
        assertEquals("CARD", order.orderFoodPaymentType)
    }

    @Test
    fun thePickupTimeSheetOpenOnARotationCloses() {
        // Opens the pickup time sheet and then recreates the activity as a rotation does; the
        // sheet must not come back with the restored form.
        click(openReception().cellDelivery.layoutPickUpTime)
        dialog<BottomPickupTimeDialog>()
        // recreate returns a new activity, and the field is reassigned because every helper reads
        // it.
        activity = AppDriver.recreate(activity)
        waitFor("the order form again") { (AppDriver.currentFragment(activity) as? FMOrderReception)?.view != null }
        // A full second of looper time lets any restored dialog attach before the check that none
        // is added.
        idle(1000)
        assertNull(dialogOrNull<BottomPickupTimeDialog>())
    }

    @Test
    fun acceptingIsBlockedWhileUnpaidButWaitingIsNot() {
        val form = openReception()
        fillCustomer(form, "01033334444")
        form.cellPay.etOrderPrice.inputEdit.setText("15000")
        // The unpaid amount is changed in the session after the form is filled. The block that
        // follows therefore comes from a check made at the click, not when the form loaded.
        UserSession.userInfo!!.unpayCash = "33000"               // what my-info reports for a shop with unpaid cash

        // Accepting with unpaid cash opens DlgCash on the form and leaves the form as the current
        // screen.
        click(form.tvOrderRegister)
        assertNotNull(dialogOrNull<DlgCash>())
        assertTrue(AppDriver.currentFragment(activity) is FMOrderReception)
        dismissDialogs()

        // Waiting is allowed with the same unpaid amount and stores the order in WAIT state.
        click(form.tvOrderWait)
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        val order = waitForOrder { it.orderFoodCost == 15000 }
        assertEquals("WAIT", order.orderState)
        assertEquals("01033334444", order.orderDestinationTelNo)
    }

    // ------------------------------------------------------------------ re-order

    @Test
    fun cancelledRowReorderPrefillsTheFormFromTheOrderAndRegistersWhatItShows() {
        // The re-order starts from the main list, on the cancelled order 090 that seedFile adds.
        activity = AppDriver.loginToMain()
        val main = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())
        // On a cancelled row the status view reads 재접수 and acts as the re-order button. clickRow
        // looks the row up by order index just before the click.
        val status = clickRow(main.rvMainOrder, seedIdx(90), R.id.tvStatus) as android.widget.TextView
        assertEquals("재접수", status.text.toString())
        // The confirmation sits on the activity's fragment manager, not the main fragment's child
        // manager, so that manager is passed explicitly.
        val confirm = dialog<DlgTitle>(activity.supportFragmentManager)
        assertEquals("재접수 하시겠습니까?", DlgTitleBinding.bind(confirm.requireView()).tvNormalContent.text.toString())
        click(DlgTitleBinding.bind(confirm.requireView()).tvOk)

        // The form is filled after it appears, so a view alone is not enough. A non-empty price
        // field marks the prefill as done.
        waitFor("the prefilled form") {
            (AppDriver.currentFragment(activity) as? FMOrderReception)?.view != null &&
                form().cellPay.etOrderPrice.editToString().isNotEmpty()
        }
        val form = form()
        // The prefilled address triggers a charge quote just as a typed one does.
        waitFor("the charge quote") { form.cellDelivery.tvAddDelayTime.text.toString() == "+ 10분" }
        assertTrue(form.tvTabDelivery.isSelected)
        // Dashes are removed before comparing, since the contact field can show the number
        // formatted with them.
        assertEquals("01055556666", form.cellInfo.etContact.editToString().replace("-", ""))
        assertEquals("서울 서초구 서초대로 320", form.cellInfo.etAddress.editToString())
        assertEquals("5층", form.cellInfo.etAddressDetail.editToString())
        assertEquals("벨 누르지 마세요", form.cellInfo.etMemo.editToString())
        // ADVANCE in the cancelled order maps to the prepaid button, and card must not stay
        // selected alongside it.
        assertTrue(form.cellPay.tvPmPrePay.isSelected)
        assertFalse(form.cellPay.tvPmCard.isSelected)
        // Amounts are shown with grouping separators, so the order's 17000 reads 17,000 and its
        // 2000 fund reads 2,000.
        assertEquals("17,000", form.cellPay.etOrderPrice.editToString())
        assertEquals("2,000", form.cellDelivery.etDeliveryCharge.editToString())
        // A support fund in the order checks its row, and the cook-after-call flag selects its
        // option.
        assertTrue(form.cellDelivery.vDeliveryChecked.isSelected)
        assertTrue(form.cellDelivery.vOptionCook.isSelected)
        // The order's 15 minute delivery time comes back as the picked time, without the quote's
        // delay added.
        assertEquals("15분", form.cellDelivery.tvSelectReqPickTime.text.toString())

        click(form.tvOrderWait)
        waitFor("the main screen") { AppDriver.currentFragment(activity) is FMMain }
        // The new order is told apart from the cancelled one by its index, because both cost
        // 17000.
        val order = waitForOrder { it.orderIdx != seedIdx(90) && it.orderFoodCost == 17000 }
        assertEquals("WAIT", order.orderState)
        assertEquals("ADVANCE", order.orderFoodPaymentType)
        assertEquals("5층", order.orderDestinationRoadAddressSub)
        assertEquals(2000, order.orderShopSupportFund)
        assertEquals("Y", order.orderCookAfterCallUseYn)
        assertEquals(25, order.orderDeliveryTime)                 // the order's 15 + the quote's 10 min delay
    }

    @Test
    fun detailScreenReorderPrefillsTakeoutAndIsBlockedWhileUnpaid() {
        activity = AppDriver.loginToMain()
        val main = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())
        // Order 7 opens the pickup detail screen. The short idle lets its content bind before its
        // binding is taken.
        clickRow(main.rvMainOrder, seedIdx(7))
        waitFor("the detail screen") { (AppDriver.currentFragment(activity) as? FMPickupDetail)?.view != null }
        idle(300)
        val detail = FmPickDetailBinding.bind(AppDriver.currentFragment(activity)!!.requireView())

        // Unpaid cash also blocks the detail screen's re-order. Here DlgCash is shown in the
        // detail fragment's own child manager.
        UserSession.userInfo!!.unpayCash = "33000"
        click(detail.tvReOrder)
        assertNotNull(dialogOrNull<DlgCash>(AppDriver.currentFragment(activity)!!.childFragmentManager))
        assertTrue(AppDriver.currentFragment(activity) is FMPickupDetail)
        dismissDialogs(AppDriver.currentFragment(activity)!!)

        // With the unpaid amount cleared to 0, the same button goes on to the prefilled form.
        UserSession.userInfo!!.unpayCash = "0"
        click(detail.tvReOrder)
        waitFor("the prefilled form") {
            (AppDriver.currentFragment(activity) as? FMOrderReception)?.view != null &&
                form().cellPay.etOrderPrice.editToString().isNotEmpty()
        }
        val form = form()
        // A takeout order re-orders into the pickup tab, with that tab's register button shown and
        // card payment selected.
        assertTrue(form.tvTabPickup.isSelected)
        assertTrue(form.tvPickRegi.isShown)
        assertEquals("01077778888", form.cellInfo.etContact.editToString().replace("-", ""))
        assertTrue(form.cellPay.tvPmCard.isSelected)
        assertEquals("9,000", form.cellPay.etOrderPrice.editToString())
    }

    // ------------------------------------------------------------------ customers

    @Test
    fun customerListIsPagedAndAPickFillsTheForm() {
        val form = openReception()
        // With the contact empty the button reads 고객 정보 and opens the full customer list. Once a
        // number is typed it reads 주소 매칭 and looks that number up instead.
        assertEquals("고객 정보", form.cellInfo.tvCustomerList.text.toString())
        click(form.cellInfo.tvCustomerList)
        val dlg = dialog<DlgCustomerList>()
        val list = FmCustomerListBinding.bind(dlg.requireView()).rvCustomerList
        // The first page holds 20 customers. Scrolling to its last row makes the list load the
        // next page, bringing it to 25.
        waitFor("the first page") { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(19)
        waitFor("the second page") { list.adapter!!.itemCount == 25 }

        // The list is scrolled back up so the wanted row is laid out again, because rowWith
        // searches only attached children.
        list.scrollToPosition(1)
        click(rowWith(list, "01033334444"))
        idle(300)
        // A pick dismisses the list dialog, which the short idle lets complete.
        assertFalse(dlg.isAdded)
        assertEquals("01033334444", form.cellInfo.etContact.editToString().replace("-", ""))
        // The address is filled later than the contact, so it is read through waitText rather than
        // at once.
        assertEquals("서울 강남구 학동로 120", waitText { form.cellInfo.etAddress.editToString() })
        assertEquals("302호", form.cellInfo.etAddressDetail.editToString())
        assertEquals("주소 매칭", form.cellInfo.tvCustomerList.text.toString())
    }

    @Test
    fun customerInfoForAnUnknownNumberOnlyShowsTheServersMessage() {
        val form = openReception()
        // The number is not among the seeded customers. The lookup only shows the server's message
        // as a toast, leaves the address empty and opens no list.
        form.cellInfo.etContact.inputEdit.setText("01012340000")
        click(form.cellInfo.tvCustomerList)
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "등록된 고객 정보가 없습니다." }
        assertEquals("", form.cellInfo.etAddress.editToString())
        assertNull(dialogOrNull<DlgCustomerList>())
    }

    // ------------------------------------------------------------------ address search (server)

    @Test
    fun addressSearchIgnoresAnEmptyQueryAndAKakaoPickAsksForItsRegion() {
        val form = openReception()
        // vAddress opens the server-backed search dialog, while tvAddressSearch, used further
        // down, opens the web page dialog.
        click(form.cellInfo.vAddress)
        val dlg = dialog<DlgAddressRoad>()
        click(dlg.binding.tvSearch)
        // settle would let a reply land had a request been made, so the following toast check
        // shows that none was.
        settle(500)
        assertNotEquals("검색어를 입력해주세요.", ShadowToast.getTextOfLatestToast())   // no request was made
        assertEquals(0, dlg.binding.rvAddress.adapter!!.itemCount)
        assertEquals(View.VISIBLE, dlg.binding.tvEmpty.visibility)
        dlg.binding.etInput.setText("  ")                          // blanks are sent; the server refuses them
        click(dlg.binding.tvSearch)
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "검색어를 입력해주세요." }

        dlg.binding.etInput.setText("테헤란로")
        // The IME done action is a second way to start the search besides the button.
        idle(600)
        dlg.binding.etInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the results") { dlg.binding.rvAddress.adapter!!.itemCount == 2 }
        click(rowWith(dlg.binding.rvAddress, "테헤란로 101"))   // KAKAO 역삼역: region from coords2region
        // The dialog closes and the address is set only after the region lookup for the pick
        // completes, so both conditions are awaited together.
        waitFor("the picked address") { !dlg.isAdded && form.cellInfo.etAddress.editToString().isNotEmpty() }
        assertEquals("서울 강남구 테헤란로 101", form.cellInfo.etAddress.editToString())
        assertEquals("역삼역", form.cellInfo.etAddressDetail.editToString())
        // A total made of digits means a quote was made for the new address, in contrast to the
        // --원 placeholder.
        waitFor("the charge quote") { form.cellDelivery.tvTotalDeliveryCharge.text.toString().matches(Regex("[0-9,]+원")) }
    }

    @Test
    fun kakaoResultWithoutCoordinatesShowsAToastAndADbResultIsTakenAsIs() {
        val form = openReception()
        click(form.cellInfo.vAddress)
        val dlg = dialog<DlgAddressRoad>()
        // This query matches the one address result seedFile adds, which has no coordinates.
        dlg.binding.etInput.setText("무좌표")
        click(dlg.binding.tvSearch)
        waitFor("the results") { dlg.binding.rvAddress.adapter!!.itemCount == 1 }
        click(rowWith(dlg.binding.rvAddress, "무좌표로 1"))
        waitFor("the toast") { ShadowToast.getTextOfLatestToast()?.contains("값이 없습니다.") == true }
        // After the failed pick the dialog stays open, so another search can be made in it.
        assertTrue(dlg.isAdded)

        dlg.binding.etInput.setText("학동로")
        click(dlg.binding.tvSearch)
        // The DB result is looked for among attached rows, since the same query may list other
        // results.
        waitFor("the results") { rowOrNull(dlg.binding.rvAddress, "학동로 120") != null }
        click(rowWith(dlg.binding.rvAddress, "학동로 120"))
        waitFor("the picked address") { !dlg.isAdded && form.cellInfo.etAddress.editToString().isNotEmpty() }
        assertEquals("서울 강남구 학동로 120", form.cellInfo.etAddress.editToString())
        // The DB result's own detail text goes into the detail field without any region lookup.
        assertEquals("논현빌딩", form.cellInfo.etAddressDetail.editToString())
    }

    // ------------------------------------------------------------------ address search (web page)

    @Test
    fun webAddressPageCallsBackThroughTheBridgeAndFillsTheAddress() {
        val form = openReception()
        click(form.cellInfo.tvAddressSearch)
        val dlg = dialog<DlgRoad>()
        // The WebView must have loaded the URL that setUp took from the stub, with the user agent
        // and JavaScript settings the page relies on.
        val web: WebView = dlg.binding.webLocation
        assertEquals(AppDriver.stub.addressPageUrl(), shadowOf(web).lastLoadedUrl)
        assertEquals("app", web.settings.userAgentString)
        assertTrue(web.settings.javaScriptEnabled)

        // Robolectric runs no page script: read the page the stub serves and make the call that
        // tapping its first row makes, on a thread of its own as the WebView's bridge does.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        assertTrue(page.contains("Android.setLocationClick("))
        // The page holds its rows as a JSON array literal after "var places = ". The first row's
        // eight strings are the bridge's arguments, and element 5 is the road address the form
        // must end up showing.
        val first = JsonParser.parseString(page.substringAfter("var places = ").substringBefore(";\n"))
            .asJsonArray[0].asJsonArray.map { it.asString }
        // The bridge is the object registered under the name Android, which is the name the page's
        // script calls.
        val bridge = shadowOf(web).getJavascriptInterface("Android") as DlgRoad.AddressJsBridge
        // The call runs on its own thread and is joined before waiting, so any UI work the bridge
        // posts runs only when waitFor idles the main looper.
        val call = Thread { bridge.setLocationClick(first[0], first[1], first[2], first[3], first[4], first[5], first[6], first[7]) }
        call.start(); call.join()

        waitFor("the picked address") { !dlg.isAdded && form.cellInfo.etAddress.editToString().isNotEmpty() }
        assertEquals(first[5], form.cellInfo.etAddress.editToString())
        waitFor("the charge quote") { form.cellDelivery.tvTotalDeliveryCharge.text.toString().matches(Regex("[0-9,]+원")) }
    }

    @Test
    fun webAddressForAShopWithoutAnAddressTypeIsStillTakenButGetsNoCharge() {
        val form = openReception()
        // With an empty addressType the bridge still fills the address, but no quote is made.
        UserSession.userInfo!!.addressType = ""                   // neither "B" nor "H": recorded as a non-fatal
        click(form.cellInfo.tvAddressSearch)
        val dlg = dialog<DlgRoad>()
        val bridge = shadowOf(dlg.binding.webLocation).getJavascriptInterface("Android") as DlgRoad.AddressJsBridge
        val call = Thread { bridge.setLocationClick("11680", "1168010100", "1168064000", "서울 강남구 역삼동 737",
            "서울 강남구 역삼1동 737", "서울 강남구 테헤란로 152", "37.5008", "127.0369") }
        call.start(); call.join()

        waitFor("the picked address") { !dlg.isAdded && form.cellInfo.etAddress.editToString().isNotEmpty() }
        assertEquals("서울 강남구 테헤란로 152", form.cellInfo.etAddress.editToString())
        // 600 ms covers the 500 ms quote delay, so a quote would have arrived by now if one had
        // been made.
        settle(600)
        assertEquals("--원", form.cellDelivery.tvTotalDeliveryCharge.text.toString())
    }

    // ------------------------------------------------------------------ charge quote

    @Test
    fun chargeIsQuoted500msAfterTheEditsStopAndItsBreakdownListsFundAndVat() {
        val form = openReception()
        // This seeded customer's lookup fills an address, which leads to the first quote.
        fillCustomer(form, "01011112222")
        val total = form.cellDelivery.tvTotalDeliveryCharge
        waitFor("the charge quote") { total.text.toString().matches(Regex("[0-9,]+원")) }
        // Keeps only the total's digits, so "12,500원" becomes 12500.
        val quoted = total.text.toString().replace(Regex("[^0-9]"), "").toInt()

        click(form.cellDelivery.layoutDeliverySupportFund)
        assertTrue(form.cellDelivery.etDeliveryCharge.inputEdit.isEnabled)
        for (typed in listOf("1", "10", "100", "1000")) {          // one keystroke every 300 ms
            // Each edit restarts the quote's 500 ms wait, so no quote is made while edits keep
            // arriving 300 ms apart.
            form.cellDelivery.etDeliveryCharge.inputEdit.setText(typed)
            idle(300)
        }
        settle(150)                                               // 450 ms after the last one
        // 450 ms after the last edit the wait has not yet run out, so the total still shows the
        // first quote, formatted the same way, for example 12,500원.
        assertEquals("${String.format("%,d", quoted)}원", total.text.toString())
        // The next quote adds the 1000 fund to the total, so 12500 becomes 13,500원.
        waitFor("the new quote") { total.text.toString() == "${String.format("%,d", quoted + 1000)}원" }

        click(form.cellDelivery.tvDeliveryDetail)
        val breakdown = dialog<DlgDeliveryCharge>()
        val content = breakdown.binding.layoutContent
        // Only children holding tvExtraValue are charge rows; every other child of the layout is
        // skipped.
        val rows = (0 until content.childCount).map { content.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.tvExtraValue) != null }.map { ItemExtraBinding.bind(it) }
            .map { it.tvTitle.text.toString() to it.tvExtraValue.text.toString() }
        val base = rows.first()
        assertEquals("기본요금", base.first)
        // After the base come the night and rain surcharges and then the 1,000 fund just typed, in
        // this order.
        assertEquals(listOf("심야 할증" to "500원", "우천 할증" to "1,000원", "배달지원금" to "1,000원"), rows.subList(1, 4))
        assertEquals("부가세", rows[4].first)
        assertEquals(5, rows.size)
        val vat = rows[4].second.replace(Regex("[^0-9]"), "").toInt()
        // The two surcharges are added to the base but not the fund, since the first quote was
        // made before the fund was typed. For example, a base of 3000 gives 4500, and a VAT row of
        // 450 then has to match a first quote of 4950.
        val charge = base.second.replace(Regex("[^0-9]"), "").toInt() + 500 + 1000
        assertEquals(quoted, charge + vat)                        // the quote's total: charge + VAT
    }

    @Test
    fun withoutAnAddressTypeTheChargeIsAPlaceholderAndItsBreakdownIsRefused() {
        val form = openReception()
        // No customer or address is set, so the quote is never made. The 600 ms settle passes the
        // 500 ms wait and the total stays --원.
        form.cellPay.etOrderPrice.inputEdit.setText("12000")
        settle(600)
        assertEquals("--원", form.cellDelivery.tvTotalDeliveryCharge.text.toString())
        // While no charge is computed, the breakdown shows a toast instead of opening.
        click(form.cellDelivery.tvDeliveryDetail)
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "배달료가 계산되지 않았습니다." }
        assertNull(dialogOrNull<DlgDeliveryCharge>())
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The stub's seed plus 22 more customers (a second page), a cancelled delivery with a support fund and
     * cook-after call (order 090) and a map result without coordinates.
     */
    private fun seedFile(): Path {
        // Reads the stub's base seed relative to the working directory and extends it in memory;
        // the base file on disk is left unchanged.
        val seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).asJsonObject
        val customers: JsonArray = seed.getAsJsonArray("customers")
        // The four-digit padding gives numbers 01070000001 through 01070000022, apart from the
        // numbers the tests type.
        for (i in 1..22) customers.add(JsonObject().apply {
            addProperty("customerIdx", "CX$i"); addProperty("customerName", "고객$i")
            addProperty("customerTelNo", "0107000" + "%04d".format(i)); addProperty("customerAddressType", "B")
            addProperty("customerRoadAddress", "서울 강남구 테헤란로 $i"); addProperty("customerLat", "37.5"); addProperty("customerLng", "127.03")
        })
        // This is the order that seedIdx(90) refers to in the re-order tests. Its @-prefixed
        // values are passed to the stub as they stand.
        seed.getAsJsonArray("orders").add(JsonParser.parseString("""{"orderIdx": "@reg-090", "orderState": "CANCEL",
            "orderRoute": "SHOP", "orderFoodPaymentType": "ADVANCE", "orderFoodCost": 17000, "orderShopSupportFund": 2000,
            "orderCookAfterCallUseYn": "Y", "orderDeliveryTime": 15, "orderDestinationTelNo": "01055556666",
            "orderDeliveryMemo": "벨 누르지 마세요", "orderRegDatetime": "@now-30", "orderReceiveDatetime": "@now-29",
            "orderCancelDatetime": "@now-20", "orderCancelReason": "고객 요청"}"""))
        seed.getAsJsonArray("addresses").add(JsonObject().apply {
            addProperty("searchType", "KAKAO"); addProperty("addressName", "서울 강남구 무좌표동 1")
            addProperty("roadAddressName", "서울 강남구 무좌표로 1"); addProperty("placeName", "무좌표")
        })
        // The extended seed goes to a temp file deleted when the JVM exits. setUp passes its path
        // through stub.seed.
        val file = Files.createTempFile("reception-seed", ".json")
        Files.writeString(file, seed.toString())
        file.toFile().deleteOnExit()
        return file
    }

    private fun openReception(): FmOrderReceptionBinding {
        activity = AppDriver.loginToMain()
        // The form is opened only once the shop info has a deliveryCallTraffic, so it starts with
        // the shop info loaded.
        waitFor("the shop info") { ShopApplication.vmShopInfo.dataValue?.deliveryCallTraffic != null }
        click(FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView()).ivOrder)
        waitFor("the order form") { (AppDriver.currentFragment(activity) as? FMOrderReception)?.view != null }
        return form()
    }

    /**
     * Binds whatever fragment is current, so it must only be called while the order form is the
     * current screen.
     */
    private fun form() = FmOrderReceptionBinding.bind(AppDriver.currentFragment(activity)!!.requireView())

    /** Types the number and asks the server for the customer behind it ("주소 매칭"). */
    private fun fillCustomer(form: FmOrderReceptionBinding, telNo: String) {
        form.cellInfo.etContact.inputEdit.setText(telNo)
        // Typing a number switches the customer button to 주소 매칭. Clicking it then fills the
        // address from the server, which is awaited.
        assertEquals("주소 매칭", form.cellInfo.tvCustomerList.text.toString())
        click(form.cellInfo.tvCustomerList)
        waitFor("the customer's address") { form.cellInfo.etAddress.editToString().isNotEmpty() }
    }

    /**
     * Polls the shared order list until some order matches. The captured variable carries that
     * order out of the lambda.
     */
    private fun waitForOrder(match: (OrderListResponse.Data) -> Boolean): OrderListResponse.Data {
        var found: OrderListResponse.Data? = null
        waitFor("the order in the main list") {
            found = ShopApplication.vmOrderList.data.value?.firstOrNull(match); found != null
        }
        return found!!
    }

    private fun waitForRow(list: RecyclerView, orderIdx: String): View {
        var row: View? = null
        waitFor("the row of $orderIdx") {
            // The position comes from the adapter's filtered list. The list scrolls there so a
            // view holder is created for it on a later poll.
            val p = (list.adapter as OrderListAdapter).filterArrayList.indexOfFirst { it.orderIdx == orderIdx }
            if (p >= 0) list.scrollToPosition(p)
            row = if (p < 0) null else list.findViewHolderForAdapterPosition(p)?.itemView
            row != null
        }
        return row!!
    }

    /** Clicks the order's row (or a view of it) in the main list, found right before the click: rows are rebound as the list refreshes. */
    private fun clickRow(list: RecyclerView, orderIdx: String, viewId: Int? = null): View {
        // The 600 ms idle lets the list finish refreshing before the row is looked up, because a
        // refresh rebinds rows.
        idle(600)
        val row = waitForRow(list, orderIdx)
        // With a viewId the click goes to that view inside the row, such as the status button;
        // otherwise it goes to the row itself.
        val v: View = if (viewId == null) row else row.findViewById(viewId)!!
        assertTrue(v.isShown)
        v.performClick()
        // idle(0) runs what the click posted without moving the clock forward.
        idle(0)
        return v
    }

    private fun rowOrNull(list: RecyclerView, text: String): View? {
        // Only attached children are searched, so a row scrolled out of view is not found.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { AppDriver.screenText(it).any { t -> t.contains(text) } }
    }

    private fun rowWith(list: RecyclerView, text: String): View {
        var row: View? = null
        waitFor("the row with $text") { row = rowOrNull(list, text); row != null }
        return row!!
    }

    private fun sheetRows(sheet: BottomPickupTimeDialog): List<ItemPickupTimeBinding> {
        // Waits until the sheet's list has laid out rows and returns only those attached.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_list)!!
        waitFor("the sheet's rows") { list.childCount > 0 }
        return (0 until list.childCount).map { ItemPickupTimeBinding.bind(list.getChildAt(it)) }
    }

    /**
     * Only a dialog that is still added counts, so one dismissed but still listed in the manager
     * is ignored.
     */
    private inline fun <reified T : DialogFragment> dialogOrNull(
        fm: FragmentManager = AppDriver.currentFragment(activity)!!.childFragmentManager
    ): T? = fm.fragments.filterIsInstance<T>().firstOrNull { it.isAdded }

    private inline fun <reified T : DialogFragment> dialog(
        fm: FragmentManager = AppDriver.currentFragment(activity)!!.childFragmentManager
    ): T {
        var found: T? = null
        // Waits until the dialog has a view, because callers bind to requireView straight away.
        waitFor("the ${T::class.java.simpleName}") { found = dialogOrNull<T>(fm); found?.view != null }
        return found!!
    }

    /** The content of the notice dialog (DlgTitle) on the current screen. */
    private fun dialogContent(): String =
        DlgTitleBinding.bind(dialog<DlgTitle>().requireView()).tvNormalContent.text.toString()

    private fun dismissDialogs(screen: Fragment = AppDriver.currentFragment(activity)!!) {
        // Dismisses every dialog fragment the screen holds, and the idle that follows lets the
        // removals complete.
        screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        idle(300)
    }

    private fun waitText(read: () -> String): String {
        // Reads the text twice: once to wait until it is non-empty and once for the value
        // returned.
        waitFor("the text") { read().isNotEmpty() }
        return read()
    }

    /** Clicks as a user does: the app's ClickListener drops a second click within 500 ms. */
    private fun click(v: View) {
        // Idling 600 ms first puts each click outside the 500 ms window of the previous one, so
        // the app does not drop it.
        idle(600)
        assertTrue("clicked view is not shown: $v", v.isShown)
        v.performClick()
        idle(0)
    }

    /**
     * Advances Robolectric's main looper clock, running every task due within that span, while no
     * real time passes.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Advances the clock by ms while letting network replies that arrive meanwhile land. */
    private fun settle(ms: Long) {
        // Alternates 10 ms of looper time with 10 ms of real sleep, so stub replies on other
        // threads can post between steps; settle(500) makes 50 such steps.
        repeat((ms / 10).toInt()) { idle(10); Thread.sleep(10) }
    }

    private fun waitFor(what: String, condition: () -> Boolean) = try {
        // Each poll first idles 10 ms so that posted work runs before the condition is checked.
        AppDriver.waitUntil(what) { idle(10); condition() }
    } catch (e: AssertionError) {
        // On timeout, prints the screen's text and the latest toast before rethrowing, so the
        // failure shows where the run stopped.
        println("screen: " + AppDriver.screenText(activity.window.decorView) + " toast: " + ShadowToast.getTextOfLatestToast())
        throw e
    }
}
