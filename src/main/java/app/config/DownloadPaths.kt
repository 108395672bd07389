package app.config

import com.blankj.utilcode.util.PathUtils
import java.io.File

/** Where downloaded files go: the app's external files folder (internal when there is none). */
object DownloadPaths {

    /** The download folder, with a trailing separator. */
    fun downloadDir(): String {
        val base = PathUtils.getExternalAppFilesPath().ifEmpty { PathUtils.getInternalAppFilesPath() }
        return base + File.separator + "download" + File.separator
    }

    /** The file name a URL is saved under: its last path segment without the query. */
    fun fileName(url: String): String {
        val path = url.substringBefore('?').substringBefore('#')
        return path.substringAfterLast('/').ifEmpty { url.hashCode().toUInt().toString() }
    }
}
