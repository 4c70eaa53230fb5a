/*
 * Collects stateless helpers used across the screens. They cover file size units, dp/px conversion
 * through the application's display metrics, reformatting date strings with SimpleDateFormat,
 * thousands grouping, regex checks on input, keyboard and clipboard handling, styling substrings
 * of a SpannableString, and EditText filters and watchers. Most helpers catch parse or system
 * errors and fall back to an empty string, zero or no change. The dp/px helpers read
 * ShopApplication.instance, so they can run only once the application object exists. The
 * CommonUtils and SpanUtils objects at the end only forward to these top-level functions, so Java
 * code can call them as static methods.
 */
package app.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.norvilia.shop.R
import com.norvilia.shop.base.ShopApplication
import com.norvilia.shop.utils.CustomTypefaceSpan

import app.model.DataItem

import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import app.order.format.MaxLengthFilter

import app.log.Logger

import app.listener.OnItemSelectListener

/**
 * The Uri is parsed from the string of java.io.File.toURI(), so it carries the file: scheme.
 */
fun File.toUri(): Uri {
    return Uri.parse(this.toURI().toString())
}

/**
 * Gives the length in bytes as a Double, and 0.0 for a file that does not exist.
 */
fun File.getSize(): Double {
    if (!exists())
        return 0.0
    return length().toDouble()
}

/**
 * Each larger unit divides the one below it by 1024. A 3,145,728-byte file gives 3072.0 KB and 3.0
 * MB.
 */
fun File.getSizeInKb(): Double {
    return getSize() / 1024
}

fun File.getSizeInMb(): Double {
    return getSizeInKb() / 1024
}

fun File.getSizeInGb(): Double {
    return getSizeInMb() / 1024
}

fun File.getSizeInTb(): Double {
    return getSizeInGb() / 1024
}

/**
 * Scales by the logical density and truncates toward zero. At density 2.625, 10 dp gives 26.25 and
 * returns 26.
 */
fun dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        ShopApplication.instance.resources.displayMetrics
    ).toInt()
}

/**
 * Divides by the logical density and truncates. At density 2.625, 26 px gives 9.9 and returns 9,
 * so a dp value converted to px and back can come out one unit lower.
 */
fun pxToDp(px: Int): Int {
    return (px / ShopApplication.instance.resources.displayMetrics.density).toInt()
}

/**
 * Multiplies by the density directly rather than through applyDimension, and truncates the same
 * way as the Int overload.
 */
fun dpToPx(dp: Float): Int {
    return (dp * ShopApplication.instance.resources.displayMetrics.density).toInt()
}


/**
 * Unlike pxToDp(Int), this scales by the physical horizontal dpi (xdpi / 160) and rounds to the
 * nearest value instead of truncating. With xdpi 320, 25 px gives 12.5, which rounds to 13.0.
 * Results can therefore differ from the Int overload on the same screen.
 */
fun pxToDpF(px: Float): Float {
    val dpi = ShopApplication.instance.resources.displayMetrics
    return Math.round(px / (dpi.xdpi / DisplayMetrics.DENSITY_DEFAULT)).toFloat()
}

/**
 * Uses the same xdpi-based scaling and rounding as pxToDpF, but returns an Int.
 */
