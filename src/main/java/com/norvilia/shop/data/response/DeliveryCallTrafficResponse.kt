package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse

/**
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor. Gson then
 * keeps these defaults for keys missing from the JSON. A response without "data" yields an empty
 * Data rather than a missing payload.
 */
data class DeliveryCallTrafficResponse(
    @SerializedName("data")
    var data: CallTrafficData = CallTrafficData()
): BaseResponse() {
    /**
     * The Y/N settings are kept as raw strings, so callers compare them against "Y" or "N". An
     * absent key stays "", which matches neither. Absent numbers stay 0 and absent lists stay
     * empty.
     */
    data class CallTrafficData(
        //수동 배차 모드: Y - 배차 수락통화 / N - 푸시알림
        @SerializedName("callTrafficManualTrafficLevel")
        var callTrafficManualTrafficLevel: String = "",
        //도착 지연 설정(설정여부에 따라 표출 결정)
        @SerializedName("callTrafficShowYn")
        var callTrafficShowYn: String = "",
        //회사IDX
        @SerializedName("companyIdx")
        var companyIdx: String = "",
        @SerializedName("delayedDongriList")
        var delayedDongriList: List<DelayedDongri> = listOf(),
        //배차금지 동리 설정(읍면동 정보)
        @SerializedName("forbiddenDongriList")
        var forbiddenDongriList: List<ForbiddenDongri> = listOf(),
        //최종 설정 IP
        @SerializedName("lastDeviceIp")
        var lastDeviceIp: String = "",
        //최종 설정 단말 정보
        @SerializedName("lastDeviceModel")
        var lastDeviceModel: String = "",
        //최종 수정자 관리자IDX
        @SerializedName("lastModifier")
        var lastModifier: String = "",
        //최종 수정일자(yyyy-MM-dd HH:mm)
        @SerializedName("lastUptDatetime")
        var lastUptDatetime: String = "",
        //일괄 수락연림 시간(설정시만 사용)
        @SerializedName("shopCallDelayTime")
        var shopCallDelayTime: Int = 0,
        //배차요청 유예시간 설정정보
        @SerializedName("shopPickupRequestTimeList")
        var shopPickupRequestTimeList: List<String> = listOf(),
        // 일괄 수락연림 시간 사용 여부 : Y  - 수락연림 시간 수신 화면 출력 (디폴트) N  - 수신화면 출력하지 않음
        @SerializedName("shopCallDelayTimeUseYn")
        var shopCallDelayTimeUseYn: String = "",
        //배차 지연 설정 : Y  - 잠시 받지 않음 상태 모드 (블라인드 처리) N  - 배차지연 심정 모드 디폴트
        @SerializedName("shopReceiveCallForbid")
        var shopReceiveCallForbid: String = "",
        //주문량 탭 노출여부
        @SerializedName("shopOrderCountDisplayYn")
        var shopOrderCountDisplayYn: String = "",
        //주문량 공유전용 탭 노출여부
        @SerializedName("shopShareOrderCountDisplayYn")
        var shopShareOrderCountDisplayYn: String = "",
        //배차 수신 설정 적용 후 지연 시작 시간
        @SerializedName("shopReceiveCallForbidApplyTime")
        var shopReceiveCallForbidApplyTime: Int = 0,
    ){
        // This has the same region fields as DelayedDongri, but the separate type keeps forbidden
        // and delayed entries from being mixed.
        data class ForbiddenDongri(
            //배차금지 동리 시간(분단위)
            @SerializedName("dongriCallForbidTime")
            var dongriCallForbidTime: Int = 0,
            //배차금지 동리 수정일자
            @SerializedName("dongriCallForbidUptDatetime")
            var dongriCallForbidUptDatetime: String = "",
            //읍면
            @SerializedName("eupmyeondong")
            var eupmyeondong: String = "",
            //도시명
            @SerializedName("sido")
            var sido: String = "",
            //시군구
            @SerializedName("sigungu")
            var sigungu: String = "",
        ) {

        }
        // The delay is in minutes. An absent value stays 0.
        data class DelayedDongri(
            //배차 지연 동리 시간(분단위)
            @SerializedName("dongriCallDelayTime")
            var dongriCallDelayTime: Int = 0,
            //읍면동
            @SerializedName("eupmyeondong")
            var eupmyeondong: String = "",
            //도시명
            @SerializedName("sido")
            var sido: String = "",
            //시군구
            @SerializedName("sigungu")
            var sigungu: String = "",
        ) {

        }
    }
}
