package app.config

import com.blankj.utilcode.util.PathUtils
import java.io.File

/** Where downloaded shortcut images are kept. */
object ImagePathHelper {

    /** The image directory, made if missing, ending with a separator. */
    fun getDirectory(): String {
        val dir = File(PathUtils.getInternalAppFilesPath(), "shortcut")
        dir.mkdirs()
        return dir.path + File.separator
    }

    /** The file name the image at [url] is stored under: its last path segment, less any query. */
    fun getFileName(url: String): String =
        url.substringBefore('?').substringAfterLast('/').ifEmpty { url.hashCode().toString() }
}
