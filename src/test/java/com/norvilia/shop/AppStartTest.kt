/*
 * Launches the app against the stub server with the launcher intent and checks the splash screen.
 * The only texts shown are the two field hints and the login button, and the button is enabled
 * only while both fields hold text. A second test logs in with the stub's user through AppDriver
 * and waits for the main screen.
 */
package com.norvilia.shop

import com.norvilia.shop.databinding.FmSplashBinding
import com.norvilia.shop.ui.intro.FMSplash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start, as the README's start command runs it: launcher intent, permissions granted, splash screen and its words. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before fun setUp() { AppDriver.startStub() }
    @After fun tearDown() { AppDriver.stopStub() }

    @Test
    fun startShowsSplashWithLoginDisabledUntilBothFieldsAreFilled() {
        val activity = AppDriver.launch().get()
        // This wait only finds the splash fragment. Its login form may still be hidden, hence the
        // next wait.
        AppDriver.waitUntil("the splash screen") { AppDriver.currentFragment(activity) is FMSplash }
        val splash = AppDriver.currentFragment(activity) as FMSplash
        val binding: FmSplashBinding = splash.binding
        AppDriver.waitUntil("the login form") { binding.layoutInput.isShown }
        val words = AppDriver.screenText(activity.window.decorView)
        println("screen: $words")
        // screenText reports a field's hint while the field is empty. So the two hints and the
        // button label are everything a user can read here.
        assertEquals(listOf("아이디를 입력해주세요.", "비밀번호를 입력해주세요.", "로그인"), words)

        assertTrue(binding.etID.isShown && binding.etPW.isShown)
        assertFalse(binding.tvLogin.isEnabled)
        binding.etID.inputEdit.setText(AppDriver.stub.loginId())
        // One filled field is not enough.
        assertFalse(binding.tvLogin.isEnabled)
        binding.etPW.inputEdit.setText(AppDriver.stub.loginPassword())
        assertTrue(binding.tvLogin.isEnabled)
        binding.etID.inputEdit.setText("")
        // Clearing a field disables the button again, so the check runs on every edit, not only on
        // the first fill.
        assertEquals(false, binding.tvLogin.isEnabled)
    }

    @Test
    fun loginWithTheStubsUserReachesTheMainScreen() {
        // loginToMain fails by timeout if the main screen never comes. The print only records what
        // was on the screen.
        val activity = AppDriver.loginToMain()
        println("screen: " + AppDriver.screenText(activity.window.decorView))
    }
}
