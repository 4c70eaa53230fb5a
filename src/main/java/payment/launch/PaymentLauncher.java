/*
 * Builds fixed-width request frames for an external payment app, launches that app through an
 * explicit Intent, and parses the byte frame the app sends back into an approval data record.
 * startRequestPayment checks a PaymentInfoBean rule by rule and stops at the first failing rule
 * with a numeric code. It then pads each field with padField or prefixLength and wraps the text
 * with encodeFrame or buildFrame into a packet of "-N" plus four length digits. The singleton's
 * shared vanCode and mode pick the target package, the entry class and the optional trailing
 * fields. context must be set before isAppInstalled runs, and both start methods set it first;
 * replies are read with getPaymentReturnData and decoded by parseReturnPayment.
 */
package payment.launch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

import payment.model.KcpApproveData;
import payment.model.PaymentInfoBean;

/**
 * Holds mutable public state (vanCode, mode, request, context) that every caller of getInstance
 * shares, so changing vanCode or mode affects all later requests made through the singleton.
 */
public class PaymentLauncher {

    /**
     * Built once in the constructor from vanCode; assigning vanCode afterwards does not change
     * this string.
     */
    public String libVersion;

    public final String VANID_SELECT = "";
    /**
     * Written into the request by startRequestPayment once validation passes, then appended as the
     * 3-char VAN field of mode 1 frames.
     */
    public final String VANID_KCP = "V12";
    public final String VANID_KSNET = "V01";
    public final String VANID_KICC = "V02";

    /**
     * The outgoing frame is put under this key; getPaymentReturnData and startReturnPayment use
     * RETURN_PARAM_NAME, which holds the same text.
     */
    public static final String REQUEST_PARAM_NAME = "param";
    public static final String RETURN_PARAM_NAME = "param";

    /**
     * The last bean passed to startRequestPayment, kept by reference, so validation's setters for
     * tax, total and VAN id are called on the caller's own object.
     */
    public PaymentInfoBean request = null;

    /**
     * Lazily created by getInstance; constructing PaymentLauncher directly gives a separate object
     * with its own vanCode and mode.
     */
    public static PaymentLauncher instance;

    /**
     * Read by isAppInstalled for the PackageManager, so a start method must assign it before that
     * check; startRequestPayment stores the application context, startReturnPayment the context as
     * given.
     */
    public Context context;

    /**
     * Selects the package in getVanPackage and the entry class in startRequestPayment; only the
     * three values tested there give a non-empty package, and any other value makes the install
     * check fail with -4.
     */
    public String vanCode = "KCP";
    /**
     * In the shown code 0 turns on the business number checksum and picks one entry class, 1 picks
     * another and appends the optional VAN id and Vsno fields; other values leave the class name
     * empty. The value is also the first char of each request body.
     */
    public int mode = 1;

    /**
     * Constructor
     */
    public PaymentLauncher() {
        libVersion = "2.0.0_202102261(" + vanCode + ")";
    }

    /**
     * 결제라이브러리 버전 정보 반환
     *
     * @return 버전 문자열
     */
    public String getLibVersion() {
        return libVersion;
    }

    /**
     * 입력 데이터를 지정한 flag에 따라 pad 문자로 채워진 입력 길이(total Length)의 문자열로 반환한다.
     *
     * @param strData   : 입력 문자열
     * @param flag      : left pad:1, right pad:0
     * @param totalLen  : 반환 문자열의 길이
     * @param padChar   : 채울 문자
     * @return  pad 문자열
     */
    public static String padField(String strData, int flag, int totalLen, char padChar) {
        // Null and empty input both become a single space before padding, so padField(null, 0, 3,
        // '0') gives " 00".
        if(strData == null) {
            strData = "";
        }

        if(strData.length() == 0) {
            strData = " ";
        }

        // Lengths are counted in bytes of the default charset, not in chars, so a two-byte
        // character fills two positions of totalLen while padding adds one char per missing byte.
        byte[] bData = strData.getBytes();
        int length = bData.length;

        if (length <= totalLen) {

            // flag 0 pads on the right: padField("AB", 0, 5, ' ') gives "AB   ".
            if(flag == 0) {
                // 오른쪽 part
                StringBuffer strLength = new StringBuffer(strData);
                for(int i = length; i < totalLen; i++) strLength.append(padChar);
                return strLength.toString();
            }

            // Any flag other than 0 pads on the left, as used for numbers: padField("1500", 1, 10,
            // '0') gives "0000001500".
            StringBuffer strLength = new StringBuffer();
            for(int i = length; i < totalLen; i++) strLength.append(padChar);

            return strLength.append(strData).toString();
        }

        // Input longer than totalLen bytes is cut to exactly totalLen bytes and decoded back with
        // the default charset.
        int startPos;
        if(flag == 0) {
            startPos = 0;
            // flag 0 keeps the leading bytes: padField("abcdef", 0, 4, ' ') gives "abcd".
            String strReturn = new String(bData, startPos, totalLen);

            if(strReturn.equals("")) strReturn = new String(bData, startPos, totalLen - 1) + " ";

            return strReturn;
        } else {
            // Other flags keep the trailing bytes: padField("12345", 1, 4, '0') gives "2345",
            // which is how an oversized number loses its high digits.
            startPos = length - totalLen;

            String strReturn = new String(bData, startPos, totalLen);

            if(strReturn.equals("")) strReturn = new String(bData, ++startPos, totalLen) + " ";

            return strReturn;
        }
    }

    /**
     * 입력 문자열의 길이를 3자리수로 계산하여 앞에 prefix하고 반환 문자열로 반환
     *
     * @param strData : 입력 문자열
     * @return : 3자리 길이가 앞에 세팅된 strData
     */
    public static String prefixLength(String strData) {
        // Prefixes the default-charset byte count as at least three digits: "hello" gives
        // "005hello", and 1000 or more bytes give four digits. strData must not be null, since
        // getBytes is called on it.
        byte [] bData = strData.getBytes();
        int length = bData.length;
        String strLength = "";

        if(length > 99) strLength += Integer.toString(length);
        else if(length > 9) strLength += "0" + Integer.toString(length);
        else strLength += "00" + Integer.toString(length);

        return strLength + strData;
    }

