/*
 * Declares an ARouter provider that returns ad configuration as a Gson JsonObject for an ad type
 * and scene.
 */
package com.elvivan.export_module_servicecenter.interfaces

import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonObject

interface IADConfig : IProvider {
    /**
     * The result is nullable, so callers must handle a missing configuration.
     */
    fun getAdConfig(adType:String, sences: String): JsonObject?
    
    /**
     * 获取广告配置版本号
     */
    fun getAdConfigVersion(): Int
}
