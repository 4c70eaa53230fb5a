/*
 * Models a notice message that Gson reads from the JSON keys "data" and "meta". Both default to
 * fresh empty instances, and NoticeData's three string fields default to empty strings.
 */
package app.mqtt.order

import app.model.ResponseMeta
import com.google.gson.annotations.SerializedName

data class ShopMessage (
    @SerializedName("data")
    var data: NoticeData = NoticeData(),
    @SerializedName("meta")
    var meta: ResponseMeta = ResponseMeta()
) {
    /**
     * toString labels the outer object MQTTShop rather than using the class name.
     */
    override fun toString(): String {
        return "MQTTShop(data=$data, meta=$meta)"
    }

    data class NoticeData(
        @SerializedName("noticeAction")
        var noticeAction: String = "",
        @SerializedName("noticeSeq")
        var noticeSeq: String = "",
        @SerializedName("noticeTitle")
        var noticeTitle: String = ""
    ){
        override fun toString(): String {
            return "Data(noticeAction=$noticeAction, noticeSeq=$noticeSeq, noticeTitle=$noticeTitle)"
        }
    }
}
