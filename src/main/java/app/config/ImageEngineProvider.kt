/*
 * Provides the picture picker's image engine, which decodes each image on the calling thread
 * without a cache or request queue. Each picker entry point maps to one private load with a size
 * limit: none for a plain load, 180 for album covers and 200 for grid cells. Load reads the bounds
 * first, picks a power-of-two sample size and then decodes again at that size.
 */
package app.config

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

/**
 * The picker's image loader: decodes local files and content URIs straight into the view, scaled
 * down to the view's requested size.
 */
object ImageEngineProvider {

    fun createImageEngine(): ImageEngine = LocalImageEngine

    private object LocalImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) =
            load(context, url, imageView, 0, 0)

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
            load(context, url, imageView, maxWidth, maxHeight)

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) =
            load(context, url, imageView, 180, 180)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            load(context, url, imageView, 200, 200)

        /**
         * No-ops: loads are synchronous, so there is no queue to pause or resume.
         */
        override fun pauseRequests(context: Context) {}

        override fun resumeRequests(context: Context) {}

        private fun load(context: Context, url: String, imageView: ImageView, maxWidth: Int, maxHeight: Int) {
            // Only content: and file: strings are parsed as URIs; anything else is taken as a
            // plain file path.
            val uri = if (url.startsWith("content:") || url.startsWith("file:")) Uri.parse(url) else Uri.fromFile(java.io.File(url))
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // Decodes the size only; if this fails, the bounds stay non-positive and the sample
            // stays 1.
            runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) } }
            var sample = 1
            if (maxWidth > 0 && maxHeight > 0) {
                // The sample doubles while both halved sides still reach the limit: 4000x3000 at
                // 200x200 stops at 8 (3000/16=187), so it decodes at about 500x375. A limit of 0
                // decodes at full size.
                while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val bitmap = runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }.getOrNull()
            // A failed decode clears the view, so no stale picture stays on a recycled cell.
            if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageDrawable(null)
        }
    }
}
