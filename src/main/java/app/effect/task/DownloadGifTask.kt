/*
 * Downloads a provider effect's GIF to a local file, retrying up to the configured count, and
 * reports the outcome to the callback registered under taskFlag. execute drives the attempts and
 * calls downloadGif. downloadGif returns HTTP and file problems as a RequestException instead of
 * throwing them. Success, failure and progress are all posted through runTask. Success and failure
 * remove the callback afterwards, and so does cancellation.
 */
package app.effect.task

import app.effect.util.StringUtils
import com.ss.ugc.effectplatform.model.ProviderEffect
import java.io.IOException

internal class DownloadGifTask(
    private val effectConfig: EffectConfig,
    private val effect: ProviderEffect,
    private val taskFlag: String
) : EffectDownloadRequest(taskFlag) {

    /**
     * Only the last attempt reports a failure, and earlier returned or thrown errors just move on
     * to the next attempt. With retryCount 3, a download that fails twice and then succeeds calls
     * notifySuccess once and nothing else.
     */
    override fun execute() {
        var error: Exception? = null
        var url: String? = null
        val retryCount = effectConfig.retryCount
        val gifUrl = EffectUrlUtils.getUrl(effect)
        // Without a URL the method returns before any callback is invoked.
        gifUrl ?: return

        run {
            for (index in 0 until retryCount) {
                // A cancelled task stops further attempts without notifying, and onCancel handles
                // removing the callback.
                if (isCancelled()) {
                    break
                }
                try {
                    if (StringUtils.isEmpty(effect.path)) {
                        // An empty path is set once to effectDir, separator, id and ".gif" and
                        // kept on the effect, so later attempts reuse it.
                        effect.path =
                            "${effectConfig.effectDir}${FileSeparators.separator}${effect.id}.gif"
                    }
                    url = gifUrl
                    val exception = downloadGif(gifUrl, effect.path)
                    if (exception != null) {
                        if (index == retryCount - 1) {
                            notifyFailure(exception)
                            return@run
                        }
                    } else {
                        notifySuccess(effect)
                        return@run
                    }
                } catch (exception: Exception) {
                    error = exception
                    if (index == retryCount - 1) {
                        RequestException(error).apply {
                            // The thrown error is wrapped so the callback receives the attempted
                            // URL and its encoded form.
                            setDetails(url, "", url?.let { UrlEncoder.encode(it) })
                            notifyFailure(this)
                            return@run
                        }
                    }
                }
            }
        }
    }

    private fun notifySuccess(effect: ProviderEffect) {
        runTask {
            // The callback is removed after it is called, so it receives at most one result for
            // this taskFlag.
            effectConfig.callbacks[taskFlag]?.apply {
                onSuccess(effect)
            }
            effectConfig.callbacks.remove(taskFlag)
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
                onFailure(effect, e)
            }
            effectConfig.callbacks.remove(taskFlag)
        }
    }

    private fun reportProgress(progress: Int, size: Long) {
        // Progress reaches only a ProviderEffectCallback, and the callback stays registered.
        runTask {
            (effectConfig.callbacks[taskFlag] as? ProviderEffectCallback)?.apply {
                onProgress(effect, progress, size)
            }
        }
    }

    @Throws(IOException::class)
    private fun downloadGif(uri: String, filePath: String?): RequestException? {
        // Errors here are returned, so execute counts them as a failed attempt it may retry.
        filePath ?: return RequestException(10014)
        val request = NetworkRequest(uri, HttpMethod.GET)
        val networkConfig = effectConfig.networkHolder.get() as NetworkConfig?
        val response = networkConfig?.request(request)
        if (response != null) {
            if (response.statusCode != 200) {
                ResponseStream(response.body).close()
                return RequestException(400)
            }
            val inputStream = ResponseStream(response.body)
            val fileOutputStream = FileSeparators.openWriter(filePath)
            if (fileOutputStream != null) {
                FileDownloader.download(
                    inputStream,
                    fileOutputStream,
                    response.contentLength
                ) { progress, size ->
                    reportProgress(progress, size)
                }
            } else {
                return RequestException(10012)
            }
        } else {
            return RequestException(400)
        }
        return null
    }
}
