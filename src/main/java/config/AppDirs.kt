package config

import com.blankj.utilcode.util.Utils
import java.io.File

/** The app's own folders. */
object AppDirs {

    /** The app's root folder (external files, else internal), ending with "/". */
    fun getRootDir(): String {
        val app = Utils.getApp()
        val root = app.getExternalFilesDir(null) ?: app.filesDir
        root.mkdirs()
        return root.absolutePath + File.separator
    }
}
