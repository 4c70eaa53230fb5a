package app.log

import timber.log.Timber

/** Static log calls over Timber (ShopApplication plants the debug tree). */
object Logger {
    @JvmStatic
    fun d(msg: String?) = Timber.d(msg)

    @JvmStatic
    fun e(msg: String?) = Timber.e(msg)

    @JvmStatic
    fun w(t: Throwable?) = Timber.w(t)
}
