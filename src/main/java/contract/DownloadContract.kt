package contract

import mvp.BaseListener
import mvp.Observable2

import java.io.IOException

class DownloadContract {
    interface DownloadPresenter: Observable2<DownloadCallback> {
        /**
         * Both methods accept a null path.
         */
        fun downloadFile(path: String?)
        fun deleteFile(path: String?)
    }
    interface DownloadCallback: BaseListener {


        fun startDownload()

        fun onDownloadProgress(progress: Int)

        fun onDownloadFinished()

        @Throws(IOException::class)
        fun saveToFile(path: String)

    }
}
