package app.download

import java.io.IOException
import me.charity.core.base.mvp.BaseListener

interface DownloadView : BaseListener {
    /**
     * code is TYPE_VIDEO or TYPE_IMAGE; callers must handle the IOException.
     */
    @Throws(IOException::class)
    fun onSaveImageResult(path: String, code: Int)
    fun onProgress(progress: Int)
    fun startDownload()
    fun onDownloadFailed()

    companion object {
        const val TYPE_VIDEO: Int = 1
        const val TYPE_IMAGE: Int = 2
    }
}
