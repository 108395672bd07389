package com.elvivan.export_module_servicecenter.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.export_module_servicecenter.interfaces.IADConfig
import com.google.gson.JsonObject

/**
 * The ad scene config, read through the IADConfig provider that ARouter finds; null without one.
 */
object ADConfigProvider {

    fun getAdConfig(adType: String, sences: String): JsonObject? =
        ARouter.getInstance().navigation(IADConfig::class.java)?.getAdConfig(adType, sences)
}