    /**
     * 결제 앱으로 전달할 패킷을 생성
     *
     * @param strData : 결제 앱으로 전송할 패킷
     * @return  생성된 패킷
     */
    public static byte[] encodeFrame(String strData) {

        byte[] frame;
        try
        {
            // The header is the payload byte length zero-padded to at least four digits: a 25-byte
            // body becomes "-N0025" plus the body, and lengths above 9999 give five digits.
            int dataLength = strData.getBytes().length;
            String strLength;

            if(dataLength > 999) strLength = Integer.toString(dataLength);
            else if(dataLength > 99) strLength = "0" + Integer.toString(dataLength);
            else if(dataLength > 9) strLength = "00" + Integer.toString(dataLength);
            else strLength = "000" + Integer.toString(dataLength);

            // "-N" opens each frame built here, ahead of the length digits.
            StringBuffer strSend = new StringBuffer("-N");
            strSend.append(strLength).append(strData);

            frame = strSend.toString().getBytes();
            return frame;

        }
        catch(Exception e)
        {
            // startRequestPayment treats a null frame as failure and returns -1.
            return null;
        }
    }

    /**
     * 문자열에서 '-' 문자를 제거한다.
     *
     * @param str_t 입력 문자열
     * @return '-' 가 제거된 문자열
     */
    public static String removeDashes(String str_t)
    {
        // Drops every '-' and keeps all other chars in order; used to strip separators before
        // masking a card number.
        int len = str_t.length();
        StringBuffer tmp = new StringBuffer();

        for (int i=0; i<len; i++) {
            char ch = str_t.charAt(i);
            if ( ch == '-' )
                continue;
            tmp.append(ch);
        }
        return tmp.toString();
    }

