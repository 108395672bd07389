/*
 * Keeps one VipState per BackendState in a weak map, made on first use, and every route reads and
 * writes that state. Orders are only stored: the payment details are built from the order number
 * and fixed values, and only markPaid sets an order paid, which then adds the points pack's count
 * or extends VIP from the later of now or the current expiry. Function auth and the use log both
 * check membership first, then free uses, then a points balance that covers one use; only the log
 * records the use and deducts points.
 */
package standin

import com.elvivan.cusrep.dataEncrypt
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * VIP, orders and function auth: goods lists and rules, orders (they stay unpaid unless a test marks them paid),
 * order status, the trial (zero-price) order, points balance and points packages, function auth and use log.
 */
object VipRoutes {

    class Goods(
        val id: String, val name: String, val gType: String, val price: BigDecimal, val realPrice: BigDecimal,
        val duration: Int, val showTimeUnit: String, val isSubscribe: Boolean = false, val days: Int = duration
    )

    class PointsGoods(val goodsId: String, val name: String, val num: Int, val realPrice: BigDecimal)

    class Order(
        val orderNo: String, val userId: Long, val goodsId: String, val groupType: String, val amount: BigDecimal,
        val payType: String, val subscribe: Boolean
    ) {
        @Volatile var payStatus = "unpaid"
        @Volatile var agreementStatus = if (subscribe) "unsigned" else null
        @Volatile var rechargeStatus = if (groupType == "integral") "notReceived" else null
    }

    /** One function's rule: free uses per user, points per further use (0: members only). */
    class FunctionRule(val freeUses: Int, val pointsPerUse: Int)

    /** Answered when a function has no uses left (功能次数不足); the app opens its VIP page for it. */
    const val CODE_NO_USES = 1010600009

    /** The free uses per user that [functionId]'s rule gives; none for a function that is not open. */
    fun freeUses(backend: BackendState, functionId: Long?): Int = functionId?.let { state(backend).functions[it]?.freeUses } ?: 0

    class VipState {
        val goods = CopyOnWriteArrayList(
            listOf(
                Goods("101", "月卡会员", "month", BigDecimal("30"), BigDecimal("18"), 1, "月", days = 30),
                Goods("102", "年卡会员", "year", BigDecimal("198"), BigDecimal("98"), 1, "年", days = 365),
                Goods("103", "连续包月", "month", BigDecimal("30"), BigDecimal("15"), 1, "月", isSubscribe = true, days = 30),
                Goods("110", "体验会员", "trial", BigDecimal("0"), BigDecimal("0"), 1, "天", days = 1)
            )
        )
        val pointsGoods = CopyOnWriteArrayList(
            listOf(
                PointsGoods("201", "10次", 10, BigDecimal("6")),
                PointsGoods("202", "50次", 50, BigDecimal("25"))
            )
        )
        val orders = ConcurrentHashMap<String, Order>()
        /** User id → points balance. */
        val points = ConcurrentHashMap<Long, Int>()
        /** "userId:functionId" → uses logged. */
        val uses = ConcurrentHashMap<String, Int>()
        /** Function id → rule; functions not listed are not open. */
        val functions = ConcurrentHashMap<Long, FunctionRule>()
        val alarms: MutableList<Map<String, String?>> = Collections.synchronizedList(ArrayList())

        init {
            for (id in listOf(1060L, 1061L, 1062L, 1066L, 1067L, 1069L)) functions[id] = FunctionRule(1, 1)
            // Chat and writing: three free uses.
            for (id in listOf(1063L, 1065L)) functions[id] = FunctionRule(3, 1)
        }

        fun balance(userId: Long) = points[userId] ?: 0

        /** Test side: the payment of [orderNo] went through; the order takes effect. */
        fun markPaid(state: BackendState, orderNo: String) {
            val order = orders[orderNo] ?: throw IllegalArgumentException("no order $orderNo")
            order.payStatus = "paid"
            if (order.subscribe) order.agreementStatus = "signed"
            val user = state.users[order.userId] ?: return
            if (order.groupType == "integral") {
                val pack = pointsGoods.firstOrNull { it.goodsId == order.goodsId }
                points.merge(user.id, pack?.num ?: 0, Int::plus)
                order.rechargeStatus = "received"
            } else {
                goods.firstOrNull { it.id == order.goodsId }?.let { grantVip(user, it.days) }
            }
        }

        fun grantVip(user: BackendState.User, days: Int) {
            val from = maxOf(user.vipExpireTime, System.currentTimeMillis())
            user.vipExpireTime = from + days * 24L * 3600 * 1000
        }
    }

    private val states = Collections.synchronizedMap(WeakHashMap<BackendState, VipState>())

    fun state(backend: BackendState): VipState = states.getOrPut(backend) { VipState() }

