/*
 * Pairs a download presenter, which downloads or deletes a file by a nullable path, with an
 * observing callback told when a download starts, progresses and finishes, and asked to save the
 * file.
 */
package contract

import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

import java.io.IOException

class DownloadContract {
    interface DownloadPresenter: BaseObservable<DownloadCallback> {
        fun downloadFile(path: String?)
        fun deleteFile(path: String?)
    }
    interface DownloadCallback: BaseListener {


        fun startDownload()

        fun onDownloadProgress(progress: Int)

        fun onDownloadFinished()

        /**
         * Saving may throw IOException, so callers must handle it.
         */
        @Throws(IOException::class)
        fun saveToFile(path: String)

    }
}
