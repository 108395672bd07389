package app.vip

import me.charity.core.base.mvp.BaseObservable
import me.charity.core.base.mvp.BaseListener
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean

class SubscriptionCallbacks {
    interface SubscriptionListener : BaseListener {
        fun onSubscribeRule(rule: SubscribeRuleBean?)
        fun onGoodsListLoaded(goods: List<GoodsListBean>)
        fun onRulePopup(rule: RulePopWindowInfoBean?)
        /**
         * subscribeGoodsId is non-null even when goods is null.
         */
        fun onGoodsSelected(goods: GoodsListBean?, subscribeGoodsId: String)
    }

    interface GoodsCallbacks : BaseObservable<SubscriptionListener> {
        fun onVipInfoLoaded(adTn: String, from: String)
        /**
         * The default values for from and showRule apply only to Kotlin callers. Java callers must
         * pass every argument.
         */
        fun requestGoodsInfo(adTn: String, from: String = "shortCut", showRule: Boolean = false)
        fun onVipFailed(adTn: String, from: String, extra: String)
        fun onClearCache()
    }
}
