/*
 * Sends three member-goods requests for the VIP view: compliance popup info, subscription rules
 * for a pay type, and a goods detail. Each request is bound to the view's lifecycle owner. Each
 * failure reaches the view as null instead of an error message, so every view callback here must
 * accept null.
 */
package app.vip.presenter

import app.pay.VipPayPresenter
import app.vip.VipCallbacks
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp as ApiRequests
import rxhttp.wrapper.param.toObservableResponse
import javax.inject.Inject

class SubscribeRulePresenter @Inject constructor() : VipPayPresenter<VipCallbacks.VipListener>(),
    VipCallbacks.VipListenerKt {

    override fun onVipInfoLoaded(goodsId: String, type: String) {
        // Only this request shows a loading indicator, and both outcomes hide it before the popup
        // callback runs.
        view.showLoading("")
        ApiRequests.postJson("/open/common/member/formatCompliance")
            .addParam("id", goodsId)
            .addParam("type", type)
            .toObservableResponse<RulePopWindowInfoBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.onRulePopup(it)
            }, {
                view.hideLoading()
                view.onRulePopup(null)
            })
    }

    override fun onVipFailed(payType: String, goodsId: String, type: String) {
        ApiRequests.get("/open/common/member/getCompliance")
            .addParam("payType", payType)
            .addParam("id", goodsId)
            .addParam("type", type)
            .toObservableResponse<SubscribeRuleBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                // Writes the request's goodsId, payType and type onto the returned rule, so the
                // bean that reaches the view carries the query it answers.
                it.goodsId = goodsId
                it.payType = payType
                it.gType = type
                view.onSubscribeRule(it)
            }, { view.onSubscribeRule(null) })
    }

    override fun onVipChanged(goodsId: String, goodsType: String, isChanged: Boolean) {
        ApiRequests.get("/open/common/member/goodsDetail")
            .addParam("id", goodsId)
            .addParam("type", goodsType)
            .toObservableResponse<GoodsListBean>()
            .life(view.bindLifecycleOwner())
            .subscribe({
                // isChanged is not sent to the server; it only travels back to the view, with
                // either the goods or null.
                view.onGoodsChanged(it, isChanged)
            }, {
                view.onGoodsChanged(null, isChanged)
            })
    }

}
