package app.settings

import android.app.Application
import android.content.Context
import app.http.HttpHeaderStore
import app.sdk.SdkHub
import com.blankj.utilcode.util.Utils

/**
 * The start's setup steps. [initSdks] runs only once the agreement is accepted (the service centre
 * checks the flag before calling it).
 */
object AppInitializer {

    /** The libraries that need the application: utilcode's activity stack, toasts and files. */
    fun initSdks(application: Application) {
        Utils.init(application)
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
