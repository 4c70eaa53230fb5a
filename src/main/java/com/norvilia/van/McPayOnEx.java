package com.norvilia.van;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvilia.shop.R;

import payment.launch.PaymentLauncher;

import payment.model.PaymentInfoBean;

/**
 * 결제프로그램 외부연동 테스트 화면.
 * 버튼마다 결제 전문 정보를 세팅한 뒤 결제앱에 요청한다.
 */
public final class McPayOnEx extends Activity {
    // PaymentLauncher 인스턴스 참조
    public final PaymentLauncher paymentManager = PaymentLauncher.getInstance();
    // Context 구하기
    public final Context context = this;

    // PaymentInfo Bean
    public PaymentInfoBean paymentInfo;

    /**
     * requestPayment uses these as switch case labels. That compiles only while each stays final
     * with a constant initializer and no two share a value. Negative values are checks on the call
     * itself; positive values name a missing or invalid field.
     */
    public final int errNoSuchCode = -1; // 없는 전문코드인 경우
    public final int errContextNull = -2; // startRequestPayment 호출 시 Context 가 null 인 경우
    public final int errPaymentInfoNull = -3; // startRequestPayment 호출 시 PaymentInfoBean 이 null 인 경우
    public final int errIcAppMissing = -4; // 엠씨페이IC 앱이 없을 경우
    public final int errNoPaymentCode = 1; // 전문코드 누락 등
    public final int errBusinessNo = 2; // 사업자번호 누락 등
    public final int errPackageName = 3; // 리턴받을 PackageName 누락 등
    public final int errClassName = 4; // 리턴받을 ClassName 누락 등
    public final int errReceiptFlag = 5; // 전표출력여부 누락 등
    public final int errAmount = 6; // 결제금액 누락 등
    public final int errTax = 7; // 세금 누락 등
    public final int errSvc = 8; // 봉사료 누락 등
    public final int errInstallment = 9; // 할부개월 누락 등
    /**
     * The limit is counted in bytes, not characters.
     */
    public final int errAddPrintLength = 12; // 추가인쇄 최대길이는 800bytes 초과
    public final int errOriginalApprovalDate = 13; // 원거래승인일시 누락 등
    public final int errOriginalApprovalNo = 14; // 원거래승인번호 누락 등
    public final int errCashTradeType = 15; // 현금영수증거래유형 정보 누락 등
    public final int errCashReceiptTarget = 16; // 현금영수증 발급대상정보 누락 등
    public final int errCashCancelReason = 17; // 현금영수증 취소사유 누락 등
    public final int errRequestAuthNo = 18; // 요청인증번호 누락 등
    public final int errPaymentType = 19; // setPaymentType 결제구분 누락 등
    public String verificationCode = "";