fun pxToDp(px: Float): Int {
    val dpi = ShopApplication.instance.resources.displayMetrics
    return Math.round(px / (dpi.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

/**
 * Reads the input as "yyyy-MM-dd HH:mm:ss" in the device time zone and writes it out with the
 * caller's pattern. For an input whose time part is 13:05:00, the pattern "HH:mm" gives "13:05".
 * Null or empty input, text that does not parse, and an invalid output pattern all give "".
 */
@SuppressLint("SimpleDateFormat")
fun convertTimeCustom(dataString: String?, convertText: String): String {
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    try {
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.timeZone = TimeZone.getDefault()
        // The inner catch returns "" when the parse fails. The outer catch covers an invalid
        // convertText, which throws from the SimpleDateFormat constructor.
        val value = try {
            formatter.parse(dataString)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return SimpleDateFormat(convertText).format(value)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/** The date picker counts days in UTC, so the screens read and write its selection as "yyyy. MM .dd" with this format. */
fun pickerDateFormat(): SimpleDateFormat =
    SimpleDateFormat("yyyy. MM .dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * Works like convertTimeCustom but expects a date-only input. Any hour or minute fields in the
 * output pattern therefore show midnight.
 */
@SuppressLint("SimpleDateFormat")
fun convertDateCustom(dataString: String?, convertText: String): String {
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    try {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        formatter.timeZone = TimeZone.getDefault()
        val value = try {
            formatter.parse(dataString)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return SimpleDateFormat(convertText).format(value)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

/**
 * General form in which the caller supplies both the input pattern and the output pattern. The
 * parse and the output both use the device time zone.
 */
@SuppressLint("SimpleDateFormat")
fun convertDateCustom(dataString: String?, preConvertText: String, afterConvertText: String): String {
    if (dataString.isNullOrEmpty()) {
        return ""
    }
    try {
        // An invalid preConvertText throws here, before any parse, and the outer handler turns
        // that into "".
        val formatter = SimpleDateFormat(preConvertText)
        formatter.timeZone = TimeZone.getDefault()
        val value = try {
            formatter.parse(dataString)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return SimpleDateFormat(afterConvertText).format(value)
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}


/**
 * Groups the digits in threes with the default locale's grouping separator, so under a comma
 * locale "1234567" gives "1,234,567". The text must parse as a Long. "12.5", "1,000" and values
 * beyond the Long range are logged and give "".
 */
fun toComma(string: String?): String {
    if (string.isNullOrEmpty()) {
        return ""
    }
    return try {
        DecimalFormat("#,###").format(string.toLong())
    } catch (e: Exception) {
        Logger.w(e)
        ""
    }
}

/**
 * A null value gives "". A negative value keeps its sign, so -1500 gives "-1,500".
 */
fun toComma(value: Int?): String {
    if (value == null) return ""
    return DecimalFormat("#,###").format(value).toString()
}

/** The same, in the call form the screens use: amount.toComma(). */
fun Int.toComma(): String = toComma(this)

/**
 * Null input, non-integer text and values outside the Int range such as "3000000000" all become 0.
 * A stored 0 cannot be told apart from a failed parse.
 */
fun String?.toIntOrNullZero(): Int {
    if (this == null) return 0
    return this.toIntOrNull() ?: 0
}

/**
 * The password must have at least one lowercase letter and one digit, use only ASCII letters and
 * digits, and be at least eight characters long. "abcdefg1" passes. "ABCDEFG1" fails because it
 * has no lowercase letter, and "abcdefg!1" fails on the symbol. Uppercase letters are allowed but
 * not required.
 */
fun isPWCheckPass(password: String): Boolean {
    val regPassword = "^(?=.*[a-z])(?=.*\\d)[A-Za-z\\d]{8,}$"
    return Pattern.compile(regPassword).matcher(password).matches()
}

fun isNumberic(value: String?): Boolean {
    return value?.toIntOrNull() != null
}

/**
 * Matches a mobile prefix of 01 followed by 0, 1 or 6–9, then a group of 3 or 4 digits and a group
 * of 4 digits. Each group may be preceded by one '.' or '-'. "010-1234-5678" and "0111235678"
 * match; a prefix of 012 does not.
 */
fun isPhoneNumber(phoneNoStr: String): Boolean {
    val phoneRegex = "^01(?:0|1|[6-9])[.-]?(\\d{3}|\\d{4})[.-]?(\\d{4})$" // 전화번호 정규식
    val phoneNumberStr = phoneNoStr
    val pattern = Pattern.compile(phoneRegex)

    return pattern.matcher(phoneNumberStr).matches()// 전화번호가 입력한 패턴과 일치하면 TRUE
}

/**
 * 이메일 유효성 검사
 * @param email
 * @return 유효성 맞으면 true 아니면 false
 */
fun isEmailCheck(email: String?): Boolean {
    if (email.isNullOrEmpty()){
        return false
    }
    // The local part and each domain label allow only letters, digits, '_' and '-', joined by
    // single dots. The last label must be letters only, so a '+' in the local part or a numeric
    // last label fails. Leading and trailing spaces are trimmed before matching.
    val rule =
        "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*(\\.[A-Za-z]+)$"
    return Pattern.matches(rule, email.trim())
}

/**
 * Null or blank input is returned unchanged. Otherwise the first pass removes each character that
 * is not a Hangul syllable, an ASCII letter, a digit or whitespace. The second pass removes only
 * plain spaces, so tabs and newlines kept by the first pass remain in the result.
 */
fun makeOnlyNormalCharacter(string: String?): String? {

    if (string.isNullOrBlank()) return string

    return string.replace("[^\uAC00-\uD7A3xfe0-9a-zA-Z\\s]".toRegex(), "")
        .replace(" ".toRegex(), "")
}

//region inflate
fun GVH(pv: ViewGroup, id: Int): View {
    // Uses pv to build the layout params but does not attach the view, so the caller must add the
    // returned view to a parent itself.
    return LayoutInflater.from(pv.context).inflate(id, pv, false)
}
//endregion



fun EditText.clearCursor() {
    try {
        // Making the field unfocusable while clearFocus runs keeps focus from landing straight
        // back on it. Turning the flag on again afterwards lets a later tap focus the field.
        isFocusableInTouchMode = false
        clearFocus()
        isFocusableInTouchMode = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Weights the channels by perceived luminance 0.299/0.587/0.114 and sets darkness to 1 minus
 * luminance/255. Black gives 1.0 and white gives 0.0. Grey 128,128,128 gives about 0.498, so it
 * counts as light.
 */
fun isColorDark(color: Int): Boolean {
    val alpha = Color.alpha(color)
    val darkness =
        1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return darkness >= 0.5 && alpha >= 0.3
}

/**
 * Compares the raw text only, so a field holding only spaces is not empty.
 */
fun EditText.isEmpty(): Boolean {
    return text.toString().isEmpty()
}

/**
 * Before Honeycomb the legacy text clipboard is used. Otherwise a plain-text ClipData with a fixed
 * label replaces the current primary clip.
 */
fun Activity.shareClipBoardCopy(copyText: String) {

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        val clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
        clipboardManager.text = copyText
    } else {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("해시태그", copyText)
        clipboard.setPrimaryClip(clip)
    }

}

/**
 * Focus is requested first so the input method attaches to this field. SHOW_FORCED keeps the
 * keyboard open until it is hidden explicitly.
 */
fun Activity.showKeyboard(editText: EditText) {

    Logger.d("Activity.showKeyboard~~~!!!!!")
    editText.requestFocus()

    val imm =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)

}

/**
 * With no field given, the keyboard is hidden through the window's root token and no field loses
 * focus.
 */
fun Activity.hiddenKeyboard() {
    hiddenKeyboard(null)
}

/**
 * 키보드 숨기기
 */
fun Activity.hiddenKeyboard(editText: EditText?) {
    val mInputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing when no view is active for the input method.
    if (mInputMethodManager.isActive) {
        val token = if (editText == null) {
            window.decorView.rootView.windowToken
        } else {
            // Clears the field's focus with the same toggle as clearCursor, then hides through the
            // field's own window token.
            editText.isFocusableInTouchMode = false
            editText.clearFocus()
            editText.isFocusableInTouchMode = true
            editText.windowToken
        }
        mInputMethodManager.hideSoftInputFromWindow(
            token,
            0
        )
    }

}

fun EditText.TextAppearance(id: Int) {
    // API 23 and later offer setTextAppearance(id). Older versions only have the overload that
    // takes a Context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(id)
    } else {
        setTextAppearance(this.context, id)
    }
}

fun TextView.TextAppearance(id: Int) {
    // Same version split as the EditText form, for any TextView.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(id)
    } else {
        setTextAppearance(this.context, id)
    }
}


//region DialogUtils
fun dispatchItemSelect(
    listener: OnItemSelectListener?,
    items: Array<out String>?,
    dialog: DialogInterface,
    which: Int
) {
    // The listener gets the index, the dialog and the label items[which], or "" when items is
    // null. The dialog is dismissed whether or not a listener exists. A which outside the array
    // throws from get.
    if (listener != null) {
        listener.onSelectItem(which, dialog, items?.get(which) ?: "")
    }
    dialog.dismiss()
}

fun Context.showListDialog(
    listener: OnItemSelectListener?,
    items: Array<String>?
) {

    // Each tap in the list goes through dispatchItemSelect, so the dialog always closes after a
    // selection.
    val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
    builder.setItems(items) { dialog, which ->
        dispatchItemSelect(listener, items, dialog, which)
    }
    builder.show()
}
//endregion


//region 텍스트 색상 변경
fun SpannableString.setColorChange(color: Int, changeStr: String) {
    // Colours every non-overlapping occurrence of changeStr, not only the first one.
    if (!toString().contains(changeStr)) {
        return
    }
    // An empty changeStr passes the contains check. indexOf would then match at each index with a
    // zero-length step, so the loop would never end.
    if (changeStr.isEmpty()) {
        return
    }
    var isLoop = true
    var nowIndex = 0
    var masterPos = 0
    while (isLoop) {
        // The search resumes just past the previous match, so matches never overlap. In "aaa",
        // "aa" colours only the first two characters.
        nowIndex = toString().indexOf(changeStr, nowIndex)
        if (nowIndex < 0) {
            break
        }
        val colorSpan = ForegroundColorSpan(color)
        masterPos = nowIndex
        setSpan(colorSpan, masterPos, masterPos + changeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nowIndex += changeStr.length
    }
}
//endregion


//region 텍스트 크기 변경
fun SpannableString.setSizeChange(size: Int, changeStr: String) {
    if (!toString().contains(changeStr)) {
        return
    }
    // Only the first occurrence gets the size span. AbsoluteSizeSpan(int) takes pixels, so size
    // must already be converted from dp.
    val sizeSpan = AbsoluteSizeSpan(size)
    val startPos = toString().indexOf(changeStr)
    val endPos = toString().indexOf(changeStr)
    // startPos and endPos hold the same index, so the span runs from the match start to start plus
    // the length of changeStr.
    setSpan(sizeSpan, startPos, endPos + changeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
//endregion


//region 텍스트 폰트 변경 & 적용
fun SpannableString.setFontChange(typeface: Typeface, changeString: String) {
    if (!toString().contains(changeString)) {
        return
    }
    // Only the first occurrence of changeString gets the typeface span.
    val customFontSpan = CustomTypefaceSpan("", typeface)
    val startPos = toString().indexOf(changeString)
    val endPos = toString().indexOf(changeString)
    setSpan(customFontSpan, startPos, endPos + changeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
//endregion


//region 텍스트 클릭이벤트
fun SpannableString.setClickSpan(span: ClickableSpan, linkStr: String, textview: TextView) {
    if (!toString().contains(linkStr)) {
        return
    }

    // 링크 설정 안되어 있으면 먼저 링크 설정
    if (textview.movementMethod !is LinkMovementMethod) {
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan. The span
        // takes effect once the caller sets this SpannableString as the view's text.
        textview.movementMethod = LinkMovementMethod.getInstance()
    }

    // Only the first occurrence becomes clickable.
    val start = toString().indexOf(linkStr)
    val end = toString().indexOf(linkStr) + linkStr.length

    Logger.d("$linkStr   $start - $end")

    setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
//endregion


//region 클립보드에 복사된 string 가져오기
fun Activity.getClipTextFirst(): String {
    // Returns the text of the first clip item, or "" when the clipboard is empty. Any exception
    // while reading the clip is swallowed and the result stays "".
    var textResult =  ""

    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    try {
        val clipData = clipboardManager.primaryClip
        if (clipData != null)
        {
            val strVal = if(clipData.itemCount > 0) clipData.getItemAt(0).text.toString() else ""
            textResult = strVal
        }
    } catch (e:Exception){}

    return textResult
}
//endregion



//region 텍스트 밑줄 변경
fun SpannableString.setUnderLine(changeStr: String) {
    // Only the first occurrence is underlined.
    if (!toString().contains(changeStr)) {
        return
    }
    val underlineSpan = UnderlineSpan()
    val startPos = toString().indexOf(changeStr)
    val endPos = toString().indexOf(changeStr)
    setSpan(underlineSpan, startPos, endPos + changeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
//endregion


fun isLocationDistnce(latStart: String?, lonStart: String?, latEnd: String?, lonEnd: String?): Float {

    if (latStart.isNullOrEmpty() || lonStart.isNullOrEmpty() || latEnd.isNullOrEmpty() || lonEnd.isNullOrEmpty()){
        return -9999f
    }

    val startLatLon = Location("s")
    startLatLon.latitude = latStart.toDouble()
    startLatLon.longitude = lonStart.toDouble()

    val endLatLon = Location("a")
    endLatLon.latitude = latEnd.toDouble()
    endLatLon.longitude = lonEnd.toDouble()

    // distanceTo gives the approximate distance in metres between the two points.
    return startLatLon.distanceTo(endLatLon)
}


/**
 * Opens an SMS composer through ACTION_SENDTO with the text in the "sms_body" extra. When
 * startActivity throws, the trace is printed and nothing else happens.
 */
fun Activity.shareSMS(shareText: String) {
    try {
        val smsUri = Uri.parse("sms:010")
        val sendIntent = Intent(Intent.ACTION_SENDTO, smsUri)
        sendIntent.putExtra("sms_body", shareText)
        startActivity(sendIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun updateStatusBarIconColor(activity: Activity?, isLight: Boolean) {
    if (activity == null) return

    val sdkVersion = Build.VERSION.SDK_INT
    when {
        // The mask limits the change to the light-status-bar bit. Passing 0 clears the bit and
        // gives light icons, and passing the flag sets it and gives dark icons.
        sdkVersion >= Build.VERSION_CODES.R -> { // API 30+
            val controller = activity.window.insetsController
            if (isLight) {
                controller?.setSystemBarsAppearance(
                    0,  // 아이콘 밝게
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                controller?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, // 아이콘 다시 어둡게 복구
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        }
        sdkVersion >= Build.VERSION_CODES.LOLLIPOP -> { // API 21~29
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assignment replaces all earlier systemUiVisibility bits rather than adding to
            // them. The dark-icon branch below assigns again, leaving only
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR set. Below API 21 nothing changes.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (isLight) {
                if (sdkVersion >= Build.VERSION_CODES.M) { // API 23+
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}

/**
 * A missing key or a null value gives "". Otherwise the result is the value's toString().
 */
fun <T> getString(obj: Map<String, T>, key: String): String {
    return try {
        obj[key]?.toString() ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Skips a null key or value but stores an empty string, unlike putSafe, which also skips "".
 */
fun HashMap<String, String>.putSafeEmpty(key: String?, value: String?) {
    if (key != null && value != null) {
        this[key] = value
    }
}

/**
 * An empty value is skipped, so an existing entry under the key keeps its old value instead of
 * becoming "".
 */
fun HashMap<String, String>.putSafe(key: String?, value: String?) {
    if (key != null && !value.isNullOrEmpty()) {
        this[key] = value
    }
}

/**
 * A null key or value is skipped and leaves any existing entry unchanged. The DataItem overload
 * below follows the same rule.
 */
fun HashMap<String, Any>.putSafe(key: String?, value: Any?) {
    if (key != null && value != null) {
        this[key] = value
    }
}

fun HashMap<String, DataItem>.putSafe(key: String?, value: DataItem?) {
    if (key != null && value != null) {
        this[key] = value
    }
}


/**
 * Values of 60 and above show whole hours with the remainder dropped, so 90 gives "1시간". 45 gives
 * "45분", and zero or a negative value gives "".
 */
fun Long.toMinTimeDisplay(): String {
    return if (this >= 60) {
        "${this / 60}시간"
    } else if (this <= 0) {
        ""
    } else {
        "${this}분"
    }
}

fun EditText.setToCommaInputFilter() {
    inputType = InputType.TYPE_CLASS_NUMBER
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The watcher detaches itself before calling setText so its own change does not
            // re-enter afterTextChanged, and it attaches itself again at the end. Typing "12345"
            // leaves "12,345" in the field.
            removeTextChangedListener(this)

            try {
                var inputString = s.toString()
                val longval: Long
                if (inputString.contains(",")) {
                    inputString = inputString.replace(",", "")
                }
                // An empty field or a value beyond the Long range throws NumberFormatException
                // here. The text is then left as typed and the watcher is still attached again.
                longval = inputString.toLong()

                // The KOREA locale groups digits with ',', which matches the comma stripped above
                // whatever the device locale is.
                val defaultDecimalFormat = NumberFormat.getInstance(Locale.KOREA) as DecimalFormat
                defaultDecimalFormat.applyPattern("#,###")
                val formattedString = defaultDecimalFormat.format(longval)

                //setting text after format to EditText
                setText(formattedString)
                // The cursor always moves to the end, including after an edit in the middle of the
                // number.
                setSelection(text.length)
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })

}

fun EditText.setNumberFilter(length:Int){
    // Replaces any filters already on the field with a length cap and a digit check.
    filters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(length),
        InputFilter { source, start, end, dest, dstart, dend -> filterDigits(source, start, end, dest, dstart, dend) })

}

private fun filterDigits(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
    // Returning null keeps the insertion as typed, and returning "" drops it. The whole source
    // must be digits, so a pasted "12a" is rejected in full rather than cut to "12". A deletion
    // has an empty source and returns "", which still removes the range.
    val reg = Pattern.compile("^[0-9]+$")
    val ps = reg.matcher(source)
    return if (ps.matches()) {
        null    // 필터 해제
    } else ""// 필터 설정
}

private fun filterAlphanumeric(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
    val reg = Pattern.compile("^[A-Za-z0-9]+$")
    val ps = reg.matcher(source)
    return if (ps.matches()) {
        null    // 필터 해제
    } else ""// 필터 설정
}

fun EditText.setPWFilter(){
    // Replaces all filters with the letter-and-digit check alone, so there is no length limit.
    // Each insertion must be entirely ASCII letters or digits.
    filters = arrayOf<InputFilter>(
        InputFilter { source, start, end, dest, dstart, dend -> filterAlphanumeric(source, start, end, dest, dstart, dend) })
}

fun EditText.setPhoneNumberInput() {
    // Setting filters replaces any existing ones. The field starts with MaxLengthFilter(14).
    filters = arrayOf<InputFilter>(MaxLengthFilter(14))

    inputType = InputType.TYPE_CLASS_PHONE

    // PhoneNumberFormattingTextWatcher inserts dashes as the user types. The second watcher then
    // switches to MaxLengthFilter(14) when the text contains '-' and to MaxLengthFilter(13)
    // otherwise. A new filter applies only to later edits.
    addTextChangedListener(PhoneNumberFormattingTextWatcher())
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (sequence != null) {
                if (sequence.contains("-")){
                    filters = arrayOf<InputFilter>(MaxLengthFilter(14))
                } else {
                    filters = arrayOf<InputFilter>(MaxLengthFilter(13))
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    })

}

/**
 * The helpers above as callers write them: `CommonUtils.x(receiver, args)` from Java and from
 * Kotlin code kept in that call form. Each member only forwards to the top-level function.
 */
object CommonUtils {
    @JvmStatic fun TextAppearance(view: TextView, id: Int) = view.TextAppearance(id)
    /**
     * The package-qualified call reaches the top-level function rather than this member of the
     * same name, which would otherwise call itself.
     */
    @JvmStatic fun convertTimeCustom(dataString: String?, convertText: String) = app.extension.convertTimeCustom(dataString, convertText)
    @JvmStatic fun convertDateCustom(dataString: String?, preConvertText: String, afterConvertText: String) =
        app.extension.convertDateCustom(dataString, preConvertText, afterConvertText)
    @JvmStatic fun pickerDateFormat() = app.extension.pickerDateFormat()
    @JvmStatic fun dpToPx(dp: Int) = app.extension.dpToPx(dp)
    @JvmStatic fun dpToPx(dp: Float) = app.extension.dpToPx(dp)
    @JvmStatic fun hiddenKeyboard(activity: Activity) = activity.hiddenKeyboard()
    @JvmStatic fun hiddenKeyboard(activity: Activity, editText: EditText?) = activity.hiddenKeyboard(editText)
    @JvmStatic fun showKeyboard(activity: Activity, editText: EditText) = activity.showKeyboard(editText)
    @JvmStatic fun putSafe(map: HashMap<String, String>, key: String?, value: String?) = map.putSafe(key, value)
    @JvmStatic fun putSafeEmpty(map: HashMap<String, String>, key: String?, value: String?) = map.putSafeEmpty(key, value)
    @JvmStatic fun setColorChange(text: SpannableString, color: Int, changeStr: String) = text.setColorChange(color, changeStr)
    @JvmStatic fun setFontChange(text: SpannableString, typeface: Typeface, changeString: String) = text.setFontChange(typeface, changeString)
    @JvmStatic fun setSizeChange(text: SpannableString, size: Int, changeStr: String) = text.setSizeChange(size, changeStr)
    @JvmStatic fun setPWFilter(editText: EditText) = editText.setPWFilter()
    @JvmStatic fun setPhoneNumberInput(editText: EditText) = editText.setPhoneNumberInput()
    @JvmStatic fun setToCommaInputFilter(editText: EditText) = editText.setToCommaInputFilter()
    @JvmStatic fun toComma(string: String?) = app.extension.toComma(string)
    @JvmStatic fun toComma(value: Int?) = app.extension.toComma(value)
    @JvmStatic fun toIntOrNullZero(string: String?) = string.toIntOrNullZero()
    @JvmStatic fun updateStatusBarIconColor(activity: Activity?, isLight: Boolean) = app.extension.updateStatusBarIconColor(activity, isLight)
}

/** The span helpers under the name the order timers (Java) call them by. */
object SpanUtils {
    /**
     * Calls the same top-level implementations as CommonUtils, so both objects give the same
     * results.
     */
    @JvmStatic fun dpToPx(dp: Int) = app.extension.dpToPx(dp)
    @JvmStatic fun setColorChange(text: SpannableString, color: Int, changeStr: String) = text.setColorChange(color, changeStr)
    @JvmStatic fun setFontChange(text: SpannableString, typeface: Typeface, changeString: String) = text.setFontChange(typeface, changeString)
    @JvmStatic fun setSizeChange(text: SpannableString, size: Int, changeStr: String) = text.setSizeChange(size, changeStr)
}
