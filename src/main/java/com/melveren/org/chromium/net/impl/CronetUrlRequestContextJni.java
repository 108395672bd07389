/*
 * Provides the CronetUrlRequestContext.Natives implementation. get returns either a test override
 * or a new instance. Each instance method passes its arguments unchanged, in declaration order, to
 * one static method of YqSxxqqJqx.MSJqxY9_2, and returns that method's result where the signature
 * has one. In every pair the static target's name differs from the interface method's name, so
 * each mapping must be read from its body. Instances hold no state; the only shared state is the
 * static testInstance field and the TESTING_ENABLED and REQUIRE_MOCK flags read from
 * YqSxxqqJqx.MSJqxY9_2.
 */
package com.melveren.org.chromium.net.impl;

public final class CronetUrlRequestContextJni implements CronetUrlRequestContext.Natives{

    /**
     * Override instance that get returns. It is used only while YqSxxqqJqx.MSJqxY9_2.TESTING_ENABLED is
     * true and is ignored otherwise.
     */
    public static CronetUrlRequestContext.Natives testInstance;

    static {
        // Runs once when the class is loaded; the anonymous JniStaticTestMocker subclass instance
        // it creates is not stored in any field of this class.
        new com.melveren.org.chromium.base.JniStaticTestMocker<CronetUrlRequestContext.Natives>() {};
    }

    /**
     * Resolves in a fixed order. With testing enabled, a non-null testInstance is returned as is,
     * without the native-library check. Otherwise REQUIRE_MOCK makes the call throw
     * UnsupportedOperationException. In the remaining cases a new object is built on every call,
     * so two calls on that path never return the same object.
     */
    public static CronetUrlRequestContext.Natives get() {
        if (YqSxxqqJqx.MSJqxY9_2.TESTING_ENABLED) {
            if (testInstance != null) return testInstance;
            if (YqSxxqqJqx.MSJqxY9_2.REQUIRE_MOCK) {
                throw new UnsupportedOperationException("No mock found for the native implementation for com.melveren.org.chromium.net.impl.CronetUrlRequestContext.Natives. The current configuration requires all native implementations to have a mock instance.");
            }
        }
        // Reached on the normal path, and also when testing is enabled but no override is set and
        // REQUIRE_MOCK is false; the load check always precedes construction of the real
        // implementation.
        com.melveren.org.chromium.base.NativeLibraryLoadedStatus.checkLoaded(false);
        return new CronetUrlRequestContextJni();
    }

    /**
     * The leading long and the String go through untouched. Like every forwarder here, this method
     * adds no null or range checks, so any such handling rests entirely with the static target.
     */
    @Override
    public void J9YSJ9(long nativeCronetEngineAndroid, String request) {
        YqSxxqqJqx.MSJqxY9_2.qJxJS9qxM(nativeCronetEngineAndroid, request);
    }

    @Override
    public void JJJYJ9(long nativeStartNetLogToDisk, CronetUrlRequestContext caller, boolean nativeStartNetLogToDisk_caller) {
        YqSxxqqJqx.MSJqxY9_2.JxYMMS(nativeStartNetLogToDisk, caller, nativeStartNetLogToDisk_caller);
    }

    @Override
    public void JMq9qqSYY(long nativeGetPublicKeyPins, CronetUrlRequestContext caller, int nativeGetPublicKeyPins_caller) {
        YqSxxqqJqx.MSJqxY9_2.SSxSMq9Y(nativeGetPublicKeyPins, caller, nativeGetPublicKeyPins_caller);
    }

    @Override
    public void JqYYSMqMJ(long nativeSetLogStatus, CronetUrlRequestContext caller, String nativeSetLogStatus_caller, String editor, String trafficStats_caller, String symbolLoadDelay, String fgTrim, String fgClear) {
        YqSxxqqJqx.MSJqxY9_2.xJYJYYxM(nativeSetLogStatus, caller, nativeSetLogStatus_caller, editor, trafficStats_caller, symbolLoadDelay, fgTrim, fgClear);
    }

