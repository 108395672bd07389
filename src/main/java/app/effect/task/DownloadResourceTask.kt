/*
 * Downloads a resource to destFilePath by trying each base URL in turn until one answers with HTTP
 * status 200. On success it replaces any existing file with the response body and calls
 * onSuccess(1F) on the listener for taskId. If every attempt fails, it calls onFailure with the
 * last error, or with code 10002. Both outcomes go through subscribe and then remove the listener.
 */
package app.effect.task

import app.effect.util.StringUtils

class DownloadResourceTask(
    private val effectConfig: EffectConfig,
    private val downloadedUrl: UrlModel,
    private val destFilePath: String,
    private val taskId: String
) : EffectDownloadRequest(taskId) {
    companion object {
        const val TAG = "DownloadResourceTask"
    }

    override fun execute() {
        var exception: Exception? = null
        // A missing URI fails at once with code 10015, before any request is made.
        val url = downloadedUrl.getUri() ?: run {
            dispatchResult(EffectException(10015))
            return
        }
        val downloadUrls: List<String> = downloadedUrl.getUrlList()
        for (urlItem in downloadUrls) {
            // Cancellation is checked only between attempts, and a canceled task returns without
            // notifying the listener.
            if (isCanceled()) {
                return
            }

            // An empty entry means the URI is used as it is; otherwise the entry, passed through
            // joinUrlSeparator, is put in front of the URI.
            val downloadUrl : String = if (StringUtils.isEmpty(urlItem)) {
                url
            } else {
                urlItem.joinUrlSeparator() + url
            }

            try {
                EffectLogger.debug(TAG, "download ${downloadUrl} start!")
                val httpRequest = HttpRequest(downloadUrl, HttpMethod.GET)
                // A missing network worker or a null response is handled like a bad status, and
                // the loop moves on to the next URL.
                val response = effectConfig.getEffectNetWorker().get()?.fetch(httpRequest)
                if (response != null && response.getStatusCode() == 200) {
                    // Any earlier file is deleted so that the body is written into a newly created
                    // file.
                    if (CacheFileHelper.exists(destFilePath)) {
                        CacheFileHelper.delete(destFilePath)
                    }

                    CacheFileHelper.createFile(destFilePath)
                    val stream = response.getBodyStream()
                    FileStreamHelper.writeToFile(destFilePath, StreamSource(stream))
                    reportComplete()
                    return
                }

                EffectLogger.log(TAG,
                    "download ${downloadUrl} failed! errorMsg: ${response?.getErrorMsg()}. retrying")
                // Only the latest failure is kept, because each later attempt overwrites the one
                // before it.
                exception = RuntimeException(response?.getErrorMsg())
                // The body of a rejected response is wrapped and closed here, before the next
                // attempt starts.
                response?.let { StreamSource(it.getBodyStream()).close() }

            } catch (e: Exception) {
                EffectLogger.log(TAG, "download ${downloadUrl} failed!", e)
                exception = e
            }

        }

        // The exception is still null only when the URL list was empty, and that case reports code
        // 10002.
        exception?.let {
            dispatchResult(EffectException(it))
        } ?: run {
            dispatchResult(EffectException(10002))
        }
    }

    private fun dispatchResult(exception: EffectException) {
        subscribe {
            effectConfig.getCallbackManager().getListener(taskId)?.run {
                onFailure(0F, exception)
            }
            effectConfig.getCallbackManager().removeListener(taskId)
        }
    }

    private fun reportComplete() {
        subscribe {
            effectConfig.getCallbackManager().getListener(taskId)?.run {
                onSuccess(1F)
            }
            effectConfig.getCallbackManager().removeListener(taskId)
        }
    }

    override fun onCancel() {
    }
}
