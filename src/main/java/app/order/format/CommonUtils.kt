/*
 * Turns the current time, timestamp strings, amounts, phone numbers and Y/N flags into display
 * strings. It parses "yyyy-MM-dd HH:mm:ss" text into epoch milliseconds so that order times can be
 * compared as whole minutes. It also covers small Android tasks: clipboard, soft keyboard, dp
 * conversion, multipart file parts and Glide options. Each date helper builds a new
 * SimpleDateFormat on every call, using the default locale and time zone. As a result, strings
 * from getCurrentTime parse back through dateToMill on the same clock. The two objects at the end
 * forward selected functions for static-style calls.
 */
package app.order.format

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import app.extension.showToast
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import okhttp3.MultipartBody
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.regex.Pattern

/**
 *  파일명 : CommonUtils
 *
 */

const val TAG: String = "TAG"

/**
 * Created once for the process, so getUuid returns the same value on every call until the process
 * restarts.
 */
private val uuid = UUID.randomUUID().toString()

/**
 * Anchored at both ends and case-insensitive: a local part, "@", a domain, a dot and a 2 to 6
 * letter ending.
 */
private val emailPattern = Pattern.compile(
    "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
    Pattern.CASE_INSENSITIVE
)
/**
 * Allows only ASCII letters, digits and Hangul syllables. Because of "*", an empty string also
 * matches.
 */
private val idPattern = Pattern.compile(
    "^[A-Z0-9가-힣]*$",
    Pattern.CASE_INSENSITIVE
)
/**
 * Fourteen choices: immediate, then 5-minute steps up to 65 minutes.
 */
private val orderDeliveryTimes =
    listOf("즉시", "5분", "10분", "15분", "20분", "25분", "30분", "35분", "40분", "45분", "50분", "55분", "60분", "65분")

fun getCurrentTimeFormat(dateFormat: String): String {
    val sdf = SimpleDateFormat(dateFormat)
    val date = Date(System.currentTimeMillis())
    return sdf.format(date)
}

fun getCurrentTime(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = Date(System.currentTimeMillis())
    return sdf.format(date)
}

/**
 * Keeps only the clock part, so "... 14:05:30" becomes "14:05". Null, malformed or unparsable
 * input yields an empty string.
 */
fun convertDateHourMin(date: String?): String {
    return try {
        SimpleDateFormat("HH:mm").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date))
    } catch (e: Throwable) {
        ""
    }
}

fun getCurrentDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val date = Date(System.currentTimeMillis())
    return sdf.format(date)
}

/**
 * A timestamp from today becomes 12-hour time; any other day becomes month and day. Today at 13:07
 * gives "오후 1:07", 09:15 gives "오전 09:15", and 12:00 stays "오후 12:00". Non-empty input shorter
 * than 16 characters throws.
 */
fun setDateFormat(input: String): String {
    return if (input.isEmpty()) {
        ""
    } else {
        // Only the first 10 characters, the date part, are compared with the input's first 10.
        val originalDateString = getCurrentTimeFormat("yyyy-MM-dd HH:mm:ss").substring(0, 10)
        val inputDateString = input.substring(0, 10)
        if (originalDateString == inputDateString) {
            val hour: Int = input.substring(11, 13).toInt()
            if (hour < 12) {
                "오전 " + input.substring(11, 16)
            } else {
                "오후 " + (if (hour == 12) 12 else hour - 12) + ":" + input.substring(14, 16)
            }
        } else {
            input.substring(5, 7) + "월" + input.substring(8, 10) + "일"
        }
    }
}

/**
 * Returns the first non-loopback IPv4 address in interface enumeration order and skips IPv6. It
 * returns an empty string if none is found or the enumeration fails.
 */
