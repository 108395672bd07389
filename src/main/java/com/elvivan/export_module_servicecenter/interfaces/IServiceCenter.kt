package com.elvivan.export_module_servicecenter.interfaces

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 一些服务管理
 */
interface IServiceCenter :IProvider{

    /**
     * 获取app_id
     */
    fun getAppId():String

    /**
     * 获取app_key
     */
    fun getAppKey():String

    /**
     * 获取渠道号
     */
    fun getChannel():String

    fun getProductName(): String

    /**
     * Every setting is passed in explicitly as a String, including the private and public keys and
     * both API domains.
     */
    fun initSdkWithConfig(application: Application,appId: String, appKey: String, channel:String,productName:String,privateKey:String, publicKey:String, apiDomain:String, orderApiDomain:String, apiBaseType:String)

    fun initApplication(application: Application)

    fun initBaseContext(context: Context)

    fun preloadSdk()

}
