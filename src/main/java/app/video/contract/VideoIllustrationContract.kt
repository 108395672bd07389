/*
 * MVP contract for video illustrations: the view gets progress with a message and, separately, a
 * message with the loaded VideoIllustrationBean list, while the presenter loads by progress and an
 * optional message and saves a list.
 */
package app.video.contract

import com.ai.chat.bean.VideoIllustrationBean

/**
 * 视频插图相关回调
 */
class VideoIllustrationContract {
    /**
     * 视频插图监听器
     */
    interface VideoIllustrationView : me.charity.core.base.mvp.BaseListener {
        /**
         * 显示进度
         */
        fun onIllustrationLoaded(progress: Int, message: String)

        /**
         * 显示插图列表
         */
        fun showIllustrations(message: String, materialList: List<VideoIllustrationBean>)
    }

    /**
     * 视频插图可观察接口（保存、加载）
     */
    interface VideoIllustrationPresenter : me.charity.core.base.mvp.BaseObservable<VideoIllustrationView> {
        /**
         * 加载插图
         */
        fun loadIllustration(progress: Int, message: String?)

        /**
         * Unlike loadIllustration, its message is non-null.
         */
        fun saveIllustrations(callMessage: String, illustrations: List<VideoIllustrationBean>)
    }
}
