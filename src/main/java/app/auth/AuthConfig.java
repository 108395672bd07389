/*
 * Holds the shared constants and process-wide mutable state for the authentication flow. This
 * includes store names, length limits, type and code values, operator labels, consent-dialog
 * titles, agreement addresses and a set of flags and counters. Every field is public static, so
 * any class reads or writes it directly. Fields without final, such as the flags, counts,
 * cachedItems and contractUrl, act as global state that every caller shares. Only counterA to
 * counterD offer atomic updates. There are no methods and no required call order.
 */
package app.auth;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AuthConfig {

    // ------------------------------------------------------------------
    // Storage keys
    // ------------------------------------------------------------------
    public static final String fileStoreName = "cl_jm_file";
    /**
     * These store names share the "cl_jm_" prefix with fileStoreName, whose text also matches
     * StorageKeys.storageKey09.
     */
    public static final String behaviorStoreName = "cl_jm_behavior";
    public static final String deviceStoreName = "cl_jm_device";
    public static final String databaseStoreName = "cl_jm_database";
    public static final String databaseKey = "database";

    // ------------------------------------------------------------------
    // Business constants
    // ------------------------------------------------------------------
    public static final int numberLength = 11;
    /**
     * numberLength and phoneLength are both 11, so code that checks against either one gets the
     * same limit.
     */
    public static final int phoneLength = 11;
    public static final String numberKey = "number";
    public static final String protocolNameKey = "protocolName";
    public static final String protocolUrlKey = "protocolUrl";

    /**
     * These are plain ints rather than final constants, so any class can reassign them at runtime.
     * The three counts start at zero and, unlike counterA to counterD, have no atomic increment.
     */
    public static int noValue = -1;
    public static int failCount = 0;
    public static int successCount = 0;
    public static int timeoutCount = 0;
    /**
     * activeFlag and defaultType are both 1, and secondaryType is 2. Because none of them is
     * final, these values hold only until some class writes a new one.
     */
    public static int activeFlag = 1;
    public static int defaultType = 1;
    public static int secondaryType = 2;

    /**
     * versionTag holds the text "2", not a number, so compare it with equals.
     */
    public static String versionTag = "2";
    /**
     * All three switches default to true and stay that way until some class changes them.
     */
    public static boolean sdkEnabled = true;
    public static boolean preloadEnabled = true;
    public static boolean dataEnabled = true;

    /**
     * By default offline mode is off and the protocol counts as accepted.
     */
    public static boolean offlineMode = false;
    public static boolean protocolAccepted = true;

    public static boolean simEnabled = true;
    public static boolean wifiEnabled = true;

    /**
     * A single list is created when the class loads and is shared by every caller. It starts
     * empty, and ArrayList does no locking of its own.
     */
    public static ArrayList<String> cachedItems = new ArrayList<>();

    public static final String emptyUuid = "00000000-0000-0000-0000-000000000000";

    // Embedded RSA public key.
    public static final String rsaPublicKey =
            "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblD"
            + "c3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJur"
            + "R83spkCAwEAAQ==";

    /**
     * levelTwo and levelOne are the ints 2 and 1.
     */
    public static final int levelTwo = 2;
    public static final int levelOne = 1;

    /**
     * retryCount and maxRetries both equal 4.
     */
    public static final int retryCount = 4;
    public static final int maxRetries = 4;

    // All four counters start from pendingCounter.
    public static int pendingCounter = 0;
    /**
     * Each initial value is read once, when the class loads. Reassigning pendingCounter later does
     * not reset any counter. Because pendingCounter is declared above these lines, the
     * initializers see its assigned 0.
     */
    public static AtomicInteger counterA = new AtomicInteger(pendingCounter);
    public static AtomicInteger counterB = new AtomicInteger(pendingCounter);
    public static AtomicInteger counterC = new AtomicInteger(pendingCounter);
    public static AtomicInteger counterD = new AtomicInteger(pendingCounter);

    public static final int typeOne = 1;
    public static final int typeFour = 4;
    public static final int typeFive = 4;

    // Default SDK internal version string
    public static final String sdkVersion = "2.4.5.3";
    // Numeric form of sdkVersion.
    public static final int sdkVersionCode = 2453;

    public static final String tagBb = "BB";
    /**
     * These codes are digit strings from "0" to "7" plus "BB", so compare them with equals, not
     * ==.
     */
    public static final String sdkCodeSeven = "7";
    public static final int countFour = 4;
    public static final int countTwo = 2;
    public static final String flagOne = "1";
    public static final String flagOneText = "1";
    public static final String sdkCodeOne = "1";
    public static final String codeTwo = "2";
    public static final String codeThree = "3";
    public static final String sdkCodeFive = "5";
    public static final String sdkCodeSix = "6";
    public static final String sdkCodeZero = "0";
    public static final String operatorTelecom = "telecom";
    public static final String operatorCucc = "CUCC";
    /**
     * operatorCmcc is the only operator label that can be reassigned. operatorCmccName keeps the
     * same text as a final copy, so changing one does not change the other.
     */
    public static String operatorCmcc = "CMCC";
    public static final String operatorCtcc = "CTCC";
    public static final String operatorCmccName = "CMCC";
    public static final String unknownOperatorName = "Unknown_Operator";

    // Consent-dialog labels.
    public static String mobileClauseTitle = "中国移动认证服务条款";
    /**
     * mobileClauseTitle holds the same text as mobileProtocolTitle but is not final. Reassigning
     * it leaves the final title untouched.
     */
    public static final String mobileProtocolTitle = "中国移动认证服务条款";
    public static final String telecomProtocolTitle = "天翼账号服务与隐私协议";
    public static final String unicomProtocolTitle = "中国联通认证服务协议";

    // Carrier agreement URLs
    public static final String telecomAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    /**
     * These are fixed agreement addresses, one per operator title above.
     */
    public static final String wosmsProtocolUrl = "https://auth.wosms.cn/html/oauth/protocol2.html";
    public static final String contractHtmlUrl = "https://wap.cmpassport.com/resources/html/contract.html";
    /**
     * contractUrl starts with the same text as contractHtmlUrl but can be reassigned at runtime,
     * while contractHtmlUrl keeps the default.
     */
    public static String contractUrl = contractHtmlUrl;
    /**
     * The masked value has 11 characters (3 digits, 4 asterisks, 4 digits), which matches
     * phoneLength.
     */
    public static String maskedTestPhone = "130****0000";
}
