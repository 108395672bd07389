/*
 * Acts as a single entry point to the effect platform, checking the configuration, setting up a
 * request executor and a key-value cache, and wiring Android context and string resolution when
 * run on Android. Most public methods pass their arguments to one of several lazily built helpers
 * (effectApi, channelApi, effectRepository, listApi, modelRepository), all made from the same
 * EffectConfig. Some methods wrap the caller's callback to add steps: storing the latest channel
 * response in providerRepository, downloading effects after a fetch, or downloading and extracting
 * resource archives. State shared across calls lives in effectConfig: the effect store, panel
 * cache, request executor and cacheHolder. The constructor validates before it touches the
 * executor or cache, so a bad config throws before anything is set up.
 */
package app.effect.task

import app.effect.util.StringUtils

import com.ss.ugc.effectplatform.model.CategoryPageModel
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectChannelResponse
import com.ss.ugc.effectplatform.model.EffectQRCode
import com.ss.ugc.effectplatform.model.PanelInfoModel
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.model.ProviderEffectModel
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.EffectListPreloadResponse
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse
import com.ss.ugc.effectplatform.model.net.FetchHotEffectResponse
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect
import com.ss.ugc.effectplatform.model.net.InfoStickerListResponse
import com.ss.ugc.effectplatform.model.net.PreloadEffectModel
import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponseV2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Construction throws IllegalArgumentException when validateConfig fails, and validation may
 * create the cache and effect directories on disk as a side effect.
 */
class EffectPlatform(@JvmField val effectConfig: EffectConfig) {

    companion object {
        val TAG = "EffectPlatform"
    }

    /**
     * Each helper is created on first access and reuses the constructor's effectConfig, so methods
     * that are never called build no helper.
     */
    val effectApi: EffectPlatformClient by lazy { EffectPlatformClient(effectConfig) }
    val channelApi: ChannelApi by lazy { ChannelApi(effectConfig) }
    val effectRepository: EffectListRepository by lazy { EffectListRepository(effectConfig) }
    val modelRepository: ResourceDownloader by lazy { ResourceDownloader(effectConfig) }
    /**
     * ListApi is a process-wide instance: only the first EffectPlatform to touch listApi
     * initializes it with its config, and later instances get that same instance even if their
     * config differs.
     */
    val listApi: ListApi by lazy {
        if (!ListApi.isInitialized()) {
            ListApi.initialize(effectConfig)
        }
        ListApi.getInstance()
    }
    /**
     * Holds the most recent channel response: fetchEffectChannel and fetchChannelEffects update it
     * on success, and getCachedChannel reads it.
     */
    val providerRepository: ChannelResponseHolder by lazy { ChannelResponseHolder() }

    init {
        // 1.检查配置
        val validConfig = validateConfig(effectConfig)
        // validateConfig logs the specific reason before returning false, so the exception message
        // itself carries no detail.
        if (!validConfig) {
            throw IllegalArgumentException("EffectConfiguration Error!")
        }
        // 2.未设置请求执行器时，用配置中的 TaskRunner 构建
        if (effectConfig.getRequestExecutor() == null) {
            // Only runs when the caller supplied no executor; the runner comes from
            // requestExecutor(), and buildDownloader falls back to a default runner if that is
            // null.
            effectConfig.setRequestExecutor(buildDownloader(effectConfig.requestExecutor()))
        }

        // 3.初始化缓存
        initializeCache(effectConfig)

        // 4.Android 平台的初始化
        if (PlatformInfo.getPlatform() == Platform.ANDROID) {
            // Must run after the config check, since it dereferences the app context held by the
            // config.
            PlatformUtils.environment().setContext(effectConfig.getAppContext().getContext())
            // Registers a global resolver that hands every value to PlatformUtils.resolve,
            // including null.
            ResolverRegistry.setResolver(object : StringResolver {
                override fun resolve(value: String?): String? {
                    return PlatformUtils.resolve(value)
                }
            })
        }

    }

    /**
     * Plain pass-through to effectApi; the null default means the caller may not receive any
     * result.
     */
    fun fetchRecommendSearchWords(callback: ResultCallback<RecommendSearchWordsResponse>? = null) {
        effectApi.fetchRecommendSearchWords(callback)

    }

    /**
     * Forwards the limit, page and extra params to channelApi unchanged.
     */
    fun fetchHotEffects(limit: Int, page: Int, extraParams: Map<String, String>?, cb: ResultCallback<FetchHotEffectResponse>?) {
        channelApi.fetchHotEffects(limit, page, extraParams, cb)
    }

