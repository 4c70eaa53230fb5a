package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.norvilia.shop.base.ShopApplication

/** String values in the app's SharedPreferences; a null context falls back to the application. */
object PrefsHelper {
    private const val PREFS_NAME = "shop_prefs"

    private fun prefs(ctx: Context?): SharedPreferences =
        (ctx ?: ShopApplication.instance).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(ctx: Context?, key: String, default: String = ""): String =
        prefs(ctx).getString(key, default) ?: default

    fun putString(ctx: Context?, key: String, value: String?) {
        prefs(ctx).edit().putString(key, value).apply()
    }
}
