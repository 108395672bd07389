/*
 * Stores a downloaded effect stream in the cache registered for the effect's zip path, returning
 * the stored path, or null if that path resolves to no cache directory.
 */
package app.effect.task

import com.ss.ugc.effectplatform.model.Effect

class DiskEffectWriter(val effect: Effect) : EffectWriter {

    override fun write(inputStream: ContentStream, length: Long, progressListener: ProgressListener?): String? {
        return ZipPathResolver.resolve(effect.zipPath)?.let { cacheDirectory: String ->
            val cache = DirectoryCache[cacheDirectory]
            // A DiskCache writes the stream and reports progress; other caches save it as id.zip
            // and return zipPath.
            return when (cache) {
                is DiskCache -> {
                    cache.write(
                        effect, inputStream, effect.file_url.uri, length
                    ) { i, time -> progressListener?.onProgress(i, time) }
                }

                else -> {
                    val zipFilePath = FileNames.pathFor("${effect.id}.zip")
                    cache?.save(zipFilePath, inputStream)
                    effect.zipPath
                }
            }
        }
    }

    companion object {
        const val TAG = "EffectWriteDisk"
    }
}
