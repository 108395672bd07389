// Stand-in for relocated Cronet's generated JNI entry class (obfuscated name): every native method the
// forwarder calls, declared native. No native library is loaded here, so a call throws
// UnsatisfiedLinkError.
package YqSxxqqJqx;

import com.melveren.org.chromium.net.impl.CronetUrlRequestContext;
import com.melveren.org.chromium.net.impl.DnsQuery;
import com.melveren.org.chromium.net.impl.URLDispatch;

/**
 * Holds only static methods declared native, which have no Java bodies, so the JVM binds each call
 * to native code when it is made. The private constructor stops instances from being made, so
 * every call goes through the class itself. The two public flags start false, and nothing in this
 * class reads or sets them, so any effect they have comes from the code that checks them. The
 * methods return nothing, an int, a long or a long array, and many take a CronetUrlRequestContext
 * after their leading long.
 */
public final class MSJqxY9_2 {
    /** When set, the forwarder returns a test mock instead of itself. */
    public static boolean TESTING_ENABLED;
    /** When set together with TESTING_ENABLED, a missing mock is an error. */
    public static boolean REQUIRE_MOCK;

    private MSJqxY9_2() {}

    public static native void qJxJS9qxM(long nativeCronetEngineAndroid, String request);
    public static native void JxYMMS(long nativeStartNetLogToDisk, CronetUrlRequestContext caller, boolean nativeStartNetLogToDisk_caller);
    public static native void SSxSMq9Y(long nativeGetPublicKeyPins, CronetUrlRequestContext caller, int nativeGetPublicKeyPins_caller);
    public static native void xJYJYYxM(long nativeSetLogStatus, CronetUrlRequestContext caller, String nativeSetLogStatus_caller, String editor, String trafficStats_caller, String symbolLoadDelay, String fgTrim, String fgClear);
    public static native void S9MJJMqYqJ(long nativeStopNetLog, CronetUrlRequestContext caller, String X2ECHO, String X2ECHO_XCace, String X2ECHO_XCache, String X2ECHO_XonVer, String askChoice, String modleViv, String ncReason, String x2x, String xClient, String nativeStopNetLog_caller);
    public static native void JMq9qqSYY(long nativeReadUrlRequest, CronetUrlRequestContext caller, DnsQuery byteBuffer);
    public static native void M9MJq9Mx(long nativeStopNetLogToDisk, CronetUrlRequestContext caller);
    public static native void JxxSY9MMY(long nativeSetLogLevel, CronetUrlRequestContext caller, boolean nativeSetLogLevel_caller);
    public static native void JxxqYMx(long nativeGetTotalReceivedBytes, CronetUrlRequestContext caller);
    public static native void MqqS9qJ9(long nativeAddRttForTesting, CronetUrlRequestContext caller, String nativeAddRttForTesting_caller);
    public static native void qxJMJY(long nativeConfigureNetworkQuality, CronetUrlRequestContext caller, String nativeConfigureNetworkQuality_caller);
    public static native void J9JJMSJ999(long nativeStartNetLogToFile, String cacheDir);
    public static native void xYMYqM(long nativeCronetEngineAndroid2, CronetUrlRequestContext caller, long size_file, long amount_free, long disk_usage, long time_idle, long time_capture_failure, long away_duration, long time_pre_capture, long ignore_reason);
    public static native void YqJMJSx9(long nativeStopNetLogToFile, CronetUrlRequestContext caller, String addrToFlv, int time_build_start, String url_cut_size);
    public static native void xJxxq(long nativeNewDirectURLRequest, String certBytes, byte[][] url, boolean jobType, long idLow);
    public static native void xqqM9MYMxJ(long nativeSetTrafficStatsTag, CronetUrlRequestContext caller, long nativeSetTrafficStatsTag_caller);
    public static native void YYq9q(long nativeSetNetworkThreadPriority, CronetUrlRequestContext caller, URLDispatch nativeSetNetworkThreadPriority_caller, String unhandledException);
    public static native void qSqYqS(long nativeResolveHostCacheInit, String certBytes, int bonus_scene, int uRLRequestDelegateBytes);
    public static native void qS9M9(long nativeCancelCertVerifierRequest, String[] args, byte[] items, byte[] language);
    public static native void S9YMMSS(long nativeReadDirectURLRequest, CronetUrlRequestContext caller, String[] values, byte[] src, byte[] brightness);
    public static native void YqqJ9J(long nativeGetTotalSentBytes, CronetUrlRequestContext caller);
    public static native int MSJqxY9(int id);
    public static native long Y99JJ(long url);
    public static native void MJY9xYJ(long nativeDirectStartURLRequest, String pref_old);
    public static native long[] qSqxJxSMJ();
    public static native void JJS9SM(long nativeReportQR);
    public static native void MMMSJJqqJ(long nativeUpdateClickCnt, String fileList);
    public static native long MY9SSM(String userAgent, String storagePath, boolean enableQuic, String httpCacheMode, boolean enableSPDY, boolean enableHttp2, boolean enableSdch, int defaultScheme, long mockCertVerifier, String acceptLanguage, long nativePeer, boolean useLocalCertVerifier, boolean enableNetworkQualityEstimator, boolean bypassPrivateNetworkForTesting, boolean networkThreadPriorityOverride, String amName, String amValue, int amValueCount);
    public static native void MYxYSJSMS(long nativeRemoveRttThroughputObservationsSourceForTesting, CronetUrlRequestContext caller, boolean nativeRemoveRttThroughputObservationsSourceForTesting_caller, String fp, String host, String url, boolean method, String format);
    public static native void SSJqqS(long nativeAddRttThroughputObservationsSourceForTesting, CronetUrlRequestContext caller, String nativeAddRttThroughputObservationsSourceForTesting_caller);
    public static native void xqYx9(long nativeDestroy, byte[][] mEncodedBytes);
    public static native void SJ9xM(long nativeReloadNativeSettings, CronetUrlRequestContext caller, String[] nativeReloadNativeSettings_caller, int qsMap, int qsMap_caller);
    public static native void MJS99MMqqS(long nativeStartNetLog, CronetUrlRequestContext caller);
    public static native void SSJqqY(long nativeEncodeDataUsingPublicKey, CronetUrlRequestContext caller, String name);
    public static native void x9S9SJqq9q(long nativeNetworkChangeEvent, CronetUrlRequestContext caller, String nativeNetworkChangeEvent_caller, int nativeNetworkChangeEvent_caller1);
    public static native void MJSSxxY(long nativeInitNetworkHandle, CronetUrlRequestContext caller, String nativeInitNetworkHandle_caller);
    public static native void YJSJqM9(long nativeSetMinLogLevel, CronetUrlRequestContext caller, boolean nativeSetMinLogLevel_caller);
    public static native void MMJqSJqMJ(long nativeRegisterExternalMeasurer, boolean csd_signal);
}
