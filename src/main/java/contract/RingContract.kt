package contract

import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

/**
 * 视频彩铃：商品信息、签约状态、权益弹窗、兑换与套餐订单。
 * The view names are those of the ring screens (subscribe page and ring business page).
 */
interface RingContract {

    interface View : BaseListener {
        fun onRingInfoLoaded(ringInfo: RingInfoBean?) {}
        fun onGoodsLoaded(goods: GoodsListBean?, showOrder: Boolean) {}

        /** The ad exchange of a function: true when it went through. */
        fun onSubscribeResult(needShowPopup: Boolean) {}
        fun handleRingPopWindow(ringPopWindowBean: RingPopWindowBean?) {}
        fun onRingOrderStatus(orderStatus: RingOrderStatus?) {}

        /** The package order completed: [result] 1 subscribed, -1 unsubscribed. */
        fun onSubscribeResult(result: Int) {}
        fun onSubscribeError(result: Int, throwable: Throwable) {}
    }

    interface Presenter<V : View> : BaseObservable<V> {
        fun loadRingInfo()
        fun loadGoodsDetail(goodsId: String, showLoading: Boolean)
        fun reportOperatorRecord(subScribeBeforePage: String?, subscribeBeforeFunction: String?)
        fun exchangeFunction(functionId: Long)
        fun loadRingPopWindow(functionId: Long, bizType: String)
        fun loadRingOrderStatus()
        fun completePackageOrder(type: Int, orderNo: String?)
    }
}
