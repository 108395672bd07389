/*
 * Supplies the request executor and the GET tasks for searches, recommendations, provider effects,
 * model resources and effects by id. Each task builds its URL through apiGet, which merges the
 * common parameters with the task's query values and the caller's extra parameters. It then parses
 * the body with the config's JSON codec. The tasks by id pass their effects to StickerCache before
 * the normal success delivery. EffectListByIdsRequest can additionally save bodies and answer a
 * failure from the saved copy. One executor is remembered per config in a weak, synchronized map.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import com.ss.ugc.effectplatform.model.net.ResourceListResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponseV2
import java.net.URL
import java.util.Collections
import java.util.WeakHashMap

typealias EffectCallback<T> = ResultCallback<T>

/** Runs the platform's requests: the config's task runner unless the platform set another. */
class RequestExecutor private constructor(private val runner: TaskRunner) {
    // execute and commit are the same call: both submit the task to the runner.
    fun execute(task: EffectFilter) = runner.submit(task)

    fun commit(task: EffectFilter) = runner.submit(task)

    fun destroy() = runner.stop()

    class Builder {
        private var runner: TaskRunner? = null

        fun setExecutor(runner: TaskRunner): Builder {
            this.runner = runner
            return this
        }

        // Without an explicit runner, TaskRunner.createRunner() supplies one.
        fun build(): RequestExecutor = RequestExecutor(runner ?: TaskRunner.createRunner())
    }
}

/**
 * Weak keys mean an entry does not keep its config reachable. The synchronized wrapper lets
 * several threads look up and store executors.
 */
private val requestExecutors: MutableMap<EffectConfig, RequestExecutor> = Collections.synchronizedMap(WeakHashMap())

/**
 * A stored executor wins. Otherwise one is built on the task manager's runner and stored, so later
 * calls reuse it. With neither, the result is null.
 */
fun EffectConfig.getRequestExecutor(): RequestExecutor? = requestExecutors[this]
    ?: taskManager?.let { RequestExecutor.Builder().setExecutor(it.runner).build().also { e -> requestExecutors[this] = e } }

/**
 * Replaces any executor built earlier for this config.
 */
fun EffectConfig.setRequestExecutor(executor: RequestExecutor) {
    requestExecutors[this] = executor
}

fun EffectConfig.getCacheManager(): CallbackManager = getCallbackManager()
fun EffectConfig.getKeyValueStorage(): CacheHolder<KeyValueStorage> = cacheHolder
@JvmName("jsonConverterOf")
fun EffectConfig.getJsonConverter(): JsonCodec? = jsonConverter

/**
 * The unchecked cast lets a callback of any result type be registered with the manager.
 */
fun CallbackManager.put(taskId: String, callback: ResultCallback<*>) = addCallback(taskId, callback as ResultCallback<Any?>)

fun CacheFileHelper.fileSeparator(): String = FileSeparators.separator

object CacheManager {
    /** The path part of a provider effect's URL (without the leading slash); null without a URL. */
    fun getPath(effect: ProviderEffect): String? = try {
        // Example: a URL whose path is "/a/b.zip" gives "a/b.zip". An empty URL gives null, and a
        // malformed one throws inside the try, so the result is null.
        effect.url?.takeIf { it.isNotEmpty() }?.let { URL(it).path.trimStart('/') }
    } catch (e: Exception) {
        null
    }
}

/** A GET of [path] with the common parameters, [extra] added last. */
internal fun EffectConfig.apiGet(path: String, extra: Map<String, String?>, params: Map<String, String>?): NetworkRequest {
    // The order sets precedence. The common parameters come first, then the non-null query values,
    // then params, so a later map overwrites an earlier one on the same key.
    val query = CommonParams.build(this)
    for ((k, v) in extra) if (v != null) query[k] = v
    params?.let { query.putAll(it) }
    return NetworkRequest(JsonUrlUtils.buildUrl(query, hostUrl + apiPrefix + path), HttpMethod.GET)
}

class SearchV2Request(
    private val config: EffectConfig, private val searchId: String, private val keyword: String,
    private val page: Int, private val offset: Int, private val extMap: Map<String, String>?, taskId: String
) : BaseEffectTask<SearchEffectResponseV2, SearchEffectResponseV2>(config.host.platform, config.appId, config.region, taskId) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): SearchEffectResponseV2? = jsonConverter.fromJson(responseString)
    /**
     * page and offset are sent as page and cursor. extMap is added last and can overwrite them.
     */
    override fun buildRequest() = config.apiGet(EffectApiPaths.searchEffectsPath,
        mapOf(EffectConfig.SEARCH_ID to searchId, EffectConfig.KEYWORD to keyword, "page" to page.toString(), EffectConfig.CURSOR to offset.toString()), extMap)
}

class SearchLegacyRequest(
    private val config: EffectConfig, private val panel: String, private val keyword: String,
    private val cursor: Int, private val count: Int, private val params: Map<String, String>?, taskId: String
) : BaseEffectTask<SearchEffectResponse, SearchEffectResponse>(config.host.platform, config.appId, config.region, taskId) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): SearchEffectResponse? = jsonConverter.fromJson(responseString)
    /**
     * The legacy search sends the panel with keyword, cursor and count.
     */
    override fun buildRequest() = config.apiGet(EffectApiPaths.searchPath,
        mapOf(EffectConfig.PANEL to panel, EffectConfig.KEYWORD to keyword, EffectConfig.CURSOR to cursor.toString(), EffectConfig.COUNT to count.toString()), params)
}

