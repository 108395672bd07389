/*
 * Drives the AI painting screen by turning each view request into an HTTP call through RxHttp and
 * reporting the outcome to the view through mView. Every request is bound to the view's lifecycle
 * owner with life(), so callbacks follow the screen's lifetime. Most calls that show a loading
 * indicator hide it in both the success and error branches before notifying the view.
 * loadRecordsWithBgm and loadBgmList form a two-step chain: records are fetched first, then the
 * music list only when the caller has none, so the view gets records and music together in one
 * onOneKeyVideoData call.
 */
package app.ai.painting

import app.ai.contract.AiPaintingContract
import app.chat.UserOperateHelper
import app.collection.ListFactory
import app.config.AppConfig
import app.config.FilePaths
import app.http.errorCode
import app.http.errorMsg
import app.http.mDataStr
import rxhttp.wrapper.param.RxHttp as ApiRequests
import callback.AuthCallback
import me.charity.core.base.mvp.BasePresenter
import app.toast.ToastUtils2
import android.app.Activity
import com.ai.chat.bean.AiPaintingExampleTaskBean
import com.ai.chat.bean.AiPaintingFrameBean
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.bean.AiPaintingPromptGroupBean
import com.ai.chat.bean.AiPaintingTaskBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.bean.VideoIllustrationBean
import com.blankj.utilcode.util.FileUtils
import com.rxjava.rxlife.life
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is required because typeOf<T>().javaType, used to build every typed response below,
 * is experimental stdlib API.
 */
