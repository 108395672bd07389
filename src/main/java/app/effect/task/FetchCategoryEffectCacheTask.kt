/*
 * Answers a category effect list request from the local key-value cache instead of the network.
 * execute looks up an entry keyed by panel, channel, cursor, count and sortingPosition. It parses
 * that entry as a CategoryEffectListResponse with the configured JSON codec. It then reports
 * either the page data or error 10004 to the callback registered under taskFlag. Callbacks run
 * through runTask and are removed after use or on cancel.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.CategoryPageModel
import com.ss.ugc.effectplatform.model.net.CategoryEffectListResponse

internal class FetchCategoryEffectCacheTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val taskFlag: String,
    private val channel: String?,
    private val cursor: Int,
    private val count: Int,
    private val sortingPosition: Int,
    accessKey: String?
) : EffectDownloadRequest(taskFlag) {

    override fun execute() {
        val time = TimeProvider.now()
        val keyValueProvider = getKeyValueStore(effectConfig.keyValueHolder)
        var response: CategoryEffectListResponse? = null
        val cache =
            keyValueProvider?.get(
                CacheKeyFactory.create(
                    panel,
                    channel,
                    cursor,
                    count,
                    sortingPosition
                )
            )
        // A missing entry fails at once, without reporting timing stats.
        if (cache == null) {
            notifyFailure(RequestException(10004))
            return
        }
        try {
            val body = FileSeparators.readText(cache)
            val jsonCodec = effectConfig.jsonCodec
            if (jsonCodec != null) {
                response = jsonCodec.jsonConverter.fromJson(
                    body,
                    CategoryEffectListResponse::class.java
                )
            }
        } catch (e: Exception) {
            // A parse error is only logged, and response stays null, which leads to the failure
            // branch below.
            EffectLogger.log(TAG, "Json Parse Exception: $e")
        } finally {
            // The cache handle is closed whether or not reading and parsing succeeded.
            FileSeparators.close(cache)
        }
        val endTime = TimeProvider.now()
        // A response that is null or rejected by checkValue reports stats first and then fails
        // with 10004.
        if (response != null && response.checkValue()) {
            notifySuccess(response.data)
        } else {
            // The duration runs from before the cache lookup to after parsing.
            reportCacheHit(endTime - time)
            notifyFailure(RequestException(10004))
        }
    }

    private fun notifySuccess(response: CategoryPageModel?) {
        // When the page data is null, nothing is posted and the callback stays registered.
        if (response != null) {
            runTask {
                effectConfig.callbacks[taskFlag]?.apply {
                    onSuccess(response)
                }
                effectConfig.callbacks.remove(taskFlag)
            }
        }
    }

    override fun onCancel() {
        runTask {
            effectConfig.callbacks.remove(taskFlag)
        }
    }

    private fun notifyFailure(e: RequestException) {
        runTask {
            effectConfig.callbacks[taskFlag]?.apply {
                onFailure(null, e)
            }
            effectConfig.callbacks.remove(taskFlag)
        }
    }

    private fun reportCacheHit(duration: Long) {
        val reporter = effectConfig.reportHolder.get() as StatsReporter?
        if (reporter != null) {
            reporter.report(
                true,
                effectConfig,
                panel,
                channel ?: "",
                mutableMapOf("duration" to duration, "from_cache" to "true")
            )
        }
    }

    companion object {
        const val TAG = "FetchCategoryEffectCacheTask"
    }
}
