/*
 * Answers the listener registered under taskId with a map parsed from the cached updatetime JSON.
 * execute reads the cache, decodes it and reports through applyCachedMap or notifyResult; these,
 * like cancel, run inside runInTask and remove the listener afterwards.
 */
package app.effect.task

import java.util.HashMap

class EffectListTask(
    private val effectConfig: EffectConfig,
    private val taskId: String
) : EffectDownloadRequest(taskId) {
    fun notifyResult(exception: RequestException) {
        runInTask {
            effectConfig.listeners().getListener<HashMap<String, String>>(taskId)?.onFailure(null, exception)
            effectConfig.listeners().removeListener(taskId)
        }
    }

    override fun cancel() {
        runInTask {
            effectConfig.listeners().removeListener(taskId)
        }
    }

    fun applyCachedMap(result: HashMap<String, String>) {
        runInTask {
            effectConfig.listeners().getListener<HashMap<String, String>>(taskId)?.onSuccess(result)
            effectConfig.listeners().removeListener(taskId)
        }
    }

    override fun execute() {
        val cache: StorageEntry? = effectConfig.cacheHolder.getValue()
        val updateTime = cache?.getString("updatetime")
        // With no cached updatetime entry, the task fails with error code 10009 before any
        // parsing.
        if (updateTime == null) {
            notifyResult(
                RequestException(
                    10009,
                )
            )
            return
        }

        try {
            val map = effectConfig.getJsonCodec()?.jsonConverter
                ?.fromJson(
                    updateTime,
                    HashMap::class.java
                )

            // A null map, whether the converter returned null or no codec or converter is set, is
            // reported as a destroyed local file.
            if (map != null) {
                applyCachedMap(
                    map as HashMap<String, String>
                )
            } else {
                notifyResult(
                    RequestException(
                        IllegalStateException("local file destroy")
                    )
                )
            }
        } catch (e: Exception) {
            // Parse errors, such as a malformed JSON string, are wrapped and reported instead of
            // thrown.
            notifyResult(
                RequestException(
                    e
                )
            )
        }
    }
}
