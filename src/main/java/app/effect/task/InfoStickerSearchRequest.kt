/*
 * Runs an info sticker search as a GET. buildRequest puts the search fields on top of the common
 * parameters and builds the query URL. parseResponse decodes the JSON body, and onSuccess caches
 * the sticker list.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.net.InfoStickerListResponse

class InfoStickerSearchRequest(
    private val effectConfig: EffectConfig,
    private val creationId: String,
    private val imageUri: String,
    private val word: String,
    private val count: Int?,
    private val cursor: Int?,
    private val library: String?,
    private val extraParams: Map<String, String>?,
    taskId: String
) : BaseEffectTask<InfoStickerListResponse, InfoStickerListResponse>(
    effectConfig.host.platform as EffectPlatformHost?,
    effectConfig.appId,
    effectConfig.region,
    taskId
) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): InfoStickerListResponse? {
        return jsonConverter.fromJson(responseString)
    }

    override fun buildRequest(): NetworkRequest {
        val params = CommonParams.build(effectConfig)

        params["creation_id"] = creationId
        params["image_uri"] = imageUri
        params["word"] = word
        // Optional fields are added only when non-null; a count of 20 is sent as "20".
        count?.let { params["count"] = it.toString() }
        cursor?.let { params["cursor"] = it.toString() }
        library?.let { params["library"] = it }

        // Extra params are added last, so a key such as word in them replaces the value set above.
        extraParams?.let { if (it.isNotEmpty()) params.putAll(it) }

        val url = JsonUrlUtils.buildUrl(
            params,
            effectConfig.domain + effectConfig.apiPath + "/sticker/search"
        )
        return NetworkRequest(url, HttpMethod.GET)
    }

    override fun onSuccess(executeTime: Long, request: Long, response: Long, result: InfoStickerListResponse) {
        // Stickers are cached under the config's cache key before the base success handling runs.
        StickerCache.saveStickers(effectConfig.cacheKey, result.data?.sticker_list)
        super.onSuccess(executeTime, request, response, result)
    }
}
