/*
 * Holds the shared fields of a server reply as Gson reads them; a field the reply leaves out keeps
 * its default (false, empty, 0).
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ResponseMeta(
        @SerializedName("result") var result: Boolean = false,
        @SerializedName("code") var code: String = "",
        @SerializedName("message") var message: String = "",
        @SerializedName("totalCount") var totalCount : Int = 0,
        @SerializedName("mqIdx") var mqIdx: String = "",
        @SerializedName("action") var action : String = ""
)
