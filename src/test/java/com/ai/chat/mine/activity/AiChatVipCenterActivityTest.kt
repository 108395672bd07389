/*
 * Opens AiChatVipCenterActivity through its ARouter route, with a user already logged in. setUp
 * does that login straight over RxHttp: it registers a device, stores the returned device number,
 * logs in with it and keeps the token and user id. The first test lists three packages, picks the
 * second, ticks the agreement box and starts a payment. Afterwards the order must be unpaid and
 * the user not a member. The second test makes the material list fail and checks that no unhandled
 * RxJava error arises and the screen stays open.
 */
package com.ai.chat.mine.activity

import android.os.Looper
import android.view.View
import app.constants2.RoutePaths
import app.http.HttpHeaderStore
import com.ai.chat.R
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import com.google.gson.JsonObject
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toObservableResponse
import standin.BackendServer
import standin.VipRoutes
import standin.waitForAsTimePasses

/** The AI-chat VIP centre (A21), reached by its route: packages listed, one chosen, paid for, and the order stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class AiChatVipCenterActivityTest {

    private lateinit var server: BackendServer
    /**
     * The logged-in user's id, used to read that user's member state from the server.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        // The device number from the registration reply is stored in the request headers before
        // deviceLogin, which is sent next.
        HttpHeaderStore.deviceNO = call(RxHttp.postJson("/open/common/user/device").toObservableResponse<String>())
        val login = call(RxHttp.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>())
        HttpHeaderStore.saveToken(login["token"].asString)
        // The login reply's id is kept to look the user up in the server state at the end.
        userId = login["id"].asLong
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenPackageIsOrderedAndStaysUnpaid() {
        ARouter.getInstance().build(RoutePaths.AiChatVipCenter).navigation()
        // The route's activity start is recorded on the application. The activity is then built
        // from that intent, and visible() attaches its window so views can be laid out.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(AiChatVipCenterActivity::class.java, intent).setup().visible().get()
        val binding = activity.mBinding
        // The wait ends only when exactly three packages are loaded, whose ids must be 101, 102
        // and 103 in that order.
        waitForAsTimePasses { activity.getPackageAdapter().data.size == 3 }
        assertEquals(listOf("101", "102", "103"), activity.getPackageAdapter().data.map { it.id })

        waitForAsTimePasses { binding.packageRecyclerView.findViewHolderForAdapterPosition(1) != null }
        val chosen = binding.packageRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        // The row at position 1, the second package, must show ¥98 as its discounted price.
        assertEquals("¥98", chosen.findViewById<android.widget.TextView>(R.id.package_discount_price).text.toString())
        chosen.findViewById<View>(R.id.package_layout).performClick()
        // Tapping the row's package_layout makes that package the adapter's selected item.
        assertEquals("102", activity.getPackageAdapter().getSelectedItem()?.id)
        // The chosen package's renewal rule comes back and shows the agreement box again.
        waitForAsTimePasses { binding.paymentAgreementCheckbox.visibility == View.VISIBLE }

        // The box is one a finger can tick at 720x1280, not a line.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        // Equal width and height, at least 18 px: the box must be square and big enough to tap at
        // this screen size.
        assertEquals(binding.paymentAgreementCheckbox.width, binding.paymentAgreementCheckbox.height)
        assertTrue(binding.paymentAgreementCheckbox.height >= 18)
        // The agreement box is ticked before the pay button is tapped.
        binding.paymentAgreementCheckbox.performClick()
        binding.startPay.performClick()
        waitForAsTimePasses { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // single(): exactly one order was made, for the chosen package 102, and it stays unpaid.
        val order = VipRoutes.state(server.state).orders.values.single()
        assertEquals("102" to "unpaid", order.goodsId to order.payStatus)
        assertFalse(activity.isFinishing)
        assertFalse(server.state.users[userId]!!.isVip)
    }

    @Test
    fun aFailedMaterialListLeavesTheCentreWithItsPackages() {
        // Errors that reach RxJavaPlugins are collected instead of thrown. reset in finally brings
        // back the default handler even when an assertion fails.
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled.add(it) }
        try {
            // The server answers the material list with status 500 for this test only.
            server.route("GET", "/open/common/scene/material/list") { it.status(500, "down") }
            ARouter.getInstance().build(RoutePaths.AiChatVipCenter).navigation()
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val activity = Robolectric.buildActivity(AiChatVipCenterActivity::class.java, intent).setup().visible().get()
            waitForAsTimePasses { activity.getPackageAdapter().data.size == 3 }
            // Extra rounds after the packages have loaded, so that an error from the failed
            // request would have time to reach the handler.
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(emptyList<Throwable>(), unhandled)
            assertFalse(activity.isFinishing)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /**
     * Subscribes and waits until either callback has fired. An error is rethrown in the test.
     * Otherwise the value is returned, which by then is non-null.
     */
    private fun <T : Any> call(observable: io.reactivex.rxjava3.core.Observable<T>): T {
        var value: T? = null
        var error: Throwable? = null
        observable.subscribe({ value = it }, { error = it })
        waitForAsTimePasses { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

}
