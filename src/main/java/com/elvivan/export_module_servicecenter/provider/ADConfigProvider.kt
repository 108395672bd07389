package com.elvivan.export_module_servicecenter.provider

import com.google.gson.JsonElement
import config.DataCache

/**
 * Reads the stored ad config, shaped { "<ad type>": { "<scene>": { "status": 1, "spaceId": "…" } } }.
 */
object ADConfigProvider {

    /** The config of [scene] under [adType]; null when there is no ad config or no such scene. */
    fun getAdConfig(adType: String, scene: String): JsonElement? {
        val type = DataCache.getAdConfigJson()?.get(adType) ?: return null
        if (!type.isJsonObject) return null
        return type.asJsonObject.get(scene)?.takeUnless { it.isJsonNull }
    }
}
