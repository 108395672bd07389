package picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Longest side a picture is scaled down to before upload. */
private const val MAX_SIDE = 1280

private const val DIR_NAME = "compressed_pictures"

/**
 * Writes a scaled-down copy of the picture at [path] in [format] to the cache and returns its path; the
 * original path when it can't be read.
 */
fun compressImage(context: Context, path: String, format: Bitmap.CompressFormat): String {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return path
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
    val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return path
    val dir = File(context.cacheDir, DIR_NAME).apply { mkdirs() }
    val ext = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
    val out = File(dir, "pic_${System.currentTimeMillis()}.$ext")
    out.outputStream().use { bitmap.compress(format, 80, it) }
    bitmap.recycle()
    compressedDirs.add(dir)
    return out.absolutePath
}

private val compressedDirs = mutableSetOf<File>()

/** Deletes the compressed copies made by [compressImage]. */
fun releasePictureResources() {
    compressedDirs.forEach { dir -> dir.listFiles()?.forEach { it.delete() } }
    compressedDirs.clear()
}
