package app.pay

import me.charity.core.base.mvp.BaseListener

/**
 * What a paying screen hears from VipPayPresenter. Success comes only from the server's order status.
 */
interface PayView : BaseListener {
    fun paySuccess() {}
    fun payFailed() {}
    fun payCancel() {}
    fun signedSuccess() {}
    fun memberUpgradeSuccess() {}
    fun zeroPaySuccess() {}

    /** A 0-price subscription: the Alipay sign string and the order number. */
    fun startAliPayAppSign(payDetail: String?, orderId: String?) {}

    /** The ring order's number, null when the order could not be made. */
    fun requestRingOrderCallback(orderId: String?) {}
}
