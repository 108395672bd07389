/*
 * Loads the points goods list on refresh and passes it to the view, without any loading indicator.
 */
package app.vip.presenter

import app.pay.VipPayPresenter
import app.vip.PointsModule
import com.elvivan.lib_vip.bean.IntegeralBean
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp as ApiRequests
import rxhttp.wrapper.param.toObservableResponse
import javax.inject.Inject

class IntegralGoodsPresenter @Inject constructor() : VipPayPresenter<PointsModule.PointsListener>(),
    PointsModule.PointsListenerKt {
    /**
     * A failure reaches the view as onPointsUpdated(null) with no error message, so the view must
     * treat null as the failed case.
     */
    override fun onPointsRefresh() {
        ApiRequests.get("/open/common/integral/goods/list")
            .toObservableResponse<IntegeralBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({ bean -> view.onPointsUpdated(bean) }, { view.onPointsUpdated(null) })
    }
}
