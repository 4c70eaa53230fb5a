package payment.model

/**
 * The KCP card-terminal app's reply, as PaymentLauncher.parseReturnPayment reads it from the
 * returned frame (result code and message, approval, card, shop and sign data).
 */
class KcpApproveData {
    var tradePaymentCode: String? = ""
    var tradeResultCode: String? = ""
    var tradeResultMsg: String? = ""
    var tradeType: String? = ""
    var verificationCode: String? = ""
    var tradePaymentTid: String? = ""
    var tradeTotalAmount: String? = ""
    var tradeTax: String? = ""
    var tradeSvc: String? = ""
    var tradeApprovalDate: String? = ""
    var tradeApprovalNo: String? = ""
    var tradeCardName: String? = ""
    var tradeCardNo: String? = ""
    var tradeCashInfo: String? = ""
    var tradeReadMode: String? = ""
    var tradePurchaseName: String? = ""
    var tradeShopNo: String? = ""
    var tradeNoti: String? = ""
    var tradeShopName: String? = ""
    var tradeCeoName: String? = ""
    var tradeShopTelNo: String? = ""
    var tradeShopAddress: String? = ""
    var tradeVanName: String? = ""
    var tradeSignLen: Int = 0
    var tradeSignData: ByteArray? = null
    var reserveField: String? = ""
}
