package app.settings

import android.app.Application
import android.content.Context
import app.http.HttpHeaderStore
import app.identifier.oaid.OaidHelper
import app.sdk.SdkHub
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.Utils

/**
 * The start's setup steps. [initSdks] runs only once the agreement is accepted (the service centre
 * checks the flag before calling it).
 */
object AppInitializer {

    /** The libraries that need the application: utilcode's activity stack, toasts and files. */
    fun initSdks(application: Application) {
        Utils.init(application)
        initDeviceIds(application)
    }

    /**
     * The device's identifiers for the request headers, read once the agreement is accepted. The IMEI is
     * empty where the system withholds it (Android 10 and later, or no phone-state permission); the MAC
     * address and the OAID are read off the main thread, which OaidHelper requires.
     */
    private fun initDeviceIds(application: Application) {
        HttpHeaderStore.androidID = DeviceUtils.getAndroidID()
        HttpHeaderStore.mobileIMEI = runCatching { PhoneUtils.getIMEI() }.getOrNull().orEmpty()
        Thread {
            HttpHeaderStore.macAddress = DeviceUtils.getMacAddress()
            HttpHeaderStore.mobileOAID = OaidHelper.getOaid(application).orEmpty()
        }.start()
    }

    /**
     * The request headers that name this product: the app's own configuration, not device data, so
     * they are set before the agreement too (its pages are opened with them).
     */
    fun initConfig(context: Context) {
        val core = SdkHub.sdkCore
        HttpHeaderStore.tenantCode = core.tenantCode
        HttpHeaderStore.productId = core.productId
        HttpHeaderStore.applicationId = core.applicationId.ifEmpty { context.packageName }
        HttpHeaderStore.country = core.country
    }

    /** The user agent header, once the agreement is accepted. */
    fun initBase(context: Context) {
        if (HttpHeaderStore.userAgent.isEmpty()) {
            HttpHeaderStore.userAgent = System.getProperty("http.agent").orEmpty()
        }
    }

    /** Nothing is preloaded before the agreement; the ad SDKs load their slots after login. */
    fun preload() {}
}
