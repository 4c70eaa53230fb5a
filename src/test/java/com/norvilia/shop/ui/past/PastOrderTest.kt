package com.norvilia.shop.ui.past

import android.view.View
import com.norvilia.shop.AppDriver
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.FmPastOrderBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.main.FMMain
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PastOrderTest {
    @Before fun setUp() { AppDriver.startStub() }
    @After fun tearDown() { AppDriver.stopStub() }

    private fun openPastOrders(): Pair<MainActivity, FMPastOrder> {
        val activity = AppDriver.loginToMain()
        val main = FmMainBinding.bind((AppDriver.currentFragment(activity) as FMMain).requireView())
        main.ivSideMenu.performClick()
        main.layoutSide.tvSidePastOrder.performClick()
        AppDriver.waitUntil("the past orders screen") { (AppDriver.currentFragment(activity) as? FMPastOrder)?.view != null }
        return activity to AppDriver.currentFragment(activity) as FMPastOrder
    }

    @Test
    fun explore() {
        val (activity, past) = openPastOrders()
        val b = FmPastOrderBinding.bind(past.requireView())
        AppDriver.waitUntil("rows") { b.tvEmpty.visibility == View.GONE }
        println("screen: " + AppDriver.screenText(activity.window.decorView).joinToString(" | ").replace("\n", "/"))
    }
}
