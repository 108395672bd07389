/*
 * Fetches the effect preload list with a GET request and caches what it returns. While building
 * the request, it reads the md5 values of effects recorded under the storage key
 * "preloaded_effects" and sends them as a JSON list. The response is decoded into
 * EffectListPreloadResponse. On success, the data, collection and bind_effects lists are passed to
 * StickerCache before the base class finishes handling the result.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.net.EffectListPreloadResponse
import com.ss.ugc.effectplatform.model.net.PreloadedEffectsRecord

import app.effect.util.StringUtils

internal class EffectListPreloadTask(private val effectConfig: EffectConfig, taskFlag: String) : BaseEffectTask<EffectListPreloadResponse, EffectListPreloadResponse>(
    effectConfig.hostHolder.get(), effectConfig.jsonCodec, effectConfig.taskExecutor, taskFlag) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): EffectListPreloadResponse? {
        return jsonConverter.fromJson(responseString, EffectListPreloadResponse::class)
    }

    override fun buildRequest(): NetworkRequest {
        val commonParams = CommonParams.build(effectConfig, false)
        var shortMd5List = arrayListOf<String>()
        val key = "preloaded_effects"
        // A missing storage holder, a missing entry or an empty string all leave shortMd5List
        // empty.
        effectConfig.storageHolder.get()?.getString(key)?.let {
            if (!StringUtils.isNullOrEmpty(it)) {
                // A stored record that fails to decode is caught here and treated as absent, so a
                // corrupt entry never stops the request from being built.
                val record = kotlin.runCatching {
                    effectConfig.jsonCodec?.fromJson(it, PreloadedEffectsRecord::class)
                }.getOrNull()
                record?.let { effectRecord ->
                    effectRecord.effect_list?.filter { effect ->
                        !StringUtils.isNullOrEmpty(effect.md5)
                    }?.forEach { effect->
                        shortMd5List.add(effect.md5)
                    }
                }
            }
        }

        // The parameter is added only when at least one non-empty md5 was found. A first run with
        // no record therefore sends only the common params.
        if (shortMd5List.isNotEmpty()) {
            // The same key used for storage is reused as the query parameter name, with the md5
            // list encoded as a JSON string. It is dropped if either converter is null.
            effectConfig.jsonCodec?.jsonConverter?.convert(shortMd5List)?.let {
                commonParams[key] = it
            }
        }

        return NetworkRequest(
            JsonUrlUtils.buildUrl(commonParams, effectConfig.hostUrl + effectConfig.apiPrefix + EffectApiPaths.effectPreloadPath),
            HttpMethod.GET)
    }

    override fun onSuccess(networkTime: Long, jsonTime: Long, sdkParseTime: Long, result: EffectListPreloadResponse) {
        // Each list is first passed with url_prefix to cacheWithPrefix and then written under
        // cacheDir. super.onSuccess is called only after both caching steps.
        StickerCache.cacheWithPrefix(result.url_prefix, result.data)
        StickerCache.cacheWithPrefix(result.url_prefix, result.collection)
        StickerCache.cacheWithPrefix(result.url_prefix, result.bind_effects)

        StickerCache.cache(effectConfig.cacheDir, result.data)
        StickerCache.cache(effectConfig.cacheDir, result.collection)
        StickerCache.cache(effectConfig.cacheDir, result.bind_effects)

        super.onSuccess(networkTime, jsonTime, sdkParseTime, result)
    }

    override fun getTaskType(): Int {
        return 10014
    }
}
