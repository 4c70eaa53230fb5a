/*
 * Turns order data into display text and handles keyboard focus on touch. The address helpers use
 * the jibun address with its sub part, or the road address when that pair is blank, and the list
 * variants drop leading words from the result. The converters map server codes to Korean labels
 * and return unknown codes unchanged, which convertALLKR relies on to tell whether a code matched.
 * TelNo inserts hyphens into phone numbers.
 */
@file:JvmName("OrderFormatKt")

package app.order.format

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.extension.toIntOrNullZero
import com.norvilia.shop.data.response.OldOrderListResponse
import com.norvilia.shop.data.response.OrderDetailResponse
import com.norvilia.shop.data.response.OrderListResponse

fun OldOrderListResponse.Order.getFullAddress(): String {
    // Joining with a space and trimming turns an empty jibun pair (" ") into "", so ifBlank
    // switches to the road address.
    return "${orderDestinationJibunAddress} ${orderDestinationJibunAddressSub}".trim().let {
        it.ifBlank { "${orderDestinationRoadAddress} ${orderDestinationRoadAddressSub}" }
    }.trim()
}

fun OrderDetailResponse.OrderDetailData.getFullAddress(): String {
    return "${orderDestinationJibunAddress} ${orderDestinationJibunAddressSub}".trim().let {
        it.ifBlank { "${orderDestinationRoadAddress} ${orderDestinationRoadAddressSub}" }
    }.trim()
}

fun OrderListResponse.Data.getFullAddress(): String {
    return "${orderDestinationJibunAddress} ${orderDestinationJibunAddressSub}".trim().let {
        it.ifBlank { "${orderDestinationRoadAddress} ${orderDestinationRoadAddressSub}" }
    }.trim()
}

fun OldOrderListResponse.Order.getListAddress(): String {
    val dong = buildString {
        // Splits on single spaces and, with three or more words, drops the first two and appends
        // each remaining word plus a space, so "A B C 12" becomes "C 12 " with a trailing space;
        // shorter addresses are returned whole.
        val split = getFullAddress().split(" ")
        if (split.size >= 3) {
            split.drop(2).forEach { append("$it ") }
        } else {
            append(getFullAddress())
        }
    }
    return dong
}

fun OrderDetailResponse.OrderDetailData.getListAddress(): String {
    val dong = buildString {
        val split = getFullAddress().split(" ")
        if (split.size >= 3) {
            // This variant drops only the first word, so "A B C 12" becomes "B C 12 ".
            split.drop(1).forEach { append("$it ") }
        } else {
            append(getFullAddress())
        }
    }
    return dong
}

fun OrderListResponse.Data.getListAddress(): String {
    val dong = buildString {
        val split = getFullAddress().split(" ")
        if (split.size >= 3) {
            split.drop(2).forEach { append("$it ") }
        } else {
            append(getFullAddress())
        }
    }
    return dong
}

fun EditText.toIntOrNullZero(): Int {
    // Commas are stripped before parsing so grouped input such as "1,200" reads as 1200.
    return text.toString().replace(",", "").toIntOrNullZero()
}

