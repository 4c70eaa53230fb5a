// Stand-ins (stubs/server, on the test class path) for the two card-payment apps the shop app hands card payments to, which
// can't be had here (not part of the app): the KICC app (kr.co.kicc.ecm, .SmartCcmsMain, started for
// a result with the request in intent extras) and the McPay IC app for KCP (com.mcpay.icpayon,
// .call.CallDeliveryPay, started with a byte frame in the "param" extra; it answers by starting the
// return activity the request names, with the reply frame in "param"). Under Robolectric the app's
// start of either app is captured by shadowOf(activity); each stand-in reads that request and
// answers as the app would: approval or refusal worked out from the request (amount against a card
// limit, a shop TID, the original approval for a cancel), the approval number derived from the
// request's call number and the approval date taken from the clock. Nothing is canned.
package com.norvilia.van

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date

/** Puts a package on the device, as installing the app from the store would. */
fun installApp(packageName: String) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
    })
}

/** The KICC card app: credit (approval) and credit_cancel, answered through the caller's activity result. */
object KiccApp {
    const val PACKAGE = "kr.co.kicc.ecm"
    /** Cards are refused above this amount (the card's limit); a test may lower it. */
    var cardLimit = 1_000_000

    fun install() = installApp(PACKAGE)

    /** Takes the request [activity] started for a result, answers it as the app does and returns the request. */
    fun answer(activity: Activity): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the KICC app was not started", started)
        val request = started.intent
        assertEquals(ComponentName(PACKAGE, "$PACKAGE.SmartCcmsMain"), request.component)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, reply(request))
        return request
    }

    private fun reply(request: Intent): Intent {
        val type = request.getStringExtra("TRAN_TYPE") ?: ""
        val amount = request.getStringExtra("TOTAL_AMOUNT")?.toIntOrNull() ?: 0
        val callNo = request.getStringExtra("APPCALL_TRAN_NO") ?: ""
        val refusal = when {
            type != "credit" && type != "credit_cancel" -> "9001"
            amount <= 0 -> "9002"
            request.getStringExtra("SHOP_TID").isNullOrEmpty() -> "9003"
            type == "credit" && amount > cardLimit -> "8001"
            type == "credit_cancel" && (request.getStringExtra("APPROVAL_NUM").isNullOrEmpty()
                    || request.getStringExtra("APPROVAL_DATE").isNullOrEmpty()) -> "9004"
            else -> null
        }
        return Intent().apply {
            putExtra("TRAN_TYPE", type)
            putExtra("RESULT_CODE", refusal ?: "0000")
            if (refusal == null) {
                putExtra("TOTAL_AMOUNT", amount.toString())
                putExtra("APPROVAL_NUM", callNo.takeLast(8).padStart(8, '0'))
                putExtra("APPROVAL_DATE", SimpleDateFormat("yyMMddHHmmss").format(Date()))
                putExtra("CARD_NAME", "KICC테스트카드")
                putExtra("CARD_NUM", "943110******1234")
            }
        }
    }
}

/** The McPay IC app (KCP): N01 card approval and N02 card cancel, answered with a reply frame to the named return activity. */
object McPayApp {
    const val PACKAGE = "com.mcpay.icpayon"
    private val EUC_KR: Charset = Charset.forName("EUC-KR")
    /** Cards are refused above this amount (the card's limit); a test may lower it. */
    var cardLimit = 1_000_000

    fun install() = installApp(PACKAGE)

    /** A request frame as the app sent it, field by field. */
    class Request(val intent: Intent) {
        val fields = LinkedHashMap<String, String>()
        operator fun get(name: String) = fields[name] ?: ""
        val code get() = this["code"]
    }

    /** Takes the request [from] started and reads its frame. */
    fun request(from: Activity): Request {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("the McPay app was not started", intent)
        assertEquals(PACKAGE, intent.component?.packageName)
        return parse(intent)
    }

