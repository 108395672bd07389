package app.config

import com.blankj.utilcode.util.Utils
import java.io.File

/** Where the app keeps the pictures it saves. */
object AppConfig {

    /** The image folder, ending with "/"; made if missing. */
    fun imageDir(): String {
        val app = Utils.getApp()
        val root = app.getExternalFilesDir(null) ?: app.filesDir
        val dir = File(root, "image")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