    fun install(server: BackendServer) {
        server.route("GET", "/open/common/member/goodsList", ::goodsList)
            .route("GET", "/open/common/member/goodsDetail", ::goodsDetail)
            .route("POST", "/open/common/member/formatCompliance", ::rulePopWindow)
            .route("GET", "/open/common/member/getCompliance", ::subscribeRule)
            .route("POST", "/open/common/order/aliPayOrder") { createOrder(it, "ali") }
            .route("POST", "/open/common/order/wechatPayOrder") { createOrder(it, "wechat") }
            .route("POST", "/open/common/order/zeroOrder", ::zeroOrder)
            .route("GET", "/open/common/order/get/status/{orderNo}", ::orderStatus)
            .route("POST", "/open/common/alarm/event/record", ::alarm)
            .route("GET", "/open/common/integral/goods/list", ::pointsGoods)
            .route("POST", "/open/common/auth/function/check", ::functionAuth)
            .route("POST", "/open/common/auth/function/log", ::functionLog)
    }

    fun goodsJson(g: Goods, checked: Boolean = false): Map<String, Any?> = linkedMapOf(
        "id" to g.id, "name" to g.name, "gType" to g.gType, "price" to g.price, "realPrice" to g.realPrice,
        "discountAmount" to g.price - g.realPrice, "discountPrice" to (g.price - g.realPrice).toInt(),
        "duration" to g.duration, "showTimeUnit" to g.showTimeUnit, "isSubscribe" to g.isSubscribe,
        "exchange" to if (g.isSubscribe) 2 else 1, "is_check" to if (checked) 1 else 0,
        "tags" to if (g.isSubscribe) "自动续费" else null, "doctrine" to "${g.name}\\n有效期${g.days}天",
        // The price as the segments the list shows, each with its text size (the app's sp_<size> dimen).
        "showPrice" to BackendServer.GSON.toJson(listOf(mapOf("text" to "¥", "size" to 14), mapOf("text" to g.realPrice.toPlainString(), "size" to 24))),
        // Subscriptions sign through Alipay only; one-off goods take either channel.
        "payType" to if (g.isSubscribe) "ali" else "ali,wechat"
    )

    private fun goodsList(call: Call) {
        val list = state(call.state).goods.filter { it.realPrice.signum() > 0 }
        call.ok(list.mapIndexed { i, g -> goodsJson(g, i == 0) })
    }

    private fun findGoods(call: Call): Goods? = call.param("id")?.let { id -> state(call.state).goods.firstOrNull { it.id == id } }

    private fun goodsDetail(call: Call) {
        val goods = findGoods(call) ?: return call.fail(1001, "商品不存在")
        call.ok(goodsJson(goods))
    }

    /** The renewal explanation for the goods: today, the first deduction after one period. */
    private fun rulePopWindow(call: Call) {
        val goods = findGoods(call) ?: return call.fail(1001, "商品不存在")
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val now = System.currentTimeMillis()
        call.ok(
            mapOf(
                "currentDate" to fmt.format(Date(now)),
                "startDesc" to "开通${goods.name}，首期${goods.realPrice.toPlainString()}元",
                "step1Desc" to "到期前1天自动续费${goods.price.toPlainString()}元/${goods.duration}${goods.showTimeUnit}",
                "step2Desc" to "可随时在支付应用中取消",
                "firstDeductTime" to fmt.format(Date(now + goods.days * 24L * 3600 * 1000)),
                "endDesc" to "取消后不再扣费"
            )
        )
    }

    /**
     * The agreement rule of the goods. A subscription is agreed in the renewal popup (mode 1); a one-off goods by
     * the tick box the user ticks (mode 0, renewPop 1), without a renewal explanation (subPop 3).
     */
    private fun subscribeRule(call: Call) {
        val goods = findGoods(call) ?: return call.fail(1001, "商品不存在")
        val sub = goods.isSubscribe
        call.ok(
            mapOf(
                "type" to if (sub) "开通前请阅读《自动续费服务协议》" else "开通前请阅读《会员服务协议》",
                "afterText" to if (sub) "到期后按{{price}}/{{period}}自动续费" else null,
                "mode" to if (sub) 1 else 0, "renewSelect" to 0,
                "renewPop" to 1, "subPop" to if (sub) 1 else 3, "subCount" to if (sub) 1 else 0
            )
        )
    }

