/*
 * Contract for downloading videos and images to local files for a DownloadView. Omitted arguments
 * default to end 0, savePath null and mode 0, which matches no MODE constant.
 */
package app.download

import me.charity.core.base.mvp.BaseObservable

interface Downloader<V : DownloadView> : BaseObservable<V> {
    fun downloadVideo(
        url: String?,
        savePath: String?,
        isInternal: Boolean,
        start: Long,
        end: Long = 0L,
        mode: Int = 0
    )

    fun downloadImage(
        url: String?,
        isInternal: Boolean,
        savePath: String? = null
    )

    companion object {
        const val MODE_DEFAULT = 1
        const val MODE_RANGE = 2
        const val MODE_FRAGMENT = 3
        const val MODE_PREFIX = 4
        const val MODE_CUSTOM = 5
    }
}
