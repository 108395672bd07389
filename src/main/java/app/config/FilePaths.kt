package app.config

import com.blankj.utilcode.util.Utils
import java.io.File

/** Where downloads are saved, and the file suffix of a link. */
object FilePaths {

    /** The app's internal download folder, ending with "/". */
    fun internalDir(): String = dir(Utils.getApp().filesDir)

    /** The app's external download folder (internal when there is no external storage), ending with "/". */
    fun externalDir(): String = dir(Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir)

    /** The file of the part [start]..[end] (ms) of a video. */
    fun rangeVideoPath(end: Long, start: Long): String = internalDir() + "range_${start}_$end.mp4"

    /** The file of the fragment [start]..[end] (ms) of a video. */
    fun fragmentVideoPath(end: Long, start: Long): String = internalDir() + "fragment_${start}_$end.mp4"

    /** The file suffix of [url] with its dot (".png"), or null when its path has none. */
    fun fileSuffix(url: String): String? {
        val path = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val dot = path.lastIndexOf('.')
        return if (dot < 0 || dot == path.length - 1) null else path.substring(dot)
    }

    private fun dir(root: File): String {
        val dir = File(root, "download")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
