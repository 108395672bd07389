/*
 * Declares the two sides of the style painting page. The presenter's requests cover saving a
 * message, loading records, frames and prompt groups, creating and cancelling tasks, downloading
 * images and submitting a one-key video. None of them returns a value, so every result and error
 * reaches the page only through the View callbacks.
 */
package app.ai.contract

import android.app.Activity
import com.ai.chat.bean.AiPaintingFrameBean
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.bean.AiPaintingPromptGroupBean
import com.ai.chat.bean.AiPaintingTaskBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.VideoIllustrationBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable
import me.charity.core.base.mvp.BasePagingBean

/**
 * Ai绘画：风格绘图页与其 presenter
 */
interface AiPaintingContract {

    /**
     * The page's side: results of the presenter's requests arrive here, besides what BaseListener
     * already declares.
     */
    interface View : BaseListener {
        fun onMessageList(bean: BasePagingBean<AiPaintingMessageBean>?)
        fun onPromptGroup(promptGroup: AiPaintingPromptGroupBean?)
        fun onFrameList(list: List<AiPaintingFrameBean>?)
        fun onClearMessagesSuccess()

        /** A task was sent: [taskId] to poll, or null with [errorMessage] when it could not be made. */
        fun errorText(taskId: String?, errorMessage: String)
        fun onTaskFinished(taskBean: AiPaintingTaskBean)
        fun onStopAnswering(needFinishPage: Boolean)
        fun onOperateError(throwable: Throwable, operateId: Long)
        fun OnIPaintingDownloadSuccess(picDesPath: String, operateId: Long)
        /**
         * The record list may be null, but the bgm list never is.
         */
        fun onOneKeyVideoData(list: List<AiPaintingMessageBean>?, bgmList: List<OneKeyVideoBGMBean>)
        fun onOneKeyVideoTaskCreated(taskId: String)
    }

    /**
     * Attached to a View through BaseObservable; almost every id it takes is nullable.
     */
    interface Presenter : BaseObservable<View> {
        fun saveMessage(aiPaintingMessageBean: AiPaintingMessageBean)
        fun loadRecordsWithBgm(templateId: String?, bgmList: MutableList<OneKeyVideoBGMBean>)
        fun createFreeCreation(styleTemplateId: String?, frameTemplateId: String?, prompt: String?)
        fun createExampleTask(templateId: String?, promptId: String?, functionId: Long)
        fun cancelTask(frontTaskId: String?, candle: Boolean)
        fun downloadImage(paintingPicUrl: String?, id: Long)
        fun loadFrameList()
        fun loadPromptGroup(promptGroupId: String?)
        /**
         * Needs the Activity as well as the attached view; the switch seconds and frame size
         * travel as strings.
         */
        fun submitOneKeyVideo(
            activity: Activity,
            videoIllustrationList: MutableList<VideoIllustrationBean>,
            musicId: String?,
            screenSwitchSec: String,
            videoFrameSize: String,
            functionId: Long
        )
        /**
         * Takes an explicit page number; onMessageList is the only View callback that carries a
         * BasePagingBean.
         */
        fun loadRecordPage(templateId: String?, page: Int)
        fun clearTemplateTasks(templateId: String?)
    }
}