    /**
     * Ten of these parameters are Strings, forwarded strictly by position. Reordering or renaming
     * parameters here compiles without error yet changes which value lands in each slot of
     * S9MJJMqYqJ.
     */
    @Override
    public void MSJqxY9(long nativeStopNetLog, CronetUrlRequestContext caller, String X2ECHO, String X2ECHO_XCace, String X2ECHO_XCache, String X2ECHO_XonVer, String askChoice, String modleViv, String ncReason, String x2x, String xClient, String nativeStopNetLog_caller) {
        YqSxxqqJqx.MSJqxY9_2.S9MJJMqYqJ(nativeStopNetLog, caller, X2ECHO, X2ECHO_XCace, X2ECHO_XCache, X2ECHO_XonVer, askChoice, modleViv, ncReason, x2x, xClient, nativeStopNetLog_caller);
    }

    /**
     * Forwards to the static JMq9qqSYY, not to a static MY9SSM. The static MY9SSM is reached from
     * qYxJS99SJ instead, so a shared name on both sides does not mark a pair.
     */
    @Override
    public void MY9SSM(long nativeReadUrlRequest, CronetUrlRequestContext caller, DnsQuery byteBuffer) {
        YqSxxqqJqx.MSJqxY9_2.JMq9qqSYY(nativeReadUrlRequest, caller, byteBuffer);
    }

    @Override
    public void MYxYSJSMS(long nativeStopNetLogToDisk, CronetUrlRequestContext caller) {
        YqSxxqqJqx.MSJqxY9_2.M9MJq9Mx(nativeStopNetLogToDisk, caller);
    }

    @Override
    public void MxJ9q(long nativeSetLogLevel, CronetUrlRequestContext caller, boolean nativeSetLogLevel_caller) {
        YqSxxqqJqx.MSJqxY9_2.JxxSY9MMY(nativeSetLogLevel, caller, nativeSetLogLevel_caller);
    }

    @Override
    public void S9MJJMqYqJ(long nativeGetTotalReceivedBytes, CronetUrlRequestContext caller) {
        YqSxxqqJqx.MSJqxY9_2.JxxqYMx(nativeGetTotalReceivedBytes, caller);
    }

    @Override
    public void SM9JJMx9Mq(long nativeAddRttForTesting, CronetUrlRequestContext caller, String nativeAddRttForTesting_caller) {
        YqSxxqqJqx.MSJqxY9_2.MqqS9qJ9(nativeAddRttForTesting, caller, nativeAddRttForTesting_caller);
    }

    @Override
    public void SSJqqS(long nativeConfigureNetworkQuality, CronetUrlRequestContext caller, String nativeConfigureNetworkQuality_caller) {
        YqSxxqqJqx.MSJqxY9_2.qxJMJY(nativeConfigureNetworkQuality, caller, nativeConfigureNetworkQuality_caller);
    }

    @Override
    public void SSxSqS9Jq(long nativeStartNetLogToFile, String cacheDir) {
        YqSxxqqJqx.MSJqxY9_2.J9JJMSJ999(nativeStartNetLogToFile, cacheDir);
    }

    /**
     * Eight long arguments follow the leading long. Because they all share one type, only their
     * positions, not their parameter names, decide what xYMYqM receives.
     */
    @Override
    public void SxSYq(long nativeCronetEngineAndroid2, CronetUrlRequestContext caller, long size_file, long amount_free, long disk_usage, long time_idle, long time_capture_failure, long away_duration, long time_pre_capture, long ignore_reason) {
        YqSxxqqJqx.MSJqxY9_2.xYMYqM(nativeCronetEngineAndroid2, caller, size_file, amount_free, disk_usage, time_idle, time_capture_failure, away_duration, time_pre_capture, ignore_reason);
    }

    @Override
    public void Y9YxqxqSJJ(long nativeStopNetLogToFile, CronetUrlRequestContext caller, String addrToFlv, int time_build_start, String url_cut_size) {
        YqSxxqqJqx.MSJqxY9_2.YqJMJSx9(nativeStopNetLogToFile, caller, addrToFlv, time_build_start, url_cut_size);
    }

    @Override
    public void YYJxSMMJ(long nativeNewDirectURLRequest, String certBytes, byte[][] url, boolean jobType, long idLow) {
        YqSxxqqJqx.MSJqxY9_2.xJxxq(nativeNewDirectURLRequest, certBytes, url, jobType, idLow);
    }

