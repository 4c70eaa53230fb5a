package app.mqtt.order

import app.user.UserSession
import com.google.gson.annotations.SerializedName

/**
 * A shop's customer, from the customer list and the customer lookup by phone number.
 */
data class Customer(
    @SerializedName("customerName") var name: String? = null,
    var customerTelNo: String? = null,
    var customerMemo: String? = null,
    var customerUseCount: Int = 0,
    var customerAddressCode: String? = null,
    var customerAddressType: String? = null,
    var customerRoadAddress: String? = null,
    var customerRoadAddressSub: String? = null,
    var customerJibunAddress: String? = null,
    var customerJibunAddressSub: String? = null,
    var customerLat: String? = null,
    var customerLng: String? = null
) {
    /** The address in the form the user's addressType picks ("H" jibun, else road), with its sub part. */
    fun getAddress(): String {
        val jibun = UserSession.userInfo?.addressType == "H"
        val main = (if (jibun) customerJibunAddress else customerRoadAddress) ?: ""
        val sub = (if (jibun) customerJibunAddressSub else customerRoadAddressSub) ?: ""
        return "$main $sub".trim()
    }
}
