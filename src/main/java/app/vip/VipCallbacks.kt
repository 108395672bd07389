/*
 * Pairs a VIP observable that reports load, failure and state-change events keyed by adTn with a
 * PayView listener that receives rule, popup and goods updates.
 */
package app.vip

import app.pay.PayView
import me.charity.core.base.mvp.BaseObservable
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean

class VipCallbacks {
    /**
     * Despite the Kt name, this is the presenter side bound to VipListener.
     */
    interface VipListenerKt : BaseObservable<VipListener> {
        fun onVipInfoLoaded(adTn: String, from: String)
        fun onVipFailed(adTn: String, from: String, loadedSuccessfully: String)
        fun onVipChanged(adTn: String, state: String, isVisible: Boolean)
    }

    /**
     * Unlike SubscriptionListener, these rule and popup callbacks have no default bodies, so every
     * implementer must supply all three.
     */
    interface VipListener : PayView {
        fun onSubscribeRule(rule: SubscribeRuleBean?)
        fun onRulePopup(rule: RulePopWindowInfoBean?)
        fun onGoodsChanged(goodList: GoodsListBean?, needClear: Boolean)
    }
}
