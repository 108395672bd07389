package common

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Copies a saved picture into the system album. */
object ImageSaveHelper {

    /** True when the file at [path] was put into the album. */
    fun saveToAlbum(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType(file.name))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        return copyIntoAlbum(context, file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    private fun mimeType(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        else -> "image/jpeg"
    }
}

/** Copies [file] into the media [collection] as a new entry described by [values]; true when it is there. */
fun copyIntoAlbum(context: Context, file: File, collection: Uri, values: ContentValues): Boolean {
    val resolver = context.contentResolver
    val uri = resolver.insert(collection, values) ?: return false
    return try {
        val out = resolver.openOutputStream(uri) ?: return false
        out.use { o -> file.inputStream().use { it.copyTo(o) } }
        true
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        false
    }
}
