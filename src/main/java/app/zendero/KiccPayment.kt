/*
 * Builds an explicit Intent that launches the kr.co.kicc.ecm app's main activity, filling extras
 * from the caller's transaction and shop fields. Each call stamps a new time-based call number and
 * derives tax from the amount. getKiccDateToFormat separately reformats 13-character date strings.
 */
package app.zendero

import android.content.ComponentName
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Date

fun getKiccAppCallTranNo(): String {
    // Yields twelve digits at one-second resolution, so calls within the same second get equal
    // values.
    val dateFormat = SimpleDateFormat("yyMMddHHmmss")
    val date = Date(System.currentTimeMillis())
    return dateFormat.format(date)
}

fun getKiccDateToFormat(date: String): String {
    // Any other length returns an empty string. The last character is dropped and the first twelve
    // are split into two-digit fields, with the century fixed at 20.
    if (date.length != 13)
        return ""

    val tmpDate = date.substring(0, date.length - 1)
    val yy = tmpDate.substring(0, 2)
    val mm = tmpDate.substring(2, 4)
    val dd = tmpDate.substring(4, 6)
    val hh = tmpDate.substring(6, 8)
    val mi = tmpDate.substring(8, 10)
    val ss = tmpDate.substring(10, 12)
    return "20${yy}-${mm}-${dd} ${hh}:${mi}:${ss}"
}

fun kiccPayment(
    tranNo: String,
    type: String,
    amount: String,
    approvalNum: String,
    approvalDate: String,
    tid: String,
    bizNum: String,
    shopName: String,
    shopOwner: String,
    shopAddress: String,
    shopTel: String
): Intent {
    val intent = Intent(Intent.ACTION_MAIN)

    val name = ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain")
    intent.putExtra("APPCALL_TRAN_NO", getKiccAppCallTranNo())
    intent.putExtra("TRAN_NO", tranNo)

    intent.putExtra("TRAN_TYPE", type)
    intent.putExtra("TOTAL_AMOUNT", amount)
    intent.putExtra("APPROVAL_NUM", approvalNum)
    intent.putExtra("APPROVAL_DATE", approvalDate)

    // Tax is 1/11 of the amount after stripping separators and the currency unit
    val price = amount.replace(".", "").replace(",", "").replace("원", "").toInt()
    // Integer division truncates, e.g. "11,000원" gives price 11000 and TAX 1000. Any other
    // leftover text makes toInt throw.
    intent.putExtra("TAX", (((price / 11) * 1) ).toString())

    intent.putExtra("TIP", "0")

    intent.putExtra("SHOP_TID", tid)
    intent.putExtra("SHOP_BIZ_NUM", bizNum)
    intent.putExtra("SHOP_NAME", shopName)
    intent.putExtra("SHOP_OWNER", shopOwner)
    intent.putExtra("SHOP_ADDRESS", shopAddress)
    intent.putExtra("SHOP_TEL", shopTel)

    intent.addCategory("android.intent.category.LAUNCHER")
    intent.component = name

    return intent
}
