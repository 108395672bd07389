/*
 * Shows the feedback web page in a WebView, titled with the routed "title" argument or a default.
 * After the page reports a submitted feedback, it moves the user into a customer service chat.
 * onCreate sets the title, blocks screen capture unless debug or recording mode is on, and
 * initialises Unicorn before it loads the page. The page's submitFeedbackSuc call delivers JSON
 * that is parsed into a ContactServiceIMBean, and that bean's mobile and refund reason are passed
 * to startServiceIMChat. Back navigation walks the WebView history before it finishes the
 * activity.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import chat.startServiceIMChat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_servicecenter.bean.ContactServiceIMBean
import com.elvivan.implement_module_servicecenter.databinding.ActivityContactServiceBinding
import com.qiyukf.unicorn.api.Unicorn
import app.config.SwitchConfigManager
import dagger.hilt.android.AndroidEntryPoint
import app.http.HttpHeaderStore
import kotlin.jvm.JvmField
import app.toast.ToastUtils2
import app.user.UserInfoManager

@AndroidEntryPoint
@Route(path = "/servicecenter/mine/HelpAndServiceActivity")
class ContactServiceActivity : Hilt_ContactServiceActivity<ActivityContactServiceBinding>() {

    /**
     * ARouter fills this from the "title" route argument; JvmField exposes it as a plain field
     * that the injector can set, and it stays null when no title is passed.
     */
    @JvmField
    @Autowired(name = "title")
    var mTitle: String? = null

    /**
     * Each press goes back one web page while history remains, and only then finishes.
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

        // A null title falls back to the default title text.
        setBaseTitleName(mTitle ?: "联系客服")

        //禁止截屏
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            // FLAG_SECURE keeps the page out of screenshots, recordings and the recent-apps
            // preview.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // The SDK is initialised before the page loads, so it is ready when a submit callback
        // opens the chat.
        Unicorn.initSdk()

        loadFeedbackUrl()


    }

    private fun loadFeedbackUrl() {
        // Uses the same query values as the FAQ screen but the feedback route, and the token is
        // hidden before logging.
        val appFaqUrl =
            "https://app-pages.example/#/feedback?tenantCode=${HttpHeaderStore.tenantCode}&productId=${HttpHeaderStore.productId}" +
                    "&token=${HttpHeaderStore.getToken()}&mobile=${UserInfoManager.mobile}&applicationId=${HttpHeaderStore.applicationId}" +
                    "&os=android&country=${HttpHeaderStore.country}&channel=${HttpHeaderStore.getChannel()}"

        // 日志中隐去 token
        LogUtils.d(appFaqUrl.replace(Regex("token=[^&]*"), "token=***"))

        mBinding.webView.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Below 100 the bar shows the current progress; at 100 it is filled and
                    // hidden.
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

            settings.apply {
                //开启DOM存储
                domStorageEnabled = true
            }
            loadUrl(appFaqUrl)

            // The page calls this after a successful submit, with the JSON payload as data; the
            // response function is not used.
            registerHandler("submitFeedbackSuc") { data, function ->
                LogUtils.d("submitFeedbackSuc:$data")
                // Null or empty data only shows a failure toast, so no chat starts.
                if (data.isNullOrEmpty()) {
                    ToastUtils2.showFailed("数据异常，请稍后再试")
                    return@registerHandler
                }
                // Gson fills the bean from the payload; its userMobile and refundReason become the
                // chat's first and third arguments, with true passed between them.
                val imBean = GsonUtils.fromJson(data, ContactServiceIMBean::class.java)
//客服在线聊天客服消息
                this@ContactServiceActivity.startServiceIMChat(imBean.userMobile, true, imBean.refundReason)
            }
        }

    }

}
