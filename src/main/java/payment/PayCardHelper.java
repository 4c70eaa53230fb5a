/*
 * Starts card payments and cancellations through two separate external-app flows and reports their
 * outcomes back to the app. The first flow builds a PaymentInfoBean from the shop's business
 * number, a terminal id picked from the card company list and the amount, then passes it to
 * PaymentLauncher. The second flow launches intents through two ActivityResultLaunchers held in
 * static fields, which initKICC and initCancelKICC must register on MainActivity first. Those
 * launchers' callbacks post an EventMessage on the default EventBus only for successful results.
 * The order index and payment sequence of a pending cancel sit in shared static fields.
 */
package payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.extension.CommonUtils;
import app.extension.LibFunctionKt;

import app.zendero.KiccPaymentKt;

import app.event.EventMessage;

import com.norvilia.shop.base.ShopApplication;
import com.norvilia.shop.data.response.MyInfoResponse;
import com.norvilia.shop.data.response.PaymentHistoryResponse;
import com.norvilia.shop.data.response.PaymentInfoResponse;
import com.norvilia.shop.ui.MainActivity;
import com.norvilia.shop.ui.dialog.BottomPayList;

import java.util.Iterator;
import java.util.List;

import payment.model.PaymentInfoBean;

import payment.launch.PaymentLauncher;

import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless apart from its static fields, so INSTANCE and the static methods all read and write
 * the same launchers and cancel identifiers.
 */
public final class PayCardHelper {

    public static final PayCardHelper INSTANCE = new PayCardHelper();

    /**
     * Both stay null until the matching init method runs, and the launch methods do nothing while
     * they are null.
     */
    public static ActivityResultLauncher<Intent> kiccPayLauncher;
    public static ActivityResultLauncher<Intent> kiccCancelPayLauncher;

    public final ActivityResultLauncher<Intent> getKiccPayLauncher() {
        return kiccPayLauncher;
    }

    public final void setKiccPayLauncher(final ActivityResultLauncher<Intent> activityResultLauncher) {
        kiccPayLauncher = activityResultLauncher;
    }

    public final ActivityResultLauncher<Intent> getKiccCancelPayLauncher() {
        return kiccCancelPayLauncher;
    }

    public final void setKiccCancelPayLauncher(final ActivityResultLauncher<Intent> activityResultLauncher) {
        kiccCancelPayLauncher = activityResultLauncher;
    }

    /**
     * Positive values are field-validation codes and negative values are setup failures, compared
     * against what PaymentLauncher.startRequestPayment returns; 10 and 11 are not defined here.
     */
    public static final int unknownCodeMissing = 1;
    public static final int businessNoMissing = 2;
    public static final int packageNameMissing = 3;
    public static final int classNameMissing = 4;
    public static final int receiptYnMissing = 5;
    public static final int amountMissing = 6;
    public static final int taxMissing = 7;
    public static final int svcMissing = 8;
    public static final int installmentMissing = 9;
    public static final int extraMessageTooLong = 12;
    public static final int originalApprovalDateMissing = 13;
    public static final int originalApprovalNoMissing = 14;
    public static final int cashReceiptTypeMissing = 15;
    public static final int cashReceiptTargetMissing = 16;
    public static final int cashReceiptCancelReasonMissing = 17;
    public static final int requestAuthNoMissing = 18;
    public static final int paymentTypeMissing = 19;
    public static final int invalidCode = -1;
    public static final int contextNull = -2;
    public static final int paymentInfoNull = -3;
    public static final int appNotInstalled = -4;

    /**
     * Set by cancelKICC just before a cancel is launched, and they keep those values afterwards
     * for anything that reads them through the getters below.
     */
    public static String orderIdx = "";
    public static String paymentSeq = "";

    public final String getOrderIdx() {
        return orderIdx;
    }

    public final void setOrderIdx(String str) {
        orderIdx = str;
    }

    public final String getPaymentSeq() {
        return paymentSeq;
    }

    public final void setPaymentSeq(String str) {
        paymentSeq = str;
    }


