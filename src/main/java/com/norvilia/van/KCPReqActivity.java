/*
 * Starts or cancels a card payment from the launching intent's extras, passing the work to
 * PayCardHelper. onCreate first clears the static order and payment references, then fills them
 * from the extras. The Companion accessor reads and writes those same fields, so they always hold
 * the latest launch's values. When isCancel is "Y", it parses the payHistory JSON and calls
 * cancelKCP with that item's cost, tid, approval time and approval number. Otherwise it parses
 * cardPaymentCompany into a list using PaymentInfoListType and calls openKCP with it and the
 * isProcCost flag.
 */
package com.norvilia.van;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norvilia.shop.data.response.PaymentHistoryResponse;
import com.norvilia.shop.data.response.PaymentInfoResponse;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;

import payment.PayCardHelper;

public final class KCPReqActivity extends Activity {
    /**
     * Shared accessor for the static fields below; its setters throw on null through
     * checkNotNullParameter.
     */
    public static final PaymentRefAccessor Companion = new PaymentRefAccessor(null);
    public static String orderIdx = "";
    public static String paymentSeq = "";

    /* Accessors for the order and payment references of the current request. */
    public static final class PaymentRefAccessor {
        public PaymentRefAccessor() {
        }

        public PaymentRefAccessor(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getMOrderIdx() {
            return KCPReqActivity.orderIdx;
        }

        public final void setMOrderIdx(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            KCPReqActivity.orderIdx = str;
        }

        public final String getMPaymentSeq() {
            return KCPReqActivity.paymentSeq;
        }

        public final void setMPaymentSeq(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            KCPReqActivity.paymentSeq = str;
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Cleared first so that a launch without extras does not keep the references from an
        // earlier request.
        orderIdx = "";
        paymentSeq = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String isCancel = extras.getString("isCancel");
            if (isCancel == null) {
                isCancel = "";
            }
            String string2 = extras.getString("orderIdx");
            String str2 = "";
            if (string2 == null) {
                string2 = str2;
            }
            Intrinsics.checkNotNullExpressionValue(string2, "it.getString(\"orderIdx\") ?: \"\"");
            orderIdx = string2;
            String string3 = extras.getString("paymentSeq");
            if (string3 != null) {
                str2 = string3;
            }
            Intrinsics.checkNotNullExpressionValue(str2, "it.getString(\"paymentSeq\") ?: \"\"");
            paymentSeq = str2;
            Logger.d("jdoe payinfo " + orderIdx + " | " + paymentSeq);
            try {
                // Only an exact "Y" selects cancellation; a missing isCancel has become "" and
                // takes the open path.
                if (Intrinsics.areEqual(isCancel, "Y")) {
                    PaymentHistoryResponse.PaymentHistoryItem paymentHistoryItem = (PaymentHistoryResponse.PaymentHistoryItem) new Gson().fromJson(extras.getString("payHistory"), PaymentHistoryResponse.PaymentHistoryItem.class);
                    // Gson returns null when payHistory is absent, so the activity just finishes
                    // without calling PayCardHelper.
                    if (paymentHistoryItem != null) {
                        Intrinsics.checkNotNullExpressionValue(paymentHistoryItem, "data");
                        PayCardHelper.INSTANCE.cancelKCP(this, String.valueOf(paymentHistoryItem.getPaymentCost()), paymentHistoryItem.getCardPaymentTid(), paymentHistoryItem.getPaymentApproveDatetime(), paymentHistoryItem.getPaymentApproveNumber());
                        return;
                    }
                    finish();
                    return;
                }
                String isProcCost = extras.getString("isProcCost");
                String str3 = "";
                if (isProcCost == null) {
                    isProcCost = str3;
                }
                Intrinsics.checkNotNullExpressionValue(isProcCost, "it.getString(\"isProcCost\") ?: \"\"");
                String cardPaymentCompanyJson = extras.getString("cardPaymentCompany");
                Logger.d("jdoe isProcCost : " + extras.getString("isProcCost"));
                Logger.d("jdoe cardPaymentCompany : " + cardPaymentCompanyJson);
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // CardPaymentCompany objects instead of plain maps.
                Type type = new PaymentInfoListType().getType();
                Object fromJson = new Gson().fromJson(cardPaymentCompanyJson, type);
                // A missing cardPaymentCompany makes fromJson return null, so this check throws
                // and the catch below finishes the activity.
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(json, turnsType)");
                List<PaymentInfoResponse.PaymentInfo.CardPaymentCompany> list = (List) fromJson;
                PayCardHelper.INSTANCE.openKCP(this, isProcCost, list);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }
}
