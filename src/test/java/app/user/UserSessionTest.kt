/*
 * Checks UserSession against its preferences in three phases: a login kept only in memory, a user
 * restored from the two preference entries a previous process would leave, and a logout that
 * forgets both. It also checks EventMessage's null defaults and that its bus event ids are all
 * different. Each phase starts with logout(false), because UserSession is a singleton whose state
 * survives from other tests and earlier phases.
 */
package app.user

import app.event.EventMessage
import app.prefs.PrefsHelper
import com.google.gson.Gson
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session rules the jobs rest on: save, restore after a restart, the token, logout; EventMessage's defaults. */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    private fun user(token: String) = LoginResponse.UserData(token = token, shopIdx = "S1")

    @Test
    fun savedUserAndTokenSurviveARestartAndLogoutForgetsThem() {
        UserSession.logout(false)
        // With the flag false the user is held only in memory.
        UserSession.saveUserInfo(user("t-memory"), false)
        assertEquals("t-memory", UserSession.getMemoryToken())
        // existUser stays false although the token can be read, so it goes by what is saved rather
        // than by memory.
        assertFalse(UserSession.existUser())

        UserSession.logout(false)
        // what a previous process left behind
        PrefsHelper.putString(ShopApplication.instance, "user_info", Gson().toJson(user("t-saved")))
        PrefsHelper.putString(ShopApplication.instance, "user_token", "t-saved")
        // No save call comes before this. The user and the token come back from the two preference
        // entries alone.
        assertTrue(UserSession.existUser())
        assertEquals("S1", UserSession.userInfo?.shopIdx)
        assertEquals("t-saved", UserSession.getMemoryToken())

        UserSession.logout(false)
        assertFalse(UserSession.existUser())
        assertNull(UserSession.userInfo)
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserSession.getMemoryToken())
    }

    @Test
    fun eventMessageDefaultsAndDistinctEventIds() {
        val message = EventMessage(EventMessage.BusEventType.MQTT_REFRESH_ALL)
        assertNull(message.orderIdx)
        assertNull(message.mMessage)
        val t = EventMessage.BusEventType
        val ids = listOf(t.PERMISSION_GRANTED, t.MQTT_REFRESH, t.MQTT_REFRESH_ALL, t.MQTT_RE_CONNECT, t.FILTER_REFRESH,
            t.OLD_FILTER_REFRESH, t.DLG_NOTICE, t.PAY_KICC_COMPLITE, t.PAY_KICC_CANCEL, t.PAY_KCP_COMPLITE, t.PAY_KCP_CANCEL)
        // The list and its set have the same size only if no two ids are equal, so a handler that
        // tells events apart by id cannot mix them up.
        assertEquals(ids.size, ids.toSet().size)
    }
}
