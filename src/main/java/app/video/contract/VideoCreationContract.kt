/*
 * MVP contract for video creation: the presenter, observing a VideoCreationView, loads lists,
 * categories and details by nullable ids, generates a video from topic count, text, model,
 * duration and digital-human and voice ids, submits one from template, dubbing, optional BGM and
 * cover, submits parameter lists under a folder and file name, fetches by path and deletes by URL.
 * Both generate and submit take an Activity first. The view receives plain messages, progress as a
 * number with message and status, all three resource lists in a single call, and the nullable
 * details bean.
 */
package app.video.contract

import android.app.Activity
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean

/**
 * 视频创作相关回调
 */
class VideoCreationContract {
    /**
     * 视频创作监听器
     */
    interface VideoCreationView : me.charity.core.base.mvp.BaseListener {
        /**
         * 显示消息
         */
        fun showMessage(message: String)

        /**
         * 显示进度
         */
        fun showProgress(progress: Int, message: String, status: String)

        /**
         * 显示视频资源（配音、BGM、绘图模型）
         */
        fun showCreationResources(
            dubbings: List<OneKeyVideoDubbingBean>,
            bgmBeans: List<OneKeyVideoBGMBean>,
            models: List<OneKeyVideoDrawModelBean>
        )

        /**
         * 显示模板详情
         */
        fun showTemplateDetails(templateDetailsBean: TemplateDetailsBean?)

        /**
         * 显示错误信息
         */
        fun showError(message: String)
        /**
         * Like showMessage and showError, receives a non-null string; showTemplateDetails is the
         * only view method here that accepts null.
         */
        fun setLatestAnswerData(message: String)
        fun hideLoading3()
    }

    /**
     * 视频创作可观察接口
     */
    interface VideoCreationPresenter : me.charity.core.base.mvp.BaseObservable<VideoCreationView> {
        /**
         * 加载创作列表
         */
        fun loadCreationList()

        /**
         * 加载创作详情
         */
        fun loadCreationCategory(templateId: String?)

        /**
         * 加载创作详情
         */
        fun loadCreationDetails(moduleId: String?)

        /**
         * 生成视频
         */
        fun generateCreation(
            activity: Activity,
            topics: Int,
            originalText: String,
            model: String,
            duration: Long,
            digitalHumanId: String,
            voiceId: String
        )

        /**
         * 提交视频
         */
        fun submitCreation(
            activity: Activity,
            template: String,
            dubbing: String,
            bgm: String?,
            cover: String,
            time: Long
        )

        /**
         * 提交创作参数
         */
        fun submitCreationParams(folderPath: String?, param: List<TemplateDetailsParamBean>, fileName: String)

        /**
         * 加载创作详情
         */
        fun fetchCreationDetails(videoPath: String?)

        /**
         * 删除创作
         */
        fun deleteCreation(videoUrl: String)
    }
}
