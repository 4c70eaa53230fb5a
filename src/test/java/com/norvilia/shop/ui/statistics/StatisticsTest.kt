package com.norvilia.shop.ui.statistics

import android.os.Looper
import com.norvilia.shop.AppDriver
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.FmStatisticsHistoryBinding
import com.norvilia.shop.ui.main.FMMain
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    @Before fun setUp() { AppDriver.startStub() }
    @After fun tearDown() { AppDriver.stopStub() }

    @Test
    fun explore() {
        val activity = AppDriver.loginToMain()
        val main = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())
        main.ivSideMenu.performClick()
        main.layoutSide.tvStatisticsHistory.performClick()
        AppDriver.waitUntil("stats") { (AppDriver.currentFragment(activity) as? FMStatisticsHistory)?.view != null }
        val stats = AppDriver.currentFragment(activity) as FMStatisticsHistory
        val b = FmStatisticsHistoryBinding.bind(stats.requireView())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppDriver.waitUntil("tabs") { stats.childFragmentManager.fragments.size >= 1 }
        for (i in 0 until 5) {
            listOf(b.tvTabSales, b.tvTabDelivery, b.tvTabCash, b.tvTabReceivables, b.tvTabTaxInvoice)[i].performClick()
            for (k in 0 until 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
            println("fragments: " + stats.childFragmentManager.fragments)
            println("screen$i: " + AppDriver.screenText(activity.window.decorView).joinToString(" | ").replace("\n", "/"))
        }
    }
}