    /**
     * Maps a PaymentLauncher return code to a fixed toast on MainActivity's context, checking the
     * codes one by one and stopping at the first match. Any value not listed, such as 0, 10 or 11,
     * falls through and shows nothing. Only cancelKCP passes its result here.
     */
    public final void callMcpayIc(int code) {
        String msg;
        if (code == paymentInfoNull) {
            msg = "PaymentInfoBean is null!";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }

        if (code == invalidCode) {
            msg = "없는 전문코드 입니다.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == contextNull) {
            msg = "Context is null!";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == appNotInstalled) {
            msg = "엠씨페이IC App이 존재하지 않습니다.!";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == unknownCodeMissing) {
            msg = "전문코드를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == businessNoMissing) {
            msg = "사업자번호를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == packageNameMissing) {
            msg = "리턴받을 PackageName를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == classNameMissing) {
            msg = "리턴받을 ClassName를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == receiptYnMissing) {
            msg = "전표출력여부를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == amountMissing) {
            msg = "결제금액을 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == taxMissing) {
            msg = "세금을 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == svcMissing) {
            msg = "봉사료를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == installmentMissing) {
            msg = "할부개월을 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == extraMessageTooLong) {
            msg = "추가인쇄 최대길이는 800bytes 입니다.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == originalApprovalDateMissing) {
            msg = "원거래승인일시 14자리를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == originalApprovalNoMissing) {
            msg = "원거래승인번호를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == cashReceiptTypeMissing) {
            msg = "현금영수증 거래유형 '0'소득공제, '1'지출증빙 입니다.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == cashReceiptTargetMissing) {
            msg = "현금영수증 발급대상정보를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == cashReceiptCancelReasonMissing) {
            msg = "현금영수증 취소사유를 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == requestAuthNoMissing) {
            msg = "요청인증번호를 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
        if (code == paymentTypeMissing) {
            msg = "setPaymentType 결제구분을 정확히 입력해 주세요.";
            LibFunctionKt.showToast(MainActivity.Companion.getContext(), msg);
            return;
        }
    }


    /**
     * Validates the shop business number, terminal id and amount, then sends an approval request
     * bean through PaymentLauncher. On a validation failure it shows one toast naming the first
     * problem found and sends nothing. Unlike cancelKCP, the launcher's return code is not
     * checked.
     */
    public final void openKCP(Context ctx, String restCost, List<PaymentInfoResponse.PaymentInfo.CardPaymentCompany> cardPaymentCompanys) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(restCost, "restCost");
        String shopBizNo = "";
        String shopErrMesg = "";

        String _tid = "";

        // Every entry is scanned with no break, so the last matching company wins: with two
        // matching entries holding tids "A" and "B", _tid ends up as "B". If nothing matches, or
        // the list is null, _tid stays empty and the tid check below fails.
        if (cardPaymentCompanys != null) {
            Iterator<PaymentInfoResponse.PaymentInfo.CardPaymentCompany> it = cardPaymentCompanys.iterator();
            while (it.hasNext()) {
                PaymentInfoResponse.PaymentInfo.CardPaymentCompany company = it.next();
                if (Intrinsics.areEqual(company.getCardPaymentCompanyType(), "NHNKCP")) {
                    _tid = company.getCardPaymentTid();
                }
            }
        }


        // Reads the current value of the shared MyInfo LiveData, which can be null before it has
        // loaded. In that case shopBizNo stays empty and the first check rejects the request.
        MyInfoResponse.MyInfo shopInfo = ShopApplication.Companion.getVmMyInfo().getData().getValue();
        if (shopInfo != null && shopInfo.getShopBizNo() != null) {
            shopBizNo = shopInfo.getShopBizNo();
        }

        // The else-if chain records only the first failing check, in this order: business number,
        // then tid, then amount. An empty business number therefore hides a missing tid in the
        // toast.
        if (shopBizNo.length() == 0) {
            shopErrMesg = "shopBizNo Null!";
        } else if (((_tid == null || _tid.length() == 0) ? 1 : 0) != 0) {
            shopErrMesg = "tid Null!";
        } else if (CommonUtils.toIntOrNullZero(restCost) <= 0) {
            shopErrMesg = "cost <= 0";
        }

        Logger.d(" shopBizNo " + shopBizNo + "\n ctx.packageName " + ctx.getPackageName() + "\n restCost " + restCost + "\n tid " + _tid + "\n");

        if (shopErrMesg.length() > 0) {
            LibFunctionKt.showToast(ShopApplication.Companion.getInstance(), "필수 정보가 없습니다. " + shopErrMesg);
            return;
        }

        PaymentLauncher launcher = PaymentLauncher.getInstance();
        PaymentInfoBean sendBean = new PaymentInfoBean();
        sendBean.setPackageName(ctx.getPackageName());
        sendBean.setClassName("com.norvilia.van.ReturnMcPayOn");
        // The current time in milliseconds, as a string, gives each request its own verification
        // code, unless two requests start within the same millisecond.
        sendBean.setVerificationCode(String.valueOf(System.currentTimeMillis()));
        sendBean.setPaymentCode("N01");  // 신용카드 승인 요청
        sendBean.setPaymentReceiptYn(1);
        sendBean.setPaymentTax(0L);  // 세금("0" 무조건)
        sendBean.setPaymentSvc(0L);  // 봉사료("0" 무조건)
        sendBean.setPaymentInst(0);  // 일시불 무조건("0")
        // The terminal id chosen from the card company list goes into the Vsno field.
        sendBean.setPaymentVsno(_tid);
        sendBean.setPaymentBussNo(shopBizNo);
        sendBean.setPaymentTotalPrice(CommonUtils.toIntOrNullZero(restCost)); // 결제 금액
        launcher.startRequestPayment(ctx, sendBean);
    }


