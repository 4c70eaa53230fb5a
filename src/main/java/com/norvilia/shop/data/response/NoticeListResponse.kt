/*
 * Maps a JSON notice-list reply onto Kotlin objects through Gson annotations. The list sits under
 * the "data" key, and each entry reads eight string keys. Each key defaults to an empty string, so
 * every constructor parameter has a default.
 */
package com.norvilia.shop.data.response

import app.model.NoticeData
import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class NoticeListResponse (
    @SerializedName("data")
    var data : ArrayList<NoticeItem> = ArrayList()
): BaseResponse() {
    data class NoticeItem (
        @SerializedName("companyName")
        var companyName : String = "",

        @SerializedName("noticeContent")
        var noticeContent : String = "",

        @SerializedName("noticeRegDatetime")
        var noticeRegDatetime : String = "",

        @SerializedName("noticeSeq")
        var noticeSeq : String = "",

        @SerializedName("noticeTitle")
        var noticeTitle : String = "",

        @SerializedName("noticeUptDatetime")
        var noticeUptDatetime : String = "",

        @SerializedName("noticeStartDate")
        var noticeStartDate : String = "",

        @SerializedName("noticeWriterName")
        var noticeWriterName : String = "",
    ) {
        /**
         * Because isOpen and detailData are declared in the body rather than the constructor,
         * data-class equals, hashCode, copy and the component functions ignore them.
         */
        var isOpen : Boolean = false
        var detailData : NoticeData? = null

        /**
         * Prints only the eight mapped fields, under the label Data instead of the class name.
         */
        override fun toString(): String {
            return "Data(companyName=$companyName, noticeContent=$noticeContent, noticeRegDatetime=$noticeRegDatetime, noticeSeq=$noticeSeq, noticeTitle=$noticeTitle, noticeUptDatetime=$noticeUptDatetime, noticeStartDate=$noticeStartDate, noticeWriterName=$noticeWriterName)"
        }
    }
}
