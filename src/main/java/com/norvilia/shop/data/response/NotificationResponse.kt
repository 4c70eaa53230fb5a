package com.norvilia.shop.data.response

import com.google.gson.annotations.SerializedName
import com.norvilia.shop.base.BaseResponse
import app.log.Logger

data class NotificationResponse(
    @SerializedName("data") var data: NotificationData = NotificationData()
) : BaseResponse() {

    /**
     * Common base class so all six item types can share one list and one comparator. sortKeyNew
     * stays "" until getSortTotalList fills it in. isOpen defaults to true and nothing in this
     * file changes it.
     */
    open class SortableItem {
        // 정렬 key 값
        var sortKeyNew: String = ""

        var isOpen: Boolean = true
    }

    /**
     * Used by both ChildShopModify and InfoModify. The keys mix snake_case and camelCase because
     * each one must match the JSON field name exactly.
     */
    data class RequestColumnValues(
        @SerializedName("parent_shop_idx") var parentShopIdx: String = "",
        @SerializedName("riderAccountBankName") var riderAccountBankName: String = "",
        @SerializedName("riderAccountBankNo") var riderAccountBankNo: String = "",
        @SerializedName("shop_account_bank_code") var shop_account_bank_code: String = "",
        @SerializedName("shop_account_bank_name") var shop_account_bank_name: String = "",
        @SerializedName("shop_account_bank_no") var shop_account_bank_no: String = "",
        @SerializedName("shop_account_person_name") var shop_account_person_name: String = "",
        @SerializedName("riderAccountPersonName") var riderAccountPersonName: String = ""
    )

    /**
     * Each list defaults to empty, so a list built with defaults adds nothing to the merged
     * result.
     */
    data class NotificationData(
        @SerializedName("cashRequestList") var cashRequestList: List<CashRequest> = emptyList(),
        @SerializedName("childShopModifyList") var childShopModifyList: List<ChildShopModify> = emptyList(),
        @SerializedName("deductList") var deductList: List<Deduct> = emptyList(),
        @SerializedName("deviceList") var deviceList: List<Device> = emptyList(),
        @SerializedName("infoModifyList") var infoModifyList: List<InfoModify> = emptyList(),
        @SerializedName("pushList") var pushList: List<Push> = emptyList()
    ) {

        /**
         * Merges all six notification lists into one list, newest first by their type's datetime
         * field. The result is empty when every list is empty.
         */
        fun getSortTotalList(): ArrayList<SortableItem> {
            // A new list is built on each call, so reordering it leaves the source lists
            // untouched. The items themselves are the same objects, not copies.
            var totalList: ArrayList<SortableItem> = arrayListOf()
            // This addAll order (cash, child shop, deduct, device, info, push) decides how items
            // with equal keys are ordered after the stable sort. Changing it changes the order
            // shown for ties.
            totalList.addAll(cashRequestList)
            totalList.addAll(childShopModifyList)
            totalList.addAll(deductList)
            totalList.addAll(deviceList)
            totalList.addAll(infoModifyList)
            totalList.addAll(pushList)

            // This writes sortKeyNew onto the shared item objects, and each call overwrites any
            // earlier value. The keys are only valid after this method has run.
            for (item in totalList) {
                // Each type uses its own datetime field as the key. An empty key sorts after every
                // non-empty key in descending order, so items without a datetime end up at the bottom.
                item.sortKeyNew = when (item) {
                    is CashRequest -> item.cashRequestRegDatetime
                    is ChildShopModify -> item.requestRegDatetime
                    is Deduct -> item.deductRegDatetime
                    is Device -> item.userDeviceRegDatetime
                    is InfoModify -> item.requestRegDatetime
                    is Push -> item.pushSendDatetime
                    else -> ""
                }
            }

            // With 0 or 1 items there is nothing to order. sortWith is stable, so items with equal
            // keys keep the order in which they were added above.
            if (totalList.size > 1) {
                totalList.sortWith(SortKeyComparator())
            }

            // Logs one line per item, so a long list produces many log lines.
            for (item in totalList) {
                Logger.d("sortKeyNew : ${item.sortKeyNew}")
            }

            // return ArrayList
            return totalList
        }

        /* sortKeyNew 내림차순 정렬을 위한 Comparator */
        class SortKeyComparator : Comparator<SortableItem> {
            override fun compare(o: SortableItem, o2: SortableItem): Int {
                // Arguments are swapped to get descending order. The comparison is plain String
                // order, not time order, so the datetimes only sort correctly if they share one
                // fixed-width, zero-padded format. For example, "9:00" would rank above "10:00"
                // because '9' > '1'.
                return compareValues(o2.sortKeyNew, o.sortKeyNew)
            }
        }


        /* 현금 출금 신청내역 리스트 */
        data class CashRequest(
            @SerializedName("cashMoveType") var cashMoveType: String = "",                              // 환전/송금 타입
            @SerializedName("cashRequestApproveDatetime") var cashRequestApproveDatetime: String = "",  // 출금요청 승인시간
            @SerializedName("cashRequestCostTaxYn") var cashRequestCostTaxYn: String = "",              // 수수료 삭감 여부
            @SerializedName("cashRequestMainName") var cashRequestMainName: String = "",                // 출금 요청 명
            @SerializedName("cashRequestMainIdx") var cashRequestMainIdx: String = "",                  // 출금 요청 IDX
            @SerializedName("cashRequestMemo") var cashRequestMemo: String = "",                        // 출금 메모
            @SerializedName("cashRequestRegDatetime") var cashRequestRegDatetime: String = "",          // 출금요청 등록시간
            @SerializedName("cashRequestSeq") var cashRequestSeq: String = "",                          // 출금요청 시퀀스
            @SerializedName("cashRequestState") var cashRequestState: String = "",                      // 출금요청 상태
            @SerializedName("cashRequestTargetIdx") var cashRequestTargetIdx: String = "",              // 출금요청 대상 IDX
            @SerializedName("cashRequestTotalCost") var cashRequestTotalCost: String = "",              // 출금요청금액
            @SerializedName("cashRequestType") var cashRequestType: String = "",                        // 요청기록구분
            @SerializedName("cashRequestTargetName") var cashRequestTargetName: String = "",             // 출금요청 대상 명

        ) : SortableItem()


        /* 하위 가맹점 정보 수정 관련 리스트 */
        data class ChildShopModify(
            @SerializedName("requestApproverUserIdx") var requestApproverUserIdx: String = "",          // 해당 변경정보를 승인한 운영진 IDX
            @SerializedName("requestColumnValues") var requestColumnValues: RequestColumnValues = RequestColumnValues(),                                  // 변경된 컬럼에 대한 값
            @SerializedName("requestGroupSeq") var requestGroupSeq: String = "",                        // 이력 그룹 SEQ
            @SerializedName("requestRegDatetime") var requestRegDatetime: String = "",                  // 변경정보 요청 시간
            @SerializedName("requestState") var requestState: String = "",                              // 요청 승인 상태 정보
            @SerializedName("requestTableName") var requestTableName: String = "",                      // 변경된 정보가 위치한 테이블명
            @SerializedName("requestUserIdx") var requestUserIdx: String = "",                          // 하위 가맹점 IDX
            @SerializedName("requestUserName") var requestUserName: String = ""                         // 하위 가맹점 USER NAME

        ) : SortableItem()


        /* 차감 내역 관련 리스트*/
        data class Deduct(
            @SerializedName("cashMoveType") var cashMoveType: String = "",                              // 환전/송금 타입
            @SerializedName("deductApproveDatetime") var deductApproveDatetime: String = "",            // 차감 승인시간
            @SerializedName("deductCost") var deductCost: String = "",                                  // 차감금액
            @SerializedName("deductCostTaxYn") var deductCostTaxYn: String = "",                        // 수수료 부과여부
            @SerializedName("deductDueDay") var deductDueDay: String = "",                              // 차감 완료일
            @SerializedName("deductEndDate") var deductEndDate: String = "",                            // 차감종료일자
            @SerializedName("deductMainIdx") var deductMainIdx: String = "",                            // 차감메인 IDX
            @SerializedName("deductMaxCost") var deductMaxCost: String = "",                            // 차감작업 등록시 입력된 총 금액
            @SerializedName("deductMemo") var deductMemo: String = "",                                  // 차감요청시 요청자가 작성한 메모
            @SerializedName("deductRegDatetime") var deductRegDatetime: String = "",                    // 차감요청 등록시간
            @SerializedName("deductSeq") var deductSeq: String = "",                                    // 차감 SEQ
            @SerializedName("deductStartDate") var deductStartDate: String = "",                        // 차감시작일자
            @SerializedName("deductState") var deductState: String = "",                                // 차감요청 상태
            @SerializedName("deductTargetIdx") var deductTargetIdx: String = "",                        // 차감요청 대상 IDX
            @SerializedName("deductMainName") var deductMainName: String = "",                          // 차감요청 명
            @SerializedName("deductTargetName") var deductTargetName: String = "",                      // 차감요청 대상 명
            @SerializedName("deductType") var deductType: String = "",                                  // 요청기록구분

        ) : SortableItem()


        /* 기기 정보 등록 관련 List*/
        data class Device(
            @SerializedName("userDeviceModel") var userDeviceModel: String = "",                        // 사용하는 기기의 모델명
            @SerializedName("userDeviceRegDatetime") var userDeviceRegDatetime: String = "",            // 사용하는 기기 등록시기
            @SerializedName("userDeviceUuid") var userDeviceUuid: String = "",                          // 사용하는 기기 정보
            @SerializedName("userIdx") var userIdx: String = "",                                        // 사용하는 기기와 연결된 USER IDX
            @SerializedName("userDeviceState") var userDeviceState: String = ""                         // 사용하는 기기 승인 상태
        ) : SortableItem()


        /* 정보 수정 관련 리스트 */
        data class InfoModify(
            @SerializedName("requestApproveDatetime") var requestApproveDatetime: String = "",          // 해당 변경정보의 승인된 시간
            @SerializedName("requestApproverUserIdx") var requestApproverUserIdx: String = "",          // 해당 변경정보를 승인한 운영진 IDX
            @SerializedName("requestColumnValues") var requestColumnValues: RequestColumnValues = RequestColumnValues(),                                  // 변경된 컬럼에 대한 값
            @SerializedName("requestGroupSeq") var requestGroupSeq: String = "",                        // 이력 그룹 SEQ
            @SerializedName("requestRegDatetime") var requestRegDatetime: String = "",                  // 변경정보 요청 시간
            @SerializedName("requestState") var requestState: String = "",                              // 요청 승인 상태 정보
            @SerializedName("requestTableName") var requestTableName: String = "",                      // 변경된 정보가 위치한 테이블명
            @SerializedName("requestUserIdx") var requestUserIdx: String = "",                          // 해당 변경정보를 요청한 관리자 IDX
            @SerializedName("requestUserName") var requestUserName: String = ""                         // 해당 변경정보를 요청한 관리자 NAME

        ) : SortableItem()

        /*푸시 알림 내역 관련 리스트*/
        data class Push(
            @SerializedName("pushBody") var pushBody: String = "",                                      // 푸시 본문
            @SerializedName("pushMoveUrl") var pushMoveUrl: String = "",                                // 푸시 클릭시 이동 URL
            @SerializedName("pushReadDatetime") var pushReadDatetime: String = "",                      // 푸시 읽은 시간
            @SerializedName("pushRegDatetime") var pushRegDatetime: String = "",                        // 푸시 등록시간
            @SerializedName("pushSendDatetime") var pushSendDatetime: String = "",                      // 푸시 전송시간
            @SerializedName("pushSeq") var pushSeq: String = "",                                        // 푸시 시퀀스
            @SerializedName("pushTitle") var pushTitle: String = "",                                    // 푸시 제목
            @SerializedName("userIdx") var userIdx: String = ""                                         // 푸시 수신 USER IDX
        ) : SortableItem()
    }
}
