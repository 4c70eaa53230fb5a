/*
 * Holds one notice as Gson maps it from JSON, with every field kept as a string. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and a field the
 * reply omits stays an empty string rather than null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * noticeSeq and the datetime fields are plain strings, so sorting or comparing them is textual
 * unless a caller converts them; equals and copy cover all eighteen fields.
 */
data class NoticeData(
    @SerializedName("companyName") var companyName : String="",
    @SerializedName("noticeCompanyChildUseYn") var noticeCompanyChildUseYn : String="",
    @SerializedName("noticeCompanyIdx") var noticeCompanyIdx : String="",
    @SerializedName("noticeContent") var noticeContent : String="",
    @SerializedName("noticeEndDatetime") var noticeEndDatetime : String="",
    @SerializedName("noticeEndDatetimeUseYn") var noticeEndDatetimeUseYn : String="",
    @SerializedName("noticeLastModifier") var noticeLastModifier : String="",
    @SerializedName("noticeRegDatetime") var noticeRegDatetime : String="",
    @SerializedName("noticeSeq") var noticeSeq : String="",
    @SerializedName("noticeStartDatetime") var noticeStartDatetime : String="",
    @SerializedName("noticeStartDatetimeUseYn") var noticeStartDatetimeUseYn : String="",
    @SerializedName("noticeState") var noticeState : String="",
    @SerializedName("noticeTitle") var noticeTitle : String="",
    @SerializedName("noticeTypeCompanyUseYn") var noticeTypeCompanyUseYn : String="",
    @SerializedName("noticeTypeRiderUseYn") var noticeTypeRiderUseYn : String="",
    @SerializedName("noticeTypeShopUseYn") var noticeTypeShopUseYn : String="",
    @SerializedName("noticeUptDatetime") var noticeUptDatetime : String="",
    @SerializedName("noticeWriterName") var noticeWriterName : String="",



)
