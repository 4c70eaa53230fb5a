/*
 * Holds payment-method codes, VAN names and payment-app package names, plus checks for whether
 * in-app card payment can be used. isPayAble looks for a supported VAN among the shop's card
 * payment companies, isPayAbleApp looks for an installed payment app, and showInstallPayApp opens
 * a chooser whose taps PayAppInstallListener turns into store pages. toDisplay maps a payment code
 * to display text through the shared formatter.
 */
package app.order;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import app.extension.LibFunctionKt;

import app.order.format.OrderFormatKt;

import com.norvilia.rider.ui.dialog.bottom.BottomChooseDialog;
import com.norvilia.shop.data.response.PaymentInfoResponse;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentHelper {
    public static final PaymentHelper INSTANCE = new PaymentHelper();

    public static final String CASH = "CASH";
    public static final String CARD = "CARD";
    public static final String VARIETY = "VARIETY";
    public static final String ADVANCE = "ADVANCE";


    public static final String GUBUN_NORMAL = "B";
    public static final String GUBUN_ADD_PAY = "E";

    public static final String APP_KCP_PN = "com.mcpay.icpayon";
    public static final String APP_KICC_PN = "kr.co.kicc.ecm";


    public static final String[] vanNames = {"KICC", "NHNKCP"};
    /**
     * isPayAbleApp only asks whether any entry is installed, so the order here does not need to
     * match the dialog's KICC-then-KCP order.
     */
    public static final String[] appPackageNames = {APP_KCP_PN, APP_KICC_PN};


    // 결제연동 가능 카드
    public static boolean isPayAble(List<PaymentInfoResponse.PaymentInfo.CardPaymentCompany> cardPaymentCompanies) {
        // A null list and an empty list both give false.
        if (cardPaymentCompanies != null) {
            for (PaymentInfoResponse.PaymentInfo.CardPaymentCompany item : cardPaymentCompanies) {
                // Matching uses equals on the whole string, so a type such as "KICC" matches but a
                // differently cased value does not.
                if (ArraysKt.contains(vanNames, item.getCardPaymentCompanyType())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 결제연동 가능 card사의 앱 설치 체크
    public static boolean isPayAbleApp(PackageManager packageManager) {
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        for (String packageName : appPackageNames) {
            // Returns at the first installed package, so one installed app is enough for true.
            if (LibFunctionKt.isPackageInstalled(packageName, packageManager)) return true;
        }
        return false;
    }

    // 000카드 결제 가능 app중 설치할 앱을 선택할때.
    public static void showInstallPayApp(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The labels' order must stay in step with the position switch in PayAppInstallListener,
        // where 0 is KICC and 1 is KCP.
        new BottomChooseDialog(
                "VAN사 선택",
                new String[]{"KICC 설치하기", "KCP 설치하기"},
                new PayAppInstallListener(activity),
                false,
                8,
                null
        ).show(activity.getSupportFragmentManager(), "");
    }


    /**
     * A null code throws before it reaches the formatter.
     */
    public static String toDisplay(String payment) {
        Intrinsics.checkNotNullParameter(payment, "payment");
        return OrderFormatKt.convertPaymentKR(payment);
    }


}
