/*
 * Downloads a video from a URL into a timestamped mp4 file and sends a delete request for a task
 * id, reporting each step to the bound view. downloadFile calls startDownload, forwards progress
 * values to the view, and hands a file path to saveToFile on either outcome. deleteFile shows a
 * loading indicator and hides it on both outcomes before reporting success or the error message.
 * Both requests are bound to the view's lifecycle owner.
 */
package app.video.task

import com.blankj.utilcode.util.TimeUtils
import com.rxjava.rxlife.life
import config.AppDirs
import contract.DownloadContract
import app.http.errorMsg
import rxhttp.wrapper.param.RxHttp as ApiRequests
import java.io.File
import javax.inject.Inject
import me.charity.core.base.mvp.BasePresenter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VideoDownloadPresenter @Inject constructor() :
    BasePresenter<DownloadContract.DownloadCallback>(), DownloadContract.DownloadPresenter {
    override fun downloadFile(videoUrl: String?) {
        // A null URL gives null from the safe call and an empty one gives true, and both differ
        // from false, so both take this branch.
        if (videoUrl?.isEmpty() != false) {
            view.showFailed("保存失败")
            return
        }
        view.startDownload()
        // The parts are joined with no separator, and the millisecond timestamp makes each call's
        // name differ: with a timestamp of 1234 the name ends in "export1234.mp4".
        val savePath = AppDirs.getRootDir() + "export" + TimeUtils.getNowMills() + ".mp4"
        ApiRequests.get(videoUrl)
            .toDownloadObservable(savePath)
            .onProgress { view.onDownloadProgress(it.progress) }
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.saveToFile(it)
            }, {
                // the target path is handed on even when the download reports an error; a partial
                // file is removed first, so the view reports the save as failed
                File(savePath).delete()
                view.saveToFile(savePath)
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun deleteFile(taskId: String?) {
        view.showLoading("请稍后")
        ApiRequests.deleteJsonArray("/open/box/open/onect/task")
            .add(taskId)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Both branches hide the indicator shown above, so it is dismissed whether the
                // request succeeds or fails.
                view.hideLoading()
                view.onDownloadFinished()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }
}
