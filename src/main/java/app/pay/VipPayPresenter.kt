/*
 * Creates payment orders on the server, hands the returned payment details to the Alipay or WeChat
 * Pay SDK through PayLauncher, then polls the order status endpoint every 3 seconds until it sees
 * a final state or hits a poll limit. A typical path is fetchGoodsDetail, then
 * handleGoodsPurchase, then requestAliPayOrder or requestWechatPayOrder, then payWithAli or
 * payWithWechat; on SDK success the count is reset and startRequestOrderStatus, fetchOrderStatus
 * and handleOrderStatus loop until a result reaches the view. The pollCount and integralPay fields
 * are shared across that loop, so one payment flow should run at a time. The destroy method
 * cancels pending delayed callbacks.
 */
package app.pay

import rxhttp.wrapper.param.RxHttp as HttpRequestBuilder
import app.toast.ToastUtils2
import me.charity.core.base.mvp.BasePresenter
import alipay.AliPayParams
import alipay.AliPayStrategy
import payment.PayLauncher
import javax.inject.Inject
import app.config.SwitchConfigManager
import app.http.errorMsg
import app.login.callbacks.MessageCallback
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonObject
import com.elvivan.cusrep.dataEncrypt
import com.elvivan.lib_common_new.bean.OrderStatusBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.PayBean
import com.rxjava.rxlife.life
import wechatpay.WechatPayParams
import wechatpay.WechatPayType
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
open class VipPayPresenter<V : PayView> @Inject constructor() : BasePresenter<V>(), PayPresenter<V> {

    companion object {
        const val VALUE_ONE = 1
        const val VALUE_TWO = 2
    }

