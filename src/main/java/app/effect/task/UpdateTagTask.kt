/*
 * Writes a map of update tags as JSON into cache storage under one key, then reports to the
 * callback registered under the task id. On success it calls onSuccess with an empty string; on
 * failure it calls onResult with the wrapped exception and logs the error. Each report runs
 * through runTask and then drops the callback from the store.
 */
package app.effect.task

class UpdateTagTask(
    private val config: EffectConfig,
    private val taskId: String,
    private val params: CacheMap<String, String>?
) : EffectDownloadRequest(taskId) {

    companion object {
        const val TAG = "WriteUpdateTagTask"
    }

    fun executeWithCallback(requestException: RequestException?) {
        runTask {
            val requestCallback = config.callbackStore.get(taskId)
            requestCallback?.onResult(null, requestException)
            config.callbackStore.remove(taskId)
        }
    }

    fun resetTag() {
        runTask {
            val requestCallback = config.callbackStore.get(taskId)
            requestCallback?.onSuccess("")
            config.callbackStore.remove(taskId)
        }
    }

    override fun removeTag() {
        runTask {
            config.callbackStore.remove(taskId)
        }
    }

    override fun execute() {
        // Copies params so that a null map is written as an empty map.
        val updateTags = HashMap<String, String>()
        if (params != null) {
            updateTags.putAll(params)
        }

        try {
            // Serialize the tag map and store it under the "updatetime" key.
            val json = config.jsonConverter?.jsonCodec?.toJson(updateTags)
            // With no converter or codec configured, nothing is stored, but success is still
            // reported.
            if (json != null) {
                config.cacheHolder.storage?.put("updatetime", json);
            }
            resetTag()
        } catch (e: Exception) {
            executeWithCallback(RequestException(e))
            EffectLogger.log(TAG, e.toString())
        }
    }
}
