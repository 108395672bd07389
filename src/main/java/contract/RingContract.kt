package contract

import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

/**
 * 视频彩铃：商品信息、签约状态、权益弹窗、兑换与套餐订单
 */
interface RingContract {

    interface View : BaseListener {
        fun onRingInfoLoaded(ringInfo: RingInfoBean?) {}
        fun onGoodsDetailLoaded(goods: GoodsListBean?, showLoading: Boolean) {}
        fun onExchangeFunctionResult(success: Boolean) {}
        fun onRingPopWindowLoaded(bean: RingPopWindowBean?) {}
        fun onRingOrderStatusLoaded(status: RingOrderStatus?) {}
        fun onPackageCompleteSuccess(type: Int) {}
        fun onPackageCompleteFailed(type: Int, throwable: Throwable) {}
    }

    interface Presenter : BaseObservable<View> {
        fun loadRingInfo()
        fun loadGoodsDetail(goodsId: String, showLoading: Boolean)
        fun reportOperatorRecord(subScribeBeforePage: String?, subscribeBeforeFunction: String?)
        fun exchangeFunction(functionId: Long)
        fun loadRingPopWindow(functionId: Long, bizType: String)
        fun loadRingOrderStatus()
        fun completePackageOrder(type: Int, orderNo: String?)
    }
}
