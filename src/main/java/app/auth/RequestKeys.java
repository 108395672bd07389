/*
 * Holds the gateway and collector base addresses, request paths, and the JSON field names used to
 * build requests and read responses, plus a numeric success code. Some fields are final. Others
 * are plain static and can be reassigned, so any reader gets whatever value was last written.
 * There are no methods.
 */
package app.auth;

/**
 * 认证相关 — SY 系统域名 / 路径 / 请求字段 key / 响应字段名。
 */
public class RequestKeys {

    // ---- SY 系统 URL 常量 ----
    public static final String baseUrlSy = "https://gateway.example";
    public static final String sysdkBaseUrl = "https://collector.example";
    /**
     * logUrlV3 is sysdkBaseUrl followed by "/log/fdr/v3", written out as one literal, so changing
     * the base does not move it.
     */
    public static final String logUrlV3 = "https://collector.example/log/fdr/v3";

    public static final String thinAccountInitPath  = "/flash/thin/accountInit/v3";
    public static final String accountInitPath      = "/flash/accountInit/v4";

    /**
     * accountInitExtUrl is baseUrlSy joined with thinAccountInitPath, written as a full literal.
     * Because it is not final, it can be repointed without touching either part.
     */
    public static String accountInitExtUrl = "https://gateway.example/flash/thin/accountInit/v3";
    /**
     * Likewise, this is baseUrlSy joined with accountInitPath, kept as its own literal.
     */
    public static String accountInitV4Url = "https://gateway.example/flash/accountInit/v4";

    // ---- 响应字段 key 名 ----
    public static String resultKey = "result";
    /**
     * The response field names are not final, so any class can rename the key that responses are
     * read by.
     */
    public static String messageKey = "message";
    public static String innerDescKey = "innerDesc";
    public static String resultCodeKey = "resultCode";
    public static String descKey = "desc";
    public static String msgKey = "msg";
    public static String dataKey = "data";
    /**
     * These request keys are final, unlike the response keys above.
     */
    public static final String appIdKey = "appId";
    public static final String versionKey = "version";
    public static final String packageNameKey = "packageName";
    public static final String deviceKey = "device";
    public static final String clientKey = "client";
    public static final String randomsKey = "randoms";

    /**
     * tokenKey and fakeMobileKey can be reassigned like the response keys.
     */
    public static String tokenKey = "token";
    public static String fakeMobileKey = "fakeMobile";

    // ---- 运行时状态 key ----
    public static String accessCodeKey = "accessCode";
    public static String vsKey = "vs";
    public static String ddKey = "dd";
    /**
     * mKey and tKey include a trailing comma, so the stored text is "m," and "t,", and any match
     * must include the comma.
     */
    public static String mKey = "m,";
    public static String tKey = "t,";
    public static String tkKey = "tk";
    public static String tpKey = "tp";

    // 请求字段
    public static String innerCodeKey = "innerCode";
    /**
     * gwAuthKey, letterAKey and auKey are reassignable, while abKey is final.
     */
    public static String gwAuthKey = "gwAuth";
    public static String letterAKey = "A";
    public static final String abKey = "ab";
    public static String auKey = "au";

    // 回传数据字段
    public static final String packageSignKey = "packageSign";
    /**
     * uKey also ends with a comma, making its text "u,".
     */
    public static String uKey = "u,";
    public static String udKey = "ud";
    public static String apKey = "ap";
    public static String nltKey = "nlt";
    public static final String rsKey = "rs";
    public static final String acKey = "ac";
    public static final String scKey = "sc";
    public static final String a5Key = "a5";
    public static final String a7Key = "a7";
    public static final String a8Key = "a8";

    // 其他常用字段
    public static final String s2Key = "s2";
    public static final String s1Key = "s1";

    public static final String r3Key = "r3";
    public static final String r4Key = "r4";
    public static final String r5Key = "r5";
    /**
     * r5Key and r5Key2 hold the same text "r5", so both name the same field.
     */
    public static final String r5Key2 = "r5";
    public static final String r6Key = "r6";
    public static final String r7Key = "r7";
    public static final String r8Key = "r8";
    public static final String r9Key = "r9";
    public static final String raKey = "ra";
    public static final String rbKey = "rb";
    public static final String rcKey = "rc";
    public static final String rdKey = "rd";
    public static final String rhKey = "rh";
    public static final String riKey = "ri";
    public static final String rjKey = "rj";
    public static final String roKey = "ro";
    public static final String rpKey = "rp";
    public static final String rtKey = "rt";
    public static final String rnKey = "rn";
    public static final String ryKey = "ry";
    public static final String rzKey = "rz";
    public static final String rwKey = "rw";
    public static final String rxKey = "rx";
    public static final String rmKey = "rm";
    public static final String rqKey = "rq";
    public static final String rkKey = "rk";
    public static final String i1Key = "i1";
    public static final String i2Key = "i2";
    public static final String i3Key = "i3";
    public static final String i5Key = "i5";
    public static final String i6Key = "i6";
    public static final String i7Key = "i7";
    public static final String i8Key = "i8";
    public static final String i9Key = "i9";
    public static final String r1Key = "r1";
    /**
     * successCode is an int, 0, not a string, so compare it against a numeric result.
     */
    public static final int successCode = 0;

    /**
     * traceIdKey is not final, so it can be changed at runtime.
     */
    public static String traceIdKey = "traceId";
}
