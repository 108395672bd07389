/*
 * Fetches the member goods list when the view reports a cleared list, and shows a loading
 * indicator while waiting. The parsed list goes back to the view, or an error message if the
 * request fails.
 */
package app.vip.presenter

import app.http.errorMsg
import app.pay.VipPayPresenter
import app.vip.ListCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject

class GoodsListPresenter @Inject constructor() : VipPayPresenter<ListCallbacks.ListListener>(),
    ListCallbacks.ListObserver {

    override fun onListCleared() {
        view.showLoading("请稍后")
        ApiRequests.get("/open/common/member/goodsList").observe(GoodsListBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Both callbacks hide the indicator before calling the view, so it closes on
                // success and on failure alike.
                view.hideLoading()
                view.onGoodsListLoaded(it)
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }

}