    fun fetchCategoryEffects(panel: String, startCursor: String?, count: Int, page: Int,
                             usedCount: Int, taskId: String?, extraParams: Map<String, String>? = null,
                             cb: ResultCallback<CategoryPageModel>? = null) {
        // Passes false for the flag that fetchCategoryPageEffects sets to true; otherwise both
        // methods call the same channelApi method.
        channelApi.fetchCategoryEffects(panel, startCursor, count, page, usedCount, taskId, false, extraParams, cb)
    }


    /**
     * Checks run in a fixed order and stop at the first failure: null config, missing host,
     * missing JSON converter, empty cache dir, then a cache dir that cannot be created.
     */
    fun validateConfig(config: EffectConfig?): Boolean {
        if (config == null) {
            EffectLogger.log(TAG, "Not set configuration")
            return false
        }

        val host = config.getHost()
        if (host == null) {
            EffectLogger.log(TAG, "Not set host !!!")
            return false
        }

        val converter = config.getJsonConverter()
        if (converter == null) {
            EffectLogger.log(TAG, "Not set json convert")
            return false
        }


        // The emptiness test comes first so that no directory creation is tried for an empty path.
        if (StringUtils.isEmpty(config.getCacheDir())) {
            EffectLogger.log(TAG, "Cache directory error")
            return false
        }

        val fileHelper = CacheFileHelper
        // Existence is checked again after createDir because the result of createDir is not used;
        // only the second check decides success.
        if (!fileHelper.exists(config.getCacheDir())) {
            fileHelper.createDir(config.getCacheDir(), true)
            if (!fileHelper.exists(config.getCacheDir())) {
                EffectLogger.log(TAG, "Cache directory error")
                return false
            }
        }
        // The effect directory is created when missing, and whether that succeeds does not change
        // the return value.
        if (!fileHelper.exists(config.getEffectDir())) {
            fileHelper.createDir(config.getEffectDir(), true)
        }

        return true
    }


    fun isEffectValid(effect: Effect): Boolean {
        // Returns false before the store lookup when EffectUtils rejects the effect; otherwise the
        // effect_id must be present in the effect store.
        val valid = EffectUtils.isValid(effect)
        if (!valid) {
            return false
        }
        return effectConfig.getEffectStore().contains(effect.effect_id)
    }


    /**
     * 检查贴纸特效是否就绪
     */
    fun checkStickerEffect(sticker: InfoStickerEffect): Boolean {
        // Source 1 checks the nested loki_effect through isEffectReady, which also issues a
        // download call; source 2 asks effectApi.ensurePath about the sticker; any other source
        // value yields false.
        return when (sticker.source) {
            1 -> {
                isEffectReady(sticker.loki_effect)
            }
            2 -> {
                effectApi.ensurePath(sticker.sticker)
            }
            else -> false
        }
    }


    fun clearPanelCache() {
        // Clears only the panel cache; the key-value cache in cacheHolder is left as is.
        this.effectConfig.getPanelCache().clear()
    }

    /**
     * 解压路径为空时视为未就绪；否则同步一次特效后检查本地存储与特效本身
     */
    fun isEffectReady(effect: Effect): Boolean {
        // isBlank also treats a whitespace-only unzip path as not ready, and returns before any
        // download call is made.
        if (effect.unzipPath.isBlank()) {
            return false
        }
        // The result of this call is not used; readiness depends only on the store check and the
        // validity check below, and both must pass.
        effectApi.downloadEffect(effect, true, null)
        return effectConfig.getEffectStore().isEffectStored(effect) && EffectUtils.isValid(effect)
    }


    fun getEffectConfig(): EffectConfig {
        return this.effectConfig
    }

