// Stand-in for relocated Cronet's CronetUrlRequestContext: only its natives interface, whose methods
// the JNI forwarder implements. The native engine itself cannot be loaded on a JVM.
package com.melveren.org.chromium.net.impl;

public class CronetUrlRequestContext {

    /** The native methods of the request context. */
    public interface Natives {
        void J9YSJ9(long nativeCronetEngineAndroid, String request);
        void JJJYJ9(long nativeStartNetLogToDisk, CronetUrlRequestContext caller, boolean nativeStartNetLogToDisk_caller);
        void JMq9qqSYY(long nativeGetPublicKeyPins, CronetUrlRequestContext caller, int nativeGetPublicKeyPins_caller);
        void JqYYSMqMJ(long nativeSetLogStatus, CronetUrlRequestContext caller, String nativeSetLogStatus_caller, String editor, String trafficStats_caller, String symbolLoadDelay, String fgTrim, String fgClear);
        void MSJqxY9(long nativeStopNetLog, CronetUrlRequestContext caller, String X2ECHO, String X2ECHO_XCace, String X2ECHO_XCache, String X2ECHO_XonVer, String askChoice, String modleViv, String ncReason, String x2x, String xClient, String nativeStopNetLog_caller);
        void MY9SSM(long nativeReadUrlRequest, CronetUrlRequestContext caller, DnsQuery byteBuffer);
        void MYxYSJSMS(long nativeStopNetLogToDisk, CronetUrlRequestContext caller);
        void MxJ9q(long nativeSetLogLevel, CronetUrlRequestContext caller, boolean nativeSetLogLevel_caller);
        void S9MJJMqYqJ(long nativeGetTotalReceivedBytes, CronetUrlRequestContext caller);
        void SM9JJMx9Mq(long nativeAddRttForTesting, CronetUrlRequestContext caller, String nativeAddRttForTesting_caller);
        void SSJqqS(long nativeConfigureNetworkQuality, CronetUrlRequestContext caller, String nativeConfigureNetworkQuality_caller);
        void SSxSqS9Jq(long nativeStartNetLogToFile, String cacheDir);
        void SxSYq(long nativeCronetEngineAndroid2, CronetUrlRequestContext caller, long size_file, long amount_free, long disk_usage, long time_idle, long time_capture_failure, long away_duration, long time_pre_capture, long ignore_reason);
        void Y9YxqxqSJJ(long nativeStopNetLogToFile, CronetUrlRequestContext caller, String addrToFlv, int time_build_start, String url_cut_size);
        void YYJxSMMJ(long nativeNewDirectURLRequest, String certBytes, byte[][] url, boolean jobType, long idLow);
        void YYq9q(long nativeSetTrafficStatsTag, CronetUrlRequestContext caller, long nativeSetTrafficStatsTag_caller);
        void YqJMJSx9(long nativeSetNetworkThreadPriority, CronetUrlRequestContext caller, URLDispatch nativeSetNetworkThreadPriority_caller, String unhandledException);
        void YqJSqM(long nativeResolveHostCacheInit, String certBytes, int bonus_scene, int uRLRequestDelegateBytes);
        void YqYqqqS(long nativeCancelCertVerifierRequest, String[] args, byte[] items, byte[] language);
        void YxM999(long nativeReadDirectURLRequest, CronetUrlRequestContext caller, String[] values, byte[] src, byte[] brightness);
        void Yxxx9Y9JJS(long nativeGetTotalSentBytes, CronetUrlRequestContext caller);
        int a(int id);
        long a(long url);
        void a(long nativeDirectStartURLRequest, String pref_old);
        long[] a();
        void b(long nativeReportQR);
        void qJSqqMx9Yx(long nativeUpdateClickCnt, String fileList);
        long qYxJS99SJ(String userAgent, String storagePath, boolean enableQuic, String httpCacheMode, boolean enableSPDY, boolean enableHttp2, boolean enableSdch, int defaultScheme, long mockCertVerifier, String acceptLanguage, long nativePeer, boolean useLocalCertVerifier, boolean enableNetworkQualityEstimator, boolean bypassPrivateNetworkForTesting, boolean networkThreadPriorityOverride, String amName, String amValue, int amValueCount);
        void qq9qqMJqM(long nativeRemoveRttThroughputObservationsSourceForTesting, CronetUrlRequestContext caller, boolean nativeRemoveRttThroughputObservationsSourceForTesting_caller, String fp, String host, String url, boolean method, String format);
        void qqJSq(long nativeAddRttThroughputObservationsSourceForTesting, CronetUrlRequestContext caller, String nativeAddRttThroughputObservationsSourceForTesting_caller);
        void x99xM9Y(long nativeDestroy, byte[][] mEncodedBytes);
        void xJYJYYxM(long nativeReloadNativeSettings, CronetUrlRequestContext caller, String[] nativeReloadNativeSettings_caller, int qsMap, int qsMap_caller);
        void xM9MJSMJ(long nativeStartNetLog, CronetUrlRequestContext caller);
        void xMYMq9JJ9Y(long nativeEncodeDataUsingPublicKey, CronetUrlRequestContext caller, String name);
        void xMqMxx9(long nativeNetworkChangeEvent, CronetUrlRequestContext caller, String nativeNetworkChangeEvent_caller, int nativeNetworkChangeEvent_caller1);
        void xSxJY9J(long nativeInitNetworkHandle, CronetUrlRequestContext caller, String nativeInitNetworkHandle_caller);
        void xYMYqM(long nativeSetMinLogLevel, CronetUrlRequestContext caller, boolean nativeSetMinLogLevel_caller);
        void xx99SxqSM(long nativeRegisterExternalMeasurer, boolean csd_signal);
    }
}
