/*
 * Gson maps a delivery charge reply onto these classes: the outer object adds a data block to the
 * fields of BaseResponse, and that block holds a delay, totals and a list of per-delivery detail
 * rows.
 */
package com.norvilia.shop.data.response

import com.norvilia.shop.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class DeliveryChargeResponse(
	@field:SerializedName("data")
	var data: DeliveryChargeData = DeliveryChargeData(),
) : BaseResponse() {
	/**
	 * Charges and VAT are kept as the strings sent, so callers must parse them; an absent key
	 * leaves an empty string rather than zero.
	 */
	data class DeliveryChargeData(

		@field:SerializedName("delayTime")
		var delayTime: Int = 0,

		@field:SerializedName("orderDeliveryCharge")
		var orderDeliveryCharge: String = "",

		@field:SerializedName("orderDeliveryChargeDetail")
		var orderDeliveryChargeDetail: List<OrderDeliveryChargeDetail> = listOf(),

		@field:SerializedName("orderVat")
		var orderVat: String = "",

		@field:SerializedName("shopTaxAgentProcessTargetType")
		var shopTaxAgentProcessTargetType: String = ""
	) {
		data class OrderDeliveryChargeDetail(

			@field:SerializedName("deliveryCharge")
			var deliveryCharge: String = "",

			@field:SerializedName("deliveryExtraCharge")
			var deliveryExtraCharge: String = "",

			@field:SerializedName("deliveryExtraChargeType")
			var deliveryExtraChargeType: String = "",

			@field:SerializedName("deliveryFieldName")
			var deliveryFieldName: String = "",

			@field:SerializedName("deliveryType")
			var deliveryType: String = ""
		)
	}
}
