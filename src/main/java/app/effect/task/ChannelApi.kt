/*
 * Turns each effect query into a background task whose result reaches a callback. ChannelApi
 * registers the callback under a task id in the config's callback manager, then hands a
 * PlatformGet, or a cache-reading task, to the config's request executor. PlatformGet builds the
 * GET with the common parameters and parses the body, or only its "data" member. Given a cache
 * key, it saves the raw body in the config's key-value cache. The cache-only reads and checkUpdate
 * depend on entries saved this way, so a caching fetch has to run before them.
 */
package app.effect.task

import com.google.gson.JsonParser
import com.ss.ugc.effectplatform.model.CategoryPageModel
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectChannelResponse
import com.ss.ugc.effectplatform.model.EffectQRCode
import com.ss.ugc.effectplatform.model.PanelInfoModel
import com.ss.ugc.effectplatform.model.ProviderEffectModel
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.FetchHotEffectResponse
import com.ss.ugc.effectplatform.model.net.InfoStickerListResponse
import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse

/**
 * A GET of one platform path. The answer (its "data" field when [unwrap]) is parsed as [type];
 * with [cacheKey] the answer is also kept in the config's cache, where the cache-only tasks read it.
 */
internal class PlatformGet<T : Any>(
    private val config: EffectConfig, taskId: String, private val path: String,
    private val query: Map<String, String?>, private val extra: Map<String, String>?,
    private val type: Class<T>, private val unwrap: Boolean, private val cacheKey: String? = null
) : BaseEffectTask<T, T>(config.host.platform, config.appId, config.region, taskId) {

    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): T? {
        // With unwrap, only the "data" member is serialized again and parsed. When the body has no
        // "data" member, json is null, so the task yields no result and nothing is saved.
        val json = if (unwrap) JsonParser.parseString(responseString).asJsonObject.get("data")?.toString() else responseString
        json ?: return null
        val result = jsonConverter.iJsonConverter.fromJson(json, type)
        // The whole response string is saved, not only "data", so readers such as
        // fetchChannelFromCache have to extract "data" again themselves. Saving happens only after
        // fromJson returned, and it is skipped while the holder has no key-value storage.
        cacheKey?.let { config.cacheHolder.getValue()?.save(it, responseString) }
        return result
    }

    /**
     * apiGet drops query entries whose value is null, so an optional parameter such as a null
     * limit leaves its key out of the URL.
     */
    override fun buildRequest() = config.apiGet(path, query, extra)
}

/** The effect lists of the platform by channel, panel and category, fetched or read from the cache. */
class ChannelApi(private val config: EffectConfig) {

    /**
     * The callback is registered before the task is handed over, so the task id is already known
     * to the callback manager when the task runs. When the config has no executor and no task
     * manager to build one, getRequestExecutor returns null and the task is not run. The task id
     * is returned in every case.
     */
    private fun <T> submit(callback: ResultCallback<T>?, taskId: String = RequestIds.nextId(), task: (String) -> EffectFilter): String {
        if (callback != null) config.getCacheManager().put(taskId, callback)
        config.getRequestExecutor()?.execute(task(taskId))
        return taskId
    }

    /**
     * The reified T supplies the class that PlatformGet parses into. unwrap defaults to true, so
     * callers that pass false get the whole body parsed instead of "data".
     */
    private inline fun <reified T : Any> get(
        callback: ResultCallback<T>?, path: String, query: Map<String, String?>, extra: Map<String, String>?,
        unwrap: Boolean = true, cacheKey: String? = null
    ) = submit(callback) { PlatformGet(config, it, path, query, extra, T::class.java, unwrap, cacheKey) }

    /**
     * The whole body is parsed (unwrap false) and nothing is saved.
     */
    fun fetchHotEffects(limit: Int, page: Int, extraParams: Map<String, String>?, cb: ResultCallback<FetchHotEffectResponse>?) {
        get(cb, EffectApiPaths.hotEffectsPath, mapOf(EffectConfig.COUNT to limit.toString(), "page" to page.toString()), extraParams, false)
    }

