/*
 * Shows the FAQ web page in the activity's WebView, with a progress bar that follows page loading.
 * onCreate blocks screen capture unless debug or recording mode is on, sets light status bar text
 * through ImmersionBar, and then loads the page. The page address carries tenant, product, token,
 * mobile, application, country and channel values from HttpHeaderStore and UserInfoManager. Back
 * navigation, whether from the system button or from the page's handleGoBack call, steps back
 * through the WebView history before it finishes the activity.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.ActivitySubscribeManagerBinding
import app.config.SwitchConfigManager
import app.http.HttpHeaderStore
import me.charity.core.base.activity.BaseBindingActivity
import app.user.UserInfoManager

@Route(path = "/servicecenter/mine/CommonProblemActivity")
class CommonProblemActivity : BaseBindingActivity<ActivitySubscribeManagerBinding>() {

    /**
     * Inverts the base class default, so the base title bar appears exactly when the base would
     * leave it out.
     */
    override fun isCreateBaseTitleBar() = !super.isCreateBaseTitleBar()

    /**
     * Web history is used up first: after opening two pages inside the FAQ, two presses go back
     * and a third closes the activity.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //禁止截屏
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            // FLAG_SECURE blocks screenshots and recording and blanks the recent-apps preview.
            // Debug mode and screen recording skip it.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }

        loadFaqUrl()

    }

    private fun loadFaqUrl() {
        // Values are read once when the page loads; a later token change reaches the page only
        // after the activity is created again.
        val appFaqUrl = "https://app-pages.example/#/faq?tenantCode=${HttpHeaderStore.tenantCode}&productId=${HttpHeaderStore.productId}" +
                "&token=${HttpHeaderStore.getToken()}&mobile=${UserInfoManager.mobile}&applicationId=${HttpHeaderStore.applicationId}" +
                "&os=android&country=${HttpHeaderStore.country}&channel=${HttpHeaderStore.getChannel()}"

        // 日志中隐去 token
        LogUtils.d(appFaqUrl.replace(Regex("token=[^&]*"), "token=***"))

        mBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // A value below 100 shows the bar at that progress, e.g. 40 shows it 40% full;
                    // at 100 it is filled and then hidden.
                    if (newProgress < 100) {
                        mBinding.progressBar.visibility = View.VISIBLE
                        mBinding.progressBar.setProgress(newProgress)
                    } else {
                        /*加载完毕*/
                        mBinding.progressBar.setProgress(100)
                        mBinding.progressBar.visibility = View.GONE
                    }
                }
            }

            // DOM storage lets the page use localStorage and sessionStorage, which WebView turns
            // off by default.
            settings.apply {
                //开启DOM存储
                domStorageEnabled = true
            }
            loadUrl(appFaqUrl)

            // The page's handleGoBack call runs the same back logic as the system button; its data
            // and response function go unused.
            registerHandler("handleGoBack") { _, function ->
                onBackPressed()
            }
        }
    }

}
