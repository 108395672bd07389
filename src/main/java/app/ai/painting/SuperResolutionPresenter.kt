/*
 * Runs the preview page's super-resolution task and saves its picture. loadTemplates creates the
 * task and hands back its frontTaskId, and the view then polls queryTask with it. saveImage
 * downloads the picture into the image folder. Each request is bound to the view's lifecycle.
 */
package app.ai.painting

import app.config.AppConfig
import app.config.FilePaths
import app.http.errorMsg
import com.ai.chat.bean.AiPaintingTaskBean
import com.rxjava.rxlife.life
import contract.PreviewContract
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.toObservableResponse
import rxhttp.wrapper.param.RxHttp as ApiRequests

/**
 * Ai绘画预览：超分任务（创建后按 frontTaskId 查询结果）与保存图片
 */
class SuperResolutionPresenter : BasePresenter<PreviewContract.View>() {

    /** Starts a super-resolution task for the picture at [paintingPicUrl]. */
    fun loadTemplates(paintingPicUrl: String?) {
        // A null or empty URL fails at once, before any loading state is shown.
        if (paintingPicUrl.isNullOrEmpty()) {
            mView.showFailed("图片不存在")
            return
        }
        mView.showLoading("超分中，请稍后", false)
        ApiRequests.postJson("/open/painting/sd/task/super/resolution")
            .add("imageUrl", paintingPicUrl)
            .add("functionId", 1060L)
            .toObservableResponse<AiPaintingTaskBean>()
            .life(mView.bindLifecycleOwner())
            .subscribe({
                // A response without a frontTaskId counts as a failure even though the request
                // itself succeeded.
                val taskId = it.frontTaskId
                if (taskId.isNullOrEmpty()) {
                    mView.hideLoading()
                    mView.showFailed("超分失败")
                } else {
                    // The loading dialog is left showing here; closing it is up to the view once
                    // polling ends.
                    mView.onTaskCreated(taskId)
                }
            }, {
                mView.hideLoading()
                mView.showFailed(it.errorMsg())
            })
    }

    fun queryTask(taskId: String) {
        // Any error reaches the view as onTaskStatusChanged(null), with no message, so the view
        // cannot tell it from an empty result.
        ApiRequests.get("/open/painting/sd/task/result")
            .add("frontTaskId", taskId)
            .toObservableResponse<AiPaintingTaskBean>()
            .life(mView.bindLifecycleOwner())
            .subscribe({ mView.onTaskStatusChanged(it) }, { mView.onTaskStatusChanged(null) })
    }

    /** Downloads the picture into the image folder; the view saves it to the album. */
    fun saveImage(paintingPicUrl: String?, scene: Long) {
        if (paintingPicUrl.isNullOrEmpty()) {
            mView.showFailed("保存失败，请稍后再试")
            return
        }
        // ".../b.png?x=1" gives ".png"; a path with no dot, or one ending in a dot, falls back to
        // ".jpg".
        val suffix = FilePaths.fileSuffix(paintingPicUrl) ?: ".jpg"
        // The current milliseconds make the name, e.g. imageDir + "draw<ms>.png", so repeated
        // saves do not overwrite each other.
        val path = AppConfig.imageDir() + "draw${System.currentTimeMillis()}$suffix"
        mView.showLoading("请稍后", false)
        ApiRequests.get(paintingPicUrl).downloadObservable(path)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                mView.onImageSaved(it, scene)
            }, {
                mView.hideLoading()
                mView.showFailed("保存失败")
            })
    }
}