    /**
     * Builds a credit-payment intent from restCost, a terminal id picked from the card company
     * list and the shop's details, then launches it on kiccPayLauncher. The result comes back in
     * the callback set up by initKICC. Unlike the first flow, there is no validation of the
     * business number, tid or amount here.
     */
    public static void openKICC(String restCost, List<PaymentInfoResponse.PaymentInfo.CardPaymentCompany> cardPaymentCompanys) {
        Intrinsics.checkNotNullParameter(restCost, "restCost");
        String _tid = "";
        if (cardPaymentCompanys != null) {
            // As in openKCP, the last matching entry's tid wins, and the tid stays empty when
            // nothing matches.
            for (PaymentInfoResponse.PaymentInfo.CardPaymentCompany cardPaymentCompany : cardPaymentCompanys) {
                if (Intrinsics.areEqual(cardPaymentCompany.getCardPaymentCompanyType(), "KICC")) {
                    _tid = cardPaymentCompany.getCardPaymentTid();
                }
            }
        }

        MyInfoResponse.MyInfo shopInfo = ShopApplication.Companion.getVmMyInfo().getData().getValue();
        // Throws when the shop info has not loaded, so nothing is launched in that case.
        Intrinsics.checkNotNull(shopInfo);

        Logger.d("jdoe " + shopInfo.getShopBizNo());
        // If initKICC has not run, the request is dropped silently.
        if (kiccPayLauncher != null) {
            kiccPayLauncher.launch(
                KiccPaymentKt.kiccPayment("", "credit", restCost, "", "", _tid, shopInfo.getShopBizNo(), shopInfo.getShopBizName(),
                    shopInfo.getShopPresidentName(), shopInfo.getShopBizAddress(), shopInfo.getShopPresidentTelNo())
            );
        }
    }

    /**
     * Sends a cancel request for an earlier approval through PaymentLauncher, identifying it by
     * terminal id, approval number and approval date. The required inputs are validated first in
     * this order: business number, tid, approval number, approval datetime, amount. Unlike
     * openKCP, the launcher's return code goes to callMcpayIc so that failures are shown.
     */
    public final void cancelKCP(Context ctx, String restCost, String cardPaymentTid, String paymentApproveDatetime, String paymentApproveNumber) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(restCost, "restCost");
        Intrinsics.checkNotNullParameter(cardPaymentTid, "cardPaymentTid");
        Intrinsics.checkNotNullParameter(paymentApproveDatetime, "paymentApproveDatetime");
        Intrinsics.checkNotNullParameter(paymentApproveNumber, "paymentApproveNumber");

