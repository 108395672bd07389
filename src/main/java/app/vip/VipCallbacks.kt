package app.vip

import base.BaseView
import base.BasePresenter
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean

class VipCallbacks {
    /**
     * Despite the Kt name, this is a BasePresenter bound to VipListener.
     */
    interface VipListenerKt : BasePresenter<VipListener> {
        fun onVipInfoLoaded(adTn: String, from: String)
        /**
         * loadedSuccessfully is typed as a String, not a Boolean.
         */
        fun onVipFailed(adTn: String, from: String, loadedSuccessfully: String)
        fun onVipChanged(adTn: String, state: String, isVisible: Boolean)
    }

    interface VipListener : BaseView {
        fun onSubscribeRule(rule: SubscribeRuleBean?)
        fun onRulePopup(rule: RulePopWindowInfoBean?)
        fun onGoodsChanged(goodList: GoodsListBean?, needClear: Boolean)
    }
}