    /**
     * Counts status fetches started since the last reset; startRequestOrderStatus compares it to
     * the limit, and SDK success or resetAndPollOrder sets it back to 0.
     */
    private var pollCount = 0
    /**
     * Set by the order request methods and read later by handleOrderStatus to decide whether a
     * non-subscription order is judged by rechargeStatus instead of payStatus.
     */
    private var integralPay = false
    /**
     * Creates a ring order with zero sale and discount amounts and starts no payment; the view
     * gets the orderId on success and null on any error, so its callback must accept null.
     */
    override fun requestRingOrder(goodsId: String, goodsType: String, belong: String?) {
        view.showLoading("", false)
        val params = HttpRequestBuilder.postJson("/open/common/order/ringPayOrder")
            .add("saleAmount", 0)
            .add("goodsId", goodsId)
            .add("discountAmount", 0)
            .add("goodsGroupType", "ring")
            .add("goodsType", goodsType)
            .add("belong", belong)

        params.toObservableResponse<PayBean>(typeOf<PayBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.requestRingOrderCallback(it.orderId)
            }, {
                view.hideLoading()
                view.requestRingOrderCallback(null)
            })
    }

    override fun requestAliPayOrder(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        isSubscibe: Boolean,
        couponIds : List<String>?
    ) {
        // Clear integralPay before setting it, so the type of a previous order cannot leak into
        // this order's polling.
        view.showLoading("支付中", false)
        integralPay = false
        if (type == "integral") integralPay = true
        val params = HttpRequestBuilder.postJson(getAliPayPath())
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)

        // A null or empty coupon list leaves the couponIds field out of the request entirely.
        if (couponIds != null && couponIds.isNotEmpty()) params.add("couponIds", couponIds)

        params.toObservableResponse<PayBean>(typeOf<PayBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                // A zero-amount subscription goes to agreement signing instead of payment.
                // BigDecimal equality also compares scale, so BigDecimal("0.00") does not match
                // here and takes the payWithAli path, which always gets isSubscibe false.
                if (isSubscibe && amount == BigDecimal(BigInteger.ZERO)) {
                    view.startAliPayAppSign(it.payDetail, it.orderId)
                } else payWithAli(subType == "upgrade", it, false)

            }, { e ->
                view.hideLoading()
                view.showFailed(e.errorMsg())
                view.payFailed()
            })
    }

    fun getAliPayPath(): String = "/open/common/order/aliPayOrder"

    /**
     * Places a zero-price order with a sign field; success goes straight to zeroPaySuccess and the
     * response body is not used.
     */
    override fun requestZeroOrder(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String
    ) {
        // The sign covers only a one-field JSON object, such as {"goodsId":"42"} for goodsId "42",
        // in Gson's compact form.
        val jsonObject = com.google.gson.JsonObject()
        jsonObject.addProperty("goodsId", goodsId)
        val jsonStr = jsonObject.toString()
        val sign = jsonStr.dataEncrypt()
        val params = HttpRequestBuilder.postJson("/open/common/order/zeroOrder")
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)
            .add("sign", sign)

        params.toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.zeroPaySuccess()
            }, { e ->
                view.hideLoading()
                view.showFailed(e.errorMsg())
            })
    }

    override fun requestWechatPayOrder(
        amount: BigDecimal,
        goodsId: String,
        discountAmount: BigDecimal,
        type: String,
        subType: String,
        isSubscibe: Boolean,
        couponIds : List<String>?
    ) {
        // Mirrors the Alipay request on the WeChat endpoint; only the success handling differs.
        view.showLoading("支付中", false)
        integralPay = false
        if (type == "integral") integralPay = true
        val params = HttpRequestBuilder.postJson(getWechatPayPath())
            .add("saleAmount", amount)
            .add("goodsId", goodsId)
            .add("discountAmount", discountAmount)
            .add("goodsGroupType", type)
            .add("goodsType", subType)

        if (couponIds != null && couponIds.isNotEmpty()) params.add("couponIds", couponIds)

        params
            .toObservableResponse<PayBean>(typeOf<PayBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                try {
                    // payDetail is a JSON string holding the WeChat fields, so it is parsed into a
                    // second PayBean. The orderId is copied from the outer response so polling has
                    // it. Any exception from the parse or from payWithWechat is reported as a data
                    // error.
                    val payBean = GsonUtils.fromJson(it.payDetail, PayBean::class.java)
                    payBean.orderId = it.orderId
                    payWithWechat(subType == "upgrade", payBean, isSubscibe)
                } catch (e: Exception) {
                    view.showFailed("数据异常")
                    view.payFailed()
                    e.printStackTrace()
                }
            }, { e ->
                view.hideLoading()
                view.showFailed(e.errorMsg())
                view.payFailed()
            })
    }

    fun getWechatPayPath(): String = "/open/common/order/wechatPayOrder"

    /**
     * Stops before launching the SDK when payDetail is null or empty. The callback starts polling
     * on success, records an alarm on failure, and reports cancel to the view.
     */
    fun payWithAli(isUpgrade: Boolean, payBean: PayBean, isSubscibe: Boolean) {

        if (payBean.payDetail.isNullOrEmpty()) {
            view.showFailed("订单信息异常，请稍后再试")
            view.payFailed()
            return
        }
        PayLauncher.pay<AliPayParams, MessageCallback>(
            strategy = AliPayStrategy(),
            activity = ActivityUtils.getTopActivity(),
            params = AliPayParams(payBean.payDetail),
            callback = object :
                MessageCallback {
                override fun onSuccess() {
                    // Each successful payment starts a fresh poll budget, even if an earlier flow
                    // used up part of it.
                    pollCount = 0
                    view.showLoading("正在校验订单，请稍后", false)
                    startRequestOrderStatus(payBean.orderId, isUpgrade, isSubscibe)
                }

                override fun onFailed(code: Int, message: String?) {
                    uploadPayAlarm("ali")
                    view.showFailed(message ?: "支付失败")
                    view.payFailed()
                }

                override fun onCancel() {
                    view.payCancel()
                }
            }
        )
    }

    /**
     * Fire-and-forget record of a failed payment with eventId "11"; both the result and any error
     * are ignored.
     */
    override fun uploadPayAlarm(payType: String) {
        val params = HttpRequestBuilder.postJson("/open/common/alarm/event/record")
            .add("eventId", "11")
            .add("payType", payType)
            .add(
                "eventDate",
                TimeUtils.getString(System.currentTimeMillis(), 8, TimeConstants.MSEC))
        params.toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({ }, { })
    }

    /**
     * Copies the parsed server fields into the SDK's parameter object. Its callback overrides only
     * success and failure.
     */
    fun payWithWechat(isUpgrade: Boolean, payBean: PayBean?, isSubscibe: Boolean) {
        if (payBean == null) {
            view.showFailed("订单信息异常，请稍后再试")
            view.payFailed()
            return
        }
        val wechatParams = WechatPayParams()
        wechatParams.sign = payBean.sign
        wechatParams.timestamp = payBean.timestamp
        wechatParams.partnerId = payBean.partnerId
        wechatParams.packageVal = payBean.packageVal
        wechatParams.appId = payBean.appId
        wechatParams.nonceStr = payBean.nonceStr
        wechatParams.prepayId = payBean.prepayId
        PayLauncher.pay<WechatPayParams, MessageCallback>(
            strategy = WechatPayType,
            activity = ActivityUtils.getTopActivity(),
            params = wechatParams,
            callback = object :
                MessageCallback {
                override fun onSuccess() {
                    pollCount = 0
                    view.showLoading("正在校验订单，请稍后", false)
                    startRequestOrderStatus(payBean.orderId, isUpgrade, isSubscibe)
                }

                override fun onFailed(code: Int, message: String?) {
                    uploadPayAlarm("wechat")
                    view.showFailed(message ?: "支付失败")
                    view.payFailed()
                }
            }
        )
    }

    /**
     * 轮询 订单状态
     */
    fun fetchOrderStatus(
        orderNo: String?,
        isUpgrade: Boolean,
        isSubscibe: Boolean
    ) {
        // orderNo is placed into the path as text, so a null orderNo is sent as the literal
        // "null". A network error schedules another poll, which uses up the count, so repeated
        // errors end at the limit.
        HttpRequestBuilder.get("/open/common/order/get/status/$orderNo")
            .toObservableResponse<OrderStatusBean>(typeOf<OrderStatusBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                handleOrderStatus(it, orderNo, isUpgrade, isSubscibe)
            }, {
                startRequestOrderStatus(orderNo, isUpgrade, isSubscibe)
            })
    }

    // Reacts to the polled order status: finishes, reports, or keeps polling
    fun handleOrderStatus(
        orderStatus: OrderStatusBean,
        orderNo: String?,
        isUpgrade: Boolean,
        isSubscibe: Boolean
    ) {
        // Subscription orders check payStatus for cancellation first, then agreementStatus. An
        // agreementStatus other than the three listed stops polling without changing the view.
        if (isSubscibe) {
            if (orderStatus.payStatus == "canceled") {
                view.hideLoading()
                view.showFailed("支付已取消")
                view.payCancel()
                return
            }
            when (orderStatus.agreementStatus) {
                "signed" -> {
                    view.hideLoading()
                    // The loader is hidden at once and the success callback comes 1000 ms later,
                    // posted on the main handler, so destroy can still drop it.
                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            view.signedSuccess()
                        },
                        1000
                    )
                }
                "unsigned" -> {
                    startRequestOrderStatus(orderNo, isUpgrade, isSubscibe)
                }
                "terminated" -> {
                    view.hideLoading()
                    view.showFailed("已解约")
                }
            }
        } else if (integralPay) {
            when (orderStatus.rechargeStatus) {
                "received" -> {
                    view.run {
                        hideLoading()
                        ThreadUtils.runOnUiThreadDelayed(
                            {
                                paySuccess()
                            },
                            1000
                        )
                    }
                }
                "notReceived" -> {
                    startRequestOrderStatus(orderNo, isUpgrade, isSubscibe)
                }
            }
        } else {
            // Ordinary orders pick the upgrade or the plain success callback from isUpgrade.
            // Unlisted payStatus values stop polling.
            when (orderStatus.payStatus) {
                "paid" -> {
                    view.hideLoading()
                    ThreadUtils.runOnUiThreadDelayed(
                        {
                            if (isUpgrade)
                                view.memberUpgradeSuccess()
                            else
                                view.paySuccess()
                        },
                        1000
                    )
                }
                "unpaid" -> {
                    startRequestOrderStatus(orderNo, isUpgrade, isSubscibe)
                }
                "canceled" -> {
                    view.hideLoading()
                    view.showFailed("支付已取消")
                    view.payCancel()
                }
            }
        }
    }

    /**
     * Resets the counter and passes isQuery as useConfigLimit, so the poll limit then comes from
     * SwitchConfigManager instead of the default 50.
     */
    override fun resetAndPollOrder(
        orderNo: String?,
        isUpgrade: Boolean,
        isSubscibe: Boolean,
        isQuery: Boolean
    ) {
        pollCount = 0
        startRequestOrderStatus(orderNo, isUpgrade, isSubscibe, isQuery)
    }

    /**
     * 轮询 订单状态
     */
    fun startRequestOrderStatus(
        orderNo: String?,
        isUpgrade: Boolean,
        isSubscibe: Boolean,
        useConfigLimit : Boolean = false
    ) {
        // With the default limit, 50 polls at 3000 ms apart means about 150 seconds before the
        // "failed to get order" message.
        val maxCount = if (useConfigLimit) SwitchConfigManager.getAliPaySubscribeRequestCount() else 50
        // pollCount is incremented inside the delayed runnable, so this check counts fetches
        // already started, not ones still waiting.
        if (pollCount >= maxCount) {
            view.hideLoading()
            view.showFailed("获取订单信息失败")
            view.payFailed()
            return
        }
        // Runs on the main thread after 3 s, so even the first status fetch waits one full
        // interval.
        ThreadUtils.runOnUiThreadDelayed({
            pollCount++
            fetchOrderStatus(orderNo, isUpgrade, isSubscibe)
        }, 3000)
    }

    /**
     * Loads the goods with fixed type "1" and couponFlag "1". On success the loader stays up,
     * because the order request that follows shows its own loader.
     */
    override fun fetchGoodsDetail(goodsId: String, payType: String) {
        view.showLoading("")
        HttpRequestBuilder.get("/open/common/member/goodsDetail")
            .add("id", goodsId)
            .add("type", "1")
            .add("couponFlag", "1")
            .toObservableResponse<GoodsListBean>(typeOf<GoodsListBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                handleGoodsPurchase(it, payType)
            }, { e ->
                view.hideLoading()
                view.showFailed(e.errorMsg())
            })
    }

    /**
     * Always orders under the "member" group. Alipay gets the goods' isSubscribe flag, while
     * WeChat always gets false, so a subscription bought with WeChat never takes the signing
     * branch while polling.
     */
    fun handleGoodsPurchase(goodsList: GoodsListBean, payType: String) {
        when (payType) {
            "ali" -> {
                requestAliPayOrder(
                    goodsList.realPrice,
                    goodsList.id,
                    goodsList.discountAmount,
                    "member",
                    goodsList.gType,
                    goodsList.isSubscribe,
                    couponIds = goodsList.couponIds
                )
            }
            "wechat" -> {
                requestWechatPayOrder(
                    goodsList.realPrice,
                    goodsList.id,
                    goodsList.discountAmount,
                    "member",
                    goodsList.gType,
                    false,
                    couponIds = goodsList.couponIds
                )
            }
            else -> ToastUtils2.showShort("支付方式不支持")
        }
    }

    override fun destroy() {
        // A null token removes every pending callback and message on the shared main handler. This
        // cancels scheduled polls and delayed success callbacks, and also anything else posted
        // there.
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(null)
    }
}
