package contract

import mvp.Observable2

import app.vip.SubscriptionCallbacks.SubscriptionListener

import com.ai.chat.bean.VipCenterVideoBean

class VipVideoContract {
    interface VipVideoPresenter: Observable2<VipVideoView> {

        fun loadVideos()
    }

    /**
     * Extends SubscriptionListener, so the view also receives subscription callbacks.
     */
    interface VipVideoView: SubscriptionListener {

        /**
         * Display list of video
         */
        fun showVideos(videos: List<VipCenterVideoBean>)
    }


}
