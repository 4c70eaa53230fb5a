/*
 * Drives login and the screens that follow it through the real UI against the stub server. It
 * covers automatic login, permission answers, wrong passwords, network and server failures, the
 * first-run password, and creating, changing and recovering the second password. It also covers
 * the login password change, logout, and the forced update with its download and install. Each
 * test starts the stub, some with an edited seed, opens the splash through AppDriver, fills the
 * bound fields, and waits on the main looper for the next fragment, dialog or toast. Results are
 * then read from the preferences, from the stub server and from the shadows of the system
 * services.
 */
package com.norvilia.shop.ui.intro

import android.app.Application
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.network.ApiClient
import app.prefs.PrefsHelper
import app.user.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvilia.shop.AppDriver
import com.norvilia.shop.AppDriver.currentFragment
import com.norvilia.shop.AppDriver.waitUntil
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.databinding.FmMainBinding
import com.norvilia.shop.databinding.FmPw2Binding
import com.norvilia.shop.databinding.FmPwChangeBinding
import com.norvilia.shop.databinding.FmSettingBinding
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.main.FMMain
import com.norvilia.shop.ui.setting.FMSetting
import com.norvilia.shop.ui.setting.pw.FMPwChange
import com.norvilia.shop.ui.setting.pw.FMPwCheck
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import stub.ShopStubServer