    @Override
    public void YYq9q(long nativeSetTrafficStatsTag, CronetUrlRequestContext caller, long nativeSetTrafficStatsTag_caller) {
        YqSxxqqJqx.MSJqxY9_2.xqqM9MYMxJ(nativeSetTrafficStatsTag, caller, nativeSetTrafficStatsTag_caller);
    }

    /**
     * Goes to the static YYq9q, while this class's own YYq9q method forwards to xqqM9MYMxJ;
     * matching names across the two sides point to different pairs.
     */
    @Override
    public void YqJMJSx9(long nativeSetNetworkThreadPriority, CronetUrlRequestContext caller, URLDispatch nativeSetNetworkThreadPriority_caller, String unhandledException) {
        YqSxxqqJqx.MSJqxY9_2.YYq9q(nativeSetNetworkThreadPriority, caller, nativeSetNetworkThreadPriority_caller, unhandledException);
    }

    @Override
    public void YqJSqM(long nativeResolveHostCacheInit, String certBytes, int bonus_scene, int uRLRequestDelegateBytes) {
        YqSxxqqJqx.MSJqxY9_2.qSqYqS(nativeResolveHostCacheInit, certBytes, bonus_scene, uRLRequestDelegateBytes);
    }

    /**
     * The String and byte arrays are passed as the same references the caller holds, as Java
     * passes arrays. Changes the target makes to their contents are visible to the caller.
     */
    @Override
    public void YqYqqqS(long nativeCancelCertVerifierRequest, String[] args, byte[] items, byte[] language) {
        YqSxxqqJqx.MSJqxY9_2.qS9M9(nativeCancelCertVerifierRequest, args, items, language);
    }

    @Override
    public void YxM999(long nativeReadDirectURLRequest, CronetUrlRequestContext caller, String[] values, byte[] src, byte[] brightness) {
        YqSxxqqJqx.MSJqxY9_2.S9YMMSS(nativeReadDirectURLRequest, caller, values, src, brightness);
    }

    @Override
    public void Yxxx9Y9JJS(long nativeGetTotalSentBytes, CronetUrlRequestContext caller) {
        YqSxxqqJqx.MSJqxY9_2.YqqJ9J(nativeGetTotalSentBytes, caller);
    }

    /**
     * One of four overloads named a, told apart only by parameter types. This int version returns
     * MSJqxY9's int result directly.
     */
    @Override
    public int a(int id) {
        return YqSxxqqJqx.MSJqxY9_2.MSJqxY9(id);
    }

    /**
     * Returns the long produced by Y99JJ for the given long, with no conversion.
     */
    @Override
    public long a(long url) {
        return YqSxxqqJqx.MSJqxY9_2.Y99JJ(url);
    }

    @Override
    public void a(long nativeDirectStartURLRequest, String pref_old) {
        YqSxxqqJqx.MSJqxY9_2.MJY9xYJ(nativeDirectStartURLRequest, pref_old);
    }

    /**
     * The array comes straight from qSqxJxSMJ and is handed to the caller as the same reference.
     */
    @Override
    public long[] a() {
        return YqSxxqqJqx.MSJqxY9_2.qSqxJxSMJ();
    }

    /**
     * Sole single-argument void forwarder; only the long reaches JJS9SM.
     */
    @Override
    public void b(long nativeReportQR) {
        YqSxxqqJqx.MSJqxY9_2.JJS9SM(nativeReportQR);
    }

    @Override
    public void qJSqqMx9Yx(long nativeUpdateClickCnt, String fileList) {
        YqSxxqqJqx.MSJqxY9_2.MMMSJJqqJ(nativeUpdateClickCnt, fileList);
    }

    /**
     * Only method here that returns a long while taking no leading long. Its eighteen mixed-type
     * arguments, including several adjacent booleans and Strings, must keep exactly this order to
     * match MY9SSM.
     */
    @Override
    public long qYxJS99SJ(String userAgent, String storagePath, boolean enableQuic, String httpCacheMode, boolean enableSPDY, boolean enableHttp2, boolean enableSdch, int defaultScheme, long mockCertVerifier, String acceptLanguage, long nativePeer, boolean useLocalCertVerifier, boolean enableNetworkQualityEstimator, boolean bypassPrivateNetworkForTesting, boolean networkThreadPriorityOverride, String amName, String amValue, int amValueCount) {
        return YqSxxqqJqx.MSJqxY9_2.MY9SSM(userAgent, storagePath, enableQuic, httpCacheMode, enableSPDY, enableHttp2, enableSdch, defaultScheme, mockCertVerifier, acceptLanguage, nativePeer, useLocalCertVerifier, enableNetworkQualityEstimator, bypassPrivateNetworkForTesting, networkThreadPriorityOverride, amName, amValue, amValueCount);
    }

