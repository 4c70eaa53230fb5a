/*
 * Wraps Retrofit callbacks so that subclasses implement only onResponsed. Construction with an
 * Activity context can show a loading dialog. Every response goes to onResponsed, and the dialog
 * is dismissed afterwards. AUTH and EXPIRED meta codes also log the user out, and failed responses
 * from non-login URLs are reported to Crashlytics. A transport failure opens a non-cancelable
 * prompt that either re-enqueues a clone with this same callback or, when finishOnFail is set,
 * finishes the Activity.
 */
package app.network

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import app.dialog.LoadingDialog
import app.extension.showToast
import app.user.UserSession
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.base.ShopApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * 통신 , 결과 관련 Callback 재정의
 *
 */
abstract class BaseCallback<T> : Callback<T> {
    var mCtx: Context? = null
    private var finishOnFail = false
    var dialog: LoadingDialog? = null

    /**
     * With this constructor mCtx stays null, so no dialog is shown and reTry returns without
     * prompting.
     */
    constructor() {
    }

    constructor(context: Context?) : this(context, false)

    constructor(context: Context?, finishOnFail: Boolean) : this(context, finishOnFail, true)

    constructor(
        context: Context?,
        finishOnFail: Boolean,
        showDialog: Boolean
    ) {
        this.finishOnFail = finishOnFail
        this.mCtx = context
        if (context != null) {
            // The context is cast to Activity, and the dialog is skipped when showDialog is false,
            // as MyInfoCallback passes.
            if (!(context as Activity).isFinishing() && showDialog) {
                try {
                    dialog = LoadingDialog(context, true)
                    dialog!!.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    abstract fun onResponsed(call: Call<T>, response: Response<T>)

    override fun onResponse(call: Call<T>, response: Response<T>) {

        if (response.body() is BaseResponse) {

            val responseMessageCode =  (response.body() as BaseResponse).meta.code
            // 인증 에러 값 처리
            if (responseMessageCode == "AUTH" || responseMessageCode == "EXPIRED") {
                // For either auth code the server's message is shown as a toast and the session is
                // logged out without further confirmation, yet the subclass still receives the
                // response.
                showToast(ShopApplication.instance, (response.body() as BaseResponse).meta.message)
                UserSession.logout(false)
                onResponsed(call, response)

            } else {

                onResponsed(call, response)
                try {

                    // A non-200 HTTP code or a false meta.result counts as a failure; the
                    // exception thrown below is caught right away, so it only becomes a
                    // Crashlytics record and never reaches the caller.
                    if (response.code() != 200 || !(response.body() as BaseResponse).meta.result) {
                        Timber.d("here log~~~~ Setting!")
                        if (!call.request().url.toString().contains("/login")) {
                            FirebaseCrashlytics.getInstance().log("request Info : " + call.request())
                            FirebaseCrashlytics.getInstance()
                                .log("response.meta : " + (response.body() as BaseResponse).meta)
                            throw Exception("Server Fail")
                        }
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }

            }
        } else {
            onResponsed(call, response)
        }

        // Progress Dialog 종료
        MainScope().launch {
            // Errors from dismissing, such as an already closed window, are ignored.
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        dialog?.dismiss()
        t.printStackTrace()
        reTry(call)
    }

    fun reTry(call: Call<T>) {
        val context = mCtx ?: return

        try {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)

            builder.setMessage("통신이 실패하였습니다 재시도 하시겠습니까?")
            builder.setPositiveButton("확인") { dialog, _ -> onRetryConfirmed(call, dialog) }
            builder.setNegativeButton("취소") { dialog, _ -> onRetryCancelled(dialog) }

            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onRetryConfirmed(call: Call<T>, dialog: DialogInterface) {
        dialog.dismiss()
        // A Call runs only once, so a clone is enqueued; the dismissed loading dialog is not shown
        // again.
        call.clone().enqueue(this)
    }

    private fun onRetryCancelled(dialog: DialogInterface) {
        dialog.dismiss()
        // Cancelling ends the call with no callback to the subclass.
        if (finishOnFail) {
            (mCtx as Activity).finish()
        }
    }
}