class RecommendWordsRequest(private val config: EffectConfig, taskId: String) :
    BaseEffectTask<RecommendSearchWordsResponse, RecommendSearchWordsResponse>(config.host.platform, config.appId, config.region, taskId) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): RecommendSearchWordsResponse? = jsonConverter.fromJson(responseString)
    /**
     * Only the common parameters are sent.
     */
    override fun buildRequest() = config.apiGet(EffectApiPaths.searchRecommendPath, emptyMap(), null)
}

class GiphyEffectRequest(
    private val config: EffectConfig, taskId: String, private val giphyIds: String, private val effectId: String?,
    private val extra: Map<String, String>?, private val isLoadMore: Boolean
) : BaseEffectTask<GifProviderEffectListResponse, GifProviderEffectListResponse>(config.host.platform, config.appId, config.region, taskId) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): GifProviderEffectListResponse? = jsonConverter.fromJson(responseString)
    /**
     * giphyIds goes out as one GIF_ID value, and a null effectId leaves its key out.
     */
    override fun buildRequest() = config.apiGet(EffectApiPaths.stickersListPath,
        mapOf(EffectConfig.GIF_ID to giphyIds, "effect_id" to effectId, "load_more" to isLoadMore.toString()), extra)
}

/** The latest model resources (the list whose bundles the platform downloads). */
class ResourceModelsRequest(private val config: EffectConfig, taskId: String, private val params: Map<String, String>?) :
    BaseRequest<ResourceListModel, ResourceListResponse>(config.host.platform, config.appId, config.region, taskId) {
    /**
     * The body is parsed as ResourceListResponse, which is not the task's ResourceListModel result
     * type.
     */
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): ResourceListResponse? = jsonConverter.fromJson(responseString)
    override fun buildRequest() = config.apiGet(EffectApiPaths.mojiResourcePath, emptyMap(), params)
}

/**
 * The effects of the given ids. With [cached], an answer is kept in the config's cache under the ids
 * and served from there when the server can't be reached.
 */
class EffectListByIdsRequest(
    private val config: EffectConfig, private val ids: List<String>?, taskId: String,
    private val params: Map<String, String>?, private val cached: Boolean
) : BaseEffectTask<EffectListResponse, EffectListResponse>(config.host.platform, config.appId, config.region, taskId) {
    /**
     * The ids are joined with "_" and hashed. For example, ["1","2"] gives "effect_list_" +
     * "1_2".hashCode(). Order counts, so ["2","1"] gives another key.
     */
    private val cacheKey get() = "effect_list_" + ids.orEmpty().joinToString("_").hashCode()

    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): EffectListResponse? {
        // The body is saved before it is parsed, so it is stored even when fromJson then throws.
        if (cached) config.cacheHolder.getValue()?.save(cacheKey, responseString)
        return jsonConverter.fromJson(responseString)
    }

    override fun buildRequest() = config.apiGet(EffectApiPaths.effectListPath, mapOf(EffectConfig.EFFECT_IDS to JsonUrlUtils.listToJson(ids)), params)

    /**
     * On any failure, a saved body for the same ids is parsed and delivered as a success. Only
     * when there is none does the normal failure go out.
     */
    override fun deliverFailure(exception: RequestException) {
        val stored = if (cached) config.cacheHolder.getValue()?.getString(cacheKey) else null
        if (stored != null) {
            val response = (jsonCodec ?: JsonConverterProvider.getDefault()).fromJson<EffectListResponse>(stored)
            // The cached answer reports zero for its execute, request and response times.
            onSuccess(0, 0, 0, response)
            return
        }
        super.deliverFailure(exception)
    }

    /**
     * Every success, from the network or from the cache, passes its effects to StickerCache before
     * the normal delivery.
     */
    override fun onSuccess(executeTime: Long, request: Long, response: Long, result: EffectListResponse) {
        StickerCache.cache(config.effectDir, result.data)
        super.onSuccess(executeTime, request, response, result)
    }
}

/** The effects of the given ids, as a list. */
class EffectsByIdsRequest(private val config: EffectConfig, private val ids: List<String>?, taskId: String, private val params: Map<String, String>?) :
    BaseRequest<List<Effect>, EffectListResponse>(config.host.platform, config.appId, config.region, taskId) {
    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): EffectListResponse? = jsonConverter.fromJson(responseString)
    override fun buildRequest() = config.apiGet(EffectApiPaths.effectsPath, mapOf(EffectConfig.EFFECT_IDS to JsonUrlUtils.listToJson(ids)), params)
    /**
     * Effects are handed to StickerCache before the base class delivers the result.
     */
    override fun onSuccess(executeTime: Long, request: Long, response: Long, result: EffectListResponse) {
        StickerCache.cache(config.effectDir, result.data)
        super.onSuccess(executeTime, request, response, result)
    }
}

/** Downloads an effect even when its unzipped folder is there already. */
class EffectFileRequest(effect: Effect, config: EffectConfig, taskId: String) :
    EffectFileCachedRequest(effect, config, taskId, null, false)

/** A sticker's download progress besides its result. */
interface StickerCallback : ResultCallback<com.ss.ugc.effectplatform.model.net.InfoStickerEffect> {
    fun onProgress(sticker: com.ss.ugc.effectplatform.model.net.InfoStickerEffect, progress: Int, total: Long)
}
