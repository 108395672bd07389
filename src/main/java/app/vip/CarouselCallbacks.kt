/*
 * Pairs a carousel observable bound to the subscription listener type with a listener that adds
 * text, image and reloading results to that type.
 */
package app.vip

import me.charity.core.base.mvp.BaseObservable
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean

class CarouselCallbacks {
    /** Attached to a SubscriptionListener; the carousel results go to it as a CarouselListener. */
    interface CarouselListenerKt : BaseObservable<SubscriptionCallbacks.SubscriptionListener> {
        fun onCarouselStart()
        fun onReloadingStart()
        fun onCarouselReset()
    }

    /**
     * Any CarouselListener is also a SubscriptionListener, so it must implement onGoodsListLoaded
     * and what PayView requires, besides these three.
     */
    interface CarouselListener : SubscriptionCallbacks.SubscriptionListener {
        fun onTextCarouselLoaded(list: List<CarouselTextBean>)
        fun onReloading(reloadingBean: ReloadingBean?)
        fun onImageCarouselLoaded(list: List<CarouselTextImageBean>)
    }
}