    /**
     * Answers [request] as the app does: starts the return activity the request names with the reply
     * frame. Returns that activity, or null when the return target is not this app (nothing to start).
     */
    fun answer(request: Request): ActivityController<out Activity>? {
        val app = RuntimeEnvironment.getApplication()
        if (request["packageName"] != app.packageName) return null
        val reply = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(request["packageName"], request["className"]))
            .putExtra("param", replyFrame(request))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(request["className"]) as Class<Activity>
        return Robolectric.buildActivity(cls, reply).setup()
    }

    fun parse(intent: Intent): Request {
        val frame = intent.getByteArrayExtra("param")!!
        val r = Request(intent)
        var pos = 0
        fun take(name: String, n: Int) { r.fields[name] = String(frame, pos, n).trim(); pos += n }
        fun takePrefixed(name: String) { val n = String(frame, pos, 3).toInt(); pos += 3; take(name, n) }
        take("head", 2); take("length", 4); take("mode", 1); take("code", 3); take("van", 4)
        take("verificationCode", 15); take("bussNo", 10); take("packageName", 50); take("className", 50)
        when (r.code) {
            "N01", "N02" -> {
                take("receiptYn", 1)
                if (r.code == "N02") { take("voidApprovalDate", 6); take("voidApprovalNo", 12) }
                take("totalPrice", 10); take("tax", 9); take("svc", 9); take("inst", 2)
                takePrefixed("printData"); takePrefixed("vanFormat"); takePrefixed("reserve")
                take("vanId", 3); take("vsno", 20)
            }
        }
        return r
    }

    private fun replyFrame(r: Request): ByteArray {
        val total = r["totalPrice"].toLongOrNull() ?: 0
        val refusal = when {
            r.code != "N01" && r.code != "N02" -> "지원하지 않는 전문입니다."
            total <= 0 -> "결제금액 오류"
            r["vsno"].isEmpty() -> "단말기 번호가 없습니다."
            r.code == "N01" && total > cardLimit -> "한도초과"
            r.code == "N02" && (r["voidApprovalNo"].isEmpty() || r["voidApprovalDate"].length != 6) -> "원거래 정보가 없습니다."
            else -> null
        }
        val body = ByteArrayOutputStream()
        fun put(v: String, n: Int, cs: Charset = Charsets.US_ASCII, left: Char? = null) {
            val b = v.toByteArray(cs)
            if (left != null) repeat(n - b.size) { body.write(left.code) }
            body.write(b, 0, minOf(n, b.size))
            if (left == null) repeat(n - b.size) { body.write(' '.code) }
        }
        put(r.code, 3)
        if (refusal != null) {
            put(if (refusal == "한도초과") "8001" else "9001", 4)
            val msg = refusal.toByteArray(EUC_KR)
            put(msg.size.toString(), 3, left = '0')
            body.write(msg)
        } else {
            put("0000", 4)
            put(r["verificationCode"], 15)
            put(r["vsno"], 12)
            put(total.toString(), 10, left = '0')
            put(r["tax"].trimStart('0').ifEmpty { "0" }, 9, left = '0')
            put(r["svc"].trimStart('0').ifEmpty { "0" }, 9, left = '0')
            put(SimpleDateFormat("yyyyMMddHHmmss").format(Date()), 14)
            put(r["verificationCode"].takeLast(8), 12)
            put("KCP테스트카드", 20, EUC_KR)
            put("5310-1234-5678-9012", 20)
            put("I", 1)
            put("KCP매입", 20, EUC_KR)
            put("123456789", 15)
            put("", 20)
            put("예제 치킨", 30, EUC_KR)
            put("홍길동", 20, EUC_KR)
            put("0255556666", 12)
            put("서울특별시 강남구", 50, EUC_KR)
            put("KCP", 10)
            put("0000", 4)
            put("000", 3)
        }
        val bytes = body.toByteArray()
        return "-N".toByteArray() + bytes.size.toString().padStart(4, '0').toByteArray() + bytes
    }
}
