/*
 * Tests paying for the self-delivery order 006 through the shop app's dialogs against the stub
 * server, then reads the server's recorded payments and order state back. Card payments go through
 * the fake apps KiccApp and McPayApp: the tests install them and produce their replies. Their card
 * limits are static and are reset to 1,000,000 after every test. Most tests follow one path: log
 * in, openSelfPay, payWith a method, answer the payment app, then waitForSelfComplete. The last
 * test drives the card-terminal test screen on its own and checks the request code each button
 * sends.
 */
package com.norvilia.van

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.order2.PaymentInfo
import app.viewmodel.SelfPayViewModel
import com.google.gson.JsonArray
import com.norvilia.rider.ui.dialog.bottom.BottomChooseDialog
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.BottomPayList
import com.norvilia.shop.ui.dialog.BottomPayVariety
import com.norvilia.shop.ui.dialog.DlgNormal
import com.norvilia.shop.ui.dialog.DlgSelfPay
import com.norvilia.shop.ui.orderdetail.Detail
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

/** Self-delivery payment, card payment through the payment apps, split payment and the card-terminal test screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Before fun setUp() { AppDriver.startStub() }
    /**
     * The limits are static and aRefusedCardRecordsNothing lowers them, so without this reset the
     * later tests would be refused.
     */
    @After fun tearDown() { AppDriver.stopStub(); KiccApp.cardLimit = 1_000_000; McPayApp.cardLimit = 1_000_000 }

    /** 배달완료 on the self-delivery order 006 (12,000원 by cash, nothing paid) opens DlgSelfPay. */
    private fun openSelfPay(activity: MainActivity): DlgSelfPay {
        // Opens the order's detail and takes its info tab, whose 배달완료 button opens the dialog.
        val tab = Detail.infoTab(Detail.open(activity, seedIdx(6)), seedIdx(6))
        Detail.tap(tab.binding.tvItSelfEnd)
        val dlg = Detail.dialog<DlgSelfPay>(activity.supportFragmentManager)
        Detail.waitFor("the amounts") { dlg.binding.tvTotalPay.text.toString() == "주문금액: 12,000원" }
        assertEquals("(0원 결제완료)", dlg.binding.tvPayed.text.toString())
        return dlg
    }

    private fun payWith(dlg: DlgSelfPay, method: View) {
        Detail.tap(method)
        // Tapping a method only selects it; tvOk submits the choice.
        Detail.tap(dlg.binding.tvOk)
    }

    private fun payList(activity: MainActivity): BottomPayList = Detail.dialog(activity.supportFragmentManager)

    /**
     * The !! makes the test fail if the sheet has no view with that id.
     */
    private fun option(list: BottomPayList, id: Int): View = list.requireDialog().findViewById<View>(id)!!

    private fun waitForSelfComplete(dlg: DlgSelfPay) {
        // Checks the server first, then waits for the dialog to close.
        Detail.waitFor("SELF_COMPLETE on the server") { AppDriver.serverOrder(seedIdx(6))["orderState"].asString == "SELF_COMPLETE" }
        Detail.waitFor("the dialog to close") { !dlg.isAdded }
    }

    @Test
    fun selfPayByCashRecordsThePaymentAndCompletesTheDelivery() {
        val activity = Detail.login()
        val dlg = openSelfPay(activity)
        payWith(dlg, dlg.binding.tvCash)

        waitForSelfComplete(dlg)
        val pay = Detail.serverPayment(seedIdx(6))
        // Records the full 12,000 as a cash payment.
        assertEquals(listOf("B", "CASH", "12000"), listOf(pay["paymentGubun"].asString, pay["paymentType"].asString, pay["paymentCost"].asString))
        assertTrue(ShadowToast.showedToast("주문 상태가 변경되었습니다."))
    }

    @Test
    fun selfPayWithoutAnIndexOrItsDataStopsWithAToast() {
        val activity = Detail.login()
        // Shown without arguments, so the dialog has no order index.
        val noIndex = DlgSelfPay()
        noIndex.show(activity.supportFragmentManager, "")
        Detail.waitFor("the toast") { ShadowToast.showedToast("idx 정보가 없습니다.") }
        Detail.waitFor("the dialog to close") { !noIndex.isAdded }

        val viewModel = ViewModelProvider(activity)[SelfPayViewModel::class.java]
        // Calls the view model directly with an empty cost to reach its missing-data check.
        viewModel.orderPayProc(PaymentInfo().apply { paymentGubun = "B"; paymentType = "CASH"; paymentCost = "" }, seedIdx(6))
        Detail.waitFor("the toast") { ShadowToast.showedToast("필수테이터 누락.") }
        // Lets any pending request finish before checking that nothing was recorded.
        Detail.settle()
        assertTrue(Detail.serverPayments(seedIdx(6)).isEmpty())
    }

    @Test
    fun cardPaymentThroughTheKiccAppAfterInstallingIt() {
        val activity = Detail.login()
        val dlg = openSelfPay(activity)

        // no payment app: the store is offered
        payWith(dlg, dlg.binding.tvCard)
        val choose = Detail.dialog<BottomChooseDialog>(activity.supportFragmentManager)
        val items = choose.dataBinding.recyclerList
        Detail.waitFor("the store choices") { items.findViewHolderForAdapterPosition(0) != null }
        // Two store choices are offered, in this order.
        assertEquals(listOf("KICC 설치하기", "KCP 설치하기"), AppDriver.screenText(items))
        Detail.tap(items.findViewHolderForAdapterPosition(0)!!.itemView)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=kr.co.kicc.ecm", store.dataString)

        // After installing, tapping OK again opens the VAN list instead of the store choices.
        KiccApp.install()
        Detail.tap(dlg.binding.tvOk)
        val list = payList(activity)
        Detail.waitFor("the VANs") { option(list, R.id.layoutKicc).isShown && option(list, R.id.layoutKcp).isShown }
        Detail.tap(option(list, R.id.layoutKicc))
        // answer gives back the request intent the app received and sends an approval.
        val request = KiccApp.answer(activity)
        val sent = listOf("TRAN_TYPE", "TOTAL_AMOUNT", "TAX", "TIP", "SHOP_TID", "SHOP_BIZ_NUM", "SHOP_NAME").map { request.getStringExtra(it) }
        assertEquals(listOf("credit", "12000", "1090", "0", "KICC-TID-0001", "0000000000", "예제 치킨"), sent)

        waitForSelfComplete(dlg)
        val pay = Detail.serverPayment(seedIdx(6))
        // The approval number stored is the last 8 characters of the request's APPCALL_TRAN_NO.
        assertEquals(listOf("CARD", "12000", "KICC", "KICC-TID-0001", "CREDIT", "0000", request.getStringExtra("APPCALL_TRAN_NO")!!.takeLast(8)),
            listOf("paymentType", "paymentCost", "cardPaymentCompanyType", "cardPaymentTid", "paymentTranType", "paymentResultCode", "paymentApproveNumber").map { pay[it].asString })
        assertTrue(pay["paymentApproveDatetime"].asString.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        Detail.waitFor("the pay list to close") { !list.isAdded }
    }

    @Test
    fun cardPaymentThroughKcpReqActivityAndTheMcPayApp() {
        // Installed before login, unlike the other card tests.
        McPayApp.install()
        val activity = Detail.login()
        val dlg = openSelfPay(activity)
        payWith(dlg, dlg.binding.tvCard)
        Detail.tap(option(payList(activity), R.id.layoutKcp))

        val kcp = Detail.startNextOwnActivity(activity) as KCPReqActivity
        val request = McPayApp.request(kcp)
        // totalPrice is zero-padded to 10 digits: 12000 becomes "0000012000".
        assertEquals(listOf("N01", "0000012000", "KCP-TID-0001", "0000000000", "com.norvilia.shop", "com.norvilia.van.ReturnMcPayOn"),
            listOf("code", "totalPrice", "vsno", "bussNo", "packageName", "className").map { request[it] })
        val reply = McPayApp.answer(request)!!.get()
        // The reply screen shows the code, the last 8 characters of the verification code and the
        // amount, then finishes.
        assertEquals("N01 ${request["verificationCode"].takeLast(8)} 0000012000", reply.findViewById<TextView>(R.id.tv_return)!!.text.toString())
        assertTrue(reply.isFinishing)

        waitForSelfComplete(dlg)
        val pay = Detail.serverPayment(seedIdx(6))
        assertEquals(listOf("CARD", "12000", "NHNKCP", "KCP-TID-0001", "KCP테스트카드", "531012**********", request["verificationCode"].takeLast(8)),
            listOf("paymentType", "paymentCost", "cardPaymentCompanyType", "cardPaymentTid", "cardName", "cardNumber", "paymentApproveNumber").map { pay[it].asString })
    }

    @Test
    fun aRefusedCardRecordsNothing() {
        KiccApp.install()
        McPayApp.install()
        // Both limits are below the 12,000 order, so both apps refuse.
        KiccApp.cardLimit = 10_000
        McPayApp.cardLimit = 10_000
        val activity = Detail.login()
        val dlg = openSelfPay(activity)
        payWith(dlg, dlg.binding.tvCard)
        val list = payList(activity)

        Detail.tap(option(list, R.id.layoutKcp))
        McPayApp.answer(McPayApp.request(Detail.startNextOwnActivity(activity)))
        Detail.waitFor("the refusal") { ShadowToast.showedToast("한도초과") }

        Detail.tap(option(list, R.id.layoutKicc))
        KiccApp.answer(activity)
        Detail.settle()
        assertTrue(Detail.serverPayments(seedIdx(6)).isEmpty())
        assertEquals("SELF", AppDriver.serverOrder(seedIdx(6))["orderState"].asString)
        // After both refusals the pay list and the self-pay dialog are still open.
        assertTrue(list.isAdded && dlg.isAdded)
    }

    @Test
    fun withoutAVanTheCardShowsTheNoVanDialog() {
        // Restarts the stub with an empty cardPaymentCompany list, so no VAN is registered.
        AppDriver.stopStub()
        Detail.startStubWith { it.add("cardPaymentCompany", JsonArray()) }
        KiccApp.install()
        val activity = Detail.login()
        val dlg = openSelfPay(activity)
        payWith(dlg, dlg.binding.tvCard)
        val noVan = Detail.dialog<DlgNormal>(activity.supportFragmentManager)
        assertEquals("등록된 VAN이 없습니다.\n관리자에게 문의해주세요.", noVan.binding.tvFullContent.text.toString())
        // No payment activity was started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun splitPaymentPaysCashThenTheRestByCardCappedAtTheRemainder() {
        KiccApp.install()
        val activity = Detail.login()
        val dlg = openSelfPay(activity)
        payWith(dlg, dlg.binding.tvVariety)
        val split = Detail.dialog<BottomPayVariety>(activity.supportFragmentManager)
        val b = split.binding
        Detail.waitFor("the amounts") { b.tvPayCost.text.toString() == "12,000원 중 " }
        assertFalse(b.tvCashPaying.isEnabled || b.tvCardPaying.isEnabled)

        // An amount above the order total is capped at the total, 12,000.
        b.etPrice.setText("20000")
        assertEquals("12,000", b.etPrice.text.toString())
        b.etPrice.setText("5000")
        // A valid amount enables both pay buttons, which were disabled while the field was empty.
        assertTrue(b.tvCashPaying.isEnabled && b.tvCardPaying.isEnabled)
        Detail.tap(b.tvCashPaying)
        Detail.waitFor("the cash part on the screen") { b.tvPayedCost.text.toString() == "5,000원" }
        // The cash part is recorded right away while the order stays SELF until the rest is paid.
        assertEquals("5000", Detail.serverPayment(seedIdx(6))["paymentCost"].asString)
        assertEquals("SELF", AppDriver.serverOrder(seedIdx(6))["orderState"].asString)

        b.etPrice.setText("9000")
        // Capped at the remainder: 12,000 − 5,000 = 7,000.
        assertEquals("7,000", b.etPrice.text.toString())
        Detail.tap(b.tvCardPaying)
        Detail.tap(option(payList(activity), R.id.layoutKicc))
        assertEquals("7000", KiccApp.answer(activity).getStringExtra("TOTAL_AMOUNT"))
        waitForSelfComplete(dlg)
        // Both parts are recorded, cash first, and their sum is the order total.
        assertEquals(listOf("CASH" to "5000", "CARD" to "7000"), Detail.serverPayments(seedIdx(6)).map { it["paymentType"].asString to it["paymentCost"].asString })
        Detail.waitFor("the split sheet to close") { !split.isAdded }
    }

    @Test
    fun terminalTestScreenSendsEachRequestCode() {
        Detail.login()
        // Built on its own; before McPayApp is installed, a button shows only the missing-app
        // toast.
        val console = Robolectric.buildActivity(McPayOnEx::class.java).setup().get()
        console.findViewById<Button>(R.id.bt_creditAppr)!!.performClick()
        Detail.waitFor("the launcher's toast") { ShadowToast.showedToast("엠씨페이IC App이 존재하지 않습니다.!") }

        McPayApp.install()
        val buttons = listOf(R.id.bt_creditAppr to "N01", R.id.bt_creditVoid to "N02", R.id.bt_cashAppr to "N03", R.id.bt_cashVoid to "N04",
            R.id.bt_simple to "N05", R.id.bt_receipt to "P01", R.id.bt_tradelist to "T01", R.id.bt_traderesult to "T02")
        // Each click sends one request, which McPayApp.request reads before the next click.
        val requests = buttons.map { (id, _) ->
            console.findViewById<Button>(id)!!.performClick()
            McPayApp.request(console)
        }
        assertEquals(buttons.map { it.second }, requests.map { it.code })
        // The console sends the dev package name, unlike the KCPReqActivity request, which sends
        // com.norvilia.shop.
        assertTrue(requests.all { listOf(it["bussNo"], it["packageName"], it["className"]) == listOf("0000000000", "com.norvilia.shop.dev", "com.norvilia.van.ReturnMcPayOn") })
        // requests[1] is the credit void (N02), the only request checked for the original
        // approval's date and number.
        assertEquals(listOf("180813", "00683664", "0000001004"), listOf("voidApprovalDate", "voidApprovalNo", "totalPrice").map { requests[1][it] })
    }
}
