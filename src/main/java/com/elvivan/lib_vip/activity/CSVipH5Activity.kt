/*
 * Hosts a JsBridge web page for the VIP purchase flow. The page comes from the routed webUrl extra
 * or a default address, and it talks to native code through registered handlers and a JavaScript
 * interface. A getGoodsList call stores the page's callback and calls the presenter's
 * onGoodsCleared; the goods list goes back to the page as JSON through that stored callback when
 * onGoodsListLoaded runs. A startPay call parses the page's JSON into a GoodsListBean and asks the
 * presenter for a WeChat or Alipay order. Every base-class view getter returns null except
 * getCloseView.
 */
package com.elvivan.lib_vip.activity

import app.http.HttpHeaderStore
import app.vip.SubscriptionCallbacks
import app.vip.presenter.VipGoodsPresenter
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.RouteNavigator
import app.servicecenter.ServiceCenterHelper
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonObject
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.databinding.CsVipWebviewActivityBinding

@AndroidEntryPoint
@Route(path = "/vip/CSVipH5Activity")
class CSVipH5Activity :
    Hilt_CSVipH5Activity<CsVipWebviewActivityBinding, SubscriptionCallbacks.SubscriptionListener, VipGoodsPresenter>(),
    SubscriptionCallbacks.SubscriptionListener {

    @JvmField
    @Autowired(name = "webUrl")
    var mWebView: String? = null


    override fun getPayLayout(): View? = null

    override fun getAgreementTextView(): TextView? = null

    override fun getRestoreView(): View? = null

    override fun getPriceTextView(): TextView? = null

    override fun getTitleTextView(): TextView? = null

    override fun getPayButton(): View? = null

    override fun getEmptyView(): View? = null

    override fun getAgreementCheckView(): AppCompatImageView? = null

    override fun getCloseView(): View = mBinding.pageFinish

    override fun getGoodsRecyclerView(): RecyclerView? = null

    override fun getOriginalPriceTextView(): TextView? = null

    override fun getAgreementLayout(): View? = null

    override fun getHeaderView(): View? = null

    /**
     * Holds the callback from the latest getGoodsList call, and each new call replaces it. It
     * stays null until the page makes that call, so onGoodsListLoaded sends nothing before then.
     */
    private var payCallback: CallBackFunction? = null

    override fun onGoodsListLoaded(vipCenterBean: List<GoodsListBean>) {

        payCallback?.onCallBack(GsonUtils.toJson(vipCenterBean))
    }


    override fun initView() {
        super.initView()
        mBinding.run {
            // DOM storage and JavaScript are switched on before loadUrl below; without them the
            // page's script and its local storage cannot run.
            webView.getSettings().setDomStorageEnabled(true)
            webView.getSettings().setJavaScriptEnabled(true)
            // Exposes JsHeaderBridge to page script as the global jsFunction, so the page calls
            // jsFunction.getHeaderInfo().
            webView.addJavascriptInterface(JsHeaderBridge(), "jsFunction")
            webView.registerHandler("getGoodsList") { data: String?, function: CallBackFunction? ->
                payCallback = function
                getPresenter().onGoodsCleared()
            }
            webView.registerHandler("startPay") { data: String?, function: CallBackFunction? ->
                try {
                    // Parse errors and exceptions thrown inside startPay both land in the catch,
                    // which shows a failure message instead of crashing the activity.
                    val vipPackage = GsonUtils.fromJson(data, GoodsListBean::class.java)
                    startPay(vipPackage)
                } catch (e: Exception) {
                    showFailed("数据异常,请稍后再试")
                    e.printStackTrace()
                }

            }

            webView.registerHandler("handleClosePage") { data, function ->


                finish()
            }

            // The handler data is parsed as an Int agreement type, so the page must send a numeric
            // string.
            webView.registerHandler("handleJumpToAgreement") { data, function ->
                RouteNavigator.navigate(
                    webView,
                    "/servicecenter/entrance/AgreementActivity",
                    bundleOf("type" to data.toInt())
                )
            }

            // A null or empty webUrl extra falls back to the default member page, which is what
            // lets the non-null assertion below hold.
            if (mWebView.isNullOrEmpty()) mWebView = "https://h5.vipcenter.example/#/member/common"
            webView.loadUrl(mWebView!!)

        }
    }


    private fun startPay(bean: GoodsListBean) {
        // The order event is logged before the presenter call, whatever the outcome of the order
        // request.
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(
            this@CSVipH5Activity,
            "vipcenter.order"

        )

        // Only the exact string wechat takes the WeChat branch; any other startPayType, including
        // null, goes to Alipay. The WeChat call passes false in the position where the Alipay call
        // passes bean.isSubscribe.
        if ("wechat" == bean.startPayType) {
            getPresenter().requestWechatPayOrder(
                bean.realPrice,
                bean.id,
                bean.discountAmount,
                "member",
                bean.gType,
                false,
                bean.couponIds
            )

        } else {
            getPresenter().requestAliPayOrder(
                bean.realPrice,
                bean.id,
                bean.discountAmount,
                "member",
                bean.gType,
                bean.isSubscribe,
                bean.couponIds
            )

        }
    }

    class JsHeaderBridge {
        /**
         * Called from page script on a WebView background thread, not the main thread. Returns one
         * flat JSON object string built from HttpHeaderStore values plus app and device info; for
         * example, brandModel is Build.BRAND and Build.MODEL joined by an underscore.
         */
        @JavascriptInterface
        fun getHeaderInfo(): String {//vip中心

            val jsonObject = JsonObject()
            jsonObject.addProperty("token", HttpHeaderStore.getToken())
            jsonObject.addProperty("channel", HttpHeaderStore.getChannel())
            jsonObject.addProperty("os", "android")
            jsonObject.addProperty("versionCode", AppUtils.getAppVersionCode().toString())
            jsonObject.addProperty("viersion", AppUtils.getAppVersionName())
            jsonObject.addProperty("brandModel", Build.BRAND + "_" + Build.MODEL)
            jsonObject.addProperty("package", AppUtils.getAppPackageName())
            jsonObject.addProperty("tenantCode", HttpHeaderStore.tenantCode)
            jsonObject.addProperty("productId", HttpHeaderStore.productId)
            jsonObject.addProperty("applicationId", HttpHeaderStore.applicationId)
            jsonObject.addProperty("country", HttpHeaderStore.country)

            return jsonObject.toString()

        }
    }

    override fun onBackPressed() {
        // Back steps through the page's own history first and closes the activity only when no
        // history is left.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {

            finish()
        }
    }


}