    /** A page of a panel's category; [fromCache] reads only the page kept by an earlier fetch. */
    fun fetchCategoryEffects(panel: String, startCursor: String?, count: Int, page: Int, usedCount: Int, taskId: String?,
                             fromCache: Boolean, extraParams: Map<String, String>?, cb: ResultCallback<CategoryPageModel>?) {
        // A missing or non-numeric cursor becomes 0, e.g. "20" gives 20 and "abc" gives 0.
        val cursor = startCursor?.toIntOrNull() ?: 0
        // Example: panel "p", channel "c", cursor 20, count 10, used count 3 give
        // "category_p_c_20_10_3". The network path below saves the body under this key.
        val key = CacheKeyFactory.create(panel, config.channel, cursor, count, usedCount)
        if (fromCache) {
            // The cache task receives the same panel, channel, cursor, count and used count that
            // the key is built from. A given task id is reused, and a new one is drawn only when
            // it is null.
            submit(cb, taskId ?: RequestIds.nextId()) { FetchCategoryEffectCacheTask(config, panel, it, config.channel, cursor, count, usedCount, config.accessKey) }
            return
        }
        get(cb, EffectApiPaths.categoryEffectsV2Path, mapOf(EffectConfig.PANEL to panel, EffectConfig.CURSOR to cursor.toString(),
            EffectConfig.COUNT to count.toString(), "page" to page.toString(), EffectConfig.SORTING_POSITION to usedCount.toString()),
            extraParams, cacheKey = key)
    }

    /** A panel's info stickers; [fromCache] reads only the list kept by an earlier fetch. */
    fun queryInfoStickers(panel: String, limit: Int?, page: Int?, extraParams: Map<String, String>?, fromCache: Boolean,
                          cb: ResultCallback<QueryInfoStickerResponse>?) {
        // The network path below saves the whole body under effect_channel_<channel>_<panel>. For
        // example, channel "c" and panel "p" give effect_channel_c_p.
        if (fromCache) {
            submit(cb) { FetchCategoryEffectTask(config, panel, it) }
            return
        }
        get(cb, EffectApiPaths.stickerListPath, mapOf(EffectConfig.PANEL to panel, EffectConfig.COUNT to limit?.toString(),
            "page" to page?.toString()), extraParams, false, CacheKeyGenerator.key(config.channel, panel))
    }

    /**
     * offset is sent as the cursor parameter. A null offset, listType or ttsToken leaves its key
     * out.
     */
    fun fetchInfoStickerList(limit: Int, creationId: String, imageUri: String, offset: Int?, listType: Int?, ttsToken: String?,
                             extraParams: Map<String, String>?, cb: ResultCallback<InfoStickerListResponse>?) {
        get(cb, EffectApiPaths.stickersRecommendPath, mapOf(EffectConfig.COUNT to limit.toString(), EffectConfig.CREATION_ID to creationId,
            "image_uri" to imageUri, EffectConfig.CURSOR to offset?.toString(), "list_type" to listType?.toString(), "tts_token" to ttsToken),
            extraParams, false)
    }

    fun searchInfoStickers(creationId: String, imageUri: String, word: String, offset: Int?, limit: Int?, library: String?,
                           extraParams: Map<String, String>?, cb: ResultCallback<InfoStickerListResponse>?) {
        // This search does not go through PlatformGet. InfoStickerSearchRequest builds it and
        // receives the task id under which submit registered cb.
        submit(cb) { InfoStickerSearchRequest(config, creationId, imageUri, word, limit, offset, library, extraParams, it) }
    }

    fun fetchEffectList(extraParams: Map<String, String>?, cb: ResultCallback<EffectListResponse>?) {
        get(cb, EffectApiPaths.effectListPath, emptyMap(), extraParams, false)
    }