    /**
     * Two callbacks are used: callback receives the resource list once, and cb receives one result
     * per resource, either success with the extracted path or failure.
     */
    fun fetchResourcesAndDownload(extraParams: Map<String, String>?,
                                  callback: ResultCallback<ResourceListModel>?,
                                  cb: ResultCallback<ResourceDownloadResult>?) {
        fetchResourceUrls(extraParams, object : ResultCallback<ResourceListModel> {
            override fun onSuccess(response: ResourceListModel) {
                // The list callback fires before any download starts; an empty or null url_prefix
                // stops here, so cb is never called.
                callback?.onSuccess(response)

                val urlPrefix = response.url_prefix
                if (urlPrefix.isNullOrEmpty()) {
                    return
                }

                // All resources share one folder named resource_ex under the cache directory; it
                // is created once per successful list response if missing.
                val saveDir = (this@EffectPlatform.effectConfig.getCacheDir().joinFileSeperator() + "resource_ex")
                if (!CacheFileHelper.exists(saveDir)) {
                    CacheFileHelper.createDir(saveDir, true)
                }

                val resourceList = response.resource_list
                // A null resource_list means no downloads and no cb calls.
                resourceList?.forEach { resource ->
                    val localPath = saveDir.joinFileSeperator() + resource.resource_uri + "_zip"
                    // Both the archive path and the extraction path must resolve inside saveDir; a
                    // resource_uri such as "../other" resolves to a sibling folder and fails here
                    // with RequestException(1) and an empty path, and return@forEach skips only
                    // that resource.
                    if (!isInsideDir(saveDir, localPath) ||
                        !isInsideDir(saveDir, saveDir.joinFileSeperator() + resource.resource_uri)) {
                        EffectLogger.log("effect_platform", "resource path outside of resource directory: ${resource.resource_uri}")
                        cb?.onFailure(ResourceDownloadResult(resource, ""), RequestException(1))
                        return@forEach
                    }
                    // The download URL is built from the shared prefix and the resource's own uri,
                    // while the local paths use the same uri under saveDir.
                    val url = ResourceUrl(urlPrefix, resource.resource_uri)
                    val request = modelRepository
                    // Each resource downloads on its own, so cb results may arrive in any order
                    // and several times per call.
                    request.download(url, localPath, object : ResultCallback<Float> {
                        override fun onFailure(response: Float?, exception: RequestException) {
                            cb?.onFailure(ResourceDownloadResult(resource, ""), exception)
                        }
                        override fun onSuccess(response: Float) {
                            // For a uri "face", the archive saved under the name "face_zip" is
                            // extracted into the sibling path ending in "face".
                            var unzipPath = saveDir.joinFileSeperator() + resource.resource_uri
                            try {
                                // An unzipper supplied by the config takes precedence;
                                // CacheFileHelper.extract is used only when the config yields
                                // none.
                                val unzipper = this@EffectPlatform.effectConfig.getUnzipper().get()
                                if (unzipper != null) {
                                    unzipper.unzip(localPath, unzipPath)
                                } else {
                                    CacheFileHelper.extract(localPath, unzipPath)
                                }
                                // The archive is deleted only after extraction returns without
                                // throwing.
                                CacheFileHelper.removeFile(localPath)
                            } catch (e: Exception) {
                                EffectLogger.log("effect_platform", "resourceRepository unzip failed: $e")
                                // On extraction failure the archive is kept and the success
                                // callback receives the archive path instead of an extracted
                                // folder.
                                unzipPath = localPath
                            }
                            cb?.onSuccess(ResourceDownloadResult(resource, unzipPath))

                        }
                    })

                }
            }

            override fun onFailure(response: ResourceListModel?, exception: RequestException) {
                callback?.onFailure(response, exception)
            }

        })
    }

