package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads pictures into image views. The data may be a drawable resource id, a Bitmap, a Drawable,
 * a Uri, a File, or a string holding an http(s) URL or a file path. Remote and file pictures are
 * decoded off the main thread and kept in a small memory cache; null or empty data clears the view.
 */
object ImageBinder {

    private val executor = Executors.newFixedThreadPool(3)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val cache = object : LruCache<String, Bitmap>(16 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount
    }

    fun loadImage(view: ImageView, data: Any?) {
        view.setTag(R_TAG, data)
        when (data) {
            null -> view.setImageDrawable(null)
            is Int -> view.setImageResource(data)
            is Bitmap -> view.setImageBitmap(data)
            is Drawable -> view.setImageDrawable(data)
            is Uri -> if (data.scheme == "http" || data.scheme == "https") loadImage(view, data.toString()) else view.setImageURI(data)
            is File -> loadImage(view, data.absolutePath)
            else -> {
                val source = data.toString()
                if (source.isEmpty()) {
                    view.setImageDrawable(null)
                    return
                }
                cache.get(source)?.let { view.setImageBitmap(it); return }
                view.setImageDrawable(null)
                decode(source) { bitmap ->
                    // A recycled view may have been given other data meanwhile.
                    if (bitmap != null && view.getTag(R_TAG) == data) view.setImageBitmap(bitmap)
                }
            }
        }
    }

    /** Decodes the picture at [source] in the background and hands it (or null) to [onResult] on the main thread. */
    fun decode(source: String, onResult: (Bitmap?) -> Unit) {
        cache.get(source)?.let { onResult(it); return }
        executor.execute {
            val bitmap = try {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    val connection = URL(source).openConnection() as HttpURLConnection
                    try {
                        connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                } else {
                    BitmapFactory.decodeFile(source.removePrefix("file://"))
                }
            } catch (e: Exception) {
                null
            }
            bitmap?.let { cache.put(source, it) }
            mainHandler.post { onResult(bitmap) }
        }
    }

    private val R_TAG = "imageloader.ImageBinder".hashCode()
}

fun ImageView.loadImage(data: Any?) = ImageBinder.loadImage(this, data)

/** Receives a picture once it is decoded. */
abstract class ImageTarget<T> {
    abstract fun onResourceReady(resource: T, transition: ImageTransition<in T>?)

    /** The target's picture is dropped; [placeholder] may be shown instead. */
    open fun onLoadCleared(placeholder: Drawable?) {}
}

/** The transition a target could run when a picture arrives; none is run here. */
interface ImageTransition<T>

/** Loads a picture as a Bitmap into an [ImageTarget]: `ImageLoader.with(context).asBitmap().load(url).into(target)`. */
object ImageLoader {

    fun with(context: Context): Request = Request()

    class Request {
        private var source: String? = null

        fun asBitmap(): Request = this

        fun load(url: String?): Request = apply { source = url }

        fun into(target: ImageTarget<Bitmap>) {
            val url = source
            if (url.isNullOrEmpty()) return
            ImageBinder.decode(url) { bitmap -> bitmap?.let { target.onResourceReady(it, null) } }
        }
    }
}
