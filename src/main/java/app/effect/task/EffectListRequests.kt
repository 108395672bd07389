/*
 * Builds the ids of platform requests and two list requests to the effect server. Both tasks
 * follow the BaseEffectTask pattern: buildRequest merges the config's common params with the panel
 * and any extra params into a GET URL, parseResponse decodes the JSON body, and the base class
 * takes the result from there. FetchFavoriteListTask caches the returned effects before the base
 * class sees the success. FetchEffectsByIdsTask can skip ids whose zip is already cached and
 * delivers the known ids in the order asked.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse
import java.util.concurrent.atomic.AtomicLong

/** Ids of platform requests: unique per process. */
object RequestIds {
    /**
     * Starts at 0, so the first id is "effect_task_1"; the atomic increment keeps concurrent
     * callers from getting the same id.
     */
    private val counter = AtomicLong()

    val generator: RequestIds get() = this

    fun newId(): String = "effect_task_" + counter.incrementAndGet()

    fun nextId(): String = newId()
}

object ParseUtils {
    /**
     * Null, blank or non-numeric text such as "12a" gives the default, as does a number too large
     * for a Long.
     */
    fun parseLongOrDefault(value: String?, default: Long): Long = value?.trim()?.toLongOrNull() ?: default
}

fun interface CompletionListener {
    fun onComplete()
}

/** The runner the config's tasks are submitted to. */
fun EffectConfig.requestExecutor(): TaskRunner? = taskManager?.runner

/** The user's favourite effects of a panel (all panels without one). */
class FetchFavoriteListTask(
    private val effectConfig: EffectConfig,
    private val panel: String?,
    taskId: String,
    private val extraParams: Map<String, String>?
) : BaseEffectTask<FetchFavoriteListResponse, FetchFavoriteListResponse>(effectConfig.host.platform, effectConfig.appId, effectConfig.region, taskId) {

    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): FetchFavoriteListResponse? =
        jsonConverter.fromJson(responseString)

    override fun buildRequest(): NetworkRequest {
        val params = CommonParams.build(effectConfig)
        panel?.let { params[EffectConfig.PANEL] = it }
        // Extra params are added after the panel, so an extra entry with the same key replaces the
        // panel value.
        extraParams?.let { params.putAll(it) }
        return NetworkRequest(JsonUrlUtils.buildUrl(params, effectConfig.hostUrl + effectConfig.apiPrefix + EffectApiPaths.favoriteEffectPath), HttpMethod.GET)
    }

    override fun onSuccess(executeTime: Long, request: Long, response: Long, result: FetchFavoriteListResponse) {
        // Puts the returned effects in the cache directory before the base class handles the
        // result.
        StickerCache.cache(effectConfig.cacheDir, result.data)
        super.onSuccess(executeTime, request, response, result)
    }
}

/**
 * Asks the server for effects by id and delivers the ids it knows, in the order asked. With
 * [fromCache], ids whose zip is already in the cache directory count as known without asking.
 */
class FetchEffectsByIdsTask(
    private val effectConfig: EffectConfig,
    private val panel: String?,
    taskId: String,
    private val effectIds: List<String>,
    private val fromCache: Boolean,
    private val extraParams: Map<String, String>?
) : BaseEffectTask<List<String>, EffectListResponse>(effectConfig.host.platform, effectConfig.appId, effectConfig.region, taskId) {

    /**
     * An id counts as cached when a file named id + ".zip" exists directly in cacheDir.
     */
    private fun cached(id: String) = FileSeparators.exists(effectConfig.cacheDir + FileSeparators.separator + id + ".zip")

    override fun parseResponse(jsonConverter: JsonCodec, responseString: String): EffectListResponse? =
        jsonConverter.fromJson(responseString)

    override fun buildRequest(): NetworkRequest {
        val params = CommonParams.build(effectConfig)
        // With fromCache, cached ids are left out of the query; for ids [a, b] with b.zip present,
        // only [a] is sent.
        val asked = if (fromCache) effectIds.filterNot(::cached) else effectIds
        params[EffectConfig.EFFECT_IDS] = JsonUrlUtils.listToJson(asked)
        panel?.let { params[EffectConfig.PANEL] = it }
        extraParams?.let { params.putAll(it) }
        return NetworkRequest(JsonUrlUtils.buildUrl(params, effectConfig.hostUrl + effectConfig.apiPrefix + EffectApiPaths.effectsPath), HttpMethod.GET)
    }

    override fun toResult(response: EffectListResponse): List<String> {
        val known = response.data.orEmpty().map(::getEffectUniqueId).toSet()
        // Filtering effectIds keeps the order asked, with ids matched by id, else effect_id. For
        // asked [a, b, c], a response holding c and a, and b cached, the result is [a, b, c];
        // without fromCache it is [a, c].
        return effectIds.filter { it in known || (fromCache && cached(it)) }
    }
}
