package app.effect.task

import com.ss.ugc.effectplatform.model.Effect
import java.io.File
import java.io.InputStream

/** Stores a downloaded effect zip and returns where it went. */
interface EffectWriter {
    fun write(inputStream: ContentStream, length: Long, progressListener: ProgressListener?): String?
}

typealias ContentStream = InputStream

fun interface ProgressListener {
    fun onProgress(progress: Int, total: Long)
}

/** The cache directory an effect's zip path lies in; null where it has none. */
object ZipPathResolver {
    fun resolve(zipPath: String?): String? = if (zipPath.isNullOrEmpty()) null else File(zipPath).parent
}

/** Names of files inside the effect cache. */
object FileNames {
    fun pathFor(name: String): String = name
}

/** A directory cache that writes effect zips itself, with progress. */
open class DiskCache(directory: String) : KeyValueStorage(directory) {
    open fun write(effect: Effect, input: InputStream, uri: String?, length: Long, progress: (Int, Long) -> Unit): String? {
        val target = File(effect.zipPath)
        target.parentFile?.mkdirs()
        FileDownloader.download(input, target.outputStream(), length, progress)
        return effect.zipPath
    }
}