    /**
     * Only sec_id is sent, with no extra parameters, and the effect is parsed from the "data"
     * member.
     */
    fun fetchEffectByQRCode(qrCode: EffectQRCode, cb: ResultCallback<Effect>?) {
        get(cb, EffectApiPaths.tidyEffectSecIdPath, mapOf("sec_id" to qrCode.sec_id), null)
    }

    /**
     * A null provider or extra is left out of the query. The answer is parsed from "data".
     */
    fun fetchProviderEffects(provider: String?, count: Int, cursor: Int, extra: String?, extraParams: Map<String, String>?,
                             cb: ResultCallback<ProviderEffectModel>?) {
        get(cb, EffectApiPaths.stickersListPath, mapOf("provider" to provider, EffectConfig.COUNT to count.toString(),
            EffectConfig.CURSOR to cursor.toString(), "extra" to extra), extraParams)
    }

    /**
     * This call accepts no extra parameters, and the word is sent alongside the other paging
     * values.
     */
    fun searchProviderEffects(keyWord: String, provider: String?, count: Int, cursor: Int, extra: String?,
                              cb: ResultCallback<ProviderEffectModel>?) {
        get(cb, EffectApiPaths.stickersSearchPath, mapOf(EffectConfig.WORD to keyWord, "provider" to provider,
            EffectConfig.COUNT to count.toString(), EffectConfig.CURSOR to cursor.toString(), "extra" to extra), null)
    }

    /**
     * A panel's info, kept in the config's panel cache when [cache] is set and served from there next time;
     * the version of the asked category is kept for [checkUpdate].
     */
    fun fetchPanelInfo(panel: String, hasCategory: Boolean, categoryKey: String?, count: Int, cursor: Int, cache: Boolean,
                       extraParams: Map<String, String>?, cb: ResultCallback<PanelInfoModel>?) {
        // Example: category "hot", cursor 0 and count 20 give infoKey(panel) + "_hot_0_20". A null
        // category leaves an empty segment between the underscores.
        val key = CacheKeys.infoKey(panel) + "_${categoryKey.orEmpty()}_${cursor}_$count"
        val panels = config.getPanelCache()
        // With cache false the panel cache is neither read here nor written in keep.
        val held = if (cache) panels[key] else null
        if (held != null) {
            // A cache hit is posted through MainThreadPoster instead of calling cb inline, and no
            // request is sent.
            MainThreadPoster.post(Runnable { cb?.onSuccess(held) })
            return
        }
        // keep is the callback registered with the task, so cb is reached only through it.
        val keep = object : ResultCallback<PanelInfoModel> {
            override fun onSuccess(response: PanelInfoModel) {
                if (cache) panels[key] = response
                // The version is saved under categoryKey(panel) + "_" + category. checkUpdate
                // builds exactly this key for mode 1 with the same category name.
                if (categoryKey != null) response.version?.let { config.cacheHolder.getValue()?.save(CacheKeys.categoryKey(panel) + "_" + categoryKey, it) }
                cb?.onSuccess(response)
            }

            // Failures pass through unchanged, and nothing is saved.
            override fun onFailure(response: PanelInfoModel?, exception: RequestException) {
                cb?.onFailure(response, exception)
            }
        }
        get(keep, EffectApiPaths.panelInfoV2Path, mapOf(EffectConfig.PANEL to panel, "has_category" to hasCategory.toString(),
            "category" to categoryKey, EffectConfig.COUNT to count.toString(), EffectConfig.CURSOR to cursor.toString()), extraParams)
    }

