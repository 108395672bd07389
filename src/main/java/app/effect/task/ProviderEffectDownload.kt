package app.effect.task

import com.ss.ugc.effectplatform.model.ProviderEffect
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder

/** Told of a provider (GIF) effect's download progress besides its result. */
interface ProviderEffectCallback : ResultCallback<ProviderEffect> {
    fun onProgress(effect: ProviderEffect?, progress: Int, total: Long)
}

object EffectUrlUtils {
    /** The URL a provider effect's file is served at; null when it has none. */
    fun getUrl(effect: ProviderEffect): String? = effect.url?.takeIf { it.isNotEmpty() }
}

object UrlEncoder {
    fun encode(url: String): String = URLEncoder.encode(url, "UTF-8")
}

typealias ResponseStream = StreamSource

val HttpResponse.body: ByteStream get() = bodyStream

fun NetworkConfig.request(request: HttpRequest): HttpResponse? = fetch(request)

val EffectConfig.networkHolder: CacheHolder<NetworkConfig> get() = networkClientHolder

/** Copies a download to its file, telling [progress] the percentage done and the total size. */
object FileDownloader {
    fun download(input: InputStream, output: OutputStream, length: Long, progress: (Int, Long) -> Unit) {
        input.use { src ->
            output.use { out ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val n = src.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    done += n
                    if (length > 0) progress((done * 100 / length).toInt(), length)
                }
            }
        }
    }
}