/** Login, the first-run and second passwords, the login password change, logout and the forced update. */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {
    /**
     * This is a getter, so each use reads the application of the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        // The app's singletons outlive a test; a new test starts like a fresh process.
        UserSession.saveUserInfo(null, false)
        // Cleared so that a client type set during an earlier test does not carry over.
        ApiClient.clientApiType = ""
    }

    @After fun tearDown() { AppDriver.stopStub() }

    // ------------------------------------------------------------------ login

    @Test
    fun savedUserIsLoggedInAutomaticallyWithoutTheForm() {
        startStub()
        // Finishing closes the activity; the preferences it wrote still hold the user.
        AppDriver.loginToMain().finish()
        UserSession.saveUserInfo(null, false) // the process ends; the saved user stays in the prefs

        shadowOf(app).grantPermissions(*ShopApplication.permissionArray)
        // Built by hand instead of through AppDriver.launch, so the activity can stop after start,
        // before resume.
        val start = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .create().start() // the splash is up; the login it started goes on once the screen is resumed
        // Only created and started, the splash keeps its form INVISIBLE: it is already logging in
        // with the saved user instead of asking for input.
        assertEquals(View.INVISIBLE, (currentFragment(start.get()) as FMSplash).binding.layoutInput.visibility)
        // Resuming lets the saved-user login go on to FMMain without any typing.
        start.resume().visible()
        waitUntil("the main screen") { currentFragment(start.get()) is FMMain }
    }

    @Test
    fun deniedPermissionsCloseTheAppAndGrantedOnesLetTheUserLogIn() {
        startStub()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // setup takes the activity through resume, where it asks for permissions.
        // answerPermissions reads that request back.
        val denied = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        answerPermissions(denied, grant = false)
        val message = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("서비스 이용을 위해 필수접근권한\n허용 동의가 필요합니다.", shadowOf(message).message.toString())
        // Confirming the message does not ask again. A toast is shown and the activity finishes.
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("권한을 승인해주세요."))
        assertTrue(denied.isFinishing)

        val granted = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        answerPermissions(granted, grant = true)
        // With the permissions granted, the stub's user logs in. No second password has been saved
        // in this test, so the next screen is the one that creates it.
        login(waitFor<FMSplash>(granted), "store01", "store1234")
        waitUntil("the second-password screen") { currentFragment(granted) is FMPw2 }
    }

    @Test
    fun wrongPasswordMarksThePasswordFieldAndNothingIsSaved() {
        startStub()
        val (activity, splash) = openSplash()
        login(splash, AppDriver.stub.loginId(), "wrong-pw")
        // State 2 is the field's error mark. The wait covers the stub's reply arriving on another
        // thread.
        waitUntil("the password field's error") { splash.binding.etPW.state == 2 }
        // The last text in the field is its message below the input.
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", AppDriver.screenText(splash.binding.etPW).last())

        assertTrue(currentFragment(activity) is FMSplash)
        assertFalse(UserSession.existUser())
        // Nothing was stored as the password for an automatic login.
        assertEquals("", PrefsHelper.getString(app, "user_pw"))
        splash.binding.etPW.inputEdit.setText("x")
        assertEquals(0, splash.binding.etPW.state) // typing clears the error
    }

    @Test
    fun aSavedLoginWhosePasswordChangedElsewhereOpensTheLoginForm() {
        startStub()
        AppDriver.loginToMain()
        PrefsHelper.putString(app, "user_pw", "old-pw") // since changed on another device
        // The new launch tries the saved login with the stale password. The server refuses it, so
        // the form is shown with the error instead of the main screen.
        val splash = waitFor<FMSplash>(AppDriver.launch().get())
        waitUntil("the password field's error") { splash.binding.etPW.state == 2 }
        assertTrue(splash.binding.layoutInput.isShown)
    }

    @Test
    fun networkFailureAsksToRetryAndTheRetryLogsIn() {
        startStub()
        // The port is kept so the server can come back at the address the app already calls.
        val port = URL(AppDriver.stub.apiUrl()).port
        AppDriver.stub.stop() // the server can't be reached
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        waitUntil("the retry dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val retry = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("통신이 실패하였습니다 재시도 하시겠습니까?", shadowOf(retry).message.toString())

        AppDriver.stub = ShopStubServer.start(port, 0, File("stubs/server/seed.json").toPath()) // back online
        // The MQTT address can change with the restart, so the property is updated before the
        // retry goes on.
        System.setProperty("shop.mqtt.url", AppDriver.stub.mqttUrl())
        // The positive button repeats the same login.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the second-password screen") { currentFragment(activity) is FMPw2 }
    }

    @Test
    fun aServerErrorOnTheShopsInfoLeavesTheUserOnTheLoginForm() {
        startStub()
        // The stub is told to answer the shop-info path with status 500, so the login's second
        // call fails after the login itself succeeded.
        AppDriver.stubCall("POST", "/stub/fail", """{"path":"/aos/shop/my-info","message":"","status":"500"}""")
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        // Any toast ends the wait. What counts is that the user stays on the form and nothing is
        // saved.
        waitUntil("the login's toast") { ShadowToast.getLatestToast() != null }
        assertTrue(currentFragment(activity) is FMSplash)
        assertTrue(splash.binding.layoutInput.isShown)
        assertFalse(UserSession.existUser())
    }

    @Test
    fun aDroppedConnectionOnTheShopsInfoOffersTheRetryThatCompletesTheLogin() {
        startStub()
        // Status 0 stands for a dropped connection here, which leads to the retry dialog instead
        // of a toast.
        AppDriver.stubCall("POST", "/stub/fail", """{"path":"/aos/shop/my-info","message":"","status":"0"}""")
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        waitUntil("the retry dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The retry reaches FMPw2 only if the stub answers the second shop-info call normally.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the second-password screen") { currentFragment(activity) is FMPw2 }
    }

    @Test
    fun authErrorOnALaterCallLogsTheUserOut() {
        startStub()
        val controller = loginToMainScreen()
        assertTrue(UserSession.existUser())
        post("/aos/logout", UserSession.getMemoryToken()) // the server ends the session (e.g. another device)

        // Pause and resume stand in for the user coming back. The main screen reloads and calls
        // the server with the token that was just dropped.
        controller.pause().resume() // the main screen reloads its data
        // The server's auth refusal clears the session. The toast then asks the user to log in
        // again.
        waitUntil("the forced logout") { !UserSession.existUser() }
        waitUntil("the toast") { ShadowToast.showedToast("로그인 정보가 유효하지 않습니다. 다시 로그인해주세요.") }
        assertNull(UserSession.userInfo)
    }

    // ------------------------------------------------------------------ first-run password

    @Test
    fun firstRunPasswordIsSetAndTheUserLogsInAgainWithIt() {
        // The seed's shop flag makes the login require a first-run password.
        startStub { it.getAsJsonObject("shop").addProperty("shopInitialPasswordYn", "Y") }
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        val init = waitFor<FMPwInit>(activity)
        init.binding.etPW.inputEdit.setText("new1")
        init.binding.etPWRe.inputEdit.setText("new1")
        // Confirm is enabled once both entries are filled and equal.
        assertTrue(init.binding.tvConfirm.isEnabled)
        init.binding.tvConfirm.performClick()
        val dialog = waitForDialog(init)
        assertTrue(texts(dialog).contains("비밀번호가 변경되었습니다. 다시 로그인해주세요."))
        clickOk(dialog)

        // loggedOutRestart also asserts that the user was cleared and that MainActivity was
        // restarted with a cleared task.
        val restart = loggedOutRestart()
        // The restart intent itself starts the next activity, as the system would.
        val again = AppDriver.launch(restart).get()
        val splash2 = waitFor<FMSplash>(again)
        assertTrue(splash2.binding.layoutInput.isShown)
        login(splash2, "store01", "new1")
        waitUntil("the second-password screen") { currentFragment(again) is FMPw2 } // no first-run screen any more
    }

    @Test
    fun firstRunPasswordRulesAndServerRefusal() {
        startStub { it.getAsJsonObject("shop").addProperty("shopInitialPasswordYn", "Y") }
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        val init = waitFor<FMPwInit>(activity)
        val b = init.binding
        b.etPW.inputEdit.setText("abc"); b.etPWRe.inputEdit.setText("abc")
        // Three characters are too short, so confirm stays disabled and nothing reaches the
        // server.
        assertFalse("under 4 characters", b.tvConfirm.isEnabled)
        b.etPW.inputEdit.setText("abcd"); b.etPWRe.inputEdit.setText("abce")
        // Two different entries of valid length also keep confirm disabled.
        assertFalse("mismatch", b.tvConfirm.isEnabled)

        b.etPW.inputEdit.setText("store1234"); b.etPWRe.inputEdit.setText("store1234") // the current one: the server says FAIL
        b.tvConfirm.performClick()
        waitUntil("the password field's error") { b.etPW.state == 2 }
        assertTrue(currentFragment(activity) is FMPwInit)
        // The refusal keeps the user logged in and on FMPwInit, with the error on the first field.
        assertTrue(UserSession.existUser())
    }

    // ------------------------------------------------------------------ second password: create

    @Test
    fun secondPasswordIsCreatedAfterLoginThenTheMainScreen() {
        startStub()
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        val pw2 = waitFor<FMPw2>(activity)
        // Bound to the fragment's view, so b reads the same views that the keypad changes.
        val b = FmPw2Binding.bind(pw2.requireView())
        enterPin(pw2, "482915")
        // Six digits complete the first entry, and the retype row appears.
        assertTrue(b.layoutPwRe.isShown)
        enterPin(pw2, "482915")
        val dialog = waitForDialog(pw2)
        assertTrue(texts(dialog).contains("2차 비밀번호가 설정되었습니다."))
        clickOk(dialog)

        waitUntil("the main screen") { currentFragment(activity) is FMMain }
        // Both the second password and the login id are kept in the preferences.
        assertEquals("482915", PrefsHelper.getString(app, "user_pw2"))
        assertEquals("store01", PrefsHelper.getString(app, "id"))
    }

    @Test
    fun secondPasswordMismatchStartsOver() {
        startStub()
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        val pw2 = waitFor<FMPw2>(activity)
        val b = FmPw2Binding.bind(pw2.requireView())
        // The retype row stays hidden until the first entry is complete.
        assertFalse(b.layoutPwRe.isShown)
        enterPin(pw2, "111111")
        enterPin(pw2, "222222")
        val dialog = waitForDialog(pw2)
        assertTrue(texts(dialog).contains("비밀번호가 일치하지 않습니다.\n다시 입력해주세요."))
        clickOk(dialog)

        // After the mismatch, the screen goes back to the first entry, with it cleared and nothing
        // saved.
        assertFalse(b.layoutPwRe.isShown)
        assertEquals("", b.tvPw1.text.toString())
        assertEquals("", PrefsHelper.getString(app, "user_pw2"))
        enterPin(pw2, "222222") // the first entry again, then its retype
        assertTrue(b.layoutPwRe.isShown)
        enterPin(pw2, "222222")
        clickOk(waitForDialog(pw2))
        waitUntil("the main screen") { currentFragment(activity) is FMMain }
        assertEquals("222222", PrefsHelper.getString(app, "user_pw2"))
    }

    // ------------------------------------------------------------------ second password: change, forgotten

    @Test
    fun secondPasswordIsChangedAfterTheCurrentOneIsChecked() {
        startStub()
        // openSetting logs in through AppDriver, which stores 123456 as the second password
        // beforehand.
        val (activity, setting) = openSetting()
        FmSettingBinding.bind(setting.requireView()).tvPW2Change.performClick()
        val auth = waitFor<FMPw2>(activity)
        val b = FmPw2Binding.bind(auth.requireView())
        // Before any entry the error line is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, b.tvErrorDes.visibility)
        enterPin(auth, "654321") // wrong: loginToMain set 123456
        assertTrue(b.tvErrorDes.isShown)
        // A wrong PIN shows the error and keeps this same fragment instance.
        assertTrue(currentFragment(activity) === auth)

        enterPin(auth, "123456")
        // The new-PIN screen is another FMPw2 instance, so identity rather than type tells the two
        // screens apart.
        waitUntil("the new-password screen") { currentFragment(activity).let { it is FMPw2 && it !== auth && it.view != null } }
        val change = currentFragment(activity) as FMPw2
        assertEquals("신규 2차 비밀번호를 입력해주세요.", FmPw2Binding.bind(change.requireView()).tvContent.text.toString())
        enterPin(change, "777888")
        enterPin(change, "777888")
        val dialog = waitForDialog(change)
        assertTrue(texts(dialog).contains("2차 비밀번호가 변경되었습니다."))
        clickOk(dialog)
        // The new PIN is stored, and the flow returns to settings instead of the main screen.
        waitUntil("the settings screen") { currentFragment(activity) is FMSetting }
        assertEquals("777888", PrefsHelper.getString(app, "user_pw2"))
    }

    @Test
    fun forgottenSecondPasswordIsReplacedAfterTheLoginPasswordCheck() {
        startStub()
        val (activity, setting) = openSetting()
        FmSettingBinding.bind(setting.requireView()).tvPW2Change.performClick()
        val auth = waitFor<FMPw2>(activity)
        FmPw2Binding.bind(auth.requireView()).tvForgetPW.performClick()
        val check = waitFor<FMPwCheck>(activity)
        // Confirm is disabled while the field is empty.
        assertFalse(check.binding.tvConfirm.isEnabled)

        check.binding.etPW.inputEdit.setText("nope")
        check.binding.tvConfirm.performClick()
        waitUntil("the password field's error") { check.binding.etPW.state == 2 }
        // The server's refusal shows twice: as the field's error and as a toast with the server's
        // message.
        waitUntil("the server's message") { ShadowToast.showedToast("비밀번호가 일치하지 않습니다.") }

        check.binding.etPW.inputEdit.setText("store1234")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // a second tap, not a double tap
        check.binding.tvConfirm.performClick()
        // The correct login password opens the new-PIN screen directly, without the current second
        // password.
        waitUntil("the new-password screen") { (currentFragment(activity) as? FMPw2)?.view != null }
        val change = currentFragment(activity) as FMPw2
        enterPin(change, "135790")
        enterPin(change, "135790")
        clickOk(waitForDialog(change))
        waitUntil("the settings screen") { currentFragment(activity) is FMSetting }
        assertEquals("135790", PrefsHelper.getString(app, "user_pw2"))
    }

    // ------------------------------------------------------------------ login password change

    @Test
    fun loginPasswordIsChangedAndTheUserMustLogInAgain() {
        startStub()
        val (activity, setting) = openSetting()
        FmSettingBinding.bind(setting.requireView()).tvPWChange.performClick()
        val change = waitFor<FMPwChange>(activity)
        val b = FmPwChangeBinding.bind(change.requireView())
        b.etNowPW.inputEdit.setText("store1234")
        b.etNewPW.inputEdit.setText("shop2024")
        b.etNewPWRe.inputEdit.setText("shop2024")
        b.tvConfirm.performClick()
        val dialog = waitForDialog(change)
        assertTrue(texts(dialog).contains("비밀번호가 변경되었습니다.\n다시 로그인해주세요."))
        clickOk(dialog)

        loggedOutRestart()
        // The stub holds the new password, so the change reached the server.
        assertEquals("shop2024", AppDriver.stub.loginPassword())
    }

    @Test
    fun loginPasswordChangeChecksLengthCharactersMatchAndTheCurrentPassword() {
        startStub()
        val (activity, setting) = openSetting()
        FmSettingBinding.bind(setting.requireView()).tvPWChange.performClick()
        val change = waitFor<FMPwChange>(activity)
        val b = FmPwChangeBinding.bind(change.requireView())
        // Fills the three fields one character at a time and moves the clock one second, so the
        // click is not dropped as a repeat. It clicks confirm and runs the looper. It returns the
        // retype field's message when that field shows an error, otherwise an empty string,
        // meaning no local rule stopped the change.
        fun confirm(now: String, new: String, re: String): String {
            listOf(b.etNowPW to now, b.etNewPW to new, b.etNewPWRe to re).forEach { (f, t) -> type(f.inputEdit, t) }
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            b.tvConfirm.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return if (b.etNewPWRe.state == 2) AppDriver.screenText(b.etNewPWRe).last() else ""
        }

        assertEquals("비밀번호는 최소 4자 이상 입력해주세요.", confirm("store1234", "abc", "abc"))
        // The field's filter keeps out what the character rule forbids: "ab!c" is typed as "abc".
        assertEquals("비밀번호는 최소 4자 이상 입력해주세요.", confirm("store1234", "ab!c", "ab!c"))
        // The filter dropped the '!', so the field holds three characters and the length rule
        // fires.
        assertEquals("abc", b.etNewPW.inputEdit.text.toString())
        assertEquals("입력된 비밀번호와 비밀번호 확인이 일치하지 않습니다 .", confirm("store1234", "abcd", "abce"))

        // Every local rule passes, so no field error is shown. The wrong current password is then
        // refused by the server and shown as a toast.
        assertEquals("", confirm("wrong99", "abcd", "abcd"))
        waitUntil("the server's message") { ShadowToast.showedToast("현재 비밀번호가 일치하지 않습니다.") }
        assertTrue(currentFragment(activity) is FMPwChange)
        // The server's password is unchanged.
        assertEquals("store1234", AppDriver.stub.loginPassword())
    }

    // ------------------------------------------------------------------ logout

    @Test
    fun logoutEndsTheSessionOnTheServerAndInTheApp() {
        startStub()
        val (_, setting) = openSetting()
        // Kept so the server can be asked afterwards whether it still accepts the token.
        val token = UserSession.getMemoryToken()
        FmSettingBinding.bind(setting.requireView()).tvLogout.performClick()
        val dialog = waitForDialog(setting)
        assertTrue(texts(dialog).contains("로그아웃 하시겠습니까?"))
        clickOk(dialog)

        waitUntil("the toast") { ShadowToast.showedToast("로그아웃 되었습니다.") }
        loggedOutRestart()
        assertTrue(post("/aos/shop/my-info", token).contains("\"AUTH\"")) // the server dropped the token too
        assertEquals("store01", PrefsHelper.getString(app, "id")) // kept for the login form
    }

    @Test
    fun logoutThatTheServerDoesNotConfirmKeepsTheUser() {
        startStub()
        val (activity, setting) = openSetting()
        // With the server stopped, the logout call fails.
        AppDriver.stub.stop()
        FmSettingBinding.bind(setting.requireView()).tvLogout.performClick()
        clickOk(waitForDialog(setting))
        waitUntil("the retry dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The negative button declines the retry, which leaves the session as it was.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UserSession.existUser())
        // Unlike a confirmed logout, no restart of MainActivity was started.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(currentFragment(activity) is FMSetting)
        AppDriver.stub = ShopStubServer.start(0, 0, File("stubs/server/seed.json").toPath()) // for tearDown
    }

    // ------------------------------------------------------------------ forced update

    @Test
    fun newerClientVersionDownloadsTheApkAndHandsItToTheInstaller() {
        // The seed's client version is newer, so the splash shows the update popup after login.
        val (activity, splash) = loginWithNewerVersion()
        val dialog = waitForDialog(splash)
        // Exactly three texts: the message and the two buttons' labels.
        assertEquals(listOf("업데이트가 있습니다.", "종료", "업데이트"), texts(dialog))
        clickOk(dialog)
        // The splash shows its loading view while the download runs.
        assertTrue(splash.binding.loading.isShown)

        // The download manager got the request: the server's URL into the app's external files.
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Exactly one download was requested.
        assertEquals(1, dm.requestCount)
        val request = shadowOf(dm.getRequest(0))
        val apk = File(app.getExternalFilesDir(null), "io.sampleco.store_1.9.30.apk")
        assertEquals(UPDATE_URL, request.uri.toString())
        // The destination is a file in the app's external files directory, named after the
        // version.
        assertEquals(Uri.fromFile(apk), request.destination)
        assertEquals("최신 앱 다운로드 중", request.title.toString())

        // The host finishes the download of an archive signed like the app, and says so.
        finishDownload(request, apk, DownloadManager.STATUS_SUCCESSFUL, sameSigner = true)

        // The install screen is started from the activity once the download is verified.
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer gets a content URI from the app's provider, not the file path.
        assertEquals("content://com.norvilia.shop/download/io.sampleco.store_1.9.30.apk", install.data.toString())
        // The read grant lets the installer open that URI.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI opens to the same bytes that finishDownload wrote.
        assertEquals(apk.readText(), app.contentResolver.openInputStream(install.data!!)!!.reader().readText())
        // After handing the file over, the app closes.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun updatePopupsCloseButtonClosesTheApp() {
        val (activity, splash) = loginWithNewerVersion()
        // tvCancel is the popup's close button. It finishes the activity without any download.
        waitForDialog(splash).requireView().findViewById<View>(R.id.tvCancel)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun failedDownloadDoesNothing() {
        val (activity, request, apk) = startUpdate()
        finishDownload(request, apk, DownloadManager.STATUS_FAILED, sameSigner = true)
        // A failed download neither opens the installer nor closes the app.
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anotherSignersApkIsNotInstalled() {
        val (activity, request, apk) = startUpdate()
        finishDownload(request, apk, DownloadManager.STATUS_SUCCESSFUL, sameSigner = false)
        // The file is not handed to the installer when the signatures differ, yet the app still
        // finishes.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    /** Logs in with a newer client version on the server and accepts the update: the download it starts, and where its file goes. */
    private fun startUpdate(): Triple<MainActivity, ShadowDownloadManager.ShadowRequest, File> {
        // Same set-up as the full update test, stopped right after the download request.
        val (activity, splash) = loginWithNewerVersion()
        clickOk(waitForDialog(splash))
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0))
        return Triple(activity, request, File(app.getExternalFilesDir(null), "io.sampleco.store_1.9.30.apk"))
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the stub server, with its seed changed by [seed] when given (the stub's -Dstub.seed). */
    private fun startStub(seed: ((JsonObject) -> Unit)? = null) {
        // With no change, the stub starts from its default seed.
        if (seed == null) { AppDriver.startStub(); return }
        // The seed file is read relative to the working directory.
        val json = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        seed(json)
        // The edited seed goes to a temporary file that is deleted when the JVM exits.
        val file = Files.createTempFile("seed", ".json").toFile().apply { writeText(json.toString()); deleteOnExit() }
        System.setProperty("stub.seed", file.path)
        // The property is cleared once the stub has started, even if the start fails, so later
        // starts use the default seed.
        try { AppDriver.startStub() } finally { System.clearProperty("stub.seed") }
    }

    private fun openSplash(): Pair<MainActivity, FMSplash> {
        // launch grants the app's permissions, so the splash is not held up by the request.
        val activity = AppDriver.launch().get()
        val splash = waitFor<FMSplash>(activity)
        // The splash fragment shows before its form does, and typing needs the form.
        waitUntil("the login form") { splash.binding.layoutInput.isShown }
        return activity to splash
    }

    private fun login(splash: FMSplash, id: String, pw: String) {
        splash.binding.etID.inputEdit.setText(id)
        splash.binding.etPW.inputEdit.setText(pw)
        splash.binding.tvLogin.performClick()
    }

    /** AppDriver.loginToMain, keeping the activity's controller. */
    private fun loginToMainScreen(): ActivityController<MainActivity> = AppDriver.logIn().also { waitFor<FMMain>(it.get()) }

    /** The main screen's drawer → 설정, as the user opens it. */
    private fun openSetting(): Pair<MainActivity, FMSetting> {
        val activity = AppDriver.loginToMain()
        val main = FmMainBinding.bind((currentFragment(activity) as FMMain).requireView())
        // Opens the drawer and runs the looper before tapping the settings item inside it.
        main.ivSideMenu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.layoutSide.tvSideSetting.performClick()
        return activity to waitFor<FMSetting>(activity)
    }

    private fun loginWithNewerVersion(): Pair<MainActivity, FMSplash> {
        startStub {
            // Both the newer version and the URL the download must use go into the seed.
            it.getAsJsonObject("clientVersion").addProperty("clientVersion", "1.9.30")
            it.getAsJsonObject("clientVersion").addProperty("clientVersionUpdateUrl", UPDATE_URL)
        }
        val (activity, splash) = openSplash()
        login(splash, "store01", "store1234")
        return activity to splash
    }

    /** What the host's DownloadManager does at the end of a download: the file, its status, the broadcast. */
    private fun finishDownload(request: ShadowDownloadManager.ShadowRequest, apk: File, status: Int, sameSigner: Boolean) {
        // The apk's content, which the update test later reads back through the content URI.
        apk.writeText("apk 1.9.30")
        val signer = Signature("3082010a0282010100c4")
        // The app's own signature is set to this signer, so sameSigner alone decides whether the
        // archive matches.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(signer)
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply {
            packageName = app.packageName
            signatures = arrayOf(if (sameSigner) signer else Signature("3082010a0282010100d5"))
        })
        // The status the app sees when it queries the finished download.
        request.status = status
        // The broadcast carries this request's id, so the app can match it to its own download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private inline fun <reified T : Fragment> waitFor(activity: MainActivity): T {
        // A fragment of another type, or one without its view yet, keeps the wait going.
        waitUntil("screen ${T::class.simpleName}") { (currentFragment(activity) as? T)?.view != null }
        return currentFragment(activity) as T
    }

    private fun waitForDialog(fragment: Fragment): DialogFragment {
        // The last DialogFragment among the fragment's children that is showing and has its view.
        fun shown() = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .lastOrNull { it.dialog?.isShowing == true && it.view != null }
        waitUntil("a dialog on ${fragment::class.simpleName}") { shown() != null }
        return shown()!!
    }

    private fun texts(dialog: DialogFragment) = AppDriver.screenText(dialog.requireView())

    private fun clickOk(dialog: DialogFragment) {
        // Then the looper runs, so what the click starts has happened before the next check.
        dialog.requireView().findViewById<View>(R.id.tvOk)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the digits on the shuffled keypad, each found by the number it shows. */
    private fun enterPin(fragment: FMPw2, pin: String) {
        val b = FmPw2Binding.bind(fragment.requireView())
        // Ten keys with shuffled digits, so each key is found by the text it shows.
        val keys = listOf(b.txtNumber1, b.txtNumber2, b.txtNumber3, b.txtNumber4, b.txtNumber5,
            b.txtNumber6, b.txtNumber7, b.txtNumber8, b.txtNumber9, b.txtNumber10)
        // first throws if no key shows the digit.
        pin.forEach { d -> keys.first { it.text.toString() == d.toString() }.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types one character at a time, as a keyboard does (the fields' filters see each one). */
    private fun type(edit: EditText, text: String) {
        edit.setText("")
        // Each append passes through the field's filters as one typed character.
        text.forEach { edit.text.append(it) }
    }

    private fun loggedOutRestart(): Intent {
        // nextStartedActivity takes the intent off the queue, so it can be read only once for each
        // restart.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // The restart clears the task, so no earlier screen stays behind it.
        assertNotEquals(0, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertFalse(UserSession.existUser())
        return restart
    }

    /** The user's answer to the system's permission request. */
    private fun answerPermissions(activity: MainActivity, grant: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // Granted permissions are also recorded on the app, so later permission checks find them.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A request to the stub server as another client would make it. */
    private fun post(path: String, token: String): String {
        val c = URL(AppDriver.stub.apiUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("token", token)
        // Only a logout path is sent as a POST with an empty JSON body. Any other path goes as a
        // GET.
        if (path.endsWith("logout")) { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.write("{}".toByteArray()) }
        // The raw reply is returned without checking its result, so a test can look for an AUTH
        // refusal in it.
        return c.inputStream.reader().readText()
    }

    companion object {
        /**
         * The URL put into the seed and expected on the download request.
         */
        const val UPDATE_URL = "https://download.store.example/shop/io.sampleco.store_1.9.30.apk"

    }
}
