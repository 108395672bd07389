/*
 * Pairs a presenter that loads VIP center videos with the view it observes, which shows the video
 * list and, as a SubscriptionListener, also takes subscription callbacks.
 */
package contract

import me.charity.core.base.mvp.BaseObservable

import app.vip.SubscriptionCallbacks.SubscriptionListener

import com.ai.chat.bean.VipCenterVideoBean

class VipVideoContract {
    interface VipVideoPresenter: BaseObservable<VipVideoView> {

        fun loadVideos()
    }

    interface VipVideoView: SubscriptionListener {

        /**
         * Display list of video
         */
        fun showVideos(videos: List<VipCenterVideoBean>)
    }


}
