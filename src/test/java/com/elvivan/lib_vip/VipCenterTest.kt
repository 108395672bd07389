/*
 * Launches the VIP screens and the points-pay dialog under Robolectric against a local
 * BackendServer. A device is registered and logged in first through RxHttp. setUp stores the
 * device number, token and user id, then loads the app config for the common and facechange
 * modules into SwitchConfigManager before any screen starts. Each test clicks through the
 * agreement and payment steps, then reads the orders, VIP flag and trial flag from VipRoutes.state
 * and server.state. No payment completes in these tests, so every order stays unpaid or not
 * received.
 */
package com.elvivan.lib_vip

import android.view.View
import android.view.WindowManager
import app.config.SwitchConfigManager
import app.http.HttpHeaderStore
import app.vip.integralpay.showIntegralPayDialog
import com.blankj.utilcode.util.Utils
import com.elvivan.centerservice.app
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_vip.activity.ExperienceVipActivity
import com.elvivan.lib_vip.activity.SplashVipCenterActivity
import com.elvivan.lib_vip.activity.VIPCenterActivity
import com.google.gson.JsonObject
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
import standin.pointARouterAtThisApplication
import standin.waitForAsTimePasses

/** The VIP centre (E11), the splash VIP offer (E12), the trial membership (E14, from a material) and points pay (E15), launched as screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = app::class)
class VipCenterTest {

    private lateinit var server: BackendServer
    /**
     * The logged-in user's server id, used by the tests to read its VIP and trial flags.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = BackendServer.startDefault()
        // call waits for each request in turn, so the device number is stored before the login
        // request goes out.
        HttpHeaderStore.deviceNO = call(RxHttp.postJson("/open/common/user/device").toObservableResponse<String>())
        val login = call(RxHttp.postJson("/open/common/user/deviceLogin").toObservableResponse<JsonObject>())
        HttpHeaderStore.saveToken(login["token"].asString)
        userId = login["id"].asLong
        pointARouterAtThisApplication()
        SwitchConfigManager.setAppConfig(
            call(RxHttp.get("/open/common/config/list").add("moduleName", "common,facechange").toObservableResponse<ConfigBean>())
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anOrderWaitsForTheAgreementAndThenStaysUnpaid() {
        val activity = Robolectric.buildActivity(VIPCenterActivity::class.java).setup().get()
        val binding = activity.mBinding
        // Kotlin's infix and binds more tightly than !=, so this checks that FLAG_SECURE is set on
        // the window.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // Waiting for the checkbox to become visible means the package list below is read after
        // loading.
        waitForAsTimePasses { binding.paymentAgreementCheckbox.visibility == View.VISIBLE }
        assertEquals(listOf("101", "102", "103"), activity.getPackageAdapter().data.map { it.id })
        // The first package is selected by default, so paying orders 101.
        assertEquals("101", activity.getPackageAdapter().getSelectedItem()?.id)
        assertEquals(View.VISIBLE to View.VISIBLE, binding.wxPayLayout.visibility to binding.aliPayLayout.visibility)

        binding.startPay.performClick()
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        // Without the agreement ticked, no order reaches the server.
        assertTrue(VipRoutes.state(server.state).orders.isEmpty())

        binding.paymentAgreementCheckbox.performClick()
        binding.startPay.performClick()
        // The payment never completes, so the single order stays unpaid, the screen stays open and
        // the user does not become VIP.
        waitForAsTimePasses { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = VipRoutes.state(server.state).orders.values.single()
        assertEquals("101" to "unpaid", order.goodsId to order.payStatus)
        assertFalse(activity.isFinishing)
        assertFalse(server.state.users[userId]!!.isVip)

        // Changing the pay method reloads the packages; after wxPayLayout only 101 and 102 remain.
        binding.wxPayLayout.performClick()
        waitForAsTimePasses { activity.getPackageAdapter().data.size == 2 }
        assertEquals(listOf("101", "102"), activity.getPackageAdapter().data.map { it.id })
    }

    @Test
    fun aTrialMaterialOpensTheTrialWhichIsClaimedOnce() {
        val material = ReloadingBean().apply {
            // The route's goodsId query and the image become the trial screen's schemeInfo, as
            // checked below.
            routePath = "/vip/ExperienceVipActivity?goodsId=110"
            showImage = "https://img.example/trial.png"
        }
        val first = openFromMaterial(material) as ExperienceVipActivity
        assertFalse(first.isFinishing)
        assertEquals("110" to "https://img.example/trial.png", first.schemeInfo?.goodsId to first.schemeInfo?.imageUrl)
        waitForAsTimePasses { first.isPopupShown() }
        first.clickPopupImage()
        // Clicking the popup image claims the trial: the user becomes VIP and the trial is marked
        // as used.
        waitForAsTimePasses { server.state.users[userId]!!.isVip }
        assertTrue(server.state.users[userId]!!.trialUsed)

        val second = openFromMaterial(material) as ExperienceVipActivity
        waitForAsTimePasses { second.isPopupShown() }
        second.clickPopupImage()
        // A second claim from the same material is refused with a toast once trialUsed is set.
        waitForAsTimePasses { ShadowToast.getTextOfLatestToast() == "已领取过体验会员" }
    }

    @Test
    fun theSplashOfferAsksForTheRenewalAgreementThenOrdersUnpaid() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SplashVipCenterActivity::class.java)
            .putExtra("goods_id", "103").putExtra("isStartFromGuide", false)
        val activity = Robolectric.buildActivity(SplashVipCenterActivity::class.java, intent).setup().get()
        // The layout shows the agreement at first; its text comes only with the goods and their rule.
        waitForAsTimePasses { activity.mBinding.paymentAgreementText.visibility == View.VISIBLE && activity.mBinding.paymentAgreementText.text.isNotEmpty() }
        activity.mBinding.startPay.performClick()
        // Paying first opens a popup with an agree button, and no order is made until it is
        // clicked.
        waitForAsTimePasses { activity.window.decorView.findViewById<View>(R.id.agree) != null }
        assertTrue(VipRoutes.state(server.state).orders.isEmpty())

        activity.window.decorView.findViewById<View>(R.id.agree).performClick()
        waitForAsTimePasses { VipRoutes.state(server.state).orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = VipRoutes.state(server.state).orders.values.single()
        assertEquals(Triple("103", "ali", "unpaid"), Triple(order.goodsId, order.payType, order.payStatus))
        // The renewal order is placed by ali, and its agreement stays unsigned because payment
        // never completes.
        assertEquals("unsigned", order.agreementStatus)
    }

    @Test
    fun theSplashOfferOfAOneOffGoodsIsTickedThenOrderedUnpaid() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SplashVipCenterActivity::class.java)
            .putExtra("goods_id", "101").putExtra("isStartFromGuide", false)
        val activity = Robolectric.buildActivity(SplashVipCenterActivity::class.java, intent).setup().get()
        val box = activity.mBinding.paymentAgreementCheckbox
        waitForAsTimePasses { box.visibility == View.VISIBLE && activity.mBinding.paymentAgreementText.text.isNotEmpty() }
        // For this goods the checkbox starts unticked, so the first pay click stops at the
        // agreement toast.
        assertFalse(box.isSelected)
        activity.mBinding.startPay.performClick()
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        assertTrue(VipRoutes.state(server.state).orders.isEmpty())

        box.performClick()
        activity.mBinding.startPay.performClick()
        waitForAsTimePasses { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = VipRoutes.state(server.state).orders.values.single()
        assertEquals(Triple("101", "ali", "unpaid"), Triple(order.goodsId, order.payType, order.payStatus))
        assertFalse(server.state.users[userId]!!.isVip)
    }

    @Test
    fun pointsPayListsThePackagesAndTheBalanceThenOrdersUnpaid() {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // An AppCompat theme is set before the dialog inflates its views.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var paid: Boolean? = null
        // paid records the dialog's result callback; it stays null because no payment completes.
        activity.showIntegralPayDialog { paid = it }
        waitForAsTimePasses { activity.window.decorView.findViewById<android.widget.TextView>(R.id.bottom_text)?.text?.isNotEmpty() == true }
        assertEquals("剩余可制作次数:0", activity.window.decorView.findViewById<android.widget.TextView>(R.id.bottom_text).text.toString())

        // ali is picked before paying, so the points order goes through that method.
        activity.window.decorView.findViewById<View>(R.id.ali_pay).performClick()
        activity.window.decorView.findViewById<View>(R.id.start_pay_btn).performClick()
        waitForAsTimePasses { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = VipRoutes.state(server.state).orders.values.single()
        assertEquals(Triple("201", "integral", "notReceived"), Triple(order.goodsId, order.groupType, order.rechargeStatus))
        assertEquals(null, paid)
    }

    /** A material of the server opened from a screen, as the app opens them: the screen it starts. */
    private fun openFromMaterial(material: ReloadingBean): android.app.Activity {
        val from = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        material.jumpToAnyWhereWithRoute(from)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started screen's class is loaded by the intent's component name and narrowed to
        // Activity, so the test builds whichever screen the route chose.
        val type = Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    /**
     * The popup counts as shown once a view with R.id.image is present in the window.
     */
    private fun ExperienceVipActivity.isPopupShown(): Boolean =
        window.decorView.findViewById<View>(R.id.image) != null

    private fun ExperienceVipActivity.clickPopupImage() {
        window.decorView.findViewById<View>(R.id.image).performClick()
    }

    /**
     * Subscribes, then pumps the main looper until the observable emits or errors. An error is
     * rethrown; otherwise the last value emitted before the wait ended is returned, and it is
     * non-null because the wait ends only when one of the two is set.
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
}
