/*
 * Adds carousel loading to the VIP center's goods presenter. Three requests go to the same scene
 * material list and differ only in sceneId and in the bean type parsed. Their results feed the
 * image carousel, the reloading entry and the text carousel.
 */
package app.vip.presenter

import app.vip.CarouselCallbacks
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.bean.CarouselTextBean
import com.elvivan.lib_vip.bean.CarouselTextImageBean
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject

/**
 * VIPCenterActivity's main presenter: goods, orders and pay as VipGoodsPresenter, plus the page's carousels.
 */
class VipCenterPresenter @Inject constructor() : VipGoodsPresenter(),
    CarouselCallbacks.CarouselListenerKt {
    /**
     * The cast runs on every access and throws ClassCastException if the attached view does not
     * also implement CarouselListener.
     */
    private val carouselView get() = view as CarouselCallbacks.CarouselListener

    /**
     * The empty error callback swallows failures, so a failed load calls nothing on the view.
     */
    override fun onCarouselStart() {
        ApiRequests.get("/open/common/scene/material/list")
            .addParam("sceneId", "1056")
            .observe(CarouselTextImageBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ list -> carouselView.onImageCarouselLoaded(list) }, { })
    }

    /**
     * Only the first material is used; an empty list reaches the view as null through firstOrNull.
     */
    override fun onReloadingStart() {
        ApiRequests.get("/open/common/scene/material/list")
            .addParam("sceneId", "1007")
            .observe(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ list -> carouselView.onReloading(list.firstOrNull()) }, { })
    }

    override fun onCarouselReset() {
        ApiRequests.get("/open/common/scene/material/list")
            .addParam("sceneId", "1057")
            .observe(CarouselTextBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ list -> carouselView.onTextCarouselLoaded(list) }, { })
    }
}
