/*
 * Declares the order and payment operations a presenter offers to the PayView it is bound to
 * through BaseObservable. Prices and discounts are BigDecimal, and an order is identified by its
 * order number string.
 */
package app.pay

import java.math.BigDecimal
import me.charity.core.base.mvp.BaseObservable

/**
 * Orders and payment: make an order (Alipay, WeChat, zero-price, ring), then poll its status.
 */
interface PayPresenter<V : PayView> : BaseObservable<V> {
    fun requestRingOrder(goodsId: String, goodsType: String, belong: String?)

    /**
     * isSubscibe defaults to false and couponIds to null, so a plain purchase passes only the five
     * leading arguments.
     */
    fun requestAliPayOrder(
        amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String,
        isSubscibe: Boolean = false, couponIds: List<String>? = null
    )

    fun requestWechatPayOrder(
        amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String,
        isSubscibe: Boolean = false, couponIds: List<String>? = null
    )

    /**
     * Unlike the Alipay and WeChat requests, it takes no subscription flag or coupon list.
     */
    fun requestZeroOrder(amount: BigDecimal, goodsId: String, discountAmount: BigDecimal, type: String, subType: String)

    fun uploadPayAlarm(payType: String)

    fun resetAndPollOrder(orderNo: String?, isUpgrade: Boolean, isSubscibe: Boolean, isQuery: Boolean = false)

    fun fetchGoodsDetail(goodsId: String, payType: String)

    fun destroy()
}
