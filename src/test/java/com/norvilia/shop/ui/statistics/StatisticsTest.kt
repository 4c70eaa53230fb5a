/*
 * Drives the statistics screen end to end under Robolectric against the stub server: it logs in,
 * opens the screen from the side drawer and checks each of the five tabs against expectations the
 * test computes from the same seed JSON the stub serves. Seed datetimes are relative ("@now-N"
 * minutes), so day() turns them into calendar days from the test's own start time, and the week
 * filter mirrors the tabs' default range. Each test begins with openStatistics, which also sets
 * the activity field that tab() reads, so tab() only works after that call. The rows and panelRows
 * helpers lay the lists out and read their cells back as text so whole tables can be compared at
 * once.
 */
package com.norvilia.shop.ui.statistics

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.panelRows
import com.norvilia.shop.AppDriver.tap
import com.norvilia.shop.AppDriver.waitForValue
import com.norvilia.shop.R
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.FmStatisticsHistoryBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.main.FMMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.ZoneOffset
import java.util.TimeZone

/** The statistics screen from the side drawer: five tabs, each loading its table or list from the server. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private lateinit var activity: MainActivity
    /**
     * Taken once when the test instance is made, so every expectation within one test uses the
     * same day.
     */
    private val today = LocalDate.now()

    @Before fun setUp() {
        AppDriver.startStub()
    }

    @After fun tearDown() { AppDriver.stopStub() }

    @Test
    fun theFiveTabsShowWhatTheServerCounted() {
        val stats = openStatistics()
        // Inclusive at both ends, so it covers eight calendar days, today minus 7 through today; a
        // day 8 days back falls outside.
        val week = { day: LocalDate -> !day.isBefore(today.minusDays(7)) && !day.isAfter(today) }
        val orders = seed.getAsJsonArray("orders").map { it.asJsonObject }

        // Tab 1, shown first: one row per day of the last 7 with the day's completed sales.
        val tab1 = tab<FMStatisticsHistoryTab1>(stats)
        assertEquals(shown(today.minusDays(7)) to shown(today), tab1.binding.tvStartDate.text.toString() to tab1.binding.tvEndDate.text.toString())
        // Groups the completed orders by day, newest day first to match the list, and formats each
        // group as total and count; for example, two orders of 12,000 and 8,500 on one day give
        // "20,500원 (2건)".
        val sales = orders.filter { it["orderState"].asString in COMPLETED && week(day(it, "orderRegDatetime")) }
            .groupBy { day(it, "orderRegDatetime") }.toSortedMap(reverseOrder())
            .map { (d, list) -> listOf(d.toString(), "${comma(list.sumOf { it["orderFoodCost"].asInt })}원 (${list.size}건)") }
        // The rows arrive after a server reply, so the wait retries until the list holds as many
        // rows as expected; assertEquals then checks both order and text.
        assertEquals(sales, waitForValue("the sales rows") { rows(tab1.binding.rvSales, R.id.tvDate, R.id.tvTotalSales).takeIf { it.size == sales.size } })

        // Tab 2: the number of delivered orders of the week in its header.
        select(stats, stats.tvTabDelivery, 1)
        val tab2 = tab<FMStatisticsHistoryTab2>(stats)
        // Only "COMPLETE" counts here, whereas tab 1 also counts SELF_COMPLETE and
        // TAKEOUT_COMPLETE.
        val delivered = orders.count { it["orderState"].asString == "COMPLETE" && week(day(it, "orderRegDatetime")) }
        // rows keeps only items that have tvWonAndGun, so a single expected entry means exactly
        // one item, the header, carries the count.
        assertEquals(listOf(listOf("${delivered}건")), waitForValue("the delivery count") { rows(tab2.binding.rvDelivery, R.id.tvWonAndGun).takeIf { it.isNotEmpty() } })

        // Tab 3: the cash ledger of the week, deposits added and withdrawals taken off in the header.
        select(stats, stats.tvTabCash, 2)
        val tab3 = tab<FMStatisticsHistoryTab3>(stats)
        // Reversed because the ledger lists the entries in the opposite order to the seed array.
        val cash = seed.getAsJsonArray("cashHistory").map { it.asJsonObject }.filter { week(day(it, "cashRegDatetime")) }.reversed()
        // Withdrawals ("W") count negative and every other type positive: deposits of 10,000 and
        // 3,000 with a withdrawal of 5,000 give 8,000.
        val total = cash.sumOf { (if (it["cashGubun"].asString == "W") -1 else 1) * it["cashTotalCost"].asInt }
        assertEquals(listOf(listOf(comma(total), "원, ${cash.size}건")), waitForValue("the cash total") { rows(tab3.binding.rvCash, R.id.tvTotalPrice, R.id.tvWonAndGun).takeIf { it.isNotEmpty() } })
        // No wait is needed here because the previous wait already saw the reply; GUBUN turns each
        // code into its on-screen label.
        assertEquals(cash.map { listOf(GUBUN[it["cashGubun"].asString], comma(it["cashTotalCost"].asInt)) },
            rows(tab3.binding.rvCash, R.id.tvGubun, R.id.tvAmount))

        // Tab 4: every unpaid-cash entry, newest first.
        select(stats, stats.tvTabReceivables, 3)
        val tab4 = tab<FMStatisticsHistoryTab4>(stats)
        // No date filter here, unlike the cash ledger: every seeded entry is expected.
        val unpaid = seed.getAsJsonArray("unpayHistory").map { it.asJsonObject }.reversed()
        assertEquals(unpaid.map { listOf(it["cashMoveTypeName"].asString, "${comma(it["unpayCashTotalCost"].asInt)}원") },
            waitForValue("the unpaid rows") { rows(tab4.binding.rvUnpay, R.id.tvEU, R.id.tvAmount).takeIf { it.isNotEmpty() } })

        // Tab 5: this month's tax invoice in the scrollable panel, and the month before by the left arrow.
        select(stats, stats.tvTabTaxInvoice, 4)
        val tab5 = tab<FMStatisticsHistoryTab5>(stats)
        val month = YearMonth.now()
        // Two-digit year and two-digit month, each followed by its Korean unit.
        assertEquals(month.format(DateTimeFormatter.ofPattern("yy년 MM월")), tab5.binding.tvMonth.text.toString())
        val invoicer = seed.getAsJsonObject("vatMonthly")["issueInvoicerCompanyName"].asString
        // Row 0 of the panel is the header, so getOrNull(1) is the first invoice row; its first
        // three cells are the month's last day, "SHOP" and the invoicer name.
        assertEquals(listOf(month.atEndOfMonth().toString(), "SHOP", invoicer),
            waitForValue("the invoice row") { panelRows(tab5.binding.scrollablePanel, VAT_COLUMNS).getOrNull(1) }.take(3))
        tap(tab5.binding.ivLeftMonth)
        assertEquals(month.minusMonths(1).format(DateTimeFormatter.ofPattern("yy년 MM월")), tab5.binding.tvMonth.text.toString())
        // The wait skips a row still showing this month's date, so it only passes once the panel
        // has been rebuilt from last month's reply.
        assertEquals(month.minusMonths(1).atEndOfMonth().toString(),
            waitForValue("last month's invoice") { panelRows(tab5.binding.scrollablePanel, VAT_COLUMNS).getOrNull(1)?.takeIf { it[0] != month.atEndOfMonth().toString() } }[0])
    }

    @Test
    fun theCashTypeAndTheRangePresetsAskTheServerAgain() {
        val stats = openStatistics()
        select(stats, stats.tvTabCash, 2)
        val tab3 = tab<FMStatisticsHistoryTab3>(stats)
        // Waits for the first load so the later waits observe the change, not the initial list.
        waitForValue("the ledger") { rows(tab3.binding.rvCash, R.id.tvGubun).takeIf { it.isNotEmpty() } }

        tap(tab3.binding.tvOnlyIn)
        val deposits = seed.getAsJsonArray("cashHistory").map { it.asJsonObject }
            .filter { it["cashGubun"].asString == "D" && !day(it, "cashRegDatetime").isBefore(today.minusDays(7)) }
        assertEquals(deposits.map { listOf("입금") }, waitForValue("the deposits") {
            rows(tab3.binding.rvCash, R.id.tvGubun).takeIf { it.size == deposits.size }
        })
        assertTrue(tab3.binding.tvOnlyIn.isSelected)

        // A preset moves the start back from today and asks again, with the chosen type.
        tap(tab3.binding.tvDate30)
        assertEquals(shown(today.minusDays(30)), tab3.binding.tvStartDate.text.toString())
        assertEquals(shown(today), tab3.binding.tvEndDate.text.toString())
        // The expected withdrawals have no date filter, so every seeded withdrawal must fall
        // inside the 30-day range for this to pass.
        tap(tab3.binding.tvOnlyOut)
        val withdrawals = seed.getAsJsonArray("cashHistory").map { it.asJsonObject }.filter { it["cashGubun"].asString == "W" }
        assertEquals(withdrawals.map { listOf("출금") }, waitForValue("the withdrawals") {
            rows(tab3.binding.rvCash, R.id.tvGubun).takeIf { it.size == withdrawals.size }
        })
    }

    @Test
    fun theDatePickerOpensOnTheShownDay() {
        // Saved so the finally block can restore it; otherwise later tests in the same JVM would
        // run in UTC.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")) // a device on UTC: the picker counts days in UTC too
        try {
            val tab1 = tab<FMStatisticsHistoryTab1>(openStatistics())
            tap(tab1.binding.layoutStartDate)
            val picker = waitForValue("the date picker") { tab1.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull() }
            val start = LocalDate.now(ZoneOffset.UTC).minusDays(7)
            assertEquals(shown(start), tab1.binding.tvStartDate.text.toString())
            // The picker's selection is the chosen day's 00:00 UTC in epoch milliseconds, so it
            // must match the start day shown on screen.
            assertEquals(start.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), picker.selection)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aRefusedReplyShowsItsMessageAsAToast() {
        // Both refusals are set before the screen opens, so they hit the first loads of tab 1 and
        // tab 4 while the other tabs load normally.
        stubFail("/aos/stat/salesStat", "매출 통계를 조회할 수 없습니다.")
        stubFail("/aos/stat/unpayHistory", "미수금 내역을 조회할 수 없습니다.")
        val stats = openStatistics()
        waitForValue("the sales toast") { ShadowToast.showedToast("매출 통계를 조회할 수 없습니다.") }
        waitForValue("the unpaid history toast") { ShadowToast.showedToast("미수금 내역을 조회할 수 없습니다.") }
        assertEquals(View.VISIBLE, tab<FMStatisticsHistoryTab1>(stats).binding.tvEmpty.visibility)
        assertEquals(View.VISIBLE, tab<FMStatisticsHistoryTab4>(stats).binding.tvEmpty.visibility)

        select(stats, stats.tvTabTaxInvoice, 4)
        val tab5 = tab<FMStatisticsHistoryTab5>(stats)
        // Waits for the first, successful load before setting the failure, so the refused request
        // is the one the left arrow sends.
        waitForValue("the invoice row") { panelRows(tab5.binding.scrollablePanel, VAT_COLUMNS).getOrNull(1) }
        stubFail("/aos/stat/issueVatHistory", "세금계산서 내역을 조회할 수 없습니다.")
        tap(tab5.binding.ivLeftMonth)
        waitForValue("the tax invoice toast") { ShadowToast.showedToast("세금계산서 내역을 조회할 수 없습니다.") }
        // A refused reply leaves the panel with no rows at all, not even the header row.
        assertEquals(emptyList<List<String>>(), panelRows(tab5.binding.scrollablePanel, VAT_COLUMNS))
        assertEquals(View.VISIBLE, tab5.binding.tvEmpty.visibility)
    }

    // ------------------------------------------------------------------ helpers

    private fun openStatistics(): FmStatisticsHistoryBinding {
        activity = AppDriver.loginToMain()
        // Binds FMMain's existing view again to reach its drawer button and side menu.
        val main = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())
        tap(main.ivSideMenu)
        tap(main.layoutSide.tvStatisticsHistory)
        val stats = waitForValue("the statistics screen") { AppDriver.currentFragment(activity) as? FMStatisticsHistory }
        val binding = FmStatisticsHistoryBinding.bind(stats.requireView())
        // All five tab fragments must exist with views, because tab() looks each one up among the
        // child fragments and reads its binding.
        waitForValue("the five tabs") { stats.childFragmentManager.fragments.size == 5 && stats.childFragmentManager.fragments.all { it.view != null } }
        assertEquals(View.GONE, binding.pbLoading.visibility)
        assertTrue(binding.tvTabSales.isSelected)
        return binding
    }

    private fun select(stats: FmStatisticsHistoryBinding, tabView: TextView, page: Int) {
        tap(tabView)
        // Pages are zero-based: sales 0, delivery 1, cash 2, receivables 3, tax invoice 4.
        assertEquals(page, stats.vpDetail.currentItem)
        assertTrue(tabView.isSelected)
    }

    /**
     * The binding argument is not used; the lookup goes through the activity's current fragment,
     * and single() fails if no fragment, or more than one, has the type.
     */
    private inline fun <reified T> tab(@Suppress("UNUSED_PARAMETER") stats: FmStatisticsHistoryBinding): T =
        (AppDriver.currentFragment(activity) as FMStatisticsHistory).childFragmentManager.fragments.filterIsInstance<T>().single()



    /** The list's items that hold all the given texts, each as those texts; the list is laid out tall enough to show every item. */
    private fun rows(list: RecyclerView, vararg ids: Int): List<List<String>> {
        // Runs the pending main-looper tasks so adapter updates are applied before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        // A fixed 1080 by 20000 pixel size lets the RecyclerView lay out every item as a child;
        // items beyond 20000 px would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Items missing any requested id are dropped; for example, rows(list, tvGubun, tvAmount)
        // skips a header that lacks tvGubun.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { item -> ids.map { item.findViewById<TextView>(it)?.text?.toString() } }
            .filter { texts -> texts.all { it != null } }.map { texts -> texts.map { it!! } }
    }


    /** Asks the stub server to refuse the next request to the path (its POST /stub/fail control). */
    private fun stubFail(path: String, message: String) =
        AppDriver.stubCall("POST", "/stub/fail", JsonObject().apply { addProperty("path", path); addProperty("message", message) }.toString())

    /**
     * Read relative to the working directory the tests run in.
     */
    private val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
    /**
     * Base time for day(); taken when the test instance is made, just before setUp starts the
     * stub.
     */
    private val started = LocalDateTime.now()

    /** The day of a seed datetime "@now-N" (N minutes before the stub started). */
    private fun day(o: JsonObject, key: String) = started.minusMinutes(o[key].asString.removePrefix("@now-").toLong()).toLocalDate()

    /**
     * The odd spacing in the pattern matches the text the screen shows.
     */
    private fun shown(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("yyyy. MM .dd"))

    /**
     * Groups thousands: 1234567 gives "1,234,567" and -5000 gives "-5,000".
     */
    private fun comma(n: Int) = DecimalFormat("#,###").format(n)

    private companion object {
        // Column count passed to panelRows when reading the tax-invoice panel.
        const val VAT_COLUMNS = 27
        // Order states that tab 1 counts as sales.
        val COMPLETED = setOf("COMPLETE", "SELF_COMPLETE", "TAKEOUT_COMPLETE")
        val GUBUN = mapOf("D" to "입금", "W" to "출금")

    }
}
