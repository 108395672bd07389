package app.config

import com.blankj.utilcode.util.Utils
import java.io.File

/** Where the app keeps the files it saves. */
object AppConfig {

    /** The image folder, ending with "/"; made if missing. */
    fun imageDir(): String {
        val app = Utils.getApp()
        val root = app.getExternalFilesDir(null) ?: app.filesDir
        val dir = File(root, "image")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** The file suffix of [url] with its dot (".png"), or null when its path has none. */
    fun fileSuffix(url: String): String? {
        val path = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val dot = path.lastIndexOf('.')
        return if (dot < 0 || dot == path.length - 1) null else path.substring(dot)
    }
}
