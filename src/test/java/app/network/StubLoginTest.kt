package app.network

import android.os.Looper
import app.shop.api.ShopApi
import com.norvilia.shop.data.response.LoginResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import stub.ShopStubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Logs in through the stub shop server (stubs/server) over HTTP with the app's own ApiClient and
 * ShopApi: once with the seed's password, once with a wrong one. The stub is pointed at through
 * the settings that ApiClient and ShopMqttClient read (shop.api.url, shop.mqtt.url).
 */
@RunWith(RobolectricTestRunner::class)
class StubLoginTest {
    private lateinit var stub: ShopStubServer

    @Before
    fun startStub() {
        stub = ShopStubServer.startOnFreePorts()
        System.setProperty("shop.api.url", stub.apiUrl())
        System.setProperty("shop.mqtt.url", stub.mqttUrl())
    }

    @After
    fun stopStub() {
        System.clearProperty("shop.api.url")
        System.clearProperty("shop.mqtt.url")
        stub.stop()
    }

    /** Calls ShopApi.login and waits for its callback, idling the main looper in case Retrofit posts there. */
    private var requestText = ""

    private fun login(id: String, pw: String): Response<LoginResponse> {
        val done = CountDownLatch(1)
        var response: Response<LoginResponse>? = null
        var failure: Throwable? = null
        ShopApi.login(id, pw, object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, r: Response<LoginResponse>) {
                // Request.toString() carries the URL with OkHttp 3 and 4 alike.
                requestText = call.request().toString()
                response = r
                done.countDown()
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                failure = t
                done.countDown()
            }
        })
        val deadline = System.currentTimeMillis() + 20_000
        while (!done.await(50, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("no reply from the stub server", System.currentTimeMillis() < deadline)
        }
        failure?.let { throw AssertionError("login call failed", it) }
        return response!!
    }

    @Test
    fun loginWithSeedPasswordGivesTokenAndMqttSettings() {
        val response = login(stub.loginId(), stub.loginPassword())

        assertEquals(200, response.code())
        assertTrue(requestText, requestText.contains(stub.apiUrl() + "/aos/login"))
        val body = response.body()!!
        assertTrue(body.meta.result)
        assertEquals("SUCCESS", body.meta.code)
        val data = body.data
        assertTrue(data.token.isNotEmpty())
        assertTrue(data.shopIdx.isNotEmpty())
        // The app forces an update when this differs from its own version (FMSplash).
        assertEquals("1.9.29", data.clientVersion.clientVersion)
        assertEquals(listOf(stub.mqttUrl()), data.mqtt.brokerUrls.toList())
        assertEquals(stub.mqttUser(), data.mqtt.user)
        assertEquals(stub.mqttPassword(), data.mqtt.password)
    }

    @Test
    fun loginWithWrongPasswordGetsFail() {
        val response = login(stub.loginId(), stub.loginPassword() + "-wrong")

        assertEquals(200, response.code())
        val body = response.body()
        assertNotNull(body)
        assertFalse(body!!.meta.result)
        assertEquals("FAIL", body.meta.code)
        assertTrue(body.meta.message.isNotEmpty())
    }
}
