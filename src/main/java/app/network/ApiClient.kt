package app.network

import app.user.UserSession
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object ApiClient {
    /**
     * This is read on every request, so setting it affects every client already built. An empty
     * value sends no header.
     */
    var clientApiType: String = ""

    // Shared logging interceptor that forwards messages to showLog
    private val loggingInterceptor = HttpLoggingInterceptor { message -> showLog(message) }

    // Function to build OkHttpClient with common configurations
    fun buildClient(withToken: Boolean): OkHttpClient {
        // As a network interceptor, logging sees the headers that AuthHeaderInterceptor added.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(createLoggingInterceptor()) // Logging interceptor
            .apply {
                // Add the token interceptor
                addInterceptor(AuthHeaderInterceptor(withToken))
            }
            .build()
    }

    // Function to build Retrofit with default base URL
    fun buildRetrofit(baseUrl: String, withToken: Boolean = true): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(buildClient(withToken))
            .build()
    }

    // Function to create API service with default base URL
    fun <T> create(service: Class<T>, withToken: Boolean = true): T {
        // Each call builds a new Retrofit and OkHttpClient, so services do not share one client.
        val baseUrl = System.getProperty("shop.api.url", "https://api.store.example")
        return buildRetrofit(baseUrl, withToken).create(service)
    }

    // Function to create API service with a custom base URL, always including token
    fun <T> create(endPoint: String, service: Class<T>): T {
        // Retrofit rejects a base URL whose path does not end in "/".
        return buildRetrofit(endPoint, true).create(service)
    }

    // Function to create logging interceptor
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // The shared instance is set to NONE on every build, so nothing is logged.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    // Function to log messages in chunks
    fun showLog(message: String) {
        val limit = 2500
        // For 6000 characters, chunks=2 gives 0-2500, 2500-5000 and 5000-6000. An exact multiple
        // ends with one empty line.
        val chunks = message.length / limit

        for (i in 0..chunks) {
            val start = i * limit
            val end = minOf((i + 1) * limit, message.length)
            Timber.tag("retrofit_logger").d(message.substring(start, end))
        }
    }

    // Token interceptor class
    class AuthHeaderInterceptor(private val withToken: Boolean) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val newRequest = chain.request().newBuilder().apply {
                // Set clientApiType header if present
                if (clientApiType.isNotEmpty()) {
                    addHeader("clientApiType", clientApiType)
                }

                // Add token in header if withToken is true
                if (withToken) {
                    // The token is read per request, so a token saved after the client was built
                    // is still sent.
                    addHeader("token", UserSession.getMemoryToken())
                }
            }.build()

            return chain.proceed(newRequest)
        }
    }
}