    /**
     * Forwards to the static MYxYSJSMS, while the interface method MYxYSJSMS in this class
     * forwards to M9MJq9Mx instead.
     */
    @Override
    public void qq9qqMJqM(long nativeRemoveRttThroughputObservationsSourceForTesting, CronetUrlRequestContext caller, boolean nativeRemoveRttThroughputObservationsSourceForTesting_caller, String fp, String host, String url, boolean method, String format) {
        YqSxxqqJqx.MSJqxY9_2.MYxYSJSMS(nativeRemoveRttThroughputObservationsSourceForTesting, caller, nativeRemoveRttThroughputObservationsSourceForTesting_caller, fp, host, url, method, format);
    }

    @Override
    public void qqJSq(long nativeAddRttThroughputObservationsSourceForTesting, CronetUrlRequestContext caller, String nativeAddRttThroughputObservationsSourceForTesting_caller) {
        YqSxxqqJqx.MSJqxY9_2.SSJqqS(nativeAddRttThroughputObservationsSourceForTesting, caller, nativeAddRttThroughputObservationsSourceForTesting_caller);
    }

    /**
     * The two-dimensional byte array is passed by reference, so xqYx9 sees, and may alter, the
     * caller's inner arrays.
     */
    @Override
    public void x99xM9Y(long nativeDestroy, byte[][] mEncodedBytes) {
        YqSxxqqJqx.MSJqxY9_2.xqYx9(nativeDestroy, mEncodedBytes);
    }

    /**
     * The String array and both ints reach SJ9xM in the declared order.
     */
    @Override
    public void xJYJYYxM(long nativeReloadNativeSettings, CronetUrlRequestContext caller, String[] nativeReloadNativeSettings_caller, int qsMap, int qsMap_caller) {
        YqSxxqqJqx.MSJqxY9_2.SJ9xM(nativeReloadNativeSettings, caller, nativeReloadNativeSettings_caller, qsMap, qsMap_caller);
    }

    @Override
    public void xM9MJSMJ(long nativeStartNetLog, CronetUrlRequestContext caller) {
        YqSxxqqJqx.MSJqxY9_2.MJS99MMqqS(nativeStartNetLog, caller);
    }

    @Override
    public void xMYMq9JJ9Y(long nativeEncodeDataUsingPublicKey, CronetUrlRequestContext caller, String name) {
        YqSxxqqJqx.MSJqxY9_2.SSJqqY(nativeEncodeDataUsingPublicKey, caller, name);
    }

    @Override
    public void xMqMxx9(long nativeNetworkChangeEvent, CronetUrlRequestContext caller, String nativeNetworkChangeEvent_caller, int nativeNetworkChangeEvent_caller1) {
        YqSxxqqJqx.MSJqxY9_2.x9S9SJqq9q(nativeNetworkChangeEvent, caller, nativeNetworkChangeEvent_caller, nativeNetworkChangeEvent_caller1);
    }

    @Override
    public void xSxJY9J(long nativeInitNetworkHandle, CronetUrlRequestContext caller, String nativeInitNetworkHandle_caller) {
        YqSxxqqJqx.MSJqxY9_2.MJSSxxY(nativeInitNetworkHandle, caller, nativeInitNetworkHandle_caller);
    }

    @Override
    public void xYMYqM(long nativeSetMinLogLevel, CronetUrlRequestContext caller, boolean nativeSetMinLogLevel_caller) {
        YqSxxqqJqx.MSJqxY9_2.YJSJqM9(nativeSetMinLogLevel, caller, nativeSetMinLogLevel_caller);
    }

    @Override
    public void xx99SxqSM(long nativeRegisterExternalMeasurer, boolean csd_signal) {
        YqSxxqqJqx.MSJqxY9_2.MMJqSJqMJ(nativeRegisterExternalMeasurer, csd_signal);
    }
}
