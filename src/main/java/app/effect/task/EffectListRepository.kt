/*
 * Tracks an update time for each effect id and sends effect-platform requests through the
 * configured executor. Each public method makes a new request id and registers a callback under it
 * with the callback manager. It then submits a task that carries that id and returns the id. The
 * in-memory map stays null until the first EffectListTask result arrives, and later freshness
 * checks and recordings use that map directly. checkFreshness answers from the map, while putEntry
 * records a time and submits the whole map in an UpdateTagTask.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse

class EffectListRepository(val effectConfig: EffectConfig) {
    // Maps an effect id to the update time last recorded for it.
    private var cache = CacheHolder<CacheMap<String, String>>(null)

    /**
     * A named String result callback type that putEntry subclasses as an anonymous object to
     * receive UpdateTagTask results.
     */
    abstract class StringCallback : ResultCallback<String>

    /**
     * The callback is registered before the task is submitted, under the same id given to
     * FetchFavoriteListTask. If no executor is configured, nothing is submitted, but the id is
     * still returned.
     */
    fun fetchFavoriteList(source: String?, extraParams: Map<String, String>? = null, callback: ResultCallback<FetchFavoriteListResponse>?): String {
        val id = RequestIds.generator.newId()
        callback?.let { effectConfig.callbackManager().addCallback(id, it) }
        effectConfig.requestExecutor()?.let { it.submit(FetchFavoriteListTask(effectConfig, source, id, extraParams)) }
        return id
    }

    /**
     * Reports true when the effect is unknown or the given time is strictly newer than the
     * recorded one, and false otherwise. It records nothing.
     */
    fun checkFreshness(id: String, updateTime: String, callback: ResultCallback<Boolean>?) {
        // While no map is loaded, every id counts as fresh, and a null callback gets no answer at
        // all.
        if (cache.getValue() == null && callback != null) {
            callback.onSuccess(true)
        }

        val cacheMap = cache.getValue()
        if (cacheMap != null) {
            if (cacheMap.containsKey(id)) {
                // Times that fail to parse become -1. With "150" recorded, "200" gives true and
                // "150" gives false. With "abc" recorded, any non-negative time counts as fresh.
                if (ParseUtils.parseLongOrDefault(updateTime, -1L) > ParseUtils.parseLongOrDefault(cacheMap[id], -1L)) {
                    callback?.onSuccess(true)
                    return
                }
                callback?.onSuccess(false)
                return
            }
            callback?.onSuccess(true)
        }
    }

    fun fetchOrRefresh(id: String, updateTime: String, callback: ResultCallback<Boolean>?): String {
        val id2 = RequestIds.generator.newId()
        // The map is loaded only once. The first call fetches it and leaves the check to the
        // listener, and later calls check at once.
        if (cache.getValue() == null) {

            val listener = object : ResultCallback<HashMap<String, String>> {
                override fun onSuccess(response: HashMap<String, String>) {
                    if (cache.getValue() == null) {
                        // The map is created only if it is still null, so a map set up by a
                        // request that finished first is merged into, not replaced.
                        cache.updateValue(CacheMap(true))
                    }
                    val cacheMap = cache.getValue()
                    cacheMap?.putAll(response)

                    checkFreshness(id, updateTime, callback)
                }

                // A failed load installs an empty map. Later calls then stop fetching, and every
                // id reads as fresh until entries are recorded.
                override fun onFailure(data: HashMap<String, String>?, exception: RequestException) {
                    if (cache.getValue() == null) {
                        cache.updateValue(CacheMap(true))
                    }

                    callback?.onSuccess(true)
                }
            }

            effectConfig.callbackManager().addCallback(id2, listener)
            effectConfig.requestExecutor()?.let { it.submit(EffectListTask(effectConfig, id2)) }
        } else {
            checkFreshness(id, updateTime, callback)
        }

        return id2
    }

    fun fetchOrRefreshWithCompletion(id: String, updateTime: String, listener: CompletionListener?): String {
        val id2 = RequestIds.generator.newId()
        if (cache.getValue() == null) {
            val resultListener = object : ResultCallback<HashMap<String, String>> {
                // Unlike in fetchOrRefresh, a failed load here never calls the listener. It only
                // installs the empty map.
                override fun onFailure(data: HashMap<String, String>?, exception: RequestException) {
                    if (cache.getValue() == null) {
                        cache.updateValue(CacheMap(true))
                    }
                }

                override fun onSuccess(response: HashMap<String, String>) {
                    if (cache.getValue() == null) {
                        cache.updateValue(CacheMap(true))
                    }
                    val cacheMap = cache.getValue()
                    cacheMap?.putAll(response)
                    // The request id that carried the list fetch is used again as the task id for
                    // the tag update.
                    putEntry(id2, id, updateTime, listener)
                }
            }

            effectConfig.callbackManager().addCallback(id2, resultListener)
            effectConfig.requestExecutor()?.let { it.submit(EffectListTask(effectConfig, id2)) }
        } else {
            putEntry(id2, id, updateTime, listener)
        }

        return id2
    }

    /**
     * Uses the same register-then-submit pattern as fetchFavoriteList. fromCache and extraParams
     * are passed to the task unchanged.
     */
    fun fetchEffectsByIds(source: String?, effectIds: List<String>, fromCache: Boolean, extraParams: Map<String, String>? = null, callback: ResultCallback<List<String>>?): String {
        val id = RequestIds.generator.newId()
        callback?.let { effectConfig.callbackManager().addCallback(id, it) }
        effectConfig.requestExecutor()?.let { it.submit(FetchEffectsByIdsTask(effectConfig, source, id, effectIds, fromCache, extraParams)) }
        return id
    }

    /**
     * The listener completes only when UpdateTagTask succeeds, or at once if no map is loaded. A
     * failed update stays silent.
     */
    private fun putEntry(taskId: String, id: String, updateTime: String, listener: CompletionListener?) {
        if (cache.getValue() == null && listener != null) {
            listener.onComplete()
        }

        val cacheMap = cache.getValue()
        if (cacheMap != null) {
            // The entry is written before the task is submitted, so the new time stays in memory
            // even if the update fails.
            cacheMap.put(id, updateTime)
            val callback = object : StringCallback() {
                override fun onSuccess(response: String) {
                    listener?.onComplete()
                }

                override fun onFailure(data: String?, exception: RequestException) {}
            }

            effectConfig.callbackManager().addCallback(taskId, callback)
            effectConfig.requestExecutor()?.let { it.submit(UpdateTagTask(effectConfig, taskId, cacheMap)) }
        }
    }
}
