package com.elvivan.export_module_servicecenter.interfaces

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 一些服务管理
 */
interface IServiceCenter :IProvider{

    /**
     * 获取app_id: the purchase page's route
     */
    fun getAppId():String

    /**
     * 获取app_key: the main screen's route
     */
    fun getAppKey():String

    /**
     * 获取渠道号: the login page's route
     */
    fun getChannel():String

    fun getProductName(): String

    /** The login route (the same as [getChannel]). */
    fun getLoginActivity(): String = getChannel()

    fun getLoginRoutePath(): String = getChannel()

    /** The purchase (subscribe) route (the same as [getAppId]). */
    fun getSubscribeRoutePath(): String = getAppId()

    /**
     * The product's identity and the routes the start goes on to: the main screen ([getAppKey]),
     * the purchase page ([getAppId]), the warm-start splash and the login page ([getChannel]).
     */
    fun initSdkWithConfig(application: Application, tenantCode: String, productId: String, applicationId: String, mainActivityRoute: String, channel: String, country: String, vipActivityRoutePath: String, hotSplashRoute: String, loginRoute: String)

    fun initApplication(application: Application)

    fun initBaseContext(context: Context)

    fun preloadSdk()

}

/** Property-style reads of the routes, as some callers name them. */
val IServiceCenter.appId: String get() = getAppId()

val IServiceCenter.appKey: String get() = getAppKey()

val IServiceCenter.channel: String get() = getChannel()
