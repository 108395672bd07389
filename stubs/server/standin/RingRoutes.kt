package standin

import com.elvivan.cusrep.dataEncrypt
import java.math.BigDecimal
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Video ring-back: ring goods (subscribe / unsubscribe pages sent encoded), ring orders and their sign status,
 * package completion, operator records, ad exchange, the ring popup, and the carrier's subscribe and unsubscribe
 * pages (served here, under /h5/ring/).
 */
object RingRoutes {

    /** Sign status of a user's ring, as the app reads it (RingOrderStatus.signStatus, OrderStatusBean.agreementStatus). */
    const val UNSIGNED = "unsigned"
    const val SIGNED = "signed"
    const val TERMINATED = "terminated"

    class RingState(private val vip: VipRoutes.VipState) {
        /** User id → sign status; a user not listed is unsigned. */
        val status = ConcurrentHashMap<Long, String>()
        val operatorRecords = CopyOnWriteArrayList<Map<String, String?>>()
        /** "userId:functionId" → ad exchanges granted. */
        val exchanges = ConcurrentHashMap<String, Int>()

        fun statusOf(userId: Long): String = status[userId] ?: UNSIGNED

        /** The user's ring orders, newest last. */
        fun orders(userId: Long): List<VipRoutes.Order> =
            vip.orders.values.filter { it.userId == userId && it.groupType == "ring" }.sortedBy { it.orderNo.drop(1).toLong() }

        /**
         * Test side: the carrier signed (or ended) the user's ring. Signing is the carrier's paid step, so only a
         * test sets it; the user's ring orders follow.
         */
        fun setSigned(userId: Long, value: Boolean) {
            val now = if (value) SIGNED else TERMINATED
            status[userId] = now
            orders(userId).forEach { if (value || it.agreementStatus == SIGNED) it.agreementStatus = now }
        }
    }

    private val states = Collections.synchronizedMap(WeakHashMap<BackendState, RingState>())

    fun state(backend: BackendState): RingState = states.getOrPut(backend) { RingState(VipRoutes.state(backend)) }

    fun install(server: BackendServer) {
        server.route("GET", "/open/common/member/goodsListTone/2.0", ::ringGoods)
            .route("POST", "/open/common/order/ringPayOrder", ::ringOrder)
            .route("GET", "/open/common/order/ring/sign/status", ::signStatus)
            .route("POST", "/open/common/order/read/package/complete", ::completePackage)
            .route("POST", "/open/common/order/user/operator/record", ::operatorRecord)
            .route("POST", "/open/common/exchange/function", ::exchange)
            .route("GET", "/open/common/auth/get/ringReport", ::ringReport)
            .route("GET", "/h5/ring/{page}", ::carrierPage)
            .route("POST", "/h5/ring/unsubscribe", ::carrierUnsubscribe)
    }

    /**
     * One ring goods; the subscribe and unsubscribe pages are this server's own, encoded as the app decodes them.
     */
    private fun ringGoods(call: Call) {
        val host = "http://" + (call.header("Host") ?: "127.0.0.1")
        call.ok(
            listOf(
                mapOf(
                    "id" to "301", "goodsType" to "ring_month", "belong" to "cmcc", "bizType" to "videoRing",
                    "subscribeUrl" to "$host/h5/ring/subscribe".dataEncrypt(),
                    "unSubscribeUrl" to "$host/h5/ring/unsubscribe".dataEncrypt(),
                    "deviceNo" to call.header("deviceNo")
                )
            )
        )
    }

    /** A ring order, unpaid and unsigned; its status is read through the order status of the VIP routes. */
    private fun ringOrder(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val goodsId = call.param("goodsId") ?: return call.fail(1001, "goodsId 不能为空")
        call.param("goodsType") ?: return call.fail(1001, "goodsType 不能为空")
        if (call.param("goodsGroupType") != "ring") return call.fail(1001, "不支持的商品类型")
        val order = VipRoutes.Order("R" + call.state.nextId(), user.id, goodsId, "ring", BigDecimal.ZERO, "ring", true)
        VipRoutes.state(call.state).orders[order.orderNo] = order
        call.ok(mapOf("orderId" to order.orderNo))
    }