    /** 생성될 때 1번 호출 **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below. Without a layout they return null,
        // and setOnClickListener would throw.
        setContentView(R.layout.main);

        // 현재 시각(ms)을 verificationCode 로 사용
        verificationCode = String.valueOf(System.currentTimeMillis());

        setTitle("결제프로그램 외부연동 테스트");

        // The listener replaces this bean with a fresh one on every press, so a field a branch does
        // not set is left at its default rather than carrying a value from an earlier press.
        paymentInfo = new PaymentInfoBean();

        // All buttons share one listener that dispatches on the view id. A new button needs a
        // registration here and a branch in the listener, or its press does nothing.
        findViewById(R.id.bt_creditAppr).setOnClickListener(clickListener);
        findViewById(R.id.bt_creditVoid).setOnClickListener(clickListener);
        findViewById(R.id.bt_cashAppr).setOnClickListener(clickListener);
        findViewById(R.id.bt_cashVoid).setOnClickListener(clickListener);
        findViewById(R.id.bt_simple).setOnClickListener(clickListener);
        findViewById(R.id.bt_receipt).setOnClickListener(clickListener);
        findViewById(R.id.bt_tradelist).setOnClickListener(clickListener);
        findViewById(R.id.bt_traderesult).setOnClickListener(clickListener);
    }

    /**
     * As a field initializer this exists before onCreate registers it. paymentInfo is read only at
     * click time, after onCreate has assigned it.
     */
    public final View.OnClickListener clickListener = (v) -> {
        paymentInfo = new PaymentInfoBean();
        if (v.getId() == R.id.bt_creditAppr) {
            // Every branch calls this first because business number, package name and class name
            // are checked on each request (errors 2 to 4). It writes the same values each time, so
            // repeating it changes nothing.
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정

            // verificationCode is fixed once in onCreate, so every request from this screen
            // instance sends the same value; a new one appears only when the activity is created
            // again.
            paymentInfo.setVerificationCode(verificationCode);
            /* 전문코드 '신용승인' */
            paymentInfo.setPaymentCode("N01");
            /* 전표출력여부 */
            paymentInfo.setPaymentReceiptYn(1);
            /* 결제금액(총금액) */
            paymentInfo.setPaymentTotalPrice(1);
            /* 세금 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentTax(0);
            /* 봉사료 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentSvc(0);
            /* 할부개월 */
            paymentInfo.setPaymentInst(0);
            /* 추가 인쇄 데이터 */
            paymentInfo.setPaymentPrintData("기사번호:758656@@주문번호:1023146");
            paymentInfo.setRequestVanFormat("");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");

            /* 결제 요청 */
            requestPayment();
        }
        // 신용취소
        else if (v.getId() == R.id.bt_creditVoid) {
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정

            paymentInfo.setVerificationCode(verificationCode);
            /* 전문코드 '신용취소' 인 경우 */
            paymentInfo.setPaymentCode("N02");
            /* 전표출력여부 */
            paymentInfo.setPaymentReceiptYn(1);
            /* 원거래승인일시 */
            paymentInfo.setVoidApprovalDate("180813");
            /* 원거래승인번호 */
            paymentInfo.setVoidApprovalNo("00683664");
            /* 결제금액(총금액) */
            paymentInfo.setPaymentTotalPrice(1004);
            /* 세금 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentTax(0);
            /* 봉사료 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentSvc(0);
            /* 할부개월 */
            paymentInfo.setPaymentInst(0);
            /* 추가 인쇄 데이터 */
            paymentInfo.setPaymentPrintData("기사번호:758656@@주문번호:1023146");
            paymentInfo.setRequestVanFormat("");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");

            /* 결제 요청 */
            requestPayment();
        }
        // 현금영수증 승인
        else if (v.getId() == R.id.bt_cashAppr) {
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정
            paymentInfo.setVerificationCode(verificationCode);

            /* 전문코드 '현금영수증 승인' */
            paymentInfo.setPaymentCode("N03");
            /* 전표출력여부 */
            paymentInfo.setPaymentReceiptYn(1);
            /* 거래유형 0:소득공제, 1:지출증빙 */
            paymentInfo.setCashTradeType(0);
            /* 현금영수증 발급대상정보 */
            paymentInfo.setCashTradeInfo("");
            /* 결제금액(총금액) */
            paymentInfo.setPaymentTotalPrice(3000);
            /* 세금 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentTax(0);
            /* 봉사료 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentSvc(0);
            /* 추가 인쇄 데이터 */
            paymentInfo.setPaymentPrintData("기사번호:758656@@주문번호:1023146");
            paymentInfo.setRequestVanFormat("");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");

            /* 결제 요청 */
            requestPayment();
        }
        // 현금영수증 취소
        else if (v.getId() == R.id.bt_cashVoid) {
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정
            paymentInfo.setVerificationCode(verificationCode);

            /* 전문코드 '현금영수증 취소' */
            paymentInfo.setPaymentCode("N04");
            /* 전표출력여부 */
            paymentInfo.setPaymentReceiptYn(1);
            /* 거래유형 0:소득공제, 1:지출증빙 */
            paymentInfo.setCashTradeType(0);
            /* 현금영수증 발급대상정보 */
            paymentInfo.setCashTradeInfo("");
            /* 원거래승인일시 */
            paymentInfo.setVoidApprovalDate("180117");
            /* 원거래승인번호 */
            paymentInfo.setVoidApprovalNo("193669882");
            /* 현금영수증 취소사유 */
            paymentInfo.setVoidCashReason(1);
            /* 결제금액(총금액) */
            paymentInfo.setPaymentTotalPrice(3000);
            /* 세금 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentTax(0);
            /* 봉사료 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentSvc(0);
            /* 추가 인쇄 데이터 */
            paymentInfo.setPaymentPrintData("기사번호:758656@@주문번호:1023146");
            paymentInfo.setRequestVanFormat("");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");

            /* 결제 요청 */
            requestPayment();
        }
        // 간편출력
        else if (v.getId() == R.id.bt_simple) {
            // Unlike the other payment branches, this sets no verification code, installment or
            // request format, so those go out with the bean's defaults.
            setReturnTarget();
            /* 전문코드 '간편출력' */
            paymentInfo.setPaymentCode("N05");
            /* 전표출력여부 */
            paymentInfo.setPaymentReceiptYn(1);
            /* 결제금액(총금액) */
            paymentInfo.setPaymentTotalPrice(1004);
            /* 세금 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentTax(0);
            /* 봉사료 없는 경우 0으로 세팅 */
            paymentInfo.setPaymentSvc(0);
            /* 추가 인쇄 데이터 */
            paymentInfo.setPaymentPrintData("기사번호:758656@@주문번호:1023146");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");

            /* 결제 요청 */
            requestPayment();
        }
        // 재출력
        else if (v.getId() == R.id.bt_receipt) {
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정
            /* 전문코드 '재출력' */
            paymentInfo.setPaymentCode("P01");
            /* 결제구분 */
            paymentInfo.setPaymentType("D1");
            /* 원거래승인일시 "YYYYMMDDHHMMSS" */
            paymentInfo.setVoidApprovalDate("20170208135104");
            /* 원거래승인번호 */
            paymentInfo.setVoidApprovalNo("74144242");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");

            /* 결제 요청 */
            requestPayment();
        }
        // 거래내역
        else if (v.getId() == R.id.bt_tradelist) {
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정

            /* 전문코드 '거래내역' */
            paymentInfo.setPaymentCode("T01");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");
            /* 결제 요청 */
            requestPayment();
        }
        // 거래정보
        else if (v.getId() == R.id.bt_traderesult) {
            setReturnTarget(); // VAN응답데이터를 받기위해 필요한 필수 class 설정

            /* 전문코드 '거래조회' */
            paymentInfo.setPaymentCode("T02");
            /* 요청 verificationCode */
            paymentInfo.setVerificationCode("1486527796898");
            // 대표가맹점번호
            paymentInfo.setPaymentVsno("");
            /* 결제 요청 */
            requestPayment();
        }
    };

