package com.norvilia.shop.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderListResponse(
    @SerializedName("data") var data: ArrayList<Data>  = arrayListOf()
) : BaseResponse(), Parcelable {
    @Parcelize
    data class Data (
        // 미상환금
        @SerializedName("unpaidOrderFoodCost") var unpaidOrderFoodCost: Int = 0,

        // 외상금
        @SerializedName("paidUpOrderFoodCost") var paidUpOrderFoodCost: Int = 0,

        // 원 가격
        @SerializedName("originOrderFoodCost") var originOrderFoodCost: Int = 0,

        // 건당 관리
        @SerializedName("manageCostPerCost") var manageCostPerCost: Int = 0,

        // 주문 콜 요청 시간
        @SerializedName("orderCallDatetime") var orderCallDatetime: String = "",

        // 매장 요리 완료 시간  ( 조리 상태 )
        @SerializedName("orderCompleteDatetime") var orderCompleteDatetime: String = "",

        // 매장 직접 완료 시간  ( 픽업대기 상태 )
        @SerializedName("orderSelfCompleteDatetime") var orderSelfCompleteDatetime: String = "",

        // 주문 자체 호출
        @SerializedName("orderCookAfterCallUseYn") var orderCookAfterCallUseYn: String = "",

        // 주문 배달비 ( 동일 값)
        @SerializedName("orderDeliveryCharge") var orderDeliveryCharge: Int = 0,

        // 주문 배달비 자동 여부
        @SerializedName("orderDeliveryChargeAutoYn") var orderDeliveryChargeAutoYn: String = "",

        // 주문 추가배달료
        @SerializedName("orderDeliveryExtraCharge") var orderDeliveryExtraCharge: Int = 0,

        // 주문 배달 메세지
        @SerializedName("orderDeliveryMemo") var orderDeliveryMemo: String = "",

        // 주문 배달예상 시간
        @SerializedName("orderDeliveryTime") var orderDeliveryTime: Int = 0,

        // 주문 거리 변경
        @SerializedName("orderDestinationChangeDistance") var orderDestinationChangeDistance: Int = 0,

        // 주문 지번주소 (OK)
        @SerializedName("orderDestinationJibunAddress") var orderDestinationJibunAddress: String = "",

        // 주문 지번주소 상세 (OK)
        @SerializedName("orderDestinationJibunAddressSub") var orderDestinationJibunAddressSub: String = "",

        // 주문 도로명 주소 (OK)
        @SerializedName("orderDestinationRoadAddress") var orderDestinationRoadAddress: String = "",

        // 주문 도로명 주소 상세 (OK)
        @SerializedName("orderDestinationRoadAddressSub") var orderDestinationRoadAddressSub: String = "",

        // 주문 전화번호
        @SerializedName("orderDestinationTelNo") var orderDestinationTelNo: String = "",

        // 주문 음식 금액
        @SerializedName("orderFoodCost") var orderFoodCost: Int = -1,

        // 결제타입 ( card, cash )
        @SerializedName("orderFoodPaymentType") var orderFoodPaymentType: String = "",

        // 가상 IDX
        @SerializedName("orderIdx") var orderIdx: String = "",

        // 주문 메뉴
        @SerializedName("orderMenu") var orderMenu: List<OrderMenu> = listOf(),

        // 주문 시간 ( 대기 상태 )
        @SerializedName("orderReceiveDatetime") var orderReceiveDatetime: String = "",

        // 주문 예약 시간
        @SerializedName("orderReserveDatetime") var orderReserveDatetime: String = "",

        // 라이더 픽업예정 요구시간 ( 주문 생성후 즉시 배차시 값 들어옴 )
        @SerializedName("orderRiderPickupEstimateTime") var orderRiderPickupEstimateTime: String = "",

        // 매장 픽업 완료 시간  ( 배달 진행 상태 )
        @SerializedName("orderPickupDatetime") var orderPickupDatetime: String = "",

        // 주문 접수시간
        @SerializedName("orderRegDatetime") var orderRegDatetime: String = "",

        // 라이더 완료 시간  ( 배달 완료 상태 )
        @SerializedName("orderSelfDatetime") var orderSelfDatetime: String = "",

        // 주문 경로
        @SerializedName("orderRoute") var orderRoute: String = "",

        // 주문 지원금
        @SerializedName("orderShopSupportFund") var orderShopSupportFund: Int = 0,

        // 주문 상태
        @SerializedName("orderState") var orderState: String = "",

        // 주문 부가세
        @SerializedName("orderVat") var orderVat: Int = 0,

        // 배차타입 (target:동보, single:개별)
        @SerializedName("orderWorkType") var orderWorkType: String = "",

        // 결제타입 ( 결제 금액 )
        @SerializedName("paymentCost") var paymentCost: Int = 0,

        // 결제타입 ( 결제 오더 연동번호 )
        @SerializedName("paymentLastSeq") var paymentLastSeq: Int = 0,

        // 결제 총 건수
        @SerializedName("paymentTotalCount") var paymentTotalCount: Int = 0,

        // 결제타입 ( card, cash )
        @SerializedName("paymentType") var paymentType: String = "",

        // 라이더 콜 금액
        @SerializedName("riderCallAmount") var riderCallAmount: Int = 0,

        // 라이더 IDX
        @SerializedName("riderIdx") var riderIdx: String = "",

        // 라이더 이름
        @SerializedName("riderName") var riderName: String = "",

        // 매장 슈퍼바이저 조리 완료 시간
        @SerializedName("orderManageCompleteCookDatetime") var orderManageCompleteCookDatetime: String = "",

        // 라이더 전화번호
        @SerializedName("riderTelNo") var riderTelNo: String = ""
    ): Parcelable {
        //계산서 출력 화면용
        var calPayment : Int = 0

        // menuAmount and menuCost are Strings here but Ints in Sub, so parse them before doing
        // arithmetic. A blank value fails toInt().
        @Parcelize
        data class OrderMenu(
            // 메뉴 수량
            @SerializedName("menuAmount") var menuAmount: String = "",

            @SerializedName("menuCost") var menuCost: String = "",

            // 메뉴 이름
            @SerializedName("menuName") var menuName: String = "",

            // 메뉴 서브
            @SerializedName("sub") var sub: List<Sub> = listOf(),
        ): Parcelable {
            /**
             * Sub is nested under OrderMenu, and each level is its own Parcelable. Reading an
             * order back from a Parcel therefore rebuilds the whole menu tree.
             */
            @Parcelize
            data class Sub(
                // 서브 메뉴 수량
                @SerializedName("menuAmount") var menuAmount: Int = 0,

                // 서브 메뉴 비용
                @SerializedName("menuCost") var menuCost: Int = 0,

                // 서브 메뉴 이름
                @SerializedName("menuName") var menuName: String = "",
            ): Parcelable
        }
    }
}
