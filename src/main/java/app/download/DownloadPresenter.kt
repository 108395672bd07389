/*
 * Downloads a video or image from a URL into a local file and reports each stage to the attached
 * DownloadView. Both methods follow the same steps. They reject an empty url and call
 * startDownload. They choose a target path when none was passed and delete any file already there.
 * Then they start an RxHttp download bound to the view's lifecycle owner, which forwards progress
 * and then either the saved path tagged TYPE_VIDEO or TYPE_IMAGE, or a failure.
 */
package app.download

import app.config.FilePaths
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp as ApiRequests
import me.charity.core.base.mvp.BasePresenter

open class DownloadPresenter<V : DownloadView> : BasePresenter<V>(), Downloader<V> {
    override fun downloadVideo(
        url: String?,
        savePath: String?,
        isInternal: Boolean,
        start: Long,
        end: Long,
        mode: Int
    ) {
        // A null or empty url ends here with onDownloadFailed and no startDownload call.
        if (url.isNullOrEmpty()) {
            getView().onDownloadFailed()
            return
        }
        getView().startDownload()
        val fileName = "face_export_${TimeUtils.getNowMills()}.mp4"
        var finalPath = savePath
        if (finalPath.isNullOrEmpty()) {
            // Mode only matters when savePath is null or empty. Modes 2 and 3 pass end before
            // start to FilePaths, and mode 4 always uses the internal dir. Modes 1 and 5, the
            // interface default 0 and any other value fall to the isInternal choice.
            finalPath = when (mode) {
                2 -> FilePaths.rangeVideoPath(end, start)
                3 -> FilePaths.fragmentVideoPath(end, start)
                4 -> "${FilePaths.internalDir()}${fileName}"
                else -> if (isInternal) {
                    "${FilePaths.internalDir()}${fileName}"
                } else {
                    "${FilePaths.externalDir()}${fileName}"
                }
            }
        }
        // Clears a file left at the same path, such as a caller-supplied savePath reused across
        // calls.
        if (FileUtils.isFileExists(finalPath)) {
            FileUtils.delete(finalPath)
        }
        val downloader = ApiRequests.get(url)
            .download(finalPath)
            .withProgress { progress ->
                getView().onProgress(progress.progress)
            }
        // On success the resulting path is handed to onSaveImageResult as a video; any failure goes to
        // onDownloadFailed.
        downloader.life(getView().bindLifecycleOwner())
            .subscribe(
            {
                getView().onSaveImageResult(it, DownloadView.TYPE_VIDEO)
            },
            {
                getView().onDownloadFailed()
            }
        )
    }

    override fun downloadImage(
        url: String?,
        isInternal: Boolean,
        savePath: String?
    ) {
        if (url.isNullOrEmpty()) {
            getView().onDownloadFailed()
            return
        }
        getView().startDownload()
        // A url whose suffix comes back null or empty yields a name like qy<millis>.jpg.
        var suffix = FilePaths.fileSuffix(url)
        if (suffix.isNullOrEmpty()) {
            suffix = ".jpg"
        }
        val fileName = "qy${System.currentTimeMillis()}${suffix}"
        var finalPath = savePath
        if (finalPath.isNullOrEmpty()) {
            // Here only isInternal picks the directory, since image downloads take no mode.
            finalPath = if (isInternal) {
                "${FilePaths.internalDir()}${fileName}"
            } else {
                "${FilePaths.externalDir()}${fileName}"
            }
        }
        if (FileUtils.isFileExists(finalPath)) {
            FileUtils.delete(finalPath)
        }
        val downloader = ApiRequests.get(url)
            .download(finalPath)
            .withProgress { progress ->
                getView().onProgress(progress.progress)
            }
        downloader.life(getView().bindLifecycleOwner())
            .subscribe(
            {
                getView().onSaveImageResult(it, DownloadView.TYPE_IMAGE)
            },
            {
                getView().onDownloadFailed()
            }
        )
    }
}
