/*
 * Shows the subscription management web page and turns the page's named requests into native
 * navigation. onCreate blocks screen capture when the switches allow it and styles the status bar.
 * It then calls loadSubscriptionPage, which builds the page URL from header and user values,
 * drives the progress bar and registers four handlers. Each handler either routes through
 * RouteNavigator or runs the same back logic as the hardware key.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.implement_module_servicecenter.databinding.ActivitySubscribeManagerBinding
import app.config.SwitchConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.http.HttpHeaderStore
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager

/**
 * class: 订阅管理界面
 */
@Route(path = "/servicecenter/mine/SubscribeManagerActivity")
@AndroidEntryPoint
class SubscribeManagerActivity : Hilt_SubscribeManagerActivity<ActivitySubscribeManagerBinding>() {

    /**
     * Inverts whatever the base class reports, so this screen's title bar setting is the opposite
     * of the default.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    /**
     * With two pages in the web history, the first press returns to the second page, the next to
     * the first, and only the third press closes the activity.
     */
    override fun onBackPressed() {
        // 检查 WebView 是否可返回上一页
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()  // 执行 WebView 的返回操作
        } else {
            finish()  // 没有历史记录时关闭 Activity
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 禁止截屏/录屏
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn())
            // Applied only outside debug mode and while the recording switch is off; otherwise
            // capture stays allowed.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        loadSubscriptionPage()
    }

    /**
     * 加载订阅页面
     */
    fun loadSubscriptionPage() {
        val token: String = HttpHeaderStore.getToken()
        val avatar = UserInfoManager.getAvatar()//头像
        val tenantCode = HttpHeaderStore.tenantCode
        val productId = HttpHeaderStore.productId
        val applicationId = HttpHeaderStore.applicationId
        val channel = HttpHeaderStore.getChannel()
        val country = HttpHeaderStore.country
        // Only the avatar is percent-encoded, so a space in it becomes %20; every other value is
        // inserted into the query string as it is.
        val vUrl = "https://h5.example/#/subscription?tenantCode=$tenantCode&productId=$productId" +
                "&applicationId=$applicationId&os=android&country=$country&token=$token" +
                "&avatar=${Uri.encode(avatar)}&channel=$channel"
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            // Example: at 40 the bar is shown with value 40; at 100 it is set to 100 and hidden,
            // and a later load below 100 shows it again.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress < 100) {
                mBinding.progressBar.visibility = View.VISIBLE
                mBinding.progressBar.progress = newProgress
            } else {
                mBinding.progressBar.progress = 100
                mBinding.progressBar.visibility = View.GONE  // 进度条加载完毕
            }
            }
        }
        mBinding.webView.settings.domStorageEnabled = true // 启用 localStorage
        mBinding.webView.loadUrl(vUrl)
        mBinding.webView.registerHandler("handleGoBack") { data, _ ->
            onGoBackMessage(data)
        }
        mBinding.webView.registerHandler("handleTokenError") { data, _ ->
            handleTokenError(data)
        }
        mBinding.webView.registerHandler("handleCustomerService") { data, _ ->
            openCustomerService(data)
        }
        mBinding.webView.registerHandler("handleGoSubscription") { data, _ ->
            goSubscription(data)
        }

    }

    /**
     * 会处理跳转到订阅页面
     */
    private fun goSubscription(data: String){
        // The !! throws NullPointerException when no service center is found; the route path comes
        // from that interface, and orderFrom marks this screen as the origin.
        val config: IServiceCenter = ServiceCenterHelper.getServiceCenter(mBinding.webView)!!
        RouteNavigator.navigate(mBinding.webView, 
            config.getSubscribeRoutePath(),
            bundleOf("orderFrom" to "subscribe_manager")
        )
    }

    /**
     * 打开联系客服
     */
    private fun openCustomerService(data: String){
        RouteNavigator.navigate(mBinding.webView, "/servicecenter/mine/HelpAndServiceActivity")
    }

    /**
     * 处理Token失效
     */
    private fun handleTokenError(data: String){
        val config: IServiceCenter = ServiceCenterHelper.getServiceCenter(mBinding.webView)!!
        // Navigates from the activity rather than the web view and passes isJumpLoginActivity as
        // true to the login route.
        RouteNavigator.navigate(this, config.getLoginRoutePath(), bundleOf("isJumpLoginActivity" to true))


    }

    /**
     * H5调整--用来安卓回退按钮
     */
    private fun onGoBackMessage(data: String) {
        // Going through onBackPressed means a back request from the page also walks the web
        // history before closing.
        onBackPressed()
    }
}
