/*
 * Checks function authorisation, a points balance and a paid order against a local BackendServer
 * started fresh for each test. setUp registers a device and logs in by device, then stores the
 * device number and token in HttpHeaderStore. It keeps the returned user id so tests can read and
 * seed that user's server state. Every asynchronous step is waited out by waitForAsTimePasses,
 * which runs the main looper in half-second steps until a flag set by a callback turns true. The
 * helpers auth, logUse, points and call each wrap that pattern around one request.
 */
package com.elvivan.module.auth

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import app.http.HttpHeaderStore
import app.pay.PayView
import app.pay.VipPayPresenter
import app.vip.PointsModule
import app.vip.presenter.IntegralGoodsPresenter
import com.blankj.utilcode.util.Utils
import com.elvivan.lib_vip.bean.IntegeralBean
import com.elvivan.module.auth.interfaces.auth.ICommonAuthListener
import com.elvivan.module.auth.util.CommonAuthUtil
import com.google.gson.JsonObject
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import standin.BackendServer
import standin.VipRoutes
import standin.waitForAsTimePasses

/** Function auth, points pay and an order through the first commit's auth and pay code, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FunctionAuthTest {

    private lateinit var server: BackendServer
    private lateinit var activity: ComponentActivity
    /**
     * Id returned by the device login; it keys this user's entries in the server's points and
     * users maps.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        // The device number from the first call is stored before the device login is made, so that
        // login runs with it in place.
        HttpHeaderStore.deviceNO = call(RxHttp.postJson("/open/common/user/device").toObservableResponse<String>())
        val login = call(RxHttp.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>())
        HttpHeaderStore.saveToken(login["token"].asString)
        userId = login["id"].asLong
        // A resumed activity gives CommonAuthUtil and the recorder views a context and lifecycle
        // owner.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFreeUseIsAllowedThenExhaustedUsesAreRefused() {
        // Function 1061 passes once. After one logged use it is refused with the exhausted-uses
        // toast, while 9999 is refused with a different toast.
        assertEquals("success", auth(1061L))
        logUse(1061L)
        assertEquals("error", auth(1061L))
        assertEquals("功能次数不足", ShadowToast.getTextOfLatestToast())
        assertEquals("error", auth(9999L))
        assertEquals("鉴权失败(功能未开通)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pointsPayForUsesAndTheBalanceGoesDown() {
        // With 2 points seeded directly into server state, the balance reads 1 after two logged
        // uses and 0 after three, and auth on 1060 is then refused.
        VipRoutes.state(server.state).points[userId] = 2
        logUse(1060L)
        assertEquals("success", auth(1060L))
        logUse(1060L)
        assertEquals(1, points()?.availableNum)
        logUse(1060L)
        assertEquals(0, points()?.availableNum)
        assertEquals("error", auth(1060L))
    }

    @Test
    fun anOrderStaysUnpaidUntilItIsPaid() {
        val view = PayRecorder(activity)
        val presenter = VipPayPresenter<PayRecorder>().apply { attachView(view) }
        // The request ends in payFailed here, yet it leaves exactly one order on the server, still
        // unpaid.
        presenter.requestAliPayOrder(BigDecimal("18"), "101", BigDecimal("12"), "member", "month", false, null)
        waitForAsTimePasses { view.events.isNotEmpty() }
        assertEquals(listOf("payFailed"), view.events)
        val order = VipRoutes.state(server.state).orders.values.single()
        assertEquals("unpaid", order.payStatus)

        // Cleared so the next wait needs a fresh callback rather than passing on the earlier
        // payFailed.
        view.events.clear()
        // The order is marked paid on the server first, so polling it afterwards should report
        // paySuccess and leave the user as VIP.
        VipRoutes.state(server.state).markPaid(server.state, order.orderNo)
        presenter.resetAndPollOrder(order.orderNo, false, false, false)
        waitForAsTimePasses { view.events.isNotEmpty() }
        assertEquals(listOf("paySuccess"), view.events)
        assert(server.state.users[userId]!!.isVip)
    }

    /**
     * Maps whichever listener callback fires to one of "success", "error", "vip" or "reward", and
     * waits until one has fired; waitFor fails the test on timeout, so the !! only runs once
     * result is set.
     */
    private fun auth(functionId: Long): String {
        var result: String? = null
        CommonAuthUtil(activity).setFunctionId(functionId).setListener(object : ICommonAuthListener {
            override fun authSuccess() { result = "success" }
            override fun otherError() { result = "error" }
            // The parameter is named result1 so the assignment below sets the outer result rather
            // than the parameter.
            override fun vipResult(result1: ActivityResult) { result = "vip" }
            override fun rewardExChangeSuccess() { result = "reward" }
        }).makeCommonAuth()
        waitForAsTimePasses { result != null }
        return result!!
    }

    private fun logUse(functionId: Long) {
        // Goes through call, so an error response is rethrown here and fails the test instead of
        // silently skipping the use.
        call(RxHttp.postJson("/open/common/auth/function/log").add("functionId", functionId).add("resultFlag", 1)
            .toObservableResponse<String>())
    }

    private fun points(): IntegeralBean? {
        var loaded: IntegeralBean? = null
        // A separate done flag is needed because the callback may deliver null, and loaded alone
        // could not tell "not yet" from "null".
        var done = false
        val presenter = IntegralGoodsPresenter()
        // The anonymous view extends BaseView for its context and lifecycle owner and only
        // overrides the points callback.
        presenter.attachView(object : PointsModule.PointsListener, BaseView(activity) {
            override fun onPointsUpdated(data: IntegeralBean?) { loaded = data; done = true }
        })
        presenter.onPointsRefresh()
        waitForAsTimePasses { done }
        return loaded
    }

    /**
     * Subscribes and waits until a value or error arrives. An error is rethrown so the test fails
     * on it, so the final !! only runs once a value has been set.
     */
    private fun <T : Any> call(observable: io.reactivex.rxjava3.core.Observable<T>): T {
        var value: T? = null
        var error: Throwable? = null
        observable.subscribe({ value = it }, { error = it })
        waitForAsTimePasses { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

    /** Runs the main looper (and its delayed tasks) until [done] holds. */
    open class BaseView(private val owner: ComponentActivity) : me.charity.core.base.mvp.BaseListener {
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {}
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        /**
         * Both the context and the lifecycle owner are the activity built in setUp.
         */
        override fun getMyContext(): Context = owner
        override fun bindLifecycleOwner(): LifecycleOwner = owner
    }

    /**
     * Records callbacks in arrival order so a test can compare the whole list at once.
     */
    class PayRecorder(owner: ComponentActivity) : BaseView(owner), PayView {
        val events = mutableListOf<String>()
        override fun paySuccess() { events.add("paySuccess") }
        override fun payFailed() { events.add("payFailed") }
        override fun payCancel() { events.add("payCancel") }
    }
}
