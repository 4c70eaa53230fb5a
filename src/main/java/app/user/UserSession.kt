package app.user

import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.mqtt.order.AlertDialogInfo
import app.prefs.PrefsHelper
import com.google.gson.Gson
import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.LoginResponse
import com.norvilia.shop.data.response.MyInfoResponse
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgCash

/**
 * The logged-in shop: the login reply's data (with its token) in memory, kept in PrefsHelper so it
 * survives a process restart, and read back on first access when memory is empty.
 */
object UserSession {
    private const val KEY_TOKEN = "user_token"
    private const val KEY_INFO = "user_info"

    private var memoryUser: LoginResponse.UserData? = null

    val userInfo: LoginResponse.UserData?
        @JvmName("userInfo") get() = getUserInfo()

    fun getUserInfo(): LoginResponse.UserData? {
        if (memoryUser == null && existUser()) {
            memoryUser = Gson().fromJson(
                PrefsHelper.getString(ShopApplication.instance, KEY_INFO), LoginResponse.UserData::class.java
            )
        }
        return memoryUser
    }

    /** A user is saved when a token is stored; a failed login clears it (FMSplash). */
    fun existUser(): Boolean = PrefsHelper.getString(ShopApplication.instance, KEY_TOKEN).isNotEmpty()

    /** The token of the user in memory, which may not be stored yet (saveUserInfo with false). */
    fun getMemoryToken(): String = getUserInfo()?.token ?: ""

    /** With isSave false the user is only kept in memory, e.g. until my-info also succeeded. */
    fun saveUserInfo(data: LoginResponse.UserData?, isSave: Boolean = true) {
        memoryUser = data
        if (isSave && data != null) {
            PrefsHelper.putString(ShopApplication.instance, KEY_INFO, Gson().toJson(data))
            PrefsHelper.putString(ShopApplication.instance, KEY_TOKEN, data.token)
        }
    }

    /** Copies the values my-info refreshes (balance, unpaid cash, bank account) into the user. */
    fun saveMyInfo(data: MyInfoResponse.MyInfo?) {
        val user = getUserInfo() ?: return
        if (data == null) return
        user.shopAccountBalance = data.shopAccountBalance
        user.unpayCash = data.unpayCash
        user.shopVirtualBankName = data.shopVirtualBankName
        user.shopVirtualBankNo = data.shopVirtualBankNo
        user.shopInitialPasswordYn = data.shopInitialPasswordYn
        saveUserInfo(user, existUser())
    }

    /**
     * Forgets the user (memory and storage; the saved id and password stay for the login form) and
     * leaves the MQTT topics. With isRestart the app starts again at the splash/login screen.
     */
    fun logout(isRestart: Boolean = true) {
        (MainActivity.context as? MainActivity)?.unsubscribe()
        memoryUser = null
        PrefsHelper.putString(ShopApplication.instance, KEY_TOKEN, "")
        PrefsHelper.putString(ShopApplication.instance, KEY_INFO, "")
        if (isRestart) {
            val context = ShopApplication.instance
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    fun isCookAfter(): Boolean = getUserInfo()?.authorities?.manageCookAfterCallUseYn == "Y"

    /**
     * Whether the shop has unpaid cash; with isShow the unpaid popup (DlgCash type 2) is shown too.
     */
    fun checkUnPayPopup(fm: FragmentManager, isShow: Boolean = true): Boolean {
        val unpaid = (getUserInfo()?.unpayCash?.toIntOrNull() ?: 0) > 0
        if (unpaid && isShow) showCashDialog(fm, AlertDialogInfo.TYPE_OUT_STANDING_AMOUNT)
        return unpaid
    }

    /**
     * Shows the low-cash popup when the balance is used up: DlgCash type 1, or type 3 for a shop
     * under a parent shop, which asks the parent to charge it.
     */
    fun checkLowCash(fm: FragmentManager) {
        val user = getUserInfo() ?: return
        val balance = user.shopAccountBalance.toIntOrNull() ?: return
        if (balance <= 0) {
            showCashDialog(
                fm,
                if (user.parentShopName.isEmpty()) AlertDialogInfo.TYPE_LOW_CASH
                else AlertDialogInfo.TYPE_LOW_SHOP_LOW_CASH
            )
        }
    }

    private fun showCashDialog(fm: FragmentManager, type: String) {
        val dialog = DlgCash()
        dialog.data = AlertDialogInfo().apply {
            setType(type)
            setOkText(ShopApplication.instance.getString(R.string.confirm))
        }
        dialog.show(fm, "DlgCash$type")
    }
}
