package com.norvilia.shop.ui.main

import com.norvilia.shop.AppDriver
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before fun setUp() { AppDriver.startStub() }
    @After fun tearDown() { AppDriver.stopStub() }

    @Test
    fun explore() {
        val activity = AppDriver.loginToMain()
        val main = AppDriver.currentFragment(activity) as FMMain
        AppDriver.waitUntil("orders") { main.adapter.filterArrayList.size > 0 }
        val rv = main.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.norvilia.shop.R.id.rvMainOrder)
        rv.measure(0,0); rv.layout(0,0,1080,10000)
        println("screen: " + AppDriver.screenText(activity.window.decorView))
        println("dialogs: " + main.childFragmentManager.fragments + activity.supportFragmentManager.fragments)
    }
}