    private fun createOrder(call: Call, payType: String) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val vip = state(call.state)
        val goodsId = call.param("goodsId") ?: return call.fail(1001, "goodsId 不能为空")
        val groupType = call.param("goodsGroupType") ?: "member"
        val amount = call.param("saleAmount")?.toBigDecimalOrNull() ?: return call.fail(1001, "金额错误")
        val subscribe: Boolean
        if (groupType == "integral") {
            val pack = vip.pointsGoods.firstOrNull { it.goodsId == goodsId } ?: return call.fail(1001, "商品不存在")
            if (pack.realPrice.compareTo(amount) != 0) return call.fail(1005, "订单金额与商品价格不符")
            subscribe = false
        } else {
            val goods = vip.goods.firstOrNull { it.id == goodsId } ?: return call.fail(1001, "商品不存在")
            if (goods.realPrice.compareTo(amount) != 0) return call.fail(1005, "订单金额与商品价格不符")
            subscribe = goods.isSubscribe
        }
        val order = Order("O" + call.state.nextId(), user.id, goodsId, groupType, amount, payType, subscribe)
        vip.orders[order.orderNo] = order
        val detail = if (payType == "wechat") BackendServer.GSON.toJson(
            mapOf(
                "appId" to "wx-standin", "partnerId" to "p-standin", "prepayId" to "prepay-" + order.orderNo,
                "nonceStr" to order.orderNo.reversed(), "timestamp" to (System.currentTimeMillis() / 1000).toString(),
                "packageVal" to "Sign=WXPay", "sign" to order.orderNo.dataEncrypt()
            )
        ) else "out_trade_no=${order.orderNo}&total_amount=${amount.toPlainString()}"
        call.ok(mapOf("orderId" to order.orderNo, "payDetail" to detail))
    }

    /** The trial: a zero-price goods, once per user, signed over {"goodsId": ...}. */
    private fun zeroOrder(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val goods = findGoodsById(call, call.param("goodsId")) ?: return call.fail(1001, "商品不存在")
        val expected = "{\"goodsId\":\"${goods.id}\"}".dataEncrypt()
        if (call.param("sign") != expected) return call.fail(1006, "签名错误")
        if (goods.realPrice.signum() != 0) return call.fail(1005, "该商品不可免费领取")
        if (user.trialUsed) return call.fail(1007, "已领取过体验会员")
        user.trialUsed = true
        state(call.state).grantVip(user, goods.days)
        call.ok("success")
    }

    private fun findGoodsById(call: Call, id: String?) = id?.let { state(call.state).goods.firstOrNull { g -> g.id == it } }

    private fun orderStatus(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val order = call.pathParam("orderNo")?.let { state(call.state).orders[it] }
        if (order == null || order.userId != user.id) return call.fail(1001, "订单不存在")
        call.ok(
            mapOf(
                "orderNo" to order.orderNo, "payStatus" to order.payStatus,
                "agreementStatus" to order.agreementStatus, "rechargeStatus" to order.rechargeStatus
            )
        )
    }

    private fun alarm(call: Call) {
        state(call.state).alarms.add(mapOf("eventId" to call.param("eventId"), "payType" to call.param("payType")))
        call.ok("success")
    }

    private fun pointsGoods(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val vip = state(call.state)
        call.ok(
            mapOf(
                "availableNum" to vip.balance(user.id),
                "goodsList" to vip.pointsGoods.map {
                    mapOf("goodsId" to it.goodsId, "name" to it.name, "num" to it.num, "realPrice" to it.realPrice)
                }
            )
        )
    }

    /** Allowed for members, while free uses remain, or while the points cover a use. */
    private fun functionAuth(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val functionId = call.param("functionId")?.toLongOrNull() ?: return call.fail(1001, "functionId 不能为空")
        val vip = state(call.state)
        val rule = vip.functions[functionId] ?: return call.fail(1010600007, "功能未开通")
        val used = vip.uses["${user.id}:$functionId"] ?: 0
        val freeRemain = maxOf(0, rule.freeUses - used)
        val points = vip.balance(user.id)
        val pass = user.isVip || freeRemain > 0 || (rule.pointsPerUse > 0 && points >= rule.pointsPerUse)
        if (!pass) return call.fail(CODE_NO_USES, "功能次数不足")
        call.ok(mapOf("functionId" to functionId, "pass" to true, "vip" to user.isVip, "freeRemain" to freeRemain, "points" to points))
    }

    /** A use: members use freely, then free uses are spent, then points are paid. */
    private fun functionLog(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val functionId = call.param("functionId")?.toLongOrNull() ?: return call.fail(1001, "functionId 不能为空")
        val vip = state(call.state)
        val rule = vip.functions[functionId] ?: return call.fail(1010600007, "功能未开通")
        val key = "${user.id}:$functionId"
        val used = vip.uses[key] ?: 0
        if (!user.isVip && used >= rule.freeUses) {
            val cost = rule.pointsPerUse
            val left = vip.balance(user.id) - cost
            if (cost <= 0 || left < 0) return call.fail(CODE_NO_USES, "功能次数不足")
            vip.points[user.id] = left
        }
        vip.uses[key] = used + 1
        call.ok((vip.uses[key] ?: 0).toString())
    }
}