    fun fetchResourceUrls(extraParams: Map<String, String>?, callback: ResultCallback<ResourceListModel>?) {
        effectApi.fetchResources(extraParams, callback)
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the prefix test; a path
     * resolving to baseDir itself counts as outside, and an IOException during resolution also
     * returns false.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile.toPath()
            val target = File(path).canonicalFile.toPath()
            target != base && target.startsWith(base)
        } catch (e: IOException) {
            false
        }
    }


    fun checkPanelForUpdate(panel: String, extraParams: Map<String, String>? = null,
                            callback: ResultCallback<Boolean>?) {
        // Sends mode 2 with no version; checkPanelUpdate sends 3, checkPanelUpdateDefault sends 0,
        // and checkCategoryUpdate sends 1.
        requestPanelCheck(panel, null, 2, extraParams, callback)
    }


    fun fetchEffectListByIds(effectIds: ArrayList<String>, extraParams: Map<String, String>? = null,
                             callback: ResultCallback<EffectListResponse>? = null) {
        effectApi.fetchEffectList(effectIds, extraParams, callback)
    }

    fun queryInfoStickers(panel: String, limit: Int = 0, page: Int = 0,
                          extraParams: Map<String, String>? = null,
                          callback: ResultCallback<QueryInfoStickerResponse>? = null) {
        // Sends false for the flag that queryInfoStickerPanel sets to true; limit and page default
        // to 0.
        channelApi.queryInfoStickers(panel, limit, page, extraParams, false, callback)

    }

    fun downloadProviderEffect(effect: ProviderEffect, cb: ProviderEffectCallback?) {
        effectApi.downloadProviderEffect(effect, cb)
    }

    /**
     * 记录特效的更新
     */
    fun recordEffectUpdate(effectId: String, updateTime: String, listener: CompletionListener?) {
        // Same repository step as queryEffectUpdate, but reports through a CompletionListener
        // instead of a Boolean result.
        effectRepository.fetchOrRefreshWithCompletion(effectId, updateTime, listener)
    }

    /**
     * 按 TaskRunner 构建请求执行器，未传入时使用默认实现
     */
    fun buildDownloader(runner: TaskRunner?): RequestExecutor {
        // Called from init only when the config lacks an executor; the executor built here is the
        // one clearCache commits to and releaseResources destroys.
        val executor = runner ?: TaskRunner.createRunner()
        val builder = RequestExecutor.Builder()
        return builder.setExecutor(executor).build()

    }

    /**
     * 清除本地缓存内容
     */
    fun clearCache() {
        // Each clear gets a fresh request id so it can be tracked like any other queued request.
        val taskId = RequestIds.nextId()
        val clearTask = object : EffectDownloadRequest(taskId) {
            override fun execute() {
                // Clears the config's key-value cache, when one is set, and then everything
                // CacheCleaner manages.
                val cache = this@EffectPlatform.effectConfig.cacheHolder.getValue()
                cache?.clear()
                CacheCleaner.clearAll()
            }

            // Cancelling does nothing, since the clear has no partial state to roll back.
            override fun onCancel() {
            }

        }
        // With no executor set, the safe call means the task is never run and nothing is cleared.
        effectConfig.getRequestExecutor()?.commit(clearTask)


    }

    fun queryEffectUpdate(effectId: String, updateTime: String, cb: ResultCallback<Boolean>?) {
        effectRepository.fetchOrRefresh(effectId, updateTime, cb)
    }

    fun fetchFavoriteList(panel: String?, extraParams: Map<String, String>? = null,
                          cb: ResultCallback<FetchFavoriteListResponse>?) {
        effectRepository.fetchFavoriteList(panel, extraParams, cb)
    }


    fun fetchEffectList(extraParams: Map<String, String>?,
                        cb: ResultCallback<EffectListResponse>?) {
        channelApi.fetchEffectList(extraParams, cb)
    }

    /**
     * Two steps: channelApi turns the QR code into an Effect, then downloadEffect fetches its
     * resources; a failure in either step goes to cb.onFailure.
     */
    fun downloadQRCodeEffect(effect: EffectQRCode, cb: ResultCallback<Effect>? = null) {
        val runnable = object : ResultCallback<Effect> {
            override fun onSuccess(response: Effect) {
                downloadEffect(response, object : EffectDownloadCallback {
                    override fun onSuccess(response: Effect?) {
                        // A null effect on download success produces no callback at all.
                        response?.let { cb?.onSuccess(it) }
                    }

                    override fun onFailure(response: Effect?, exception: RequestException) {
                        cb?.onFailure(response, exception)
                    }

                    // Start and progress events are dropped, so cb only hears the final outcome.
                    override fun onStart(effect: Effect?) {
                    }

                    override fun onProgress(effect: Effect?, progress: Int, total: Long) {
                    }
                })
            }

            override fun onFailure(response: Effect?, exception: RequestException) {
                cb?.onFailure(response, exception)
            }

        }

        channelApi.fetchEffectByQRCode(effect, runnable)
    }

    fun releaseResources() {
        // Destroys the executor, then the effect store, then clears the panel cache; the lazily
        // built helpers are not reset.
        effectConfig.getRequestExecutor()?.destroy()
        effectConfig.getEffectStore().destroy()
        effectConfig.getPanelCache().clear()
    }


    /**
     * 下载Effect的资源
     */
    fun downloadEffect(effect: Effect, cb: EffectDownloadCallback?) {
        // Passes false for the flag that isEffectReady passes as true.
        effectApi.downloadEffect(effect, false, cb)
    }

    /**
     * 获取giphy贴纸
     */
    fun fetchGiphyEffects(giphyIds: String, effectId: String? = null, extraParams: Map<String, String>? = null,
                          fetchHotIfEmpty: Boolean = false, cb: ResultCallback<GifProviderEffectListResponse>?) {

        effectApi.fetchGiphyEffects(giphyIds, effectId, extraParams, fetchHotIfEmpty, cb)

    }

    fun fetchProviderEffects(provider: String?, isPreview: Boolean, count: Int, cursor: Int, extra: String? = null,
                             extraParams: Map<String, String>? = null,
                             modelResponseResultCallback: ResultCallback<ProviderEffectModel>?) {
        // Forwards provider, count, cursor, extra and extraParams to channelApi.
        channelApi.fetchProviderEffects(provider, count, cursor, extra, extraParams, modelResponseResultCallback)
    }

    fun requestPanelCheck(checkKey: String, version: String?, Mode: Int, extraParams: Map<String, String>?,
                          callback: ResultCallback<Boolean>?) {
        // Single funnel for all update checks; the second argument is the version slot, which
        // checkCategoryUpdate fills with the category name.
        channelApi.checkUpdate(checkKey, version, Mode, extraParams, callback)
    }

    fun fetchCategoryPageEffects(panel: String, startCursor: String?, count: Int,
                                 page: Int, usedCount: Int, taskId: String?, cb: ResultCallback<CategoryPageModel>? = null) {
        // Same call as fetchCategoryEffects but with the flag set to true and no extra params.
        channelApi.fetchCategoryEffects(panel, startCursor, count, page, usedCount, taskId, true, null, cb)
    }

    fun checkPanelUpdate(panel: String, extraParams: Map<String, String>?, callback: ResultCallback<Boolean>? = null) {
        requestPanelCheck(panel, null, 3, extraParams, callback)

    }


    /**
     * 搜索贴纸数据
     */
    fun searchInfoStickers(creationId: String, imageUri: String, word: String,
                           offset: Int? = null, limit: Int? = null, panel: String? = null,
                           extraParams: HashMap<String, String>? = null,
                           cb: ResultCallback<InfoStickerListResponse>?) {
        // Arguments pass through unchanged; null offset, limit and panel are left for channelApi
        // to handle.
        channelApi.searchInfoStickers(creationId, imageUri, word, offset, limit, panel, extraParams, cb)
    }

    fun fetchEffectChannel(panel: String, cb: ResultCallback<EffectChannelResponse>?) {
        val runnable = object : ResultCallback<EffectChannelResponse> {
            override fun onSuccess(response: EffectChannelResponse) {
                // The shared cached channel is updated before the caller is notified, so
                // getCachedChannel already sees this response inside cb.
                this@EffectPlatform.providerRepository.responseState.update(response)
                cb?.onSuccess(response)
            }

            override fun onFailure(response: EffectChannelResponse?, exception: RequestException) {
                cb?.onFailure(response, exception)
            }
        }
        // An empty panel name is replaced by "default"; this variant sends true and no extra
        // params, whereas fetchChannelEffects sends false and the caller's params.
        if (!StringUtils.isEmpty(panel)) {
            channelApi.fetchEffectChannel(panel, true, null, runnable)
        } else {
            channelApi.fetchEffectChannel("default", true, null, runnable)
        }

    }

    fun fetchEffectsByIdsChecked(taskId: String?, effectIds: List<String>,
                                 onFlight: Boolean, extraParams: Map<String, String>? = null,
                                 cb: ResultCallback<List<String>>?) {
        // Unlike fetchEffectsByIds, the result is a list of strings produced by the repository.
        effectRepository.fetchEffectsByIds(taskId, effectIds, onFlight, extraParams, cb)
    }

    fun fetchEffectsByCategories(categoryList: List<String>, extraParams: Map<String, String>? = null,
                                 cb: ResultCallback<EffectListResponse>? = null) {
        // Thin forward to effectApi with the category list and extra params.
        effectApi.fetchEffectsByCategories(categoryList, extraParams, cb)
    }


    fun initializeCache(config: EffectConfig) {
        val cacheDir = config.getCacheDir()
        // DirectoryCache maps a cache directory to one storage: if the config has no cache, an
        // existing entry for that directory is reused or a new KeyValueStorage is made, so two
        // configs with the same directory share one storage.
        if (config.cacheHolder.get() == null) {
            if (DirectoryCache[cacheDir] == null) {
                DirectoryCache.put(cacheDir, KeyValueStorage(cacheDir))
            }
            config.cacheHolder.set(DirectoryCache[cacheDir])
        } else {
            // A cache the config already holds replaces whatever entry DirectoryCache had for that
            // directory.
            DirectoryCache.put(cacheDir, config.cacheHolder.getValue())
        }

    }

    fun preloadEffects(effectList: List<PreloadEffectModel>, idWhiteList: List<String>) {
        // Forwards the preload list and the id white list to effectApi in one call.
        effectApi.mergePreloadedEffects(effectList, idWhiteList)
    }

    // 检查依赖项
    fun checkRequirements(requirements: List<String>, cb: ResultCallback<Array<String>>?) {
        // The result arrives as an array of strings through cb; downloadModels takes such an array
        // as its first argument.
        listApi.findResourcesByRequirements(requirements, cb)
    }

    fun saveEffectVersion(panel: String) {
        val cache = this.effectConfig.cacheHolder.getValue()
        // Removes the key formed by plain concatenation, so panel "p1" gives "effect_versionp1".
        cache?.remove("effect_version$panel")
    }

    // 下载依赖项
    fun downloadModels(requirements: Array<String>, modelNames: Map<String, List<String>>,
                       cb: ResultCallback<Long>?) {
        // Forwards the requirement array and the model name map to listApi.fetchModels.
        listApi.fetchModels(requirements, modelNames, cb)
    }

    fun queryInfoStickerList(limit: Int, creationId: String, imageUri: String, offset: Int? = null,
                             listType: Int? = null, ttsToken: String? = null,
                             extraParams: HashMap<String, String>? = null,
                             cb: ResultCallback<InfoStickerListResponse>?) {
        // Passes every argument through, including the nullable offset, listType and ttsToken.
        channelApi.fetchInfoStickerList(limit, creationId, imageUri, offset, listType, ttsToken, extraParams, cb)
    }

    fun getCachedChannel(): EffectChannelResponse? {
        // Returns null until a channel fetch has succeeded on this instance.
        return providerRepository.responseState.getValue()
    }

    /**
     * Without force the fetched channel goes straight to cb; with force, only effects missing from
     * the effect store are downloaded and the response is trimmed to what was downloaded.
     */
    fun fetchChannelEffects(panel: String, force: Boolean, extraParams: Map<String, String>? = null,
                            cb: ResultCallback<EffectChannelResponse>?) {
        val runnable = object : ResultCallback<EffectChannelResponse> {
            override fun onSuccess(response: EffectChannelResponse) {
                providerRepository.responseState.update(response)
                if (force) {
                    // Effects already present in the store are left out of the download list.
                    val list = filterAvailableEffects(response.all_category_effects)
                    downloadEffects(
                        list,
                        object : StagedResultCallback<List<Effect>> {
                            override fun onFailure(
                                response: List<Effect>?,
                                exception: RequestException
                            ) {
                                // The caller receives a null response on download failure, not the
                                // fetched channel.
                                cb?.onFailure(null, exception)
                            }


                            override fun onSuccess(responseEffect: List<Effect>) {

                                // The response object is changed in place and then passed on, so
                                // the instance held by providerRepository sees the same changes.
                                val Response_ = response.let { r ->
                                    r.also {
                                        it.setAll_category_effects(responseEffect)
                                        // Each category keeps only effects found in the downloaded
                                        // list; a category holding [A, B] with download result [B]
                                        // becomes [B], and a null total_effects becomes an empty
                                        // list.
                                        for (it in it.category_responses) {
                                            val list = ArrayList<Effect>()
                                            val totalEffects = it.total_effects
                                            if (totalEffects != null) {
                                                for (effect in totalEffects) {
                                                    if (responseEffect.contains(effect)) {
                                                        list.add(effect)
                                                    }
                                                }
                                            }
                                            it.total_effects = list
                                        }
                                    }
                                }
                                cb?.onSuccess(Response_)
                            }

                            // 下载期间暂存的渠道缓存内容
                            val cacheHolder = CacheHolder<String>(null)

                            // Restores the entry held since onStart under the same channel and
                            // panel key; nothing is written if none was held.
                            override fun onFinish() {
                                val result = cacheHolder.get()
                                if (result != null) {
                                    val s = this@EffectPlatform.effectConfig.cacheHolder
                                    val key = CacheKeys.channelKey(this@EffectPlatform.effectConfig.getChannel(), response.panel)
                                    s.getValue()?.save(key, result)
                                }
                            }

                            override fun onStart() {
                                // Moves the cached channel entry into the local holder and deletes
                                // it from the cache, so it is absent while the download runs.
                                val key = CacheKeys.channelKey(this@EffectPlatform.effectConfig.getChannel(), response.panel)
                                val s = this@EffectPlatform.effectConfig.cacheHolder
                                cacheHolder.set(s.getValue()?.getString(key))
                                s.getValue()?.remove(key)

                            }
                        }
                    )
                } else {
                    cb?.onSuccess(response)
                }
            }

            override fun onFailure(response: EffectChannelResponse?, exception: RequestException) {
                cb?.onFailure(response, exception)
            }
        }
        // Empty panel names fall back to "default", as in fetchEffectChannel.
        if (!StringUtils.isEmpty(panel)) {
            channelApi.fetchEffectChannel(panel, false, extraParams, runnable)
        } else {
            channelApi.fetchEffectChannel("default", false, extraParams, runnable)
        }
    }

    fun fetchChannelByPanel(effectChannel: String?, cb: ResultCallback<EffectChannelResponse>?) {
        // Reads from channelApi's cache only; an empty or null channel name is replaced by
        // "default".
        if (!StringUtils.isEmpty(effectChannel)) {
            channelApi.fetchChannelFromCache(effectChannel, cb)
        } else {
            channelApi.fetchChannelFromCache("default", cb)
        }
    }

    fun downloadInfoSticker(sticker: InfoStickerEffect, mx: StickerCallback? = null) {
        // Forwards to effectApi.fetchInfoSticker; the callback may be null.
        effectApi.fetchInfoSticker(sticker, mx)
    }

    fun downloadEffects(effectList: List<Effect>, cb: ResultCallback<List<Effect>>?,
                        filter: EffectListFilter? = null) {

        // The filter is optional; null is passed through to effectApi as is.
        effectApi.fetchEffectsByList(effectList, filter, cb)
    }

    fun fetchPreloadTask(listener: ResultCallback<EffectListPreloadResponse>? = null): String {
        // Returns the string that effectApi produces for this preload request.
        return this.effectApi.fetchPreloadEffects(listener)
    }

    fun checkPanelUpdateDefault(panel: String, extraParams: Map<String, String>? = null,
                                callback: ResultCallback<Boolean>?) {
        // Mode 0 is the value used by this variant.
        requestPanelCheck(panel, null, 0, extraParams, callback)
    }

    @Deprecated("replace with searchEffects()")
    fun searchEffects2(panel: String, keyWord: String, count: Int, useCount: Int,
                       extraParams: Map<String, String>?,
                       cb: ResultCallback<SearchEffectResponse>? = null) {
        // Routes to the legacy search on effectApi; searchEffectsV2 uses a separate endpoint
        // method.
        effectApi.searchEffectsLegacy(panel, keyWord, count, useCount, extraParams, cb)
    }

    fun fetchPanelInfo(panel: String, hasCategory: Boolean, categoryKey: String?, count: Int, cursor: Int,
                       cb: ResultCallback<PanelInfoModel>? = null) {
        // Sends true and no extra params; fetchPanelInfoWithMap sends false with the caller's
        // params.
        channelApi.fetchPanelInfo(panel, hasCategory, categoryKey, count, cursor, true, null, cb)
    }

    fun fetchPanelInfoWithMap(panel: String, hasCategory: Boolean, categoryKey: String?, count: Int, cursor: Int,
                              extraParams: Map<String, String>? = null,
                              cb: ResultCallback<PanelInfoModel>? = null) {
        // Otherwise identical to fetchPanelInfo apart from the flag and the extra params.
        channelApi.fetchPanelInfo(panel, hasCategory, categoryKey, count, cursor, false, extraParams, cb)
    }

    fun fetchEffect(effectId: String, extraParams: Map<String, String>? = null,
                    cb: EffectDownloadCallback?) {
        // Wraps the single id in a list so it can reuse the batch path.
        val list = ArrayList<String>()
        list.add(effectId)
        // Preview is true, so the effect is also downloaded before cb hears back.
        fetchEffectsByIds(list, true, extraParams, object : ResultCallback<List<Effect>> {
            override fun onFailure(response: List<Effect>?, exception: RequestException) {
                cb?.onFailure(null, exception)
            }
            override fun onSuccess(response: List<Effect>) {
                // Only the first effect is reported; an empty result is turned into a failure with
                // RequestException(1).
                if (response.isNotEmpty()) {
                    cb?.onSuccess(response[0])
                } else {
                    cb?.onFailure(null, RequestException(1))

                }
            }

        })
    }

    fun isModelReady(effect: Effect): Boolean {
        // Model readiness is decided entirely by listApi.
        return listApi.areModelsReady(effect)

    }


    /**
     * 查询分类是否有更新
     */
    fun checkCategoryUpdate(panel: String, category: String, extraParams: Map<String, String>? = null,
                            callback: ResultCallback<Boolean>?) {
        // The category is sent in the version slot with mode 1.
        requestPanelCheck(panel, category, 1, extraParams, callback)
    }

    fun saveEffectMeta(panel: String?) {
        // A null panel does nothing; otherwise four key patterns for the panel are removed,
        // followed by the effect_version key.
        if (panel != null) {
            this.effectConfig.cacheHolder.getValue()?.removePattern(CacheKeys.infoKey(panel))
            this.effectConfig.cacheHolder.getValue()?.removePattern(CacheKeys.versionKey(panel))
            this.effectConfig.cacheHolder.getValue()?.removePattern(CacheKeys.categoryKey(panel))
            this.effectConfig.cacheHolder.getValue()?.removePattern(CacheKeys.listKey(panel))
            this.saveEffectVersion(panel)
        }
    }

    /**
     * Keeps only effects whose storeKey is not in the effect store, in their original order; [A
     * stored, B not stored] gives [B], and an empty input gives an empty list.
     */
    fun filterAvailableEffects(availableEffects: List<Effect>): List<Effect> {
        val list = ArrayList<Effect>()
        for (effect in availableEffects) {
            val contains = this.effectConfig.getEffectStore().contains(effect.storeKey())
            if (!contains) {
                list.add(effect)
            }
        }
        return list
    }


    /**
     * 检查特效是否可用
     */
    fun isEffectAvailable(effect: Effect): Boolean {
        // The model check runs only after isEffectReady passes, and isEffectReady itself issues a
        // download call.
        return if (isEffectReady(effect)) {
            isModelReady(effect)
        } else false
    }


    fun searchProviderEffects(keyWord: String, provider: String?, count: Int, cursor: Int, extra: String? = null,
                              resultCallback: ResultCallback<ProviderEffectModel>?) {
        channelApi.searchProviderEffects(keyWord, provider, count, cursor, extra, resultCallback)
    }

    fun fetchEffectsByIds(effectIds: List<String>, preview: Boolean,
                          extraParams: Map<String, String>? = null,
                          cb: ResultCallback<List<Effect>>? = null) {
        // With preview, cb receives the result of downloading the fetched effects rather than the
        // fetch result; without it, cb receives the fetch result directly.
        if (preview) {
            val runnable = object : ResultCallback<List<Effect>> {
                override fun onSuccess(response: List<Effect>) {
                    downloadEffects(response, cb)
                }
                override fun onFailure(response: List<Effect>?, exception: RequestException) {
                    cb?.onFailure(response, exception)
                }

            }
            effectApi.fetchEffectsByIds(effectIds, extraParams, runnable)
        } else {
            effectApi.fetchEffectsByIds(effectIds, extraParams, cb)
        }
    }

    fun queryInfoStickerPanel(panel: String, limit: Int? = null, listType: Int? = null,
                              extraParams: Map<String, String>? = null,
                              cb: ResultCallback<QueryInfoStickerResponse>? = null) {
        // Sends true for the flag that queryInfoStickers sends as false.
        channelApi.queryInfoStickers(panel, limit, listType, extraParams, true, cb)
    }

    fun searchEffectsV2(searchId: String, keyword: String, count: Int, useCount: Int,
                        extraParams: Map<String, String>?,
                        cb: ResultCallback<SearchEffectResponseV2>? = null) {
        // Passes the search id, keyword, counts and params straight to effectApi.
        effectApi.searchEffectsV2(searchId, keyword, count, useCount, extraParams, cb)
    }

    fun deleteEffectFiles(effect: Effect?) {
        // A null effect returns at once; otherwise the cache entries keyed by the effect id and by
        // the id plus ".zip" are removed.
        effect ?: return
        this.effectConfig.cacheHolder.getValue()?.remove(effect.id)
        this.effectConfig.cacheHolder.getValue()?.remove("${effect.id}.zip")
    }
}
