package standin

import com.elvivan.cusrep.dataEncrypt
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Video ring-back: ring goods (subscribe / unsubscribe URLs sent encoded), ring orders, sign status,
 * package completion, operator records, ad exchange and the ring popup.
 */
object RingRoutes {

    class RingOrder(val orderNo: String, val userId: Long, val goodsId: String, val goodsType: String, val belong: String?) {
        @Volatile var completed = false
    }

    class RingState {
        /** User id → signed (subscribed) or not. */
        val signed = ConcurrentHashMap<Long, Boolean>()
        val orders = ConcurrentHashMap<String, RingOrder>()
        val operatorRecords = CopyOnWriteArrayList<Map<String, String?>>()
        /** "userId:functionId" → ad exchanges granted. */
        val exchanges = ConcurrentHashMap<String, Int>()
        var subscribePage = "https://h5.example/#/ring/subscribe"
        var unsubscribePage = "https://h5.example/#/ring/unsubscribe"

        /** Test side: the user's subscription went through (or was ended). */
        fun setSigned(userId: Long, value: Boolean) { signed[userId] = value }
    }

    private val states = Collections.synchronizedMap(WeakHashMap<BackendState, RingState>())

    fun state(backend: BackendState): RingState = states.getOrPut(backend) { RingState() }

    fun install(server: BackendServer) {
        server.route("GET", "/open/common/member/goodsListTone/2.0", ::ringGoods)
            .route("POST", "/open/common/order/ringPayOrder", ::ringOrder)
            .route("GET", "/open/common/order/ring/sign/status", ::signStatus)
            .route("POST", "/open/common/order/read/package/complete", ::completePackage)
            .route("POST", "/open/common/order/user/operator/record", ::operatorRecord)
            .route("POST", "/open/common/exchange/function", ::exchange)
            .route("GET", "/open/common/auth/get/ringReport", ::ringReport)
    }

    /** One ring goods; the URLs are encoded with the device number, as the app decodes them. */
    private fun ringGoods(call: Call) {
        val ring = state(call.state)
        val deviceNo = call.header("deviceNo")
        call.ok(
            listOf(
                mapOf(
                    "id" to "301", "goodsType" to "ring_month", "belong" to "cmcc", "bizType" to "videoRing",
                    "subscribeUrl" to ring.subscribePage.dataEncrypt(), "unSubscribeUrl" to ring.unsubscribePage.dataEncrypt(),
                    "deviceNo" to deviceNo
                )
            )
        )
    }

    private fun ringOrder(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val goodsId = call.param("goodsId") ?: return call.fail(1001, "goodsId 不能为空")
        val goodsType = call.param("goodsType") ?: return call.fail(1001, "goodsType 不能为空")
        val order = RingOrder("R" + call.state.nextId(), user.id, goodsId, goodsType, call.param("belong"))
        state(call.state).orders[order.orderNo] = order
        call.ok(mapOf("orderId" to order.orderNo))
    }

    private fun signStatus(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val ring = state(call.state)
        val last = ring.orders.values.filter { it.userId == user.id }.maxByOrNull { it.orderNo.drop(1).toLong() }
        call.ok(mapOf("signStatus" to if (ring.signed[user.id] == true) 1 else 0, "orderNo" to last?.orderNo))
    }

    /** Completes the user's own order; only a signed user's order can be completed. */
    private fun completePackage(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val ring = state(call.state)
        val order = call.param("orderNo")?.let { ring.orders[it] }
        if (order == null || order.userId != user.id) return call.fail(1001, "订单不存在")
        if (ring.signed[user.id] != true) return call.fail(1008, "订单未签约")
        order.completed = true
        call.ok("success")
    }

    private fun operatorRecord(call: Call) {
        call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        state(call.state).operatorRecords.add(
            mapOf("mobile" to call.param("mobile"), "operatorType" to call.param("operatorType"), "page" to call.param("subscribeBeforePage"))
        )
        call.ok("success")
    }

    /** An ad watched for a function: one more use of it (counted by the VIP routes' function rules). */
    private fun exchange(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val functionId = call.param("functionId")?.toLongOrNull() ?: return call.fail(1001, "functionId 不能为空")
        if (call.param("useType") != "ads") return call.fail(1001, "不支持的兑换方式")
        val key = "${user.id}:$functionId"
        state(call.state).exchanges.merge(key, 1, Int::plus)
        val uses = VipRoutes.state(call.state).uses
        uses[key] = maxOf(0, (uses[key] ?: 0) - 1)
        call.ok("success")
    }

    /** A popup only for users who are not signed to the ring. */
    private fun ringReport(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val functionId = call.param("functionId")?.toLongOrNull() ?: 0L
        if (state(call.state).signed[user.id] == true) return call.fail(1009, "无需弹窗")
        call.ok(mapOf("popupImage" to "https://cdn.example/ring/pop_$functionId.png", "functionId" to functionId, "bizType" to call.param("businessType")))
    }
}
