package app.video.contract

import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean

/**
 * 视频资源相关回调（BGM、配音、绘图模型）
 */
class VideoResourceContract {
    /**
     * 视频资源监听器（BGM、配音、绘图模型）
     */
    interface VideoResourceView : me.charity.core.base.mvp.BaseListener {
        /**
         * 显示配音列表
         */
        fun showDubbingList(dubbings: List<OneKeyVideoDubbingBean>)

        /**
         * 显示BGM列表
         */
        fun showBgmList(bgmBeans: List<OneKeyVideoBGMBean>)

        /**
         * 显示绘图模型列表
         */
        fun showDrawModelList(models: List<OneKeyVideoDrawModelBean>)
    }

    /**
     * 视频资源可观察接口
     */
    interface VideoResourcePresenter : me.charity.core.base.mvp.BaseObservable<VideoResourceView> {
        /**
         * 加载配音列表
         */
        fun loadDubbingList()

        /**
         * 加载BGM列表
         */
        fun loadBgmList()

        /**
         * 加载绘图模型列表
         */
        fun loadDrawModelList()
    }
}
