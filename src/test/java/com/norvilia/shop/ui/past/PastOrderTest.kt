/*
 * Exercises the past-orders screen and its search under Robolectric, against a fresh stub per
 * test. Each test reaches the screen through the main screen's side menu, reads the table with
 * AppDriver.panelRows, and compares it with rows worked out from the seed file itself. seedOrders
 * turns each seeded "@now-N" time into a date and sorts newest first. FINISHED, STATE_LABEL and
 * the column indexes say which orders and cells are compared. Date ranges are set through the real
 * MaterialDatePicker in its text-input mode.
 */
package com.norvilia.shop.ui.past

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.panelRows
import com.norvilia.shop.AppDriver.tap
import com.norvilia.shop.AppDriver.waitForValue
import com.norvilia.shop.AppDriver.seedIdx
import com.norvilia.shop.R
import com.norvilia.shop.databinding.DialogBottomOrderFilterBinding
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.FmPastOrderBinding
import com.norvilia.shop.databinding.FmPastSearchOrderBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.BottomOrderFilter
import com.norvilia.shop.ui.dialog.DlgNormal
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
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Past orders and their search, from the side drawer of the main screen. */
@RunWith(RobolectricTestRunner::class)
class PastOrderTest {
    /**
     * Set by openPastOrders and read by currentFragment, so every test must open the screen before
     * looking up fragments.
     */
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        AppDriver.startStub()
    }

    @After fun tearDown() { AppDriver.stopStub() }

    @Test
    fun theDrawerOpensYesterdaysFinishedOrdersInTheTable() {
        val past = openPastOrders()
        // Start and end both default to yesterday, shown in the pattern of shown.
        val yesterday = LocalDate.now().minusDays(1)
        assertEquals(shown(yesterday), past.tvStartDate.text.toString())
        assertEquals(shown(yesterday), past.tvEndDate.text.toString())

        val rows = waitForRows(past.scrollablePanel) { it.size > 1 }
        // Row 0 is the header; its first five cells name the columns.
        assertEquals(listOf("오더번호", "등록일시", "픽업\n요청시간", "주문방식", "상태"), rows[0].take(5))
        // The stub serves every order of the day, newest first; the table keeps the finished and cancelled ones.
        val expected = seedOrders().filter { it.day == yesterday && it.state in FINISHED }
        // Column 0 shows only the last three characters of each order index.
        assertEquals(expected.map { it.idx.takeLast(3) }, rows.drop(1).map { it[0] })
        assertEquals(expected.map { tel(it.tel) }, rows.drop(1).map { it[TEL] })
        assertEquals(expected.map { STATE_LABEL[it.state] }, rows.drop(1).map { it[STATE] })
        // The empty-state text is hidden once rows exist.
        assertEquals(View.GONE, past.tvEmpty.visibility)
    }

    @Test
    fun aStartAfterTheEndIsRefusedWithADialogWhileAnEarlierStartReloads() {
        val past = openPastOrders()
        waitForRows(past.scrollablePanel) { it.size > 1 }
        val today = LocalDate.now()

        tap(past.layoutStartDate)
        // Moving the start four days back reloads the table for the whole range.
        pickDate(today.minusDays(4))
        assertEquals(shown(today.minusDays(4)), past.tvStartDate.text.toString())
        // Both ends are inclusive: every finished order from four days ago through yesterday.
        val expected = seedOrders().filter { it.day >= today.minusDays(4) && it.day <= today.minusDays(1) && it.state in FINISHED }
        val rows = waitForRows(past.scrollablePanel) { it.size == expected.size + 1 }
        assertEquals(expected.map { tel(it.tel) }, rows.drop(1).map { it[TEL] })

        tap(past.layoutEndDate)
        // An end five days back falls before the four-day-back start, so it is refused.
        pickDate(today.minusDays(5))
        val dialog = waitForValue("the date range dialog") { fragmentOf<DlgNormal>(currentFragment()) }
        assertEquals("조회시작일자가 조회종료일자 보다 큽니다.\n다시 설정해주세요.", dialog.dlgData?.content)
        // The refused end is not applied: the field still shows yesterday.
        assertEquals(shown(today.minusDays(1)), past.tvEndDate.text.toString())
        // The table is unchanged, so no reload ran for the refused range.
        assertEquals(rows, panelRows(past.scrollablePanel, COLUMNS))
    }

    @Test
    fun theFilterKeepsOnlyTheTickedPayTypesAndStates() {
        val past = openPastOrders()
        waitForRows(past.scrollablePanel) { it.size > 1 }
        tap(past.ivFilter)
        // takeIf waits until the sheet's view exists before binding it.
        val filter = waitForValue("the filter") { fragmentOf<BottomOrderFilter>(currentFragment())?.takeIf { it.view != null } }
        val chips = DialogBottomOrderFilterBinding.bind(filter.requireView())
        // On past orders the popup offers done/cancelled instead of the live status tabs.
        assertEquals(View.VISIBLE, chips.layoutStatus.visibility)
        assertEquals(View.GONE, chips.layoutOrderStatus.visibility)
        // Each chip starts ticked and a tap unticks it, so cash orders and every state ending in
        // CANCEL must drop out.
        tap(chips.tvPmCash)
        tap(chips.tvCanceled)
        tap(chips.tvApplyCompletion)

        val yesterday = LocalDate.now().minusDays(1)
        val expected = seedOrders().filter {
            it.day == yesterday && it.state in FINISHED && it.pay != "CASH" && !it.state.endsWith("CANCEL")
        }
        val rows = waitForRows(past.scrollablePanel) { it.size == expected.size + 1 }
        assertEquals(expected.map { tel(it.tel) }, rows.drop(1).map { it[TEL] })
    }

    @Test
    fun theSearchMatchesOrderIdAddressAndPhone() {
        val search = openSearch()
        // The search runs on the list the past orders screen loaded: every order of yesterday, whatever its state.
        val loaded = seedOrders().filter { it.day == LocalDate.now().minusDays(1) }
        // The cases read loaded[0], loaded[1] and the last order with a dong, so at least three
        // orders are needed.
        assertTrue("three orders of yesterday in the seed", loaded.size >= 3)
        val byDong = loaded.last { it.dong.isNotEmpty() }
        // Three queries: the whole index of the second order, the last four phone digits of the
        // first, and a dong. Expected rows are all loaded orders that match the same way.
        val cases = listOf(
            loaded[1].idx to loaded.filter { it.idx.contains(loaded[1].idx) },
            loaded[0].tel.takeLast(4) to loaded.filter { it.tel.contains(loaded[0].tel.takeLast(4)) },
            byDong.dong to loaded.filter { it.dong == byDong.dong },
        )
        for ((query, matches) in cases) {
            search.etSearchText.setText(query)
            tap(search.ivSearch)
            val rows = waitForRows(search.listSearchResult) { it.size == matches.size + 1 }
            // The query is the failure message, so a failing case names itself.
            assertEquals(query, matches.map { tel(it.tel) }, rows.drop(1).map { it[TEL] })
            assertEquals(View.VISIBLE, search.listSearchResult.visibility)
        }
    }

    @Test
    fun anEmptySearchShowsAToastAndNoRows() {
        val search = openSearch()
        // A first search fills the list, so the empty search is seen clearing it.
        search.etSearchText.setText(seedOrders().first { it.day == LocalDate.now().minusDays(1) }.tel)
        tap(search.ivSearch)
        waitForRows(search.listSearchResult) { it.size > 1 }

        search.etSearchText.setText("")
        tap(search.ivSearch)
        waitForValue("the toast") { ShadowToast.getTextOfLatestToast() == "검색어를 입력하세요." }
        // The list is hidden, not just emptied, and the empty text shows in its place.
        waitForValue("the list to empty") { search.listSearchResult.visibility == View.GONE }
        assertEquals(View.VISIBLE, search.tvEmpty.visibility)
    }

    // ------------------------------------------------------------------ helpers

    /** The search screen, opened from the past orders screen once its table has loaded. */
    private fun openSearch(): FmPastSearchOrderBinding {
        val past = openPastOrders()
        waitForRows(past.scrollablePanel) { it.size > 1 }
        tap(past.ivSearch)
        // Waits for the search fragment's view, then binds it.
        return FmPastSearchOrderBinding.bind(waitForValue("the search screen") { (currentFragment() as? FMPastSearchOrder)?.view })
    }

    private fun openPastOrders(): FmPastOrderBinding {
        activity = AppDriver.loginToMain()
        val main = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())
        tap(main.ivSideMenu)
        tap(main.layoutSide.tvSidePastOrder)
        return FmPastOrderBinding.bind(waitForValue("the past orders screen") { (currentFragment() as? FMPastOrder)?.view })
    }

    private fun currentFragment() = AppDriver.currentFragment(activity)


    /**
     * First child of type T in the parent's child fragment manager, or null while there is none.
     */
    private inline fun <reified T : Fragment> fragmentOf(parent: Fragment?): T? =
        parent?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()



    /**
     * Polls panelRows over COLUMNS columns until ready accepts the rows, and returns those rows.
     */
    private fun waitForRows(panel: View, ready: (List<List<String>>) -> Boolean): List<List<String>> =
        waitForValue("the table") { panelRows(panel, COLUMNS).takeIf(ready) }

    /** Picks a day in the open date picker as a user does: switches it to text input, types the day, confirms. */
    private fun pickDate(day: LocalDate) {
        val picker = waitForValue("the date picker") {
            fragmentOf<MaterialDatePicker<*>>(currentFragment())?.dialog?.takeIf { it.isShowing }
        }
        val root = picker.window!!.decorView
        // The header toggle switches the picker to text input, where the day can be typed.
        root.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = root.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)!!.editText!!
        // The text input takes month/day/year, independent of the shown format.
        edit.setText(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = root.findViewById<View>(com.google.android.material.R.id.confirm_button)!!
        // The confirm button is enabled only if the picker parsed the typed day.
        assertTrue("the picker takes ${edit.text}", confirm.isEnabled)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shown(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("yyyy. MM .dd"))

    /**
     * Splits digits 3-4-rest: eleven digits become 3-4-4 and ten become 3-4-3.
     */
    private fun tel(digits: String) = "${digits.take(3)}-${digits.substring(3, 7)}-${digits.substring(7)}"

    /** A seeded order as the stub serves it: the seed's "@now-N" registration time, the customer's phone and dong. */
    private class SeedOrder(val idx: String, val state: String, val pay: String, val tel: String, val dong: String, val day: LocalDate)

    /** The seed's orders, newest first as the stub lists them. */
    private fun seedOrders(): List<SeedOrder> {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        /**
         * Maps each customer phone to the third space-separated word of the jibun address; an
         * address with fewer words throws.
         */
        val dongs = seed.getAsJsonArray("customers").map { it.asJsonObject }
            .associate { it["customerTelNo"].asString to it["customerJibunAddress"].asString.split(" ")[2] }
        val now = LocalDateTime.now()
        return seed.getAsJsonArray("orders").map { it.asJsonObject }.map {
            // "@now-N" means N minutes before now, so the day is today minus those minutes, and an
            // order just after midnight can fall on yesterday.
            val minutes = it["orderRegDatetime"].asString.removePrefix("@now-").toLong()
            val tel = it["orderDestinationTelNo"].asString
            val takeout = it["orderWorkType"]?.asString == "TAKEOUT"
            SeedOrder(seedIdx(it["orderIdx"].asString.removePrefix("@reg-").toInt()), it["orderState"].asString, it["orderFoodPaymentType"].asString, tel,
                if (takeout) "" else dongs[tel] ?: "", now.minusMinutes(minutes).toLocalDate()) to minutes
        }.sortedBy { it.second }.map { it.first }
    }

    private companion object {
        /**
         * Number of columns panelRows reads per row.
         */
        const val COLUMNS = 20
        /**
         * Column indexes of the state label and the formatted phone within a row.
         */
        const val STATE = 4
        const val TEL = 8
        /**
         * States the past-orders table keeps; other states are left out of expected rows.
         */
        val FINISHED = setOf("COMPLETE", "SELF_COMPLETE", "TAKEOUT_COMPLETE", "CANCEL", "SELF_CANCEL", "TAKEOUT_CANCEL")
        /**
         * Labels for the three states the seed places on yesterday; any other state maps to null.
         */
        val STATE_LABEL = mapOf("COMPLETE" to "완료", "TAKEOUT_COMPLETE" to "포장완료", "CANCEL" to "취소")

    }
}