    private fun signStatus(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val ring = state(call.state)
        call.ok(mapOf("signStatus" to ring.statusOf(user.id), "orderNo" to ring.orders(user.id).lastOrNull()?.orderNo))
    }

    /**
     * Package mode: type 1 completes the user's own signed order, type -1 ends the user's ring. Code -2 tells
     * that it is so already (the app reads it as done).
     */
    private fun completePackage(call: Call) {
        val user = call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        val ring = state(call.state)
        when (call.param("type")) {
            "1" -> {
                val order = call.param("orderNo")?.let { VipRoutes.state(call.state).orders[it] }
                if (order == null || order.userId != user.id || order.groupType != "ring") return call.fail(1001, "订单不存在")
                if (order.payStatus == "paid") return call.fail(-2, "已开通")
                if (ring.statusOf(user.id) != SIGNED) return call.fail(1008, "订单未签约")
                order.payStatus = "paid"
                call.ok("success")
            }
            "-1" -> {
                if (ring.statusOf(user.id) != SIGNED) return call.fail(-2, "已退订")
                ring.setSigned(user.id, false)
                call.ok("success")
            }
            else -> call.fail(1001, "type 不正确")
        }
    }

    private fun operatorRecord(call: Call) {
        call.user() ?: return call.fail(401, "登录已失效，请重新登录")
        state(call.state).operatorRecords.add(
            mapOf("mobile" to call.param("mobile"), "operatorType" to call.param("operatorType"), "page" to call.param("subscribeBeforePage"),
                "function" to call.param("subscribeBeforeFunction"))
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
        if (state(call.state).statusOf(user.id) == SIGNED) return call.fail(1009, "无需弹窗")
        val host = "http://" + (call.header("Host") ?: "127.0.0.1")
        call.ok(mapOf("popupImage" to "$host/h5/ring/pop_$functionId.png", "functionId" to functionId, "bizType" to call.param("businessType")))
    }

    /**
     * The carrier's pages. "subscribe" asks the app for an order number and reports the carrier's answer; "unsubscribe"
     * ends the ring of the phone in `tel` and tells the app (code 1).
     */
    private fun carrierPage(call: Call) {
        val script = when (call.pathParam("page")) {
            "subscribe" -> "function open(){bridge().callHandler('getOrderNumber','',null);}" +
                "function ready(){bridge().registerHandler('orderNumberCallBack',function(no){" +
                "bridge().callHandler('openResultCallback',JSON.stringify({code:-1,msg:'待运营商确认',isCanGoBack:true}),null);});}"
            "unsubscribe" -> "function open(){var x=new XMLHttpRequest();x.open('POST','/h5/ring/unsubscribe');" +
                "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');" +
                "x.onload=function(){var ok=JSON.parse(x.responseText).code==0;" +
                "bridge().callHandler('unsubscribeResultCallback',JSON.stringify({code:ok?1:-1}),null);};" +
                "x.send('tel='+encodeURIComponent(new URLSearchParams(location.search).get('tel')||''));}function ready(){}"
            else -> return call.status(404, "not found")
        }
        val html = "<html><body><button onclick='open()'>${if (call.pathParam("page") == "subscribe") "开通" else "退订"}</button>" +
            "<script>function bridge(){return window.WebViewJavascriptBridge;}$script" +
            "if(window.WebViewJavascriptBridge)ready();else document.addEventListener('WebViewJavascriptBridgeReady',ready);</script></body></html>"
        call.bytes("text/html; charset=utf-8", html.toByteArray(Charsets.UTF_8))
    }

    /** Ends the signed ring of the user with this phone number. */
    private fun carrierUnsubscribe(call: Call) {
        val tel = call.param("tel")?.takeIf { it.isNotEmpty() } ?: return call.fail(1001, "手机号不能为空")
        val ring = state(call.state)
        val user = call.state.users.values.firstOrNull { it.mobile == tel && ring.statusOf(it.id) == SIGNED }
            ?: return call.fail(1002, "未开通视频彩铃")
        ring.setSigned(user.id, false)
        call.ok("success")
    }
}