        String shopBizNo = "";
        String shopErrMesg = "";
        MyInfoResponse.MyInfo shopInfo = ShopApplication.Companion.getVmMyInfo().getData().getValue();
        if (shopInfo != null && shopInfo.getShopBizNo() != null) {
            shopBizNo = shopInfo.getShopBizNo();
        }


        if (shopBizNo.length() == 0) {
            shopErrMesg = "shopBizNo Null!";
        } else if (((cardPaymentTid == null || cardPaymentTid.length() == 0) ? 1 : 0) != 0) {
            shopErrMesg = "cardPaymentTid Null!";
        } else if (((paymentApproveNumber == null || paymentApproveNumber.length() == 0) ? 1 : 0) != 0) {
            shopErrMesg = "paymentApproveNumber Null!";
        } else if (((paymentApproveDatetime == null || paymentApproveDatetime.length() == 0) ? 1 : 0) != 0) {
            shopErrMesg = "paymentApproveDatetime Null!";
        } else if (CommonUtils.toIntOrNullZero(restCost) <= 0) {
            shopErrMesg = "cost <= 0";
        }

        // Converts the stored approval timestamp from "yyyy-MM-dd HH:mm:ss" to "yyMMdd", keeping a
        // two-digit year, month and day and dropping the time. This runs before the error check,
        // so it also runs for requests that are then rejected.
        String convertapvDate = CommonUtils.convertDateCustom(paymentApproveDatetime, "yyyy-MM-dd HH:mm:ss", "yyMMdd");
        Logger.d(" shopBizNo " + shopBizNo + "\n ctx.packageName " + ctx.getPackageName() + "\n restCost " + restCost + "\n cardPaymentTid " + cardPaymentTid + "\n voidApprovalDate " + convertapvDate + "\n voidApprovalNo " + paymentApproveNumber + "\n");
        if (shopErrMesg.length() > 0) {
            LibFunctionKt.showToast(ShopApplication.Companion.getInstance(), "필수 정보가 없습니다. " + shopErrMesg);
            return;
        }

