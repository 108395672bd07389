/*
 * Joins the payment and ring view callbacks into one view type.
 */
package contract

import app.pay.PayView

/**
 * 彩铃业务页：彩铃信息与商品（RingInfoPresenter）、支付宝签约与订单轮询（VipPayPresenter）
 */
interface RingBusinessContract {

    interface View : PayView, RingContract.View
}