    /**
     * Whether the server holds a newer panel (mode 0, 2, 3) or category (mode 1, the category in
     * [version]) than the version kept from the last fetch of its channel (its panel info for a category).
     * Without a kept version there is one.
     */
    fun checkUpdate(panel: String, version: String?, mode: Int, extraParams: Map<String, String>?, cb: ResultCallback<Boolean>?) {
        // Only mode 1 reads version as a category name. Every other mode (0, 2, 3 or any other
        // value) checks the panel and ignores version.
        val category = if (mode == 1) version else null
        // These keys match the ones written by fetchPanelInfo (category version) and
        // fetchEffectChannel (panel version).
        val key = if (category != null) CacheKeys.categoryKey(panel) + "_" + category else CacheKeys.versionKey(panel)
        val kept = config.cacheHolder.getValue()?.getString(key)
        // When no version is kept, or there is no key-value storage, the answer is true at once,
        // posted to the main thread, and no request is made.
        if (kept == null) {
            MainThreadPoster.post(Runnable { cb?.onSuccess(true) })
            return
        }
        // The kept version is sent as the version parameter. A null category drops the "category"
        // key, so the panel check carries only the panel and version.
        val path = if (category != null) EffectApiPaths.categoryCheckPath else EffectApiPaths.panelCheckPath
        val answer = object : ResultCallback<UpdateCheck> {
            override fun onSuccess(response: UpdateCheck) {
                // UpdateCheck is parsed from the answer's "data" member, because unwrap keeps its
                // default of true.
                cb?.onSuccess(response.updated)
            }

            override fun onFailure(response: UpdateCheck?, exception: RequestException) {
                // The response passed on is null, since a Boolean callback cannot carry an
                // UpdateCheck.
                cb?.onFailure(null, exception)
            }
        }
        get(answer, path, mapOf(EffectConfig.PANEL to panel, "category" to category, EffectConfig.VERSION to kept), extraParams)
    }

    /**
     * updated stays false unless the parsed data sets it.
     */
    class UpdateCheck {
        var updated: Boolean = false
    }

    /** A panel's effects by category; the answer is kept for [fetchChannelFromCache]. */
    fun fetchEffectChannel(panel: String, keep: Boolean, extraParams: Map<String, String>?, cb: ResultCallback<EffectChannelResponse>?) {
        // On success the effects go to StickerCache first. The version is then saved under
        // versionKey(panel), which checkUpdate reads for panel modes, and cb is called last. The
        // version is saved whether or not keep is set. Only with keep is the whole body also saved
        // under channelKey for fetchChannelFromCache.
        val stored = object : ResultCallback<EffectChannelResponse> {
            override fun onSuccess(response: EffectChannelResponse) {
                StickerCache.cache(config.effectDir, response.all_category_effects)
                response.version?.let { config.cacheHolder.getValue()?.save(CacheKeys.versionKey(panel), it) }
                cb?.onSuccess(response)
            }

            // Failures are passed on unchanged.
            override fun onFailure(response: EffectChannelResponse?, exception: RequestException) {
                cb?.onFailure(response, exception)
            }
        }
        get(stored, EffectApiPaths.effectListPath, mapOf(EffectConfig.PANEL to panel), extraParams,
            cacheKey = if (keep) CacheKeys.channelKey(config.channel, panel) else null)
    }

    /** The panel's effects as the last [fetchEffectChannel] kept them; 10004 when there are none. */
    fun fetchChannelFromCache(panel: String?, cb: ResultCallback<EffectChannelResponse>?) {
        // stored is null when panel is null, when there is no key-value storage, or when nothing
        // was saved under channelKey for the current channel.
        val stored = panel?.let { config.cacheHolder.getValue()?.getString(CacheKeys.channelKey(config.channel, it)) }
        val response = stored?.let {
            runCatching {
                // The stored value is the full body that PlatformGet saved, so "data" is extracted
                // before parsing. runCatching turns any parse failure into a missing entry.
                val data = JsonParser.parseString(it).asJsonObject.get("data").toString()
                (config.jsonConverter ?: JsonConverterProvider.getDefault()).iJsonConverter.fromJson(data, EffectChannelResponse::class.java)
            }.getOrNull()
        }
        // Both outcomes are posted to the main thread. A success passes its effects to
        // StickerCache again before cb is called. No usable entry gives error code 10004.
        MainThreadPoster.post(Runnable {
            if (response != null) {
                StickerCache.cache(config.effectDir, response.all_category_effects)
                cb?.onSuccess(response)
            } else {
                cb?.onFailure(null, RequestException(10004))
            }
        })
    }
}
