package app.vip

import mvp.Observable2
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean

class CarouselCallbacks {
    interface CarouselListenerKt : Observable2<CarouselListener> {
        fun onCarouselStart()
        fun onCarouselStop()
        fun onCarouselReset()
    }

    /**
     * Implementers must also handle every SubscriptionListener callback.
     */
    interface CarouselListener : SubscriptionCallbacks.SubscriptionListener {
        fun onTextCarouselLoaded(list: List<CarouselTextBean>)
        /**
         * reloadingBean may be null. Both carousel lists are non-null.
         */
        fun onReloading(reloadingBean: ReloadingBean?)
        fun onImageCarouselLoaded(list: List<CarouselTextImageBean>)
    }
}
