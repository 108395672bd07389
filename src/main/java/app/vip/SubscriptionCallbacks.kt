/*
 * Defines a PayView listener whose only required callback is onGoodsListLoaded, and a goods
 * observable bound to it that fetches goods and reports load, failure and clear events.
 */
package app.vip

import me.charity.core.base.mvp.BaseObservable
import app.pay.PayView
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean

class SubscriptionCallbacks {
    interface SubscriptionListener : PayView {
        /**
         * The empty default bodies let implementers skip the rule, popup and selection callbacks.
         */
        fun onSubscribeRule(rule: SubscribeRuleBean?) {}
        fun onGoodsListLoaded(goods: List<GoodsListBean>)
        fun onRulePopup(rule: RulePopWindowInfoBean?) {}
        fun onGoodsSelected(goods: GoodsListBean?, subscribeGoodsId: String) {}
    }

    interface GoodsCallbacks : BaseObservable<SubscriptionListener> {
        fun onGoodsInfoLoaded(goodsId: String, type: String)
        /**
         * The default values for type and loading apply only to Kotlin callers. Java callers must
         * pass every argument.
         */
        fun fetchGoods(goodsId: String, type: String = "shortCut", loading: Boolean = false)
        /**
         * Here payType comes first, ahead of the goodsId and type order used by the other calls.
         */
        fun onGoodsFailed(payType: String, goodsId: String, type: String)
        fun onGoodsCleared()
    }
}