fun getLocalIpAddress(): String {
    try {
        val en = NetworkInterface.getNetworkInterfaces()
        while (en.hasMoreElements()) {
            val intf: NetworkInterface = en.nextElement() as NetworkInterface
            val enumIpAddr = intf.inetAddresses
            while (enumIpAddr.hasMoreElements()) {
                val inetAddress: InetAddress = enumIpAddr.nextElement()
                if (!inetAddress.isLoopbackAddress()) {
                    if (inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        }
    } catch (ex: SocketException) {
        ex.printStackTrace()
    }

    return ""
}

fun Context.copyToClipboard(text: String) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    if (clipboard != null) {
        // The text serves as both the clip label and its content.
        val clip = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clip)

        // The toast only appears when the clipboard service was found.
        showToast(this, "복사 되었습니다.")
    }
}

fun addPoint(coordinate: Float): String {
    // Rounds to one decimal place, so 37.56 becomes "37.6".
    return DecimalFormat("0.0").format(coordinate)
}

fun addHyphen(phoneNumber: String): String {
    // Any length other than 11 comes back unchanged.
    if (phoneNumber.length != 11) {
        return phoneNumber
    }
    // For "abcdefghijk", this step gives "abcdefg-hijk". The next two steps split after three
    // characters, giving "abc-defg-hijk".
    val allHypen = phoneNumber.substring(0, 7) + '-' + phoneNumber.substring(7, phoneNumber.length)
    val front = allHypen.substring(0, 3)
    val middle = allHypen.substring(3, phoneNumber.length + 1)
    return front + "-" + middle
}

/**
 * The string overload reverses this; only an exact "Y" maps back to true, and null maps to false.
 */
fun checkStr(check: Boolean): String {
    return if (check) "Y" else "N"
}

fun checkStr(isTrue: String?): Boolean {
    if (isTrue == null) return false

    return "Y" == isTrue
}

fun isValidEmail(email: String?): Boolean {
    val matcher = emailPattern.matcher(email)
    // The pattern is anchored, so find succeeds only when the whole string matches.
    return matcher.find()
}

fun isValidID(id: String?): Boolean {
    val matcher = idPattern.matcher(id)
    return matcher.find()
}

fun fromHtml(str: String): String {
    val text: Spanned
    // From Android N onward, the legacy mode flag is passed explicitly. Older versions use the
    // single-argument call.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(str)
    }
    return text.toString()
}

/**
 * Four characters, "0930", become "09:30". An empty string stays empty, and other lengths come
 * back unchanged. removeColon reverses this.
 */
fun addColon(input: String): String {
    return if (input.isEmpty()) {
        ""
    } else if (input.length != 4) {
        input
    } else {
        val hour: String = input.substring(0, 2)
        val minute: String = input.substring(2, 4)
        "$hour:$minute"
    }
}

fun removeColon(input: String): String {
    return input.replace(":", "")
}

/**
 * Same rule as addColon but with a period: "0930" becomes "09.30". removePeriod reverses it.
 */
fun addPeriod(input: String): String {
    return if (input.isEmpty()) {
        ""
    } else if (input.length != 4) {
        input
    } else {
        val hour: String = input.substring(0, 2)
        val minute: String = input.substring(2, 4)
        "$hour.$minute"
    }
}

fun removePeriod(input: String): String {
    return input.replace(".", "")
}

fun addZero(number: Int): String {
    // Values below 10 get a leading "0", so 7 becomes "07".
    return if (number < 10) {
        0.toString() + "" + number
    } else {
        "" + number
    }
}

fun getTimeDaysAgo(date: Int): String {
    // The 1000L makes the product a Long, so large day counts do not overflow Int arithmetic.
    val currentTime = System.currentTimeMillis() - date * 1000L * 60 * 60 * 24
    val timeDaysAgo = Date(currentTime)
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return sdf.format(timeDaysAgo)
}

/**
 * Reverses millToDate. The string is read as local time in the default time zone.
 */
fun dateToMill(date: String?): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val currentDate = Date()
    val date = dateFormat.parse(date)
    return date.time
}

/**
 * A date-only string parses to local midnight of that day.
 */
fun timeToMill(date: String): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val currentDate = Date()
    val date = dateFormat.parse(date)
    return date.time
}

fun isDateSearch(startDate: String, endDate: String): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val startDateDate = dateFormat.parse(startDate) ?: return false
    val endDateDate = dateFormat.parse(endDate) ?: return false
    // Both values are local midnights, so this is true exactly when the end date is not before the
    // start date.
    return (endDateDate.time - startDateDate.time) / 86400000 >= 0
}

fun millToDate(date: Long): String {
    // Timestamp is a Date, so the millisecond value is formatted as local time.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Timestamp(date))
}

fun getUuid(): String {
    return uuid
}

