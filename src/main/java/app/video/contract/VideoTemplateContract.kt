package app.video.contract

import android.app.Activity
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.TemplateDetailsBean

/**
 * 视频模板相关回调
 */
class VideoTemplateContract {
    /**
     * 视频模板监听器
     */
    interface VideoTemplateView : me.charity.core.base.mvp.BaseListener {
        /**
         * 显示模板详情
         */
        fun showTemplateDetails(templateDetailsBean: TemplateDetailsBean?)

        /**
         * 显示模板资源
         */
        fun showTemplateResources(
            dubbings: List<OneKeyVideoDubbingBean>,
            bgmBeans: List<OneKeyVideoBGMBean>,
            models: List<OneKeyVideoDrawModelBean>
        )

        /**
         * 显示错误信息
         */
        fun showError(message: String)
    }

    /**
     * 视频模板可观察接口
     */
    interface VideoTemplatePresenter : me.charity.core.base.mvp.BaseObservable<VideoTemplateView> {
        /**
         * 加载模板
         */
        fun loadTemplate(styleId: String?)

        /**
         * 加载模板详情
         */
        fun loadTemplateDetails(materialId: String?)

        /**
         * 提交视频
         */
        fun submitVideo(
            activity: Activity,
            template: String,
            dubbing: String,
            bgm: String?,
            cover: String,
            time: Long
        )

        /**
         * 生成视频
         */
        fun generateVideo(
            activity: Activity,
            time: Int,
            template: String,
            dubbing: String,
            speed: Long,
            bgm: String,
            cover: String
        )
    }
}