        PaymentLauncher launcher = PaymentLauncher.getInstance();
        PaymentInfoBean sendBean = new PaymentInfoBean();
        sendBean.setPackageName(ctx.getPackageName());
        sendBean.setClassName("com.norvilia.van.ReturnMcPayOn");
        sendBean.setVerificationCode(String.valueOf(System.currentTimeMillis()));
        sendBean.setPaymentCode("N02"); // 취소요청은 무조건 취소
        sendBean.setPaymentReceiptYn(1);
        sendBean.setPaymentTotalPrice(CommonUtils.toIntOrNullZero(restCost));
        sendBean.setPaymentTax(0L);  // 세금("0" 무조건)
        sendBean.setPaymentSvc(0L);  // 봉사료("0" 무조건)
        sendBean.setPaymentInst(0);  // 일시불 무조건("0")
        sendBean.setPaymentVsno(cardPaymentTid);
        sendBean.setPaymentBussNo(shopBizNo);
        sendBean.setVoidApprovalDate(convertapvDate); // 원 승인일자(yyMMdd)
        sendBean.setVoidApprovalNo(paymentApproveNumber); // 원 승인번호
        // A return value that matches a code defined above produces a toast in callMcpayIc, and
        // any other value produces none.
        int returnValue = launcher.startRequestPayment(ctx, sendBean);
        Logger.d("return code :" + returnValue);
        callMcpayIc(returnValue);
    }

    /**
     * Records which order and payment are being cancelled in the static fields, then launches a
     * "credit_cancel" intent built from the history item's sequence, cost, approval number,
     * approval datetime and tid. The result is handled by the callback set up in initCancelKICC.
     */
    public final void cancelKICC(String idx, PaymentHistoryResponse.PaymentHistoryItem data) {
        Intrinsics.checkNotNullParameter(idx, "idx");
        Intrinsics.checkNotNullParameter(data, "data");
        String type = "credit_cancel";
        // The fields are cleared first, so if the shop-info check below throws, they hold empty
        // strings instead of a previous cancel's identifiers.
        INSTANCE.setOrderIdx("");
        INSTANCE.setPaymentSeq("");

        MyInfoResponse.MyInfo shopInfo = ShopApplication.Companion.getVmMyInfo().getData().getValue();
        Intrinsics.checkNotNull(shopInfo);

        Logger.d("jdoe " + shopInfo.getShopBizNo());

        // These are set only after the shop info has passed the check, and they are set even when
        // the launcher is null and nothing is launched.
        INSTANCE.setOrderIdx(idx);
        INSTANCE.setPaymentSeq(data.getPaymentSeq());
        if (kiccCancelPayLauncher != null) {
            kiccCancelPayLauncher.launch(
                KiccPaymentKt.kiccPayment(data.getPaymentSeq(), type, String.valueOf(data.getPaymentCost()), data.getPaymentApproveNumber(), data.getPaymentApproveDatetime(), data.getCardPaymentTid(), shopInfo.getShopBizNo(),
                    shopInfo.getShopBizName(), shopInfo.getShopPresidentName(), shopInfo.getShopBizAddress(), shopInfo.getShopPresidentTelNo())
            );
        }
    }

    /**
     * Registers the approval launcher on MainActivity and stores it in kiccPayLauncher. Under the
     * Activity Result API, registration must happen before the activity reaches STARTED, so this
     * belongs in the activity's setup, before openKICC can launch anything.
     */
    public static void initKICC(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        kiccPayLauncher = activity.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            data -> {
                Intent intent = data.getData();
                // Missing data or a non-OK result code ends the callback silently, with no event
                // and no toast.
                if (intent == null) {
                    return;
                }
                if (data.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                // Throws if the result intent carries no RESULT_CODE extra. Any code other than
                // "0000" is ignored without notice.
                String code = intent.getStringExtra("RESULT_CODE");
                Intrinsics.checkNotNull(code);
                if (!Intrinsics.areEqual(code, "0000")) {
                    return;
                }
                // The pay list's clickable flag is set to false only on a successful approval.
                BottomPayList.Companion.setClickAble(false);
                Logger.d("hahahah 성공 extras : " + intent.getExtras());
                EventBus eventBus = EventBus.getDefault();
                // The whole result intent travels with the event as approve data, so subscribers
                // read the approval fields from its extras.
                EventMessage message = new EventMessage(EventMessage.BusEventType.INSTANCE.getPAY_KICC_COMPLITE(), null, null);
                message.setApproveData(intent);
                eventBus.post(message);
            }
        );
    }

    /**
     * Registers the cancel launcher in the same way as initKICC. It adds a check that the result's
     * transaction type is "credit_cancel" before it posts the cancel-complete event.
     */
    public static void initCancelKICC(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        kiccCancelPayLauncher = activity.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            data -> {
                Intent intent = data.getData();
                if (intent == null) {
                    return;
                }
                if (data.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                String code = intent.getStringExtra("RESULT_CODE");
                Intrinsics.checkNotNull(code);
                if (!Intrinsics.areEqual(code, "0000")) {
                    return;
                }
                // This is the same intent already checked above; TRAN_TYPE must be present, or the
                // call throws, and it must equal the type cancelKICC sent.
                Intent extras = data.getData();
                Intrinsics.checkNotNull(extras);
                String type = extras.getStringExtra("TRAN_TYPE");
                Intrinsics.checkNotNull(type);
                if (!Intrinsics.areEqual(type, "credit_cancel")) {
                    return;
                }
                Logger.d("hahahah 성공 extras : " + intent.getExtras());
                EventBus eventBus = EventBus.getDefault();
                EventMessage message = new EventMessage(EventMessage.BusEventType.INSTANCE.getPAY_KICC_CANCEL(), null, null);
                message.setApproveData(intent);
                eventBus.post(message);
            }
        );
    }
}
