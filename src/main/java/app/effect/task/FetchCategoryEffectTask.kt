/*
 * Answers a category query for panel from the local cache only, reading the entry keyed by channel
 * and panel. It parses that entry as a QueryInfoStickerResponse with the configured JSON
 * converter. If checkValue passes, it caches the effects and the collection through StickerCache
 * and then calls onSuccess. A missing cache or stream, an unparsed entry or a failed check
 * produces onFailure with code 10004. Every outcome, cancellation included, goes through subscribe
 * and removes the listener for taskId.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse

class FetchCategoryEffectTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val taskId: String
) : EffectDownloadRequest(taskId) {


    override fun execute() {
        val cache = EffectCacheProvider.getCache(effectConfig.getCacheDir())
        var response: QueryInfoStickerResponse? = null

        val cacheStream = cache?.let {
            it.queryToStream(CacheKeyGenerator.key(effectConfig.getChannel(), panel))
        }

        // Parse errors are only logged, so response stays null and the check below turns that into
        // code 10004.
        cacheStream?.run {
            try {
                val cacheData = CacheFileHelper.readText(this)
                effectConfig.getJsonConfig()?.run {
                    jsonConverter.fromJson(cacheData, QueryInfoStickerResponse::class.java)?.let {
                        response = it
                    }

                }
            } catch (e: Exception) {
                EffectLogger.log(
                    "FetchCategoryEffectCacheTask",
                    "Json Parse Exception: $e"
                )
            } finally {
                // The stream is closed whether reading and parsing succeeded or not.
                CacheFileHelper.closeQuietly(cacheStream)
            }
            // A null response is treated the same as a false checkValue.
            if (response?.checkValue() ?: false) {
                handleResponse(response)
            } else {
                dispatchResult(EffectException(10004))
            }
        } ?: kotlin.run {
            dispatchResult(EffectException(10004))
        }
    }


    /**
     * Cancellation removes the listener without notifying it.
     */
    override fun onCancel() {
        subscribe {
            effectConfig.getCallbackManager().removeListener(taskId)
        }
    }

    private fun handleResponse(response: QueryInfoStickerResponse?) {
        response?.let {
            StickerCache.cache(effectConfig.getEffectDir(), it.data?.effects)
            StickerCache.cache(effectConfig.getEffectDir(), it.data?.collection)

            subscribe {
                effectConfig.getCallbackManager().getListener(taskId)?.run {
                    onSuccess(response)
                }
                effectConfig.getCallbackManager().removeListener(taskId)

            }
        }

    }

    private fun dispatchResult(exception: EffectException) {
        subscribe {
            effectConfig.getCallbackManager().getListener(taskId)
                ?.run {
                    onFailure(null, exception)
                }
            effectConfig.getCallbackManager().removeListener(taskId)

        }
    }
}
