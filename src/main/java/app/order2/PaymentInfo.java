/*
 * Holds one payment's type, gubun, amount, card details, approval number and approval datetime as
 * nullable strings with pass-through getters and setters. isProcAble is the only method that reads
 * fields together: it reports true only when paymentGubun, paymentType and paymentCost are all
 * non-null and non-empty. The card and approval fields play no part in that test, so a PaymentInfo
 * can pass it with no card data set.
 */
package app.order2;

import org.jetbrains.annotations.Nullable;

public final class PaymentInfo {
    /**
     * 결제 유형
     */
    @Nullable
    public String paymentType;
    /**
     * paymentGubun is the first field isProcAble tests; if it is null or empty the other two are
     * not read.
     */
    @Nullable
    public String paymentGubun;
    /**
     * 결제 금액
     */
    @Nullable
    public String paymentCost;
    /**
     * 카드결제 대행사코드
     */
    @Nullable
    public String cardPaymentCompanyType;
    /**
     * 카드결제 거래번호
     */
    @Nullable
    public String cardPaymentTid;
    /**
     * 카드코드
     */
    @Nullable
    public String cardCode;
    /**
     * 카드명
     */
    @Nullable
    public String cardName;
    /**
     * 카드번호
     */
    @Nullable
    public String cardNumber;
    /**
     * 결제수단
     */
    @Nullable
    public String paymentTranType;
    /**
     * 결제결과
     */
    @Nullable
    public String paymentResultCode;
    /**
     * 결제 승인번호
     */
    @Nullable
    public String paymentApproveNumber;
    /**
     * 결제 승인일시
     */
    @Nullable
    public String paymentApproveDatetime;
    @Nullable
    public final String getPaymentType() {
        return this.paymentType;
    }

    public final void setPaymentType(@Nullable String paymentType) {
        this.paymentType = paymentType;
    }

    @Nullable
    public final String getPaymentGubun() {
        return this.paymentGubun;
    }

    public final void setPaymentGubun(@Nullable String paymentGubun) {
        this.paymentGubun = paymentGubun;
    }

    @Nullable
    public final String getPaymentCost() {
        return this.paymentCost;
    }

    public final void setPaymentCost(@Nullable String paymentCost) {
        // Setting an empty string or null here makes isProcAble return false.
        this.paymentCost = paymentCost;
    }

    @Nullable
    public final String getCardPaymentCompanyType() {
        return this.cardPaymentCompanyType;
    }

    public final void setCardPaymentCompanyType(@Nullable String cardPaymentCompanyType) {
        this.cardPaymentCompanyType = cardPaymentCompanyType;
    }

    @Nullable
    public final String getCardPaymentTid() {
        return this.cardPaymentTid;
    }

    public final void setCardPaymentTid(@Nullable String cardPaymentTid) {
        this.cardPaymentTid = cardPaymentTid;
    }

    @Nullable
    public final String getCardCode() {
        return this.cardCode;
    }

    public final void setCardCode(@Nullable String cardCode) {
        this.cardCode = cardCode;
    }

    @Nullable
    public final String getCardName() {
        return this.cardName;
    }

    public final void setCardName(@Nullable String cardName) {
        this.cardName = cardName;
    }

    @Nullable
    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(@Nullable String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Nullable
    public final String getPaymentTranType() {
        return this.paymentTranType;
    }

    public final void setPaymentTranType(@Nullable String paymentTranType) {
        this.paymentTranType = paymentTranType;
    }

    @Nullable
    public final String getPaymentResultCode() {
        return this.paymentResultCode;
    }

    public final void setPaymentResultCode(@Nullable String paymentResultCode) {
        this.paymentResultCode = paymentResultCode;
    }

    @Nullable
    public final String getPaymentApproveNumber() {
        return this.paymentApproveNumber;
    }

    public final void setPaymentApproveNumber(@Nullable String paymentApproveNumber) {
        this.paymentApproveNumber = paymentApproveNumber;
    }

    @Nullable
    public final String getPaymentApproveDatetime() {
        return this.paymentApproveDatetime;
    }

    public final void setPaymentApproveDatetime(@Nullable String paymentApproveDatetime) {
        this.paymentApproveDatetime = paymentApproveDatetime;
    }

    // True only when payment gubun, type and cost are all non-empty.
    public final boolean isProcAble() {
        // Checks run in the order gubun, type, cost, and the first null or empty value skips to
        // the false result at the end.
        boolean procAble;
        if (paymentGubun != null) {
            String value = paymentGubun;
            CharSequence chars = value;
            if (value.length() != 0) {
                // chars refers to the same string as value, so this test repeats the outer length
                // check and passes whenever it did.
                if ((chars.length() != 0 ? false : true) == false && paymentType != null) {
                    value = paymentType;
                    chars = value;
                    if (value.length() != 0) {
                        // Reached only after gubun and type both passed; a null paymentCost falls
                        // through to false.
                        if ((chars.length() != 0 ? false : true) == false && paymentCost != null) {
                            value = paymentCost;
                            chars = value;
                            if (value.length() != 0) {
                                // Only emptiness is tested, not content: a cost of "0" or " "
                                // still gives true, while gubun "A", type "B" and cost "" give
                                // false.
                                procAble = (chars.length() != 0 ? false : true) == false;
                                return procAble;
                            }
                        }
                    }
                }
            }
        }

        // Shared exit for every failed check, whether a field was null or had length zero.
        procAble = false;
        return procAble;
    }
}