    /**
     * 전문 요청
     */
    public final void requestPayment() {

        int requestResult = 0;

        // Any code not listed below, including 0, falls to default and shows nothing. The VAN
        // response is expected at the class named in setReturnTarget, not in this return value.
        requestResult = paymentManager.startRequestPayment(context, paymentInfo);

        switch (requestResult) {
        case errPaymentInfoNull:
            showToast("PaymentInfoBean is null!");
            break;
        case errNoSuchCode:
            showToast("없는 전문코드 입니다.");
            break;
        case errContextNull:
            showToast("Context is null!");
            break;
        case errIcAppMissing:
            showToast("엠씨페이IC App이 존재하지 않습니다.!");
            break;
        case errNoPaymentCode:
            showToast("전문코드를 정확히 입력해 주세요.");
            break;
        case errBusinessNo:
            showToast("사업자번호를 정확히 입력해 주세요.");
            break;
        case errPackageName:
            showToast("리턴받을 PackageName를 정확히 입력해 주세요.");
            break;
        case errClassName:
            showToast("리턴받을 ClassName를 정확히 입력해 주세요.");
            break;
        case errReceiptFlag:
            showToast("전표출력여부를 정확히 입력해 주세요.");
            break;
        case errAmount:
            showToast("결제금액을 정확히 입력해 주세요.");
            break;
        case errTax:
            showToast("세금을 정확히 입력해 주세요.");
            break;
        case errSvc:
            showToast("봉사료를 정확히 입력해 주세요.");
            break;
        case errInstallment:
            showToast("할부개월을 정확히 입력해 주세요.");
            break;
        case errAddPrintLength:
            showToast("추가인쇄 최대길이는 800bytes 입니다.");
            break;
        case errOriginalApprovalDate:
            showToast("원거래승인일시 14자리를 정확히 입력해 주세요.");
            break;
        case errOriginalApprovalNo:
            showToast("원거래승인번호를 정확히 입력해 주세요.");
            break;
        case errCashTradeType:
            showToast("현금영수증 거래유형 '0'소득공제, '1'지출증빙 입니다.");
            break;
        case errCashReceiptTarget:
            showToast("현금영수증 발급대상정보를 정확히 입력해 주세요.");
            break;
        case errCashCancelReason:
            showToast("현금영수증 취소사유를 정확히 입력해 주세요.");
            break;
        case errRequestAuthNo:
            showToast("요청인증번호를 입력해 주세요.");
            break;
        case errPaymentType:
            showToast("setPaymentType 결제구분을 정확히 입력해 주세요.");
            break;
        default:
            break;
        }
    }

    /**
     * <pre>
     * 응답받을 액티비티 클래스 설정
     *
     * setPackageName : 해당 앱의 PackageName
     * setClassName : 응답받을 activity class name
     * </pre>
     */
    public final void setReturnTarget() {
        /* 사업자번호를 명시 합니다. */
        paymentInfo.setPaymentBussNo("0000000000");

        /* 리턴받을 PackageName를 명시 합니다. */
        paymentInfo.setPackageName("com.norvilia.shop.dev");

        /* 리턴받을 ClassName 을 명시 합니다. */
        paymentInfo.setClassName("com.norvilia.van.ReturnMcPayOn");
    }

    public final void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
