package appupdate

import com.blankj.utilcode.util.PathUtils
import java.io.File

/** Where update packages are downloaded to. */
object DownloadPaths {

    /** The app's external cache (or internal cache when there is none) under "apk". */
    fun getDownloadDir(): String {
        val base = PathUtils.getExternalAppCachePath().ifEmpty { PathUtils.getInternalAppCachePath() }
        return base + File.separator + "apk"
    }

    /** The last path segment of [url], without its query. */
    fun getFileName(url: String): String = url.substringBefore('?').substringAfterLast('/').ifEmpty { "update.apk" }
}
