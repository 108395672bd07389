/*
 * Holds the relative endpoint paths of the effect service as compile-time constants. Request
 * builders append one of them to the host URL and API prefix, as the preload task does with
 * effectPreloadPath.
 */
package app.effect.task

internal object EffectApiPaths {
    /**
     * Each path starts with a slash and already includes any version segment such as /v3. Callers
     * can therefore join it straight after the prefix without adding a separator.
     */
    const val effectListByResourceIdPath = "/v3/effect/listByResourceId"
    const val myEffectsPath = "/v3/effect/my"
    const val panelInfoV2Path = "/panel/info/v2"
    const val categoryEffectsV2Path = "/category/effects/v2"
    const val effectsPath = "/v3/effects"
    const val effectListPath = "/v3/effect/list"
    const val effectPreloadPath = "/v3/effect/preload"
    const val stickersListPath = "/stickers/list"
    const val stickerSearchPath = "/sticker/search"
    const val searchRecommendPath = "/search/recommend"
    const val usedStickerPath = "/user/usedSticker"
    const val mojiResourceLatestPath = "/moji/resource_lastest"
    const val stickersRecommendPath = "/stickers/recommend"
    const val stickersSearchPath = "/stickers/search"
    const val searchEffectsPath = "/search/effects"
    const val tidyEffectSecIdPath = "/tidyEffect/secId"
    const val hotEffectsPath = "/hoteffects"
    const val panelCheckPath = "/panel/check"
    const val modelApiPath = "/model/api/model"
    const val filtersPath = "/filters"
    const val stickerRecommendPath = "/sticker/recommend"
    const val mojiResourcePath = "/moji/resource"
    const val categoryCheckPath = "/category/check"
    const val stickerListPath = "/sticker/list"
    /**
     * This holds the same string as stickersRecommendPath, so either name builds the same URL.
     */
    const val stickersRecommendAltPath = "/stickers/recommend"
    const val categoryEffectsPath = "/category/effects"
    const val stickerCheckUpdatePath = "/sticker/checkUpdate"
    const val checkUpdatePath = "/checkUpdate"
    const val modelApiArithmeticsPath = "/model/api/arithmetics"
    const val favoriteEffectPath = "/v3/effect/favorite"
    const val searchPath = "/search"
    const val panelInfoPath = "/panel/info"
}
