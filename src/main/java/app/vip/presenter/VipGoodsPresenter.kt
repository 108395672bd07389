/*
 * Runs a subscription page's network calls: a rule popup, goods details, the compliance rules for
 * one good and payment type, and the full goods list. Each request is bound to the view's
 * lifecycle owner. Each result reaches the view through one callback, which gets null or, for the
 * list, a failure message when the request fails. The popup and list calls always show a loading
 * indicator, while the goods-detail call shows one only when asked.
 */
package app.vip.presenter

import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.rxjava.rxlife.life
import app.http.errorMsg
import rxhttp.wrapper.param.RxHttp.Companion.get
import rxhttp.wrapper.param.RxHttp.Companion.postJson
import app.pay.VipPayPresenter
import app.vip.SubscriptionCallbacks.GoodsCallbacks
import app.vip.SubscriptionCallbacks.SubscriptionListener
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
open class VipGoodsPresenter @Inject constructor() : VipPayPresenter<SubscriptionListener>(), GoodsCallbacks {

    override fun onGoodsInfoLoaded(goodsId: String, type: String) {
        view.showLoading("")
        // This is the only request here sent as a JSON body; the others are GET requests.
        postJson("/open/common/member/formatCompliance")
            .add("id", goodsId)
            .add("type", type)
            .toObservableResponse<RulePopWindowInfoBean>(typeOf<RulePopWindowInfoBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.onRulePopup(it)
            }, {
                view.hideLoading()
                view.onRulePopup(null)
            })
    }

    override fun fetchGoods(goodsId: String, type: String, loading: Boolean) {
        if (loading) view.showLoading("")
        get("/open/common/member/goodsDetail")
            .add("id", goodsId).add("type", "1")
            .toObservableResponse<GoodsListBean>(typeOf<GoodsListBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // The request always sends type 1. The caller's type is not sent and only comes
                // back to the view with the result.
                view.onGoodsSelected(it, type)
            }, { err ->
                if (loading) view.hideLoading()
                view.onGoodsSelected(null, type)
            })
    }

    override fun onGoodsFailed(payType: String, goodsId: String, type: String) {
        get("/open/common/member/getCompliance")
            .add("payType", payType)
            .add("id", goodsId)
            .add("type", type)
            .toObservableResponse<SubscribeRuleBean>(typeOf<SubscribeRuleBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // The request's inputs are copied onto the returned bean, so the view gets the
                // goods id, type and pay type together with the rules.
                it.goodsId = goodsId
                it.gType = type
                it.payType = payType
                view.onSubscribeRule(it)
            }, { err ->
                view.onSubscribeRule(null)
            })
    }

    override fun onGoodsCleared() {
        // This loading indicator is the only one here that carries a message, and both outcomes
        // hide it.
        view.showLoading("请稍后")
        get("/open/common/member/goodsList")
            .toObservableResponseList(GoodsListBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.onGoodsListLoaded(it)
            }, { err ->
                view.hideLoading()
                // On failure the view gets a readable message from the error instead of a list.
                view.showFailed(err.errorMsg())
            })
    }
}