fun addComma(money: Int): String {
    // Groups thousands: 1234567 becomes "1,234,567".
    return DecimalFormat("#,###").format(money)
}

fun addComma(money: Long): String {
    return DecimalFormat("#,###").format(money)
}

fun addComma(input: String): String {
    // The input must be plain digits, optionally signed; anything else throws
    // NumberFormatException.
    return DecimalFormat("#,###").format(input.toLong())
}

fun removeComma(input: String): String {
    return input.replace(",", "")
}

/**
 * An empty string yields 0, and "12,000" yields 12000.
 */
fun removeCommaToInt(input: String): Int {
    return if (input.isEmpty()) {
        0
    } else {
        input.replace(",", "").toInt()
    }
}

/**
 * Removes only one trailing comma.
 */
fun removeLastComma(input: String): String {
    return if (input.isNotEmpty() && input.endsWith(",")) {
        input.substring(0, input.length - 1)
    } else input
}

/**
 * Removes only one trailing slash.
 */
fun removeLastSlash(input: String): String {
    return if (input.isNotEmpty() && input.endsWith("/")) {
        input.substring(0, input.length - 1)
    } else input
}

fun dpToPx(context: Context, dp: Float): Int {
    // Truncates toward zero, so 10.5 px becomes 10.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}

fun getOrderRestTime(date: String?, deliveryTime: Int): String {
    return if (date == null) {
        ""
    } else {
        // Order time plus delivery minutes, minus now. For an order at 12:00 with 30 minutes, at
        // 12:10 this gives 20. The result goes negative once overdue, and 90 seconds late still
        // reads "-1" because of truncation.
        val rest = (dateToMill(date) + deliveryTime * 60 * 1000) - dateToMill(getCurrentTime())
        val restTime = rest / 60 / 1000
        restTime.toString()
    }
}

fun getOrderLapseTime(orderRegDatetime: String, deliveryTime: Int): String {
    val now = dateToMill(getCurrentTime())
    val then = dateToMill(orderRegDatetime)

    // Elapsed time plus the delivery minutes. For an order at 12:00 with 30 minutes, at 12:10 this
    // gives 40.
    val diff = now - then + deliveryTime * 60 * 1000

    val restTime = diff / 60 / 1000
    return restTime.toString()
}

fun getOrderDeliveryTime(): List<String> {
    // Returns the same list instance on every call.
    return orderDeliveryTimes
}

fun defaultImageRequestOptions(): RequestOptions {
    // DiskCacheStrategy.ALL stores both the original and the transformed image on disk.
    return RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}

fun prepareFilePart(key: String, fileUri: Uri): MultipartBody.Part {
    var fileUri = fileUri
    // content without a file scheme is treated as a plain file path
    if (fileUri.scheme != "file") {
        fileUri = Uri.parse("file://$fileUri")
    }
    // toFile requires the "file" scheme, which is why the Uri is rewritten above.
    val file = fileUri.toFile()
    val requestFile = file.createRequestForImage()
    // The part's filename is the file's own name, and its body comes from createRequestForImage.
    return MultipartBody.Part.createFormData(key, file.name, requestFile)
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the view's window token, so the view must be attached to a window for the call to act.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The helpers above as callers write them: `CommonUtils.x(receiver, args)` from Java and from
 * Kotlin code kept in that call form. Each member only forwards to the top-level function.
 */
object CommonUtils {
    @JvmStatic fun convertDateHourMin(date: String?) = app.order.format.convertDateHourMin(date)
    @JvmStatic fun copyToClipboard(context: Context, text: String) = context.copyToClipboard(text)
    @JvmStatic fun dateToMill(date: String?) = app.order.format.dateToMill(date)
    @JvmStatic fun getCurrentTime() = app.order.format.getCurrentTime()
    @JvmStatic fun defaultImageRequestOptions() = app.order.format.defaultImageRequestOptions()
    @JvmStatic fun dpToPx(context: Context, dp: Float) = app.order.format.dpToPx(context, dp)
    @JvmStatic fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)
    @JvmStatic fun getLocalIpAddress() = app.order.format.getLocalIpAddress()
}

/** Soft-keyboard helpers under the name their callers use, for a plain Context. */
object KeyboardUtils {
    @JvmStatic fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

    /** Like Activity.showKeyboard: the view takes focus first so the input method attaches to it. */
    @JvmStatic fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