internal fun Activity.interceptTouchEvent(event: MotionEvent) {
    // Runs only when a finger is lifted; other touch actions are ignored.
    if (event.action == MotionEvent.ACTION_UP) {
        val v = currentFocus
        if (v != null) {
            val hasFocus = isTouchInsideView(event, v)
            // The keyboard is hidden when the focused view is not a text field or the tap landed
            // outside it, while focus is cleared only in the outside case.
            if (v !is EditText || !hasFocus) {
                (applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            if (!hasFocus) v.clearFocus()
        }
    }
}

internal fun isTouchInsideView(ev: MotionEvent, view: View): Boolean {
    val location = intArrayOf(0, 0)
    view.getLocationOnScreen(location)
    // Raw screen coordinates match getLocationOnScreen, and the strict comparisons count a touch
    // exactly on an edge as outside.
    return ev.rawX > location[0] && ev.rawY > location[1] &&
            ev.rawX < location[0] + view.width && ev.rawY < location[1] + view.height
}

/**
 * HOLD and the three FAKE_CALL codes share the RECEIVE label, and any unknown code comes back
 * unchanged.
 */
fun String.convertOrderStateKR(): String {
    return when (this) {
        "WAIT" -> "대기"
        "RECEIVE" -> "접수"
        "HOLD" -> "접수"
        "RESERVE" -> "예약"
        "CALL" -> "배차"
        "PICKUP" -> "픽업"
        "COMPLETE" -> "완료"
        "CANCEL" -> "취소"
        "FAKE_CALL" -> "접수" //fake_call
        "FAKE_CALL_RIDER" -> "접수" //fake_call
        "FAKE_CALL_RESERVE" -> "접수" //fake_call
        "TAKEOUT" -> "포장" //포장
        "TAKEOUT_COMPLETE" -> "포장완료" //포장
        "TAKEOUT_CANCEL" -> "포장취소" //포장
        "SELF" -> "자체" //self
        "SELF_COMPLETE" -> "자체완료" //self
        "SELF_CANCEL" -> "자체취소" //self
        else -> this
    }
}

fun String.convertPaymentKR(): String {
    return when (this) {
        "CARD" -> "카드"
        "CASH" -> "현금"
        "ADVANCE" -> "선결제"
        "VARIETY" -> "분할결제"
        else -> this
    }
}

fun String.convertRouteKR(): String {
    return when (this) {
        "ADMIN" -> "관리자"
        "SHOP" -> "상점"
        "BAEMIN" -> "배달의민족"
        "YOGIYO" -> "요기요"
        "ETC" -> "그 외"
        else -> this
    }
}

fun String.convertActionKR(): String {
    return when (this) {
        "APPROVE" -> "승인"
        "INITIAL" -> "초기화"
        "REJECT" -> "거절"
        "REQUEST" -> "승인요청"
        "UPDATE" -> "정보 변경"
        else -> this
    }
}

/**
 * 주문 상태, 액션, 결제, 경로 순으로 한글 변환을 시도한다.
 */
fun String.convertALLKR(): String {
    // Each converter is tried in turn, and the first whose output differs from the input wins,
    // e.g. "CARD" misses both the state and action maps and becomes the payment label; if none
    // match, the final branch returns the code itself.
    val conV =
        if (this != this.convertOrderStateKR()) {
            this.convertOrderStateKR()
        } else {
            if (this != this.convertActionKR()) {
                this.convertActionKR()
            } else if (this != this.convertPaymentKR()) {
                this.convertPaymentKR()
            } else if (this != this.convertRouteKR()) {
                this.convertRouteKR()
            } else {
                this.convertOrderStateKR()
            }
        }
    return conV
}

/** The same, in the call form the screens use: TelNo(number). */
@JvmName("telNoOf") // the extension below already has the JVM name TelNo(String)
fun TelNo(telNo: String?): String = telNo.TelNo()

fun String?.TelNo(): String {
    if (this.isNullOrEmpty()) return ""
    // Existing hyphens are removed first, so formatted input is not hyphenated twice.
    val replace = this.replace("-","")
    // 02 지역번호는 두 자리이므로 하이픈 위치를 한 칸 앞으로 당긴다
    val startsWith = this.startsWith("02")
    // For "0212345678", the offset -1 gives inserts at 2 and then 7, yielding "02-1234-5678";
    // "01012345678" gets inserts at 3 and 8, giving "010-1234-5678".
    val plus: Int = if (startsWith) -1 else 0
    val stringBuilder = StringBuilder(replace)
    if (replace.length > 3) stringBuilder.insert(plus + 3, "-")
    // The second insert index counts the first hyphen already added; numbers of four to seven
    // digits get only one hyphen.
    if (replace.length > 7) stringBuilder.insert(plus + 8, "-")
    return stringBuilder.toString()
}
