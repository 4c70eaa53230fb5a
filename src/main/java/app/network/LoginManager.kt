package app.network

import android.content.Context
import app.prefs.PrefsHelper
import app.shop.api.ShopApi
import app.user.UserSession
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.data.response.LoginResponse
import com.norvilia.shop.data.response.MyInfoResponse
import retrofit2.Call
import retrofit2.Response

object LoginManager {

    /**
     * A null id or pw is replaced by the stored value, so calling with no arguments logs in again
     * with the saved credentials.
     */
    fun LoginInfo(
        id: String? = null,
        pw: String? = null,
        context: Context? = null,
        callback: ResultCallback<LoginResponse>? = null
    ) {
        // Fall back to the stored credentials when none are given
        val finalId = id ?: PrefsHelper.getString(ShopApplication.instance, "id")
        val finalPw = pw ?: PrefsHelper.getString(ShopApplication.instance, "user_pw")

        // The context is passed to LoginCallback, so a loading dialog and a retry prompt are tied
        // to it when it is an Activity.
        ShopApi.login(finalId, finalPw, LoginCallback(context, callback))
    }

    class LoginCallback(
        context: Context?,
        private val callback: ResultCallback<LoginResponse>?
    ) : BaseCallback<LoginResponse>(context) {

        override fun onResponsed(call: Call<LoginResponse>, response: Response<LoginResponse>) {

            if (response.body()?.meta?.result == true) {
                // The login data is stored before my-info is requested and stored again after
                // my-info succeeds.
                UserSession.saveUserInfo(response.body()?.data, false)
                fetchMyInfo(response, callback, mCtx)
            } else {
                callback?.onFail(response)
            }
        }
    }

    fun fetchMyInfo(
        loginResponse: Response<LoginResponse>,
        callback: ResultCallback<LoginResponse>?,
        context: Context?
    ) {
        ShopApi.myInfo(MyInfoCallback(loginResponse, callback, context))
    }

    /**
     * Built with the login's context and no loading dialog, so a network failure shows the same
     * retry prompt as the login itself.
     */
    class MyInfoCallback(
        private val loginResponse: Response<LoginResponse>,
        private val callback: ResultCallback<LoginResponse>?,
        context: Context?
    ) : BaseCallback<MyInfoResponse>(context, false, false) {

        override fun onResponsed(call: Call<MyInfoResponse>, response: Response<MyInfoResponse>) {
            if (response.body()?.meta?.result == true) {
                UserSession.saveUserInfo(loginResponse.body()?.data)
                UserSession.saveMyInfo(response.body()?.data)
                callback?.onSuccess(loginResponse)
            } else {
                // The caller gets the login response, but its meta is replaced by the my-info meta,
                // when there is one, so the failure reason is the my-info one.
                response.body()?.meta?.let { myInfoMeta -> loginResponse.body()?.apply { meta = myInfoMeta } }
                callback?.onFail(loginResponse)
            }
        }
    }

    interface ResultCallback<T> {
        fun onSuccess(response: Response<T>)
        fun onFail(response: Response<T>)
    }
}
