package com.elvivan.export_module_servicecenter.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_servicecenter.interfaces.IADConfig
import com.google.gson.JsonObject

/** The ad configuration of the service centre, found through ARouter. */
object ADConfigProvider {

    /** The config of [adType] for [sences], or null when there is none (or no config service). */
    fun getAdConfig(adType: String, sences: String): JsonObject? =
        ARouter.getInstance().navigation(IADConfig::class.java)?.getAdConfig(adType, sences)
}