    /**
     * 싱글톤 인스턴스를 반환
     *
     * @return  인스턴스
     */
    public static PaymentLauncher getInstance() {
        // The unlocked test skips the lock once the instance exists; the second test inside the
        // lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (PaymentLauncher.class) {
                if (instance == null) {
                    instance = new PaymentLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * VAN에 따른 결제 앱 패키지명을 획득
     * <p>
     * 각 VAN(KCP, KSNET, KICC)에 따라 다른 패키지명을 갖는다.
     *
     * @return  각 VAN별 패키지명
     */
    public final String getVanPackage() {
        String strPackage = "";

        // Each of the three recognised vanCode values maps to its own app package; any other value
        // returns an empty string, which matches no installed app.
        if (vanCode.equals("KCP")) strPackage = "com.mcpay.icpayon";
        else if (vanCode.equals("KICC")) strPackage = "com.mcpay.kicc.icpayon";
        else if (vanCode.equals("KSNET")) strPackage = "com.mcpay.ksnet.icpayon";

        return strPackage;
    }

    /**
     * 설치 된 앱 중 특정 패키지명을 갖는 앱이 존재하는지 체크
     *
     * @param packageName 찾을 패키지명
     * @return 설치 여부
     */
    public final boolean isAppInstalled(String packageName) {

        // Uses the context field, not a parameter, so it throws if called before a start method
        // has assigned context.
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> list = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        // Linear scan over every installed app's package name, returning true on the first exact,
        // case-sensitive match.
        for (ApplicationInfo ai : list) {
            if (ai.packageName.equals(packageName)) return true;
        }

        return false;
    }

    /**
     * 문자열 데이터와 바이트 배열 데이터를 합쳐 길이 헤더가 붙은 패킷을 생성
     *
     * @param strData   문자열 데이터
     * @param asciiData 길이가 길거나, 바이트배열 형태로 생성할 데이터를 저장하는 바이트 배열
     * @return  생성된 바이트패킷
     */
    public final byte[] buildFrame(String strData, byte[] asciiData)
    {
        byte[] frame;
        try
        {
            /***************************************************************************
             * 길이 처리
             **************************************************************************/
            int length = strData.getBytes().length;
            length += asciiData.length;
            // Left-padded to four digits with '0'; a total above 9999 keeps only its last four
            // digits, since padField truncates from the left for flag 1.
            String strLength = padField(Integer.toString(length), 1, 4, '0');

            /***************************************************************************
             * frame에 세팅
             **************************************************************************/
            StringBuffer strSend = new StringBuffer("-N");
            strSend.append(strLength).append(strData);


            // Only the text part goes through a charset; asciiData is copied unchanged after it,
            // so binary content is not re-encoded.
            byte[] bData = strSend.toString().getBytes();

            // frame 길이 세팅
            frame = new byte[asciiData.length + bData.length];

            // frame payload 정보 입력
            System.arraycopy(bData, 0, frame, 0, bData.length);
            // Resulting layout is "-N", four length digits, strData, then asciiData; a 133-byte
            // strData with a 9854-byte asciiData gives the header "-N9987".
            System.arraycopy(asciiData, 0, frame, bData.length + 0, asciiData.length);

            return frame;

        }
        catch(Exception e)
        {
            // Any exception, such as a null argument, yields null, which the caller turns into -1.
            return null;
        }
    }

    /**
     * 결제앱으로부터 전달받은 바이트 배열을 나눠서 값을 반환한다.
     *
     * @param data 결제앱에서 반환한 바이트 배열 데이터
     * @return  각 파라미터를 추출하여 ApproveData 로 리턴한다.
     */
    public KcpApproveData parseReturnPayment(byte[] data) {
        // Decodes a reply purely by byte offsets; bytes 0-5 are not read, and the result code then
        // the payment code pick one of several layouts. Every field is trimmed, and name and
        // address fields are decoded as EUC-KR, so their widths count a Korean char as two bytes.
        KcpApproveData payApproveData = new KcpApproveData();

        try {

            // Payment code sits at bytes 6-8 and result code at 9-12; every later offset is
            // counted from byte 13.
            payApproveData.setTradePaymentCode((new String(data, 6, 3)).trim());

            payApproveData.setTradeResultCode(new String(data, 9, 4).trim());

            // "0000" is success: an N code uses the sequential layout below, T02 uses fixed
            // offsets, and any other payment code leaves only the two codes set.
            if (payApproveData.getTradeResultCode().equals("0000")) {
                if (payApproveData.getTradePaymentCode().substring(0, 1).equals("N")) {
                    // nPos is a running cursor; each read advances it by the field width, so
                    // adding or removing a field shifts every later offset.
                    int nPos = 13;

                    // N05 has no verification code, approval number or read mode. Tracing N01:
                    // verification code 13-27, TID 28-39, total 40-49, tax 50-58, service 59-67,
                    // approval date 68-81, approval number 82-93.
                    if (!payApproveData.getTradePaymentCode().equals("N05")) {
                        payApproveData.setVerificationCode(new String(data, nPos, 15).trim());
                        nPos += 15;
                    }

                    payApproveData.setTradePaymentTid(new String(data, nPos, 12).trim());
                    nPos += 12;
                    payApproveData.setTradeTotalAmount(new String(data, nPos, 10).trim());
                    nPos += 10;
                    payApproveData.setTradeTax(new String(data, nPos, 9).trim());
                    nPos += 9;
                    payApproveData.setTradeSvc(new String(data, nPos, 9).trim());
                    nPos += 9;
                    payApproveData.setTradeApprovalDate(new String(data, nPos, 14).trim());
                    nPos += 14;

                    if (!payApproveData.getTradePaymentCode().equals("N05")) {
                        payApproveData.setTradeApprovalNo(new String(data, nPos, 12).trim());
                        nPos += 12;
                    }

                    // Only N01 and N02 carry card name and number (for N01 name 94-113, number
                    // 114-133).
                    if (payApproveData.getTradePaymentCode().equals("N01") || payApproveData.getTradePaymentCode().equals("N02")) {
                        payApproveData.setTradeCardName(new String(data, nPos, 20, "EUC-KR").trim());
                        nPos += 20;
                        String strCardNo = (new String(data, nPos, 20)).trim();

                        // Values of 15 or more chars are masked: dashes removed, first six kept
                        // and each later char replaced by '*', so "1234-5678-9012-3456" becomes
                        // "123456" plus ten stars. Shorter values are stored as read.
                        if (strCardNo.length() >= 15) {
                            String str1 = removeDashes(strCardNo);
                            int len = str1.length() - 6;
                            strCardNo = str1.substring(0, 6);
                            for (int i = 0; i < len; i++) {
                                strCardNo = strCardNo + "*";
                            }
                        }
                        payApproveData.setTradeCardNo(strCardNo);
                        // The cursor still moves the full 20 bytes, since masking only changes the
                        // stored string.
                        nPos += 20;

                    } else if (payApproveData.getTradePaymentCode().equals("N03") || payApproveData.getTradePaymentCode().equals("N04")) {
                        payApproveData.setTradeCashInfo(new String(data, nPos, 20).trim());
                        nPos += 20;
                    }

                    if (!payApproveData.getTradePaymentCode().equals("N05")) {
                        payApproveData.setTradeReadMode(new String(data, nPos, 1).trim());
                        nPos += 1;
                    }

                    // Purchase name, shop number and noti follow only for N01 and N02; for N01 the
                    // read mode is at 134 and these span 135-189.
                    if (payApproveData.getTradePaymentCode().equals("N01") || payApproveData.getTradePaymentCode().equals("N02")) {
                        payApproveData.setTradePurchaseName(new String(data, nPos, 20, "EUC-KR").trim());
                        nPos += 20;
                        payApproveData.setTradeShopNo(new String(data, nPos, 15).trim());
                        nPos += 15;
                        payApproveData.setTradeNoti(new String(data, nPos, 20).trim());
                        nPos += 20;
                    }

                    // Shop and VAN fields follow for every N code; for N05 they start at 67,
                    // giving shop name 67-96 through VAN name 179-188.
                    payApproveData.setTradeShopName(new String(data, nPos, 30, "EUC-KR").trim());
                    nPos += 30;
                    payApproveData.setTradeCeoName(new String(data, nPos, 20, "EUC-KR").trim());
                    nPos += 20;
                    payApproveData.setTradeShopTelNo(new String(data, nPos, 12).trim());
                    nPos += 12;
                    payApproveData.setTradeShopAddress(new String(data, nPos, 50, "EUC-KR").trim());
                    nPos += 50;
                    payApproveData.setTradeVanName(new String(data, nPos, 10).trim());
                    nPos += 10;

                    if (payApproveData.getTradePaymentCode().equals("N01") || payApproveData.getTradePaymentCode().equals("N02")) {
                        // A 4-digit signature length follows (N01: 312-315); a non-numeric value
                        // throws and ends in the MC40 result.
                        payApproveData.setTradeSignLen(Integer.parseInt((new String(data, nPos, 4).trim())));
                        nPos += 4;

                        //SIGN 존재시에 분할 SETTING
                        if (payApproveData.getTradeSignLen() > 0) {
                            // Signature bytes are copied raw, not decoded, and the cursor skips
                            // exactly that many bytes.
                            byte[] bSignData = new byte[payApproveData.getTradeSignLen()];
                            System.arraycopy(data, nPos, bSignData, 0, payApproveData.getTradeSignLen());
                            payApproveData.setTradeSignData(bSignData);
                            nPos += payApproveData.getTradeSignLen();
                        }
                    }

                    // Each N layout ends with a 3-digit reserve length and that many bytes of
                    // reserve text; 0 leaves the reserve field unset. For N05 the length sits at
                    // 189-191.
                    int nLen = Integer.parseInt((new String(data, nPos, 3).trim()));
                    nPos += 3;
                    if (nLen > 0)
                        payApproveData.setReserveField(new String(data, nPos, nLen).trim());

                } else if (payApproveData.getTradePaymentCode().equals("T02")) {
                    // T02 uses fixed offsets that differ from the N layout: a 2-byte trade type at
                    // 40-41 pushes the total to 42-51.
                    payApproveData.setVerificationCode(new String(data, 13, 15).trim());
                    payApproveData.setTradePaymentTid(new String(data, 28, 12).trim());
                    payApproveData.setTradeType(new String(data, 40, 2).trim());
                    payApproveData.setTradeTotalAmount(new String(data, 42, 10).trim());
                    payApproveData.setTradeTax(new String(data, 52, 9).trim());
                    payApproveData.setTradeSvc(new String(data, 61, 9).trim());
                    payApproveData.setTradeApprovalDate(new String(data, 70, 14).trim());
                    payApproveData.setTradeApprovalNo(new String(data, 84, 12).trim());

                    // Card name 96-115 is read for every trade type, before the type decides how
                    // bytes 116-135 are stored.
                    payApproveData.setTradeCardName(new String(data, 96, 20, "EUC-KR").trim());

                    // Trade types D1 and D2 store a masked card number from 116-135; any other
                    // type stores the same bytes as cash info.
                    if (payApproveData.getTradeType().equals("D1") || payApproveData.getTradeType().equals("D2")) {
                        String strCardNo = (new String(data, 116, 20).trim());
                        if (strCardNo.length() >= 15) {
                            String str1 = removeDashes(strCardNo);
                            int len = str1.length() - 6;
                            strCardNo = str1.substring(0, 6);
                            for (int i = 0; i < len; i++) {
                                strCardNo = strCardNo + "*";
                            }
                        }
                        payApproveData.setTradeCardNo(strCardNo);

                    } else
                        payApproveData.setTradeCashInfo(new String(data, 116, 20).trim());

                    // The remaining fields sit at fixed offsets up to the VAN name at 303-312.
                    payApproveData.setTradePurchaseName(new String(data, 136, 20, "EUC-KR").trim());
                    payApproveData.setTradeShopNo(new String(data, 156, 15).trim());
                    payApproveData.setTradeNoti(new String(data, 171, 20).trim());
                    payApproveData.setTradeShopName(new String(data, 191, 30, "EUC-KR").trim());
                    payApproveData.setTradeCeoName(new String(data, 221, 20, "EUC-KR").trim());
                    payApproveData.setTradeShopTelNo(new String(data, 241, 12).trim());
                    payApproveData.setTradeShopAddress(new String(data, 253, 50, "EUC-KR").trim());
                    payApproveData.setTradeVanName(new String(data, 303, 10).trim());

                    // Signature length is at 313-316 and signature data starts at 317, followed by
                    // the 3-digit reserve length.
                    payApproveData.setTradeSignLen(Integer.parseInt(new String(data, 313, 4).trim()));
                    int nPos = 317;

                    //SIGN 존재시에 분할 SETTING
                    if (payApproveData.getTradeSignLen() > 0) {
                        byte[] bSignData = new byte[payApproveData.getTradeSignLen()];
                        System.arraycopy(data, nPos, bSignData, 0, payApproveData.getTradeSignLen());
                        payApproveData.setTradeSignData(bSignData);
                        nPos += payApproveData.getTradeSignLen();
                    }

                    int nLen = Integer.parseInt((new String(data, nPos, 3).trim()));
                    nPos += 3;
                    if (nLen > 0)
                        payApproveData.setReserveField(new String(data, nPos, nLen).trim());

                }

            } else if (payApproveData.getTradeResultCode().equals("OL00")) {

                // "OL00" uses the same fixed layout as a T02 success, whatever the payment code.
                payApproveData.setVerificationCode(new String(data, 13, 15).trim());
                payApproveData.setTradePaymentTid(new String(data, 28, 12).trim());
                payApproveData.setTradeType(new String(data, 40, 2).trim());
                payApproveData.setTradeTotalAmount(new String(data, 42, 10).trim());
                payApproveData.setTradeTax(new String(data, 52, 9).trim());
                payApproveData.setTradeSvc(new String(data, 61, 9).trim());
                payApproveData.setTradeApprovalDate(new String(data, 70, 14).trim());
                payApproveData.setTradeApprovalNo(new String(data, 84, 12).trim());

                payApproveData.setTradeCardName(new String(data, 96, 20, "EUC-KR").trim());

                if (payApproveData.getTradeType().equals("D1") || payApproveData.getTradeType().equals("D2")) {
                    String strCardNo = (new String(data, 116, 20).trim());
                    if (strCardNo.length() >= 15) {
                        String str1 = removeDashes(strCardNo);
                        int len = str1.length() - 6;
                        strCardNo = str1.substring(0, 6);
                        for (int i = 0; i < len; i++) {
                            strCardNo = strCardNo + "*";
                        }
                    }
                    payApproveData.setTradeCardNo(strCardNo);

                } else
                    payApproveData.setTradeCashInfo(new String(data, 116, 20).trim());

                payApproveData.setTradePurchaseName(new String(data, 136, 20, "EUC-KR").trim());
                payApproveData.setTradeShopNo(new String(data, 156, 15).trim());
                payApproveData.setTradeNoti(new String(data, 171, 20).trim());
                payApproveData.setTradeShopName(new String(data, 191, 30, "EUC-KR").trim());
                payApproveData.setTradeCeoName(new String(data, 221, 20, "EUC-KR").trim());
                payApproveData.setTradeShopTelNo(new String(data, 241, 12).trim());
                payApproveData.setTradeShopAddress(new String(data, 253, 50, "EUC-KR").trim());
                payApproveData.setTradeVanName(new String(data, 303, 10).trim());

                payApproveData.setTradeSignLen(Integer.parseInt(new String(data, 313, 4).trim()));
                int nPos = 317;

                //SIGN 존재시에 분할 SETTING
                if (payApproveData.getTradeSignLen() > 0) {
                    byte[] bSignData = new byte[payApproveData.getTradeSignLen()];
                    System.arraycopy(data, nPos, bSignData, 0, payApproveData.getTradeSignLen());
                    payApproveData.setTradeSignData(bSignData);
                    nPos += payApproveData.getTradeSignLen();
                }
                int nLen = Integer.parseInt((new String(data, nPos, 3).trim()));
                nPos += 3;
                if (nLen > 0)
                    payApproveData.setReserveField(new String(data, nPos, nLen).trim());

            } else {
                // Any other result code is a failure: a 3-digit message length at 13-15, then an
                // EUC-KR message from 16; length 0 leaves the message unset.
                int nLen = Integer.parseInt((new String(data, 13, 3).trim()));

                if (nLen > 0) {
                    payApproveData.setTradeResultMsg(new String(data, 16, nLen, "EUC-KR").trim());
                }
            }
        } catch (Exception e) {
            // Any exception, such as a short array or a non-numeric length, discards fields
            // already parsed and returns a fresh object carrying only result code MC40 and a
            // parsing-failure message.
            payApproveData = new KcpApproveData();
            payApproveData.setTradeResultCode("MC40");
            payApproveData.setTradeResultMsg("데이터 파싱 중 문제가 발생 되었습니다.");
        }
        return payApproveData;
    }

    /*===============================================
       함수기능     : 결제앱 호출 처리
       기타           : 입력값에 대한 파라미터 유효성을 체크하고
                           결제 구분별 요청 패킷을 생성하여 결제앱을 호출한다.
       Return         : (int)    ==> 값이 0일 때 정상 호출,
                                 ==> 그 외 해당 에러 코드를 반환한다.
       ===============================================*/
    public int startRequestPayment(Context context, PaymentInfoBean paymentInfoBean) {

        // 100 means no check has failed yet; a failing check overwrites it with its own code
        // (1-20), null arguments return -2 or -3 at once, and after launching it becomes 0, -1 (no
        // frame) or -4 (app missing).
        int nReturnValue = 100;

        // The application context is stored for isAppInstalled, while the launch below uses the
        // caller's context parameter, which shadows the field.
        if (context == null) return -2;
        else this.context = context.getApplicationContext();

        // The bean is kept, not copied, so later setters act on the caller's object.
        if (paymentInfoBean == null) return -3;
        else request = paymentInfoBean;

        // Started Library Validation
        if (request.getPaymentCode() == null || request.getPaymentCode().length() != 3) nReturnValue = 1;
        else {
            // The checks are nested so only the first failing rule sets a code: payment code of 3
            // chars (1), then business number (2), package name (3), class name (4), then
            // code-specific rules.
            if (request.getPaymentBussNo() == null) nReturnValue = 2;
            else {
                // 사업자번호 검사
                String strBuss = request.getPaymentBussNo().replaceAll("[^0-9]", "");

                boolean bChk = true;

                if (strBuss.length() != 10) {
                    bChk = false;
                } else {

                    // In mode 0 only, digits 1-9 are weighted 1,3,7,1,3,7,1,3,5 with each product
                    // taken mod 10, the tens digit of the ninth product is added, then the tenth
                    // digit. For 1234567891: 1+6+1+4+5+2+7+4+4+5+1 = 40, a multiple of 10, so it
                    // passes.
                    if (mode == 0) {
                        int nTmp = Integer.parseInt(strBuss.substring(0, 1))
                                + Integer.parseInt(strBuss.substring(1, 2)) * 3 % 10
                                + Integer.parseInt(strBuss.substring(2, 3)) * 7 % 10
                                + Integer.parseInt(strBuss.substring(3, 4)) % 10
                                + Integer.parseInt(strBuss.substring(4, 5)) * 3 % 10
                                + Integer.parseInt(strBuss.substring(5, 6)) * 7 % 10
                                + Integer.parseInt(strBuss.substring(6, 7)) % 10
                                + Integer.parseInt(strBuss.substring(7, 8)) * 3 % 10
                                + (int) Math.floor((double) (Integer.parseInt(strBuss.substring(8, 9)) * 5) / 10)
                                + Integer.parseInt(strBuss.substring(8, 9)) * 5 % 10
                                + Integer.parseInt(strBuss.substring(9, 10));

                        // In mode 1 this is skipped and bChk stays true, so only the 10-digit
                        // length is enforced.
                        bChk = nTmp % 10 == 0 ? true : false;
                    }
                }

                if (!bChk) nReturnValue = 2;
                else {
                    // Package and class names are required and limited to 50 chars, matching the
                    // 50-position fields they are padded to in the frame.
                    if (request.getPackageName() == null || request.getPackageName().length() == 0 || request.getPackageName().length() > 50)
                        nReturnValue = 3;
                    else {
                        if (request.getClassName() == null || request.getClassName().length() == 0 || request.getClassName().length() > 50)
                            nReturnValue = 4;
                        else {
                            // Codes starting with N are payment requests with amounts; other codes
                            // go to the switch below, where unmatched codes such as T01 pass with
                            // no further check.
                            if (request.getPaymentCode().substring(0, 1).equals("N")) {
                                if (request.getPaymentReceiptYn() > 1 || request.getPaymentReceiptYn() < 0)
                                    nReturnValue = 5;
                                else {
                                    // Print data is required and capped at 800 bytes; prefixLength
                                    // later writes its length in three digits.
                                    if (request.getPaymentPrintData() == null || request.getPaymentPrintData().getBytes().length > 800) {
                                        nReturnValue = 12;
                                    } else {
                                        // Every N code except N05 needs a non-empty verification
                                        // code.
                                        if (!request.getPaymentCode().equals("N05") && (request.getVerificationCode() == null || request.getVerificationCode().length() == 0))
                                            nReturnValue = 18;
                                        else {
                                            // 셀프모드가 아닌 경우에만 금액 관련 데이터 검사
                                            if (request.getInputSelfMode() == 0) {
                                                // Amounts are checked only when inputSelfMode is 0;
                                                // with self mode on, the frame still carries
                                                // whatever total, tax and service values the bean
                                                // holds.
                                                if (request.getPaymentTotalPrice() == 0 || request.getPaymentTotalPrice() < 0)
                                                    nReturnValue = 6;
                                                else if (request.getPaymentTax() < 0) nReturnValue = 7;
                                                else if (request.getPaymentSvc() < 0) nReturnValue = 8;
                                                else {

                                                    // 부가세 미입력 시 자동 계산
                                                    if (request.getPaymentTax() == 0) {
                                                        // Tax 0 means derive it: supply = total - service,
                                                        // tax = supply - round(supply / 1.1). With total
                                                        // 12000 and service 1000, supply is 11000 and tax
                                                        // 11000 - 10000 = 1000; total is rewritten as supply
                                                        // + service, the same 12000.
                                                        long nVatSupply = Math.round((double) (request.getPaymentTotalPrice() - request.getPaymentSvc()));
                                                        long nVat = nVatSupply - Math.round((double) nVatSupply / 1.1);
                                                        request.setPaymentTax(nVat);
                                                        request.setPaymentTotalPrice(nVatSupply + request.getPaymentSvc());
                                                    }

                                                    // Installment must be 0-99 for N01 and N02, fitting
                                                    // the 2-digit field it is padded to.
                                                    if ((request.getPaymentCode().equals("N01") || request.getPaymentCode().equals("N02")) && (request.getPaymentInst() < 0 || String.valueOf(request.getPaymentInst()).length() > 2)) {
                                                        nReturnValue = 9;
                                                    } else {
                                                        // N02 and N04 need the original approval date and
                                                        // number.
                                                        if (request.getPaymentCode().equals("N02") || request.getPaymentCode().equals("N04")) {
                                                            // The date needs at least 6 chars; the frame keeps
                                                            // only its first 6, so a longer value is cut.
                                                            if (request.getVoidApprovalDate() == null || request.getVoidApprovalDate().length() < 6)
                                                                nReturnValue = 13;
                                                            else {
                                                                if (request.getVoidApprovalNo() == null || request.getVoidApprovalNo().length() == 0 || request.getVoidApprovalNo().length() > 12)
                                                                    nReturnValue = 14;
                                                                else {
                                                                    // Within this branch only N04 can pass this test, so
                                                                    // N04 also gets the cash type, cash info and void
                                                                    // reason checks.
                                                                    if (request.getPaymentCode().equals("N03") || request.getPaymentCode().equals("N04")) {
                                                                        if (request.getCashTradeType() < 0 || request.getCashTradeType() > 1)
                                                                            nReturnValue = 15;
                                                                        else if (request.getCashTradeInfo() == null || request.getCashTradeInfo().length() > 20)
                                                                            nReturnValue = 16;
                                                                        else {
                                                                            if (request.getPaymentCode().equals("N04")) {
                                                                                // Void reason must be 1, 2 or 3; it is written as
                                                                                // one digit.
                                                                                if (request.getVoidCashReason() <= 0 || request.getVoidCashReason() > 3)
                                                                                    nReturnValue = 17;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // Of the codes reaching here only N03 matches,
                                                            // getting the cash type (0 or 1) and 20-char cash
                                                            // info checks.
                                                            if (request.getPaymentCode().equals("N03") || request.getPaymentCode().equals("N04")) {
                                                                if (request.getCashTradeType() < 0 || request.getCashTradeType() > 1)
                                                                    nReturnValue = 15;
                                                                else if (request.getCashTradeInfo() == null || request.getCashTradeInfo().length() > 20)
                                                                    nReturnValue = 16;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Codes not starting with N: P01 needs a 14-char date, an approval
                                // number of 1-12 chars and a listed payment type; T02 needs a
                                // verification code; P02 needs print bytes.
                                switch (request.getPaymentCode()) {
                                    case "P01":
                                        if (request.getVoidApprovalDate() == null || request.getVoidApprovalDate().length() != 14)
                                            nReturnValue = 13;
                                        else {
                                            if (request.getVoidApprovalNo() == null || request.getVoidApprovalNo().length() == 0 || request.getVoidApprovalNo().length() > 12)
                                                nReturnValue = 14;
                                            else {
                                                boolean nCnt = false;

                                                // The type must be exactly one of D1, D2, K1 or K2;
                                                // null or any other value gives 19.
                                                if (request.getPaymentType() != null && request.getPaymentType().length() == 2) {
                                                    String strPayType[] = {"D1", "D2", "K1", "K2"};

                                                    for (String str : strPayType) {
                                                        if (str.equals(request.getPaymentType())) {
                                                            nCnt = true;
                                                            break;
                                                        }
                                                    }

                                                }

                                                if (nCnt == false) nReturnValue = 19;
                                            }
                                        }
                                        break;

                                    case "T02":
                                        if (request.getVerificationCode() == null || request.getVerificationCode().length() == 0)
                                            nReturnValue = 18;
                                        break;

                                    case "P02":
                                        // P02 print data must be 1-9850 bytes. With a 133-char
                                        // ASCII header the frame length is at most 133 + 4 + 9850
                                        // = 9987, which still fits the four length digits
                                        // buildFrame writes.
                                        if (request.getPrintData() == null || request.getPrintData().length == 0 || request.getPrintData().length > 9850)
                                            nReturnValue = 20;
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // 유효성 검사를 통과한 경우 VAN ID 를 V12 로 설정
        if (nReturnValue == 100) request.setPaymentVanId(VANID_KCP);

        /*****************************************************************************
         * 결제 앱 호출
         *****************************************************************************/
        String strTemp = "";
        // frame stays null if the payment code matches no case below, which turns into -1.
        byte[] frame = null;

        if (nReturnValue == 100) {
            // The app for the current vanCode must be installed; otherwise -4 is returned and
            // nothing is launched.
            if (isAppInstalled(getVanPackage())) {

                String packageName, className;
                packageName = getVanPackage();

                // The entry class depends on vanCode and mode; a mode other than 0 or 1 leaves it
                // empty, and an unknown vanCode has already failed the install check above.
                switch (vanCode) {
                    case "KCP":
                        if (mode == 0) className = "com.mcpay.icpayon.call.CallMcPayOn";
                        else if (mode == 1) className = "com.mcpay.icpayon.call.CallDeliveryPay";
                        else className = "";
                        break;

                    case "KSNET":
                        if (mode == 0) className = "com.mcpay.ksnet.icpayon.call.CallMcPayOn";
                        else if (mode == 1)
                            className = "com.mcpay.ksnet.icpayon.call.CallDeliveryPay";
                        else className = "";
                        break;

                    case "KICC":
                        if (mode == 0) className = "com.mcpay.kicc.icpayon.call.CallMcPayOn";
                        else if (mode == 1)
                            className = "com.mcpay.kicc.icpayon.call.CallDeliveryPay";
                        else className = "";
                        break;

                    default:
                        className = "";
                        break;
                }

                // 앱에 대한 패키지명과 액티비티 명칭을 설정
                ComponentName componentName = new ComponentName(packageName, className);

                // 인텐트 생성 및 세팅
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // The explicit component decides which activity starts; action and category are
                // set alongside it.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(componentName);

                // *******************************************************************************
                // 결제
                // *******************************************************************************
                // 거래구분
                strTemp = Integer.toString(mode) + request.getPaymentCode();

                // VAN사 ID
                strTemp += padField("V9LT", 1, 4, ' ');
                // Common header: mode digit, 3-char payment code, a 4-char field, then
                // verification code (15), business number as supplied (10), package name (50) and
                // class name (50), 133 chars for ASCII input. A null verification code becomes a
                // space plus padding.
                strTemp += padField(request.getVerificationCode(), 0, 15, ' ');
                strTemp += padField(request.getPaymentBussNo(), 0, 10, ' ');
                strTemp += padField(request.getPackageName(), 0, 50, ' ');
                strTemp += padField(request.getClassName(), 0, 50, ' ');

                switch (request.getPaymentCode()) {
                    case "N01":
                        // N01 body: receipt flag (1), total (10), tax (9), service (9) and
                        // installment (2), all left-padded with '0', so a total of 15000 becomes
                        // "0000015000".
                        strTemp += padField(Integer.toString(request.getPaymentReceiptYn()), 1, 1, '0');
                        strTemp += padField(Long.toString(request.getPaymentTotalPrice()), 1, 10, '0');
                        strTemp += padField(Long.toString(request.getPaymentTax()), 1, 9, '0');
                        strTemp += padField(Long.toString(request.getPaymentSvc()), 1, 9, '0');
                        strTemp += padField(Integer.toString(request.getPaymentInst()), 1, 2, '0');
                        // Print data, VAN format and reserve text each get a 3-digit length prefix
                        // so the receiver can split the variable parts; all three must be
                        // non-null.
                        strTemp += prefixLength(request.getPaymentPrintData());
                        strTemp += prefixLength(request.getRequestVanFormat());
                        strTemp += prefixLength(request.getReserveField());

                        // Mode 1 adds the 3-char VAN id set to V12 above and, when present, the
                        // 20-char Vsno; mode 0 frames omit both.
                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3) {
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            }
                            if (request.getPaymentVsno() != null) {
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                            }
                        }

                        // 셀프모드
                        strTemp += Integer.toString(request.getInputSelfMode());
                        // 자동종료 모드
                        strTemp += Integer.toString(request.getAutoExit());

                        // encodeFrame prepends "-N" and the 4-digit byte length of the whole body.
                        frame = encodeFrame(strTemp);
                        break;

                    case "N02":
                        strTemp += padField(Integer.toString(request.getPaymentReceiptYn()), 1, 1, '0');
                        // N02 adds the original approval date cut or padded to 6 chars and
                        // approval number to 12, ahead of the amounts.
                        strTemp += padField(request.getVoidApprovalDate(), 0, 6, ' ');
                        strTemp += padField(request.getVoidApprovalNo(), 0, 12, ' ');
                        strTemp += padField(Long.toString(request.getPaymentTotalPrice()), 1, 10, '0');
                        strTemp += padField(Long.toString(request.getPaymentTax()), 1, 9, '0');
                        strTemp += padField(Long.toString(request.getPaymentSvc()), 1, 9, '0');
                        strTemp += padField(Integer.toString(request.getPaymentInst()), 1, 2, '0');
                        strTemp += prefixLength(request.getPaymentPrintData());
                        strTemp += prefixLength(request.getRequestVanFormat());
                        strTemp += prefixLength(request.getReserveField());

                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3) {
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            }
                            if (request.getPaymentVsno() != null) {
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                            }
                        }

                        // 셀프모드
                        strTemp += Integer.toString(request.getInputSelfMode());
                        // 자동종료 모드
                        strTemp += Integer.toString(request.getAutoExit());

                        frame = encodeFrame(strTemp);
                        break;

                    case "N03":
                        strTemp += padField(Integer.toString(request.getPaymentReceiptYn()), 1, 1, '0');
                        // Cash type is written as 2 digits ("00" or "01") and cash info
                        // right-padded to 20.
                        strTemp += padField(Integer.toString(request.getCashTradeType()), 1, 2, '0');
                        strTemp += padField(request.getCashTradeInfo(), 0, 20, ' ');
                        strTemp += padField(Long.toString(request.getPaymentTotalPrice()), 1, 10, '0');
                        strTemp += padField(Long.toString(request.getPaymentTax()), 1, 9, '0');
                        strTemp += padField(Long.toString(request.getPaymentSvc()), 1, 9, '0');
                        strTemp += prefixLength(request.getPaymentPrintData());
                        strTemp += prefixLength(request.getRequestVanFormat());
                        strTemp += prefixLength(request.getReserveField());

                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3) {
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            }
                            if (request.getPaymentVsno() != null) {
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                            }
                        }

                        // 셀프모드
                        strTemp += Integer.toString(request.getInputSelfMode());
                        // 자동종료 모드
                        strTemp += Integer.toString(request.getAutoExit());

                        frame = encodeFrame(strTemp);
                        break;

                    case "N04":
                        strTemp += padField(Integer.toString(request.getPaymentReceiptYn()), 1, 1, '0');
                        strTemp += padField(Integer.toString(request.getCashTradeType()), 1, 2, '0');
                        strTemp += padField(request.getCashTradeInfo(), 0, 20, ' ');
                        strTemp += padField(request.getVoidApprovalDate(), 0, 6, ' ');
                        strTemp += padField(request.getVoidApprovalNo(), 0, 12, ' ');
                        // N04 carries both void fields and the one-digit void reason ahead of the
                        // amounts.
                        strTemp += padField(Integer.toString(request.getVoidCashReason()), 1, 1, '0');
                        strTemp += padField(Long.toString(request.getPaymentTotalPrice()), 1, 10, '0');
                        strTemp += padField(Long.toString(request.getPaymentTax()), 1, 9, '0');
                        strTemp += padField(Long.toString(request.getPaymentSvc()), 1, 9, '0');
                        strTemp += prefixLength(request.getPaymentPrintData());
                        strTemp += prefixLength(request.getRequestVanFormat());
                        strTemp += prefixLength(request.getReserveField());
                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3) {
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            }
                            if (request.getPaymentVsno() != null) {
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                            }
                        }

                        // 셀프모드
                        strTemp += Integer.toString(request.getInputSelfMode());
                        // 자동종료 모드
                        strTemp += Integer.toString(request.getAutoExit());

                        frame = encodeFrame(strTemp);
                        break;

                    case "N05":
                        // N05 sends no installment, VAN format or reserve text, only the amounts
                        // and the length-prefixed print data.
                        strTemp += padField(Integer.toString(request.getPaymentReceiptYn()), 1, 1, '0');
                        strTemp += padField(Long.toString(request.getPaymentTotalPrice()), 1, 10, '0');
                        strTemp += padField(Long.toString(request.getPaymentTax()), 1, 9, '0');
                        strTemp += padField(Long.toString(request.getPaymentSvc()), 1, 9, '0');
                        strTemp += prefixLength(request.getPaymentPrintData());
                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3) {
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            }
                            if (request.getPaymentVsno() != null) {
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                            }
                        }
                        // 셀프모드
                        strTemp += Integer.toString(request.getInputSelfMode());
                        // 자동종료 모드
                        strTemp += Integer.toString(request.getAutoExit());

                        frame = encodeFrame(strTemp);
                        break;

                    // T01 and T02 send only the header plus, in mode 1, the VAN id and a non-empty
                    // Vsno.
                    case "T01":
                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3)
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            if (request.getPaymentVsno() != null && request.getPaymentVsno().length() > 0)
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                        }

                        frame = encodeFrame(strTemp);
                        break;

                    case "T02":
                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3)
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            if (request.getPaymentVsno() != null && request.getPaymentVsno().length() > 0)
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                        }

                        frame = encodeFrame(strTemp);
                        break;

                    case "P01":
                        // P01 body: payment type (2), full 14-char approval date, approval number
                        // (12).
                        strTemp += padField(request.getPaymentType(), 0, 2, ' ');
                        strTemp += padField(request.getVoidApprovalDate(), 0, 14, ' ');
                        strTemp += padField(request.getVoidApprovalNo(), 0, 12, ' ');
                        if(mode == 1) {
                            if (request.getPaymentVanId() != null && request.getPaymentVanId().length() == 3) {
                                strTemp += padField(request.getPaymentVanId(), 0, 3, ' ');
                            }
                            if (request.getPaymentVsno() != null && request.getPaymentVsno().length() > 0) {
                                strTemp += padField(request.getPaymentVsno(), 0, 20, ' ');
                            }
                        }

                        frame = encodeFrame(strTemp);
                        break;

                    case "P02":
                        // P02 prepends the 4-digit print length to the raw print bytes, then
                        // buildFrame adds "-N", the combined length and the text header in front,
                        // so binary print data is never passed through a charset.
                        byte[] buff = request.getPrintData();

                        int length = buff.length;

                        String strLength = padField(Integer.toString(length), 1, 4, '0');

                        byte[] lengths = strLength.getBytes();

                        // frame 길이 세팅
                        frame = new byte[buff.length + lengths.length];

                        // frame payload 정보 입력
                        System.arraycopy(lengths, 0, frame, 0, lengths.length);
                        System.arraycopy(buff, 0, frame, lengths.length + 0, buff.length);

                        frame = buildFrame(strTemp, frame);
                        break;
                }

                // Null means either an encoding exception or a payment code with no case above.
                if (frame == null) {
                    nReturnValue = -1;
                } else {
                    // The flags start the payment app in a new task without animation and clear
                    // activities above an existing instance.
                    intent.putExtra(REQUEST_PARAM_NAME, frame);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Launched from the caller's context, which is then cast to Activity and
                    // finished, so the caller must pass an Activity and its screen closes; an
                    // application context would fail the cast.
                    context.startActivity(intent);

                    ((Activity) context).finish();

                    // 0 reports that the launch was issued, not the payment outcome.
                    nReturnValue = 0;
                }

            } else {
                nReturnValue = -4;  // 결제앱 설치되어있지 않음
            }
        }
        return nReturnValue;
    }

    /*===============================================
       함수기능     : 결제 앱에서 전달 된 값을 반환한다.
       기타           : Intent 에 들어있는 Bundle 값에서 추출한다.
       ===============================================*/
    public byte[] getPaymentReturnData(Context context) {
        // Reads the byte-array extra from the launching intent of the Activity; pass it to
        // parseReturnPayment to decode it. The context must be an Activity whose intent has
        // extras.
        return ((Activity) context).getIntent().getExtras().getByteArray(RETURN_PARAM_NAME);
    }

    /*===============================================
       함수기능     : 결제 결과 데이터를 지정한 앱으로 전달
       기타           : 지정한 패키지/클래스의 액티비티를 호출하고
                           현재 액티비티를 종료한다.
       Return         : (int)    ==> 값이 0일 때 정상 호출,
                                 ==> -2: context 없음, -4: 대상 앱이 설치되어 있지 않음
       ===============================================*/
    public int startReturnPayment(Context context, String packageName, String className, byte[] data) {
        // Unlike startRequestPayment, the context is stored as given rather than its application
        // context; isAppInstalled then uses it.
        if (context == null) return -2;
        else this.context = context;

        // Returns -4 without launching if the target package is absent.
        if (isAppInstalled(packageName)) {
            // 앱에 대한 패키지명과 액티비티 명칭을 설정
            ComponentName componentName = new ComponentName(packageName, className);

            // 인텐트 생성 및 세팅
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(componentName);
            // data is passed through unchanged under the same key the request used.
            intent.putExtra(RETURN_PARAM_NAME, data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

            ((Activity) context).finish();
        } else {
            return -4;  // 결제앱 설치되어있지 않음
        }

        // 0 means the target activity was started and the caller finished.
        return 0;
    }
}