@OptIn(ExperimentalStdlibApi::class)
class AiPaintingPresenter : BasePresenter<AiPaintingContract.View>(),
    AiPaintingContract.Presenter {

    /**
     * 保存结果
     */
    override fun saveMessage(aiPaintingMessageBean: AiPaintingMessageBean) {
        mView.showLoading("请稍后", false)
        // The message's id is sent as taskId and its replyUrl as content; the String response body
        // is ignored, and only success or failure matters.
        ApiRequests.postJson("/open/painting/store")
            .add("taskId", aiPaintingMessageBean.id)
            .add("content", aiPaintingMessageBean.replyUrl)
            .add("prompt", aiPaintingMessageBean.reqContent)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                mView.showSuccess("收藏成功")
            }, {
                mView.hideLoading()
                mView.showFailed(it.errorMsg())
            })
    }

    /**
     * 加载音乐
     */
    override fun loadRecordsWithBgm(
        templateId: String?, bgmList: MutableList<OneKeyVideoBGMBean>
    ) {
        // This method never hides the indicator itself; it stays up across the follow-up
        // loadBgmList request when one is made.
        mView.showLoading("请稍后", false)
        // Always asks for the first page with a limit of 50, unlike loadRecordPage, which pages
        // with a limit of 30.
        ApiRequests.get("/open/painting/sd/task/record")
            .add("templateId", templateId)
            .add("functionId", 1060L)
            .add("page", 1)
            .add("limit", 50)
            .pagingObservable(AiPaintingMessageBean::class.java)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                // A non-empty bgmList means the caller already holds music, so no second request
                // is made; an empty one chains into loadBgmList with these records.
                if (bgmList.isNotEmpty()) {
                    mView.onOneKeyVideoData(it.list, bgmList)
                } else {
                    loadBgmList(it.list)
                }
            }, {
                // A failed record fetch is not reported as an error; null records still go forward
                // so the view receives a music list.
                if (bgmList.isNotEmpty()) {
                    mView.onOneKeyVideoData(null, bgmList)
                } else {
                    loadBgmList(null)
                }
            })
    }

    /**
     * 自由创作
     */
    override fun createFreeCreation(
        styleTemplateId: String?, frameTemplateId: String?, prompt: String?
    ) {
        // No loading indicator is shown; the result reaches the view only through errorText.
        ApiRequests.postJson("/open/painting/sd/task/free/creation")
            .add("styleTemplateId", styleTemplateId)
            .add("frameTemplateId", frameTemplateId)
            .add("functionId", 1060L)
            .add("prompt", prompt)
            .toObservableResponse<AiPaintingTaskBean>(typeOf<AiPaintingTaskBean>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                // An empty message signals success, but a response without frontTaskId counts as
                // failure even though the request itself succeeded.
                mView.errorText(
                    it.frontTaskId,
                    if (it.frontTaskId.isNullOrEmpty()) "制作失败，请稍后再试" else ""
                )
            }, {
                // The view gets both the failure text and the throwable with a function id, so it
                // can react to the specific error.
                mView.errorText(null, "制作失败，请稍后再试")
                mView.onOperateError(it, 1060L)
            })
    }

    /**
     * 创建范例任务
     */
    override fun createExampleTask(templateId: String?, promptId: String?, functionId: Long) {
        ApiRequests.postJson("/open/painting/faka/making/create")
            .add("templateId", templateId)
            .add("promptId", promptId)
            .add("functionId", 1062L)
            .toObservableResponse<AiPaintingExampleTaskBean>(typeOf<AiPaintingExampleTaskBean>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                // The example response is converted into an AiPaintingTaskBean, so the view
                // handles example tasks through the same onTaskFinished path as regular tasks.
                val taskBean = AiPaintingTaskBean()
                taskBean.frontTaskId = it.taskId
                if (it.imageGroups.isNullOrEmpty()) {
                    taskBean.taskStatus = "makeFailed"
                    taskBean.failReason = "制作失败，请稍后再试"
                } else {
                    taskBean.taskStatus = "makeSuccess"
                    // One image group is chosen by the index from ListFactory.randomIndex; the !!
                    // is guarded by the isNullOrEmpty check above.
                    taskBean.result = it.imageGroups!![ListFactory.randomIndex(it.imageGroups!!)]
                    taskBean.failReason = "制作成功"
                }
                mView.onTaskFinished(taskBean)
            }, {
                // On request failure the bean carries no frontTaskId, only the failed status and
                // message.
                val taskBean = AiPaintingTaskBean()
                taskBean.taskStatus = "makeFailed"
                taskBean.failReason = "制作失败，请稍后再试"
                mView.onTaskFinished(taskBean)
                mView.onOperateError(it, 1060L)
            })
    }

    /**
     * 取消任务
     */
    override fun cancelTask(frontTaskId: String?, candle: Boolean) {
        mView.showLoading("请稍后", false)
        // The candle flag is never sent; it is handed back unchanged to onStopAnswering once the
        // server call succeeds.
        ApiRequests.postJson("/open/painting/sd/task/candle")
            .add("frontTaskId", frontTaskId)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                mView.onStopAnswering(candle)
            }, {
                mView.hideLoading()
                mView.showFailed(it.errorMsg())
            })
    }

    /**
     * 下载图片
     */
    override fun downloadImage(paintingPicUrl: String?, id: Long) {
        // An empty URL ends here with a toast, before any loading indicator or request.
        if (paintingPicUrl.isNullOrEmpty()) {
            ToastUtils2.showToast("保存失败，请稍后再试")
            return
        }
        // The fallback includes the leading dot, so whatever fileSuffix returns is appended
        // directly to the file name.
        var suffix = FilePaths.fileSuffix(paintingPicUrl)
        if (suffix.isNullOrEmpty()) {
            suffix = ".jpg"
        }
        // The name is built from the current millisecond time, for example draw<millis>.jpg,
        // appended to imageDir with no separator added here.
        val path = AppConfig.imageDir() + "draw${System.currentTimeMillis()}${suffix}"
        // Any existing file at that path is removed so the download writes a fresh file.
        if (FileUtils.isFileExists(path)) {
            FileUtils.delete(path)
        }
        mView.showLoading("请稍后", false)
        ApiRequests.get(paintingPicUrl).downloadObservable(path)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                // The view receives the download result together with the caller's id, so it can
                // match the saved file to its message.
                mView.OnIPaintingDownloadSuccess(it, id)
            }, {
                mView.hideLoading()
                // A fixed message is shown here, not the error's own text.
                mView.showFailed("保存失败")
            })
    }

    /**
     * 加载边框列表
     */
    override fun loadFrameList() {
        mView.showLoading("请稍后", false)
        // On failure only the indicator is hidden; the view is not told the frame list failed.
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1085")
            .observable(AiPaintingFrameBean::class.java)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                mView.onFrameList(it)
            }, {
                mView.hideLoading()
            })
    }

    /**
     * 加载提示词组
     */
    override fun loadPromptGroup(promptGroupId: String?) {
        ApiRequests.get("/open/painting/faka/making/prompt/group/list")
            .add("promptGroupId", promptGroupId)
            .toObservableResponse<AiPaintingPromptGroupBean>(typeOf<AiPaintingPromptGroupBean>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.onPromptGroup(it)
            }, {
                // Null tells the view the prompt group could not be loaded.
                mView.onPromptGroup(null)
            })
    }

    override fun submitOneKeyVideo(
        activity: Activity,
        videoIllustrationList: MutableList<VideoIllustrationBean>,
        musicId: String?,
        screenSwitchSec: String,
        videoFrameSize: String,
        functionId: Long
    ) {
        mView.showLoading("请稍后", false)
        // type is fixed at 1, and the whole illustration list is sent as subtitleImageGroup.
        ApiRequests.postJson("/open/box/open/onect/task/SubmitOneClickMake")
            .add("type", 1)
            .add("subtitleImageGroup", videoIllustrationList)
            .add("musicId", musicId)
            .add("intervalTime", screenSwitchSec)
            .add("size", videoFrameSize)
            .add("functionId", functionId)
            .toObservableResponse<OneKeyVideoTaskBean>(typeOf<OneKeyVideoTaskBean>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                // A success response with a blank taskId is still shown as a submit failure.
                if (it.taskId.isNullOrEmpty()) {
                    mView.showFailed("提交失败，请稍后再试")
                } else {
                    mView.onOneKeyVideoTaskCreated(it.taskId!!)
                }
            }, {
                mView.hideLoading()
                // The activity parameter is used only here; the error code and mDataStr payload go
                // to showRewardVideo, and otherError is the fallback that shows the failure text.
                UserOperateHelper.showRewardVideo(
                    activity, it.errorCode(), it.mDataStr(),
                    functionId, "Ai绘画", "提交Ai绘画一键成片制作任务",
                    object : AuthCallback {
                        override fun otherError() {
                            mView.showFailed("提交失败，请稍后再试")
                        }
                    }
                )
            })
    }

    /**
     * 加载记录
     */
    override fun loadRecordPage(templateId: String?, page: Int) {
        // Results and failures both go to onMessageList; null signals failure.
        ApiRequests.get("/open/painting/sd/task/record")
            .add("templateId", templateId)
            .add("functionId", 1060L)
            .add("page", page)
            .add("limit", 30)
            .pagingObservable(AiPaintingMessageBean::class.java)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.onMessageList(it)
            }, {
                mView.onMessageList(null)
            })
    }

    /**
     * 清除记录
     */
    override fun clearTemplateTasks(templateId: String?) {
        mView.showLoading("请稍后", false)
        ApiRequests.postJson("/open/painting/sd/task/clear")
            .add("templateId", templateId)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.hideLoading()
                mView.onClearMessagesSuccess()
            }, {
                mView.hideLoading()
                mView.showFailed(it.errorMsg())
            })
    }

    /**
     * Called from loadRecordsWithBgm when no music list is held yet; records may be null when the
     * record fetch failed.
     */
    fun loadBgmList(records: MutableList<AiPaintingMessageBean>?) {
        ApiRequests.get("open/box/open/musicscore/get/list")
            .observable(OneKeyVideoBGMBean::class.java)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                // "No music" entry always comes first
                it.add(0, OneKeyVideoBGMBean("", "无音乐", "", null, false, true))
                // The no-music entry is inserted at index 0 so it leads the server's list.
                mView.onOneKeyVideoData(records, it)
            }, {
                mView.hideLoading()
                // On failure the view still gets a list holding only the no-music entry, so
                // onOneKeyVideoData always receives at least one choice.
                val bgmList = mutableListOf(
                    OneKeyVideoBGMBean("", "无音乐", "", null, false, true)
                )
                mView.onOneKeyVideoData(records, bgmList)
            })
    }
}
