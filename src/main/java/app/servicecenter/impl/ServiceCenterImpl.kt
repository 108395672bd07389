/*
 * Exposes SDK startup through IServiceCenter. initSdkWithConfig hands the tenant, product, channel
 * and route values to SdkHub.sdkCore, then runs initSdk. initSdk sets the HTTP base URL, counts
 * the launch, and runs the core, analytics-channel and config steps in that order, while the SDK,
 * base and extra steps wait on the agreement flag check. The getters read straight from
 * SdkHub.sdkCore, so they return whatever configure stored. initApplication and initBaseContext
 * each run one AppInitializer step on its own, and init does nothing.
 */
package app.servicecenter.impl

import android.app.Application
import android.content.Context
import app.config.SwitchConfigManager
import briteLor.LocalFlagStore
import app.http.ApiConstants
import app.http.Callback
import app.http.HttpHeaderStore
import app.sdk.SdkHub
import app.servicecenter.ServiceCenterHelper
import app.settings.AppInitializer
import app.settings.AppSettings
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter

@Route(path = "/servicecenter/SeviceCenterImpl")
class ServiceCenterImpl : IServiceCenter {
    override fun init(context: Context?) {
    }

    fun initSdk(application: Application) {
        val backUrl = SwitchConfigManager.innerTestUrl
        // Fall back to the configured backend (ApiConstants.BASE_URL) when no base URL is set here
        Callback.baseUrl = if (backUrl.isEmpty()) ApiConstants.BASE_URL else backUrl
        // This goes up on every initSdk call, including each one made through initSdkWithConfig,
        // so two calls in one process count as two launches.
        AppSettings.appLaunchCount++
        ServiceCenterHelper.initCore(application)
        initAnalyticsChannel()
        AppInitializer.initConfig(application)
        // Until the agreement flag is set, only the core, analytics channel and config steps run,
        // and the SDKs, base and extra setup are skipped.
        if (LocalFlagStore.isAcceptAgreement2()) {
            AppInitializer.initSdks(application)
            AppInitializer.initBase(application)
            ServiceCenterHelper.initExtra(application)
        }
    }

    override fun initSdkWithConfig(
        application: Application,
        tenantCode: String,
        productId: String,
        applicationId: String,
        mainActivityRoute: String,
        channel: String,
        country: String,
        vipActivityRoutePath: String,
        hotSplashRoute: String,
        loginRoute: String,
    ) {
        // The values are stored before initSdk runs, so sdkCore already holds them when the init
        // steps start.
        SdkHub.sdkCore.configure(
            tenantCode,
            productId,
            applicationId,
            mainActivityRoute,
            channel,
            country,
            vipActivityRoutePath,
            hotSplashRoute,
            loginRoute
        )
        initSdk(application)
    }

    override fun preloadSdk() {
        AppInitializer.preload()
    }

    override fun getAppId(): String = SdkHub.sdkCore.appId

    override fun getChannel(): String = SdkHub.sdkCore.channel

    override fun getAppKey(): String = SdkHub.sdkCore.appKey

    override fun initBaseContext(context: Context) {
        AppInitializer.initBase(context)
    }

    override fun getProductName(): String = SdkHub.sdkCore.productName

    fun initAnalyticsChannel() {
        // The comparison result is not used
        HttpHeaderStore.packageChannel == "kuaishou_new"
    }

    override fun initApplication(application: Application) {
        // Runs only the SDK step, with no agreement flag check, unlike initSdk.
        AppInitializer.initSdks(application)
    }
}
