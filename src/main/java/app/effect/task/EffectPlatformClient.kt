/*
 * Gives callers one entry point for effect platform work. Most methods take a fresh id from
 * RequestIds.nextId() and store the optional callback in the config's cache manager under that id.
 * They then hand a request or task built with the same id to the config's request executor and
 * return the id, so results arrive asynchronously rather than through the return value.
 * fetchInfoSticker reuses downloadEffect and downloadProviderEffect, adapting their callbacks to a
 * StickerCallback. ensurePath and mergePreloadedEffects run synchronously on the calling thread.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.EffectListPreloadResponse
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect
import com.ss.ugc.effectplatform.model.net.PreloadEffectModel
import com.ss.ugc.effectplatform.model.net.PreloadedEffectsRecord
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponseV2

class EffectPlatformClient(@JvmField val mConfig: EffectConfig) {

    // Rebuilds the local path from the effect dir (where DownloadGifTask writes it) and effect id (keeping the file extension), then checks the file exists.
    fun ensurePath(effect: ProviderEffect): Boolean {
        // The path is rebuilt only when EffectPathChecker accepts the current path; otherwise the
        // existing path is checked as it stands.
        if (EffectPathChecker.isValid(effect.path)) {
            var suffix = ""
            val path = CacheManager.getPath(effect)
            if (path != null) {
                // For a cached path "cache/abc.gif", firstSlash is 5 and firstDot is 9, so the
                // suffix becomes ".gif"; a path starting with "/" or with a dot before its first
                // slash gets no suffix.
                val firstSlash = path.indexOf("/")
                val firstDot = path.indexOf(".")
                if (firstDot > firstSlash && firstSlash >= 1) {
                    // Because indexOf finds the first dot, "dir/x.tar.gz" yields ".tar.gz",
                    // everything from that dot to the end.
                    suffix = path.substring(firstDot, path.length)
                }
            }
            effect.path = "${this.mConfig.effectDir}${CacheFileHelper.fileSeparator()}${effect.id}$suffix"
        }
        // Runs in both branches, so the result reflects whichever path the effect holds after the
        // optional rebuild.
        return CacheFileHelper.exists(effect.path)
    }


    fun fetchPreloadEffects(callback: EffectCallback<EffectListPreloadResponse>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            // The callback is stored before the task is executed, so it is already registered
            // under transId when the task starts; a null callback simply registers nothing.
            mConfig.getCacheManager().put(transId, callback)
        }
        // If getRequestExecutor() returns null, no task runs, but the id is still returned.
        this.mConfig.getRequestExecutor()?.execute(EffectListPreloadTask(this.mConfig, transId))
        return transId
    }

    fun fetchInfoSticker(sticker: InfoStickerEffect, callback: StickerCallback?) {

        // Source 1 downloads the wrapped loki_effect without caching, source 2 downloads the
        // wrapped provider sticker, and any other value fails at once on the calling thread.
        when (sticker.source) {
            1 -> {
                downloadEffect(sticker.loki_effect, false, object : EffectDownloadCallback {
                    // The start event has no StickerCallback counterpart, so it is dropped.
                    override fun onStart(effect: Effect?) {

                    }

                    override fun onSuccess(effect: Effect?) {
                        // Each adapter reports the original sticker, not the effect object passed
                        // to the inner callback.
                        callback?.onSuccess(sticker)
                    }

                    override fun onProgress(effect: Effect?, progress: Int, bytetotal: Long) {
                        callback?.onProgress(sticker, progress, bytetotal)
                    }

                    override fun onFailure(effect: Effect?, e: EffectException) {
                        callback?.onFailure(sticker, e)
                    }
                })
            }
            2 -> {
                downloadProviderEffect(sticker.sticker, object : ProviderEffectCallback {
                    override fun onProgress(effect: ProviderEffect?, progress: Int, bytetotal: Long) {
                        callback?.onProgress(sticker, progress, bytetotal)
                    }

                    override fun onSuccess(effect: ProviderEffect) {
                        callback?.onSuccess(sticker)
                    }

                    override fun onFailure(effect: ProviderEffect?, e: EffectException) {
                        callback?.onFailure(sticker, e)
                    }
                })
            }
            else -> {
                callback?.onFailure(sticker, EffectException(IllegalArgumentException("sticker source illegal")))
            }

        }

    }

    fun fetchEffectsByList(effectList: List<Effect>, filter: EffectListFilter?, callback: EffectCallback<List<Effect>>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // The optional filter is passed through to EffectDownloadTask unchanged together with the
        // whole list.
        this.mConfig.getRequestExecutor()?.execute(EffectDownloadTask(this.mConfig, effectList, transId, filter))
        return transId
    }

    fun searchEffectsV2(searchId: String, keyword: String, page: Int, offset: Int, extMap: Map<String, String>?, callback: EffectCallback<SearchEffectResponseV2>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        this.mConfig.getRequestExecutor()?.execute(SearchV2Request(this.mConfig, searchId, keyword, page, offset, extMap, transId))
        return transId
    }


    fun fetchProviderEffect(effect: ProviderEffect, callback: ProviderEffectCallback? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // Identical to downloadProviderEffect; both build a DownloadGifTask from the same
        // arguments.
        val task = DownloadGifTask(this.mConfig, effect, transId)
        this.mConfig.getRequestExecutor()?.execute(task)
        return transId
    }

    fun fetchResources(params: Map<String, String>?, callback: EffectCallback<ResourceListModel>?): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        this.mConfig.getRequestExecutor()?.execute(ResourceListRequest(this.mConfig, transId, params))
        return transId
    }

    fun mergePreloadedEffects(effectList: List<PreloadEffectModel>, idWhiteList: List<String>) {
        // The stored record is JSON under the key "preloaded_effects"; a missing or blank value
        // leaves model null.
        val stickerStr = mConfig.getKeyValueStorage().get()?.getString("preloaded_effects")
        var model: PreloadedEffectsRecord? = null
        if (!stickerStr.isNullOrBlank()) {
            model = try {
                // A parse failure, or a null JSON converter, leaves model null, so a corrupt
                // record is replaced rather than merged.
                mConfig.getJsonConverter()?.fromJson(stickerStr, PreloadedEffectsRecord::class)
            } catch (e: Throwable) {
                null
            }
        }

        // keep only the stored entries whose ids are still whitelisted
        if (model != null && !model.effect_list.isNullOrEmpty()) {
            // For example, stored ids [a, b] with whitelist [b] keep only b; the new effects are
            // appended afterwards without being checked against the whitelist.
            model.effect_list = model.effect_list?.filter {
                idWhiteList.contains(it.effect_id)
            }?.toMutableList()
        }
        // Both a missing record and one whose effect_list is null are replaced by a fresh empty
        // record, so later steps always have a list to append to.
        val localEffects = if (model == null || model.effect_list == null) {
            model = PreloadedEffectsRecord(mutableListOf())
            model.effect_list
        } else {
            model.effect_list
        }

        // Appends without de-duplication: an id already kept from storage and present again in
        // effectList appears twice, so stored [b] plus new [b, c] saves [b, b, c].
        localEffects?.addAll(effectList)

        try {
            val local = mConfig.getJsonConverter()?.toJson(model, PreloadedEffectsRecord::class)
            // Nothing is saved when the converter is absent; serialization or storage errors are
            // swallowed below, leaving the previous stored value in place.
            if (local != null) {
                mConfig.getKeyValueStorage().get()?.save("preloaded_effects", local)
            }
        } catch (e: Throwable) {

        }
    }

    fun fetchGiphyEffects(giphyIds: String, effectIdToDeepLink: String? = null, extra: Map<String, String>? = null, isLoadMore: Boolean = false, callback: EffectCallback<GifProviderEffectListResponse>?): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // isLoadMore and effectIdToDeepLink are passed to GiphyEffectRequest as given; giphyIds is
        // a single string.
        val task = GiphyEffectRequest(this.mConfig, transId, giphyIds, effectIdToDeepLink, extra, isLoadMore)
        this.mConfig.getRequestExecutor()?.execute(task)
        return transId
    }

    fun downloadProviderEffect(effect: ProviderEffect, callback: ProviderEffectCallback?): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        this.mConfig.getRequestExecutor()?.execute(DownloadGifTask(this.mConfig, effect, transId))
        return transId
    }

    fun fetchResourceModels(params: Map<String, String>?, callback: EffectCallback<ResourceListModel>?): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        this.mConfig.getRequestExecutor()?.execute(ResourceModelsRequest(this.mConfig, transId, params))
        return transId
    }

    fun downloadEffect(effect: Effect, cache: Boolean, callback: EffectDownloadCallback? = null): String {
        val transId = RequestIds.nextId()
        // A blank id fails synchronously with code 10014 before the callback is registered or any
        // request runs, yet a transId is still returned.
        if (effect.id.isBlank()) {
            callback?.onFailure(effect, EffectException(10014))
            return transId
        }

        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // cache chooses EffectFileCachedRequest; otherwise EffectFileRequest, whose constructor
        // takes the effect before the config.
        val request = if (cache) {
            EffectFileCachedRequest(this.mConfig, effect, transId)
        } else {
            EffectFileRequest(effect, this.mConfig, transId)
        }
        this.mConfig.getRequestExecutor()?.execute(request)
        return transId
    }

    fun fetchEffectList(strings: List<String>?, params: Map<String, String>?, callback: EffectCallback<EffectListResponse>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // The final false is the only difference from fetchEffectListCached, which passes true to
        // the same request type.
        mConfig.getRequestExecutor()?.execute(EffectListByIdsRequest(this.mConfig, strings, transId, params, false))
        return transId
    }

    fun fetchEffectListCached(strings: List<String>?, params: Map<String, String>?, callback: EffectCallback<EffectListResponse>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        mConfig.getRequestExecutor()?.execute(EffectListByIdsRequest(this.mConfig, strings, transId, params, true))
        return transId
    }

    fun fetchRecommendSearchWords(callback: EffectCallback<RecommendSearchWordsResponse>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        mConfig.getRequestExecutor()?.execute(RecommendWordsRequest(this.mConfig, transId))
        return transId
    }

    fun fetchEffectsByIds(ids: List<String>?, params: Map<String, String>?, callback: EffectCallback<List<Effect>>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // Unlike fetchEffectList, the callback expects a plain List<Effect> rather than an
        // EffectListResponse.
        mConfig.getRequestExecutor()?.execute(EffectsByIdsRequest(this.mConfig, ids, transId, params))
        return transId
    }

    @Deprecated("replace with searchEffects()")
    fun searchEffectsLegacy(panel: String, keyword: String, cursor: Int, cnt: Int, params: Map<String, String>?, callback: EffectCallback<SearchEffectResponse>? = null): String {
        val transId = RequestIds.nextId()
        if (callback != null) {
            mConfig.getCacheManager().put(transId, callback)
        }
        // cursor and cnt are forwarded to SearchLegacyRequest as given.
        mConfig.getRequestExecutor()?.execute(SearchLegacyRequest(this.mConfig, panel, keyword, cursor, cnt, params, transId))
        return transId
    }


}
