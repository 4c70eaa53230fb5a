package payment.model

/**
 * A request to the card-terminal app, as PaymentLauncher.startRequestPayment checks it and packs it
 * into the frame it sends. Texts default to "" (the frame needs them non-null); amounts are won.
 */
class PaymentInfoBean {
    var packageName: String? = ""
    var className: String? = ""
    var paymentCode: String? = ""
    var paymentType: String? = ""
    var paymentBussNo: String? = ""
    var paymentVanId: String? = ""
    var paymentVsno: String? = ""
    var verificationCode: String? = ""
    var paymentReceiptYn: Int = 0
    var paymentTotalPrice: Long = 0
    var paymentTax: Long = 0
    var paymentSvc: Long = 0
    var paymentInst: Int = 0
    var paymentPrintData: String? = ""
    var requestVanFormat: String? = ""
    var voidApprovalDate: String? = ""
    var voidApprovalNo: String? = ""
    var voidCashReason: Int = 0
    var cashTradeType: Int = 0
    var cashTradeInfo: String? = ""
    val reserveField: String? = ""
    val inputSelfMode: Int = 0
    val autoExit: Int = 0
    val printData: ByteArray? = null
}
