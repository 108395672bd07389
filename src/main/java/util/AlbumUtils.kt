package util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import common.copyIntoAlbum
import java.io.File

/** Copies a saved video into the system album. */
object AlbumUtils {

    /** True when the file at [path] was put into the album. */
    fun saveVideoToAlbum(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
        }
        return copyIntoAlbum(context, file, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    }
}
