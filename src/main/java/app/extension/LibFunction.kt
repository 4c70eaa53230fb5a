/*
 * Collects helpers for rounding, passing strings between navigation back-stack entries, toasting
 * server messages, checking installed packages and showing or dismissing an order-cancel dialog.
 * The toast helpers take either a plain string or read meta.message from a Retrofit response's
 * error body or BaseResponse body. They post the toast through a coroutine on Dispatchers.Main.
 * The two cancel-dialog functions both use the static MainActivity.context and use the order index
 * as the fragment tag, so dismissCancelDialog finds the dialog that showCancelDialog added.
 */
package app.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.mqtt.order.ConfirmPopupInfo
import app.mqtt.order.MqttOrder
import app.util.ToastUtil
import com.google.gson.Gson
import com.norvilia.shop.base.BaseResponse
import com.norvilia.shop.ui.MainActivity
import com.norvilia.shop.ui.dialog.DlgOrderCancelAlarm
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Example: with value 2.341 and scale 2, mode 1 gives 2.34, mode 2 gives 2.34, and any other mode
 * gives 2.35, because ROUND_UP moves away from zero.
 */
fun decimalScale(value: Double, scale: Int, roundingMode: Int): Double {
    // 1: round down, 2: round half up, anything else: round up
    val mode = when (roundingMode) {
        1 -> BigDecimal.ROUND_DOWN
        2 -> BigDecimal.ROUND_HALF_UP
        else -> BigDecimal.ROUND_UP
    }
    // BigDecimal.valueOf works from the double's shortest decimal string, so 2.345 with mode 2
    // rounds to 2.35.
    return BigDecimal.valueOf(value).setScale(scale, mode).toDouble()
}
fun Fragment.setNavigationResult(result: String, key: String = "result") {
    // Stores the string in the previous entry's saved state, so the fragment underneath can read
    // it with getNavigationResult after popping back; nothing is stored when there is no previous
    // entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Returns null when there is no current entry; the LiveData emits each value that
 * setNavigationResult stores under the same key.
 */
fun Fragment.getNavigationResult(key: String = "result"): MutableLiveData<String>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(key)
}


/**
 * Does nothing while MainActivity.context is null.
 */
fun <T> showToast(response: Response<T>?) {
    (MainActivity.context).run {
        if(this !=null) this.showToast(response)
    }
}

fun <T> Context.showToast(response: Response<T>?) {
    response ?: return
    CoroutineScope(Dispatchers.Main).launch {
        response.errorBody()?.let {
            val type = object : TypeToken<BaseResponse>(){}.type
            // An error body that is not BaseResponse JSON yields null, so no toast is shown.
            val data: BaseResponse? = try { Gson().fromJson(it.charStream(), type) } catch (e: Exception) { null }
            data?.meta?.message?.let { msg -> ToastUtil.normal(this@showToast ,msg , Toast.LENGTH_SHORT).show() }
        }
        (response.body() as? BaseResponse)?.let {
            val message = it.meta?.message ?: ""
            ToastUtil.normal(this@showToast ,message , Toast.LENGTH_SHORT).show()
        }
    }
}

fun showToast(context: Context?, message: String?) {
    context ?: return
    message ?: return
    if( message.isBlank()) return
    CoroutineScope(Dispatchers.Main).launch {
        ToastUtil.normal(context ,message , Toast.LENGTH_SHORT).show()
    }
}

fun <T> Activity.showToast(response: Response<T>?) {
    baseContext?.let {
        it.showToast(response)
    }
}

fun Activity.showToast(message: String?) {
    message ?: return
    if( message.isBlank()) return
    CoroutineScope(Dispatchers.Main).launch {
        ToastUtil.normal(this@showToast ,message , Toast.LENGTH_SHORT).show()
    }
}

fun <T> Fragment.showToast(response: Response<T>?) {
    (this.context)?.let {
        it.showToast(response)
    }
}

fun <T> getMsg(response: Response<T>?):String?{
    // Starts as an empty string, so a null response, or one with neither an error body nor a
    // BaseResponse body, returns "".
    var message: String? = ""
    if (response?.errorBody() != null) {
        val type = object : TypeToken<BaseResponse>() {}.type
        // Unlike Context.showToast, a parse failure here is not caught and reaches the caller.
        val data: BaseResponse? = Gson().fromJson<BaseResponse>(response.errorBody()!!.charStream(), type)
        data?.meta?.message?.let { message = it }
    } else if (response?.body() != null && response.body() is BaseResponse) {
        message = (response.body() as BaseResponse).meta.message
    }
    return message
}
fun Fragment.showToast(message: String?) {
    context?.let{
        message ?: return
        if( message.isBlank()) return
        // Only reached inside the non-null context check.
        val activity = requireContext()
        CoroutineScope(Dispatchers.Main).launch {
            ToastUtil.normal(activity ,message , Toast.LENGTH_SHORT).show()
        }
    }
}

fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}



fun showCancelDialog(mqttOrder: MqttOrder) {
    val orderIdx = mqttOrder.data.orderIdx
    // A null or empty index returns early because the index is used as the fragment tag.
    if( orderIdx.isNullOrEmpty() ) return
    val activity = MainActivity.context as MainActivity
    // launchWhenResumed suspends until MainActivity is resumed, so a cancel that arrives while the
    // app is in the background is shown when the user returns.
    activity.lifecycleScope.launchWhenResumed {
        val alarm = DlgOrderCancelAlarm()
        alarm.orderIdx = mqttOrder.data.orderIdx
        val info = ConfirmPopupInfo()
        // drop(7) removes the first seven characters, so an index of "ABCDEFG123" is shown as
        // "123".
        info.content  = "${mqttOrder.data.orderIdx.drop(7)}번 오더가 ${mqttOrder.data.riderName}기사에\n의해 결제 취소되었습니다."
        info.okText  = "기사\n전화걸기"
        info.cancelText  = "닫기"
        info.cancelAble = false
        info.listener = CancelDialogListener(alarm, mqttOrder)
        alarm.dlgData = info

        alarm.show((MainActivity.context as MainActivity).supportFragmentManager, mqttOrder.data.orderIdx)

    }
}

fun dismissCancelDialog(mqttOrder: MqttOrder) {

    val orderIdx = mqttOrder.data.orderIdx
    if( orderIdx.isNullOrEmpty() ) return
    val activity = MainActivity.context as MainActivity

    activity.lifecycleScope.launchWhenResumed{
        (MainActivity.context as MainActivity).supportFragmentManager.executePendingTransactions()
        val alarm = (MainActivity.context as MainActivity).supportFragmentManager.findFragmentByTag(mqttOrder.data.orderIdx)
        if (alarm != null) (alarm as DialogFragment).dismiss()
    }
}
