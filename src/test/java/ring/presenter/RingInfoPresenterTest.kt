/*
 * Exercises ring subscription, the business page's popup and function exchange, and the business
 * page's back button against a local BackendServer. setUp logs in by device as in the auth tests
 * and gives the server-side user the mobile number that the unsubscribe request later posts. The
 * subscription test shares one recorder view between RingInfoPresenter and VipPayPresenter, and
 * waits on the field or event each step sets. The last test builds the real RingBusinessActivity
 * from the intent that ARouter starts.
 */
package ring.presenter

import android.content.Context
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.http.HttpHeaderStore
import app.pay.VipPayPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.elvivan.cusrep.dataDecode
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.activity.RingBusinessActivity
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.elvivan.module.ringring.widget.dialog.RingXpopup
import com.google.gson.JsonObject
import contract.RingBusinessContract
import contract.RingSubscribeContract
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import standin.BackendServer
import standin.RingRoutes
import standin.VipRoutes
import standin.findView
import standin.pointARouterAtThisApplication
import standin.waitForAsTimePasses

/** The ring jobs through the first commit's ring and pay presenters, and the business page itself, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RingInfoPresenterTest {

    private lateinit var server: BackendServer
    private lateinit var activity: ComponentActivity
    private var userId = 0L

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        HttpHeaderStore.deviceNO = call(RxHttp.postJson("/open/common/user/device").toObservableResponse<String>())
        val login = call(RxHttp.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>())
        HttpHeaderStore.saveToken(login["token"].asString)
        userId = login["id"].asLong
        // Set on the server-side user; the unsubscribe form below posts the same number.
        server.state.users[userId]!!.mobile = "13800138000"
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /** E17: ring goods, an order, the carrier's signing, then unsubscribing on the carrier's page. */
    @Test
    fun subscribeIsSignedOnlyByTheCarrierAndUnsubscribeTerminatesIt() {
        val view = SubscribeRecorder(activity)
        val ring = RingInfoPresenter<SubscribeRecorder>().apply { attachView(view) }
        val pay = VipPayPresenter<SubscribeRecorder>().apply { attachView(view) }

        ring.loadRingInfo()
        // The first event is "ringInfo", added when the info arrives.
        waitForAsTimePasses { view.events.isNotEmpty() }
        val info = view.ringInfo!!
        // The subscribe URL is checked only after dataDecode.
        assertTrue(info.subscribeUrl.dataDecode("").endsWith("/h5/ring/subscribe"))

        // goodsType must be non-null here; the !! fails the test otherwise.
        pay.requestRingOrder(info.id, info.goodsType!!, info.belong)
        waitForAsTimePasses { view.orderNo != null }
        // The new order reads as unsigned and carries the order number just returned.
        ring.loadRingOrderStatus()
        waitForAsTimePasses { view.status != null }
        assertEquals(RingRoutes.UNSIGNED, view.status!!.signStatus)
        assertEquals(view.orderNo, view.status!!.orderNo)

        // Signing is flipped in server state, so the next order-status fetch should report
        // signedSuccess.
        RingRoutes.state(server.state).setSigned(userId, true)
        pay.fetchOrderStatus(view.orderNo, false, true)
        waitForAsTimePasses { "signedSuccess" in view.events }
        // Completing the package order reports result 1 and leaves the order paid.
        ring.completePackageOrder(1, view.orderNo)
        waitForAsTimePasses { "subscribed 1" in view.events }
        assertEquals("paid", VipRoutes.state(server.state).orders[view.orderNo]!!.payStatus)

        val unsubscribe = Request.Builder().url(info.unSubscribeUrl!!.dataDecode("").substringBeforeLast("/h5/") + "/h5/ring/unsubscribe")
            .post(FormBody.Builder().add("tel", "13800138000").build()).build()
        // A raw OkHttp call posts the form outside the app's RxHttp setup. use closes the response
        // after the body is checked for "code":0.
        OkHttpClient().newCall(unsubscribe).execute().use { assertTrue(it.body!!.string().contains("\"code\":0")) }
        // Cleared so the wait below needs a fresh status answer.
        view.status = null
        ring.loadRingOrderStatus()
        waitForAsTimePasses { view.status != null }
        assertEquals(RingRoutes.TERMINATED, view.status!!.signStatus)
    }

    /** E18: the ring popup for an unsigned user, and a reward-ad exchange of a function. */
    @Test
    fun businessPageGetsThePopupAndExchangesAFunctionForAnAd() {
        val view = BusinessRecorder(activity)
        val ring = RingInfoPresenter<BusinessRecorder>().apply { attachView(view) }

        ring.loadRingPopWindow(1063L, "videoRing")
        waitForAsTimePasses { view.events.isNotEmpty() }
        assertTrue(view.popup!!.popupImage!!.endsWith("/h5/ring/pop_1063.png"))

        ring.exchangeFunction(1063L)
        // Two events in order: "popup" from the load, then "exchanged true" from the exchange.
        waitForAsTimePasses { view.events.size == 2 }
        assertEquals("exchanged true", view.events[1])
        // Exchanges are counted per "userId:functionId" key; one exchange gives 1.
        assertEquals(1, RingRoutes.state(server.state).exchanges["$userId:1063"])

        RingRoutes.state(server.state).setSigned(userId, true)
        view.events.clear()
        ring.loadRingPopWindow(1063L, "videoRing")
        waitForAsTimePasses { view.events.isNotEmpty() }
        // Once the user is signed, the popup callback still fires, but with null.
        assertEquals(null, view.popup)
    }

    /** E18: the business page's title 返回 takes system back's path (its retain popup), not a bare finish. */
    @Test
    fun businessPagesTitleBackRetainsAsSystemBackDoes() {
        // Needed before navigation so ARouter starts activities from this test's application.
        pointARouterAtThisApplication()
        ARouter.getInstance().build("/ring/RingBusinessActivity").withString("popImageUrl", server.baseUrl + "h5/ring/pop_1063.png").navigation()
        // The started intent is used to build the page, so the popImageUrl extra reaches it.
        val page = Robolectric.buildActivity(RingBusinessActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        findView(page.window.decorView, TextView::class.java) { it.text == "返回" }!!.performClick()
        waitForAsTimePasses { true }
        // Clicking the title's back text leaves the page running, with a RingXpopup shown instead
        // of a finish.
        assertTrue(!page.isFinishing && findView(page.window.decorView, RingXpopup::class.java) { it.isShow } != null)
    }

    /**
     * Same wait-and-rethrow helper as in the auth test: an error fails the test, and a value is
     * returned otherwise.
     */
    private fun <T : Any> call(observable: io.reactivex.rxjava3.core.Observable<T>): T {
        var value: T? = null
        var error: Throwable? = null
        observable.subscribe({ value = it }, { error = it })
        waitForAsTimePasses { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

    open class BaseView(private val owner: ComponentActivity) : me.charity.core.base.mvp.BaseListener {
        /**
         * Events shared by both recorders. Order and status callbacks set fields instead of adding
         * events, so the waits above poll those fields.
         */
        val events = mutableListOf<String>()
        override fun showSuccess(message: String) {}
        override fun showFailed(message: String) {}
        override fun showLoading(msg: String) {}
        override fun showLoading(msg: String, cancelable: Boolean) {}
        override fun hideLoading() {}
        override fun getMyContext(): Context = owner
        override fun bindLifecycleOwner(): LifecycleOwner = owner
    }

    class SubscribeRecorder(owner: ComponentActivity) : BaseView(owner), RingSubscribeContract.RingSubscribeView {
        var ringInfo: RingInfoBean? = null
        var orderNo: String? = null
        var status: RingOrderStatus? = null
        override fun onRingInfoLoaded(ringInfo: RingInfoBean?) { this.ringInfo = ringInfo; events.add("ringInfo") }
        override fun requestRingOrderCallback(orderId: String?) { orderNo = orderId }
        override fun onRingOrderStatus(orderStatus: RingOrderStatus?) { status = orderStatus }
        override fun signedSuccess() { events.add("signedSuccess") }
        override fun onSubscribeResult(result: Int) { events.add("subscribed $result") }
        /**
         * Errors are recorded as "error <result>", so a failing step shows up in the event list.
         */
        override fun onSubscribeError(result: Int, throwable: Throwable) { events.add("error $result") }
        override fun onSaveImageResult(path: String, code: Int) {}
        override fun onProgress(progress: Int) {}
        override fun startDownload() {}
        override fun onDownloadFailed() {}
    }

    class BusinessRecorder(owner: ComponentActivity) : BaseView(owner), RingBusinessContract.View {
        var popup: RingPopWindowBean? = null
        /**
         * An event is added even when the bean is null, so a wait can end on a signed user's empty
         * popup.
         */
        override fun handleRingPopWindow(ringPopWindowBean: RingPopWindowBean?) { popup = ringPopWindowBean; events.add("popup") }
        override fun onSubscribeResult(needShowPopup: Boolean) { events.add("exchanged $needShowPopup") }
    }
}
