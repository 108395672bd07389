/*
 * Runs the ring business page on an MVP activity that holds a pay presenter and a ring-info
 * presenter. Subclasses supply the views and initView, which onCreate calls after wiring the empty
 * and error views. loadRingInfoDirect opens the held RingInfoBean's subscribe page in the bridge
 * web view. From there the page asks for an order number, the pay presenter requests an order, and
 * requestRingOrderCallback stores the id on ringInfo and returns it to the page. The page's open
 * result then makes the activity check that order's status.
 */
package com.elvivan.module.ringring.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.navigation.RouteNavigator
import app.pay.VipPayPresenter
import app.toast.ToastUtils2
import app.user.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.elvivan.cusrep.dataDecode
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.res.R
import com.elvivan.module.ringring.bean.RingMemberSubscribeResultBean
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.elvivan.module.ringring.widget.dialog.RingXpopup
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.lxj.xpopup.XPopup
import contract.RingBusinessContract
import me.charity.core.base.activity.BaseMutableMvpActivity
import me.charity.core.base.mvp.BasePresenter
import ring.presenter.RingInfoPresenter
import viewext.setGone

/**
 * 彩铃业务页的基类：登录检查、彩铃 H5 页（下单、签约结果回调）、权益弹窗。
 * The page's own choices (goods order, reward ad, result) are the subclass's.
 */
abstract class BaseRingBusinessActivity<VB : ViewBinding> : BaseMutableMvpActivity<VB, RingBusinessContract.View>(),
    RingBusinessContract.View {

    @Autowired(name = "type")
    @JvmField
    var mType = 0        //1 解约页面

    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    @Autowired(name = "functionId")
    @JvmField
    var mFunctionId: Long = 0

    /** 0 once the ring is paid or signed; -1 before. */
    var orderType = -1

    var ringInfo: RingInfoBean? = null

    abstract fun initView()
    abstract fun getWebView(): BridgeWebView?
    abstract fun getRingPageView(): View?
    abstract fun getLoadingView(): View?
    abstract fun getProgressBar(): ProgressBar?
    abstract fun getErrorView(): View?
    abstract fun getEmptyView(): View?

    override fun getPresenters(): List<BasePresenter<RingBusinessContract.View>> =
        arrayListOf(VipPayPresenter(), RingInfoPresenter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The error-view tap retries only when ringInfo is set; the empty-view tap starts the
        // login.
        getEmptyView()?.setOnClickListener { oneKeyLogin() }
        getErrorView()?.setOnClickListener { ringInfo?.let { loadRingInfoDirect(it) } }
        initView()
    }

    /**
     * Destroys the pay presenter, found in the map by its class name, before the base teardown;
     * the ?. skips a missing one.
     */
    override fun onDestroy() {
        (mPresenterMap[VipPayPresenter::class.java.name] as VipPayPresenter?)?.destroy()
        super.onDestroy()
    }

    open fun oneKeyLogin() {
        onNeedLogin()
    }

    open fun onOneKeyLoginFailed() {
        onNeedLogin()
    }

    open fun onNeedLogin() {
        // RESULT_OK reruns initView; any other result code closes the page through customFinish.
        RouteNavigator.navigateForResult(this, "/login/RingLoginActivity", mStartActivityLauncher, { code, _ ->
            if (code == RESULT_OK) initView() else customFinish()
        })
    }

    open fun customFinish() {
        finish()
    }

    fun updatePayStatus(type: Int) {
        orderType = type
    }

    /** Not logged in: only the empty page, whose tap starts the login. */
    fun showEmptyRingPage() {
        getEmptyView()?.setGone(false)
        getWebView()?.setGone(true)
        getLoadingView()?.setGone(true)
    }

    /**
     * Sets orderType back to the before-payment value -1. Only the empty and error views change;
     * the web and loading views stay as they are.
     */
    fun resetRingState() {
        orderType = -1
        getEmptyView()?.setGone(true)
        getErrorView()?.setGone(true)
    }

    fun showRingInfo(ringInfo: RingInfoBean) {
        this.ringInfo = ringInfo
        getWebView()?.setGone(false)
    }

    /** With a popup image the user first confirms the ring; without one the page loads at once. */
    override fun handleRingPopWindow(ringPopWindowBean: RingPopWindowBean?) {
        val info = ringInfo ?: return
        // A null bean also counts as empty here, since the safe call yields null. So past this
        // check the bean is non-null and the !! below cannot throw.
        if (ringPopWindowBean?.popupImage.isNullOrEmpty()) {
            loadRingInfoDirect(info)
            return
        }
        // Back and outside taps cannot close the popup, so the user must answer it: confirming
        // loads the page, declining closes the activity.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(RingXpopup(this).apply {
                setImageUrl(ringPopWindowBean!!.popupImage)
                setRingOpenBlock { if (it) loadRingInfoDirect(info) else customFinish() }
            })
            .show()
    }

    /** The ring's own subscribe page, with the user's phone and the device. */
    fun loadRingInfoDirect(ringInfo: RingInfoBean) {
        val base = ringInfo.subscribeUrl.dataDecode("")
        // Picks the separator: a base a/b gets ?tel=…, a/b?x=1 gets &tel=…, and a/b? gets tel=…
        // with nothing added.
        val url = base + (if (base.endsWith("?")) "" else if (base.contains("?")) "&" else "?") +
            "tel=${UserInfoManager.mobile}&appName=${getString(R.string.app_name)}&host_number=0" +
            "&device_no=${ringInfo.deviceNo}&timeStamp=${System.currentTimeMillis()}"
        val webView = getWebView() ?: return
        getLoadingView()?.setGone(false)
        getErrorView()?.setGone(true)
        webView.webViewClient = object : BridgeWebViewClient(webView) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                getLoadingView()?.setGone(true)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                getProgressBar()?.apply {
                    progress = newProgress
                    // For example, progress 60 sets the bar to 60 and calls setGone(false); 100
                    // and above pass true.
                    setGone(newProgress >= 100)
                }
            }
        }
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(BaseRingSubscribeActivity.JsBridge(), "jsFunction")
        // The page asks for an order number. With no goods type it calls the page's
        // handleCloseLoadingPopup, shows a toast and requests no order.
        webView.registerHandler("getOrderNumber") { _, _ ->
            val goodsType = ringInfo.goodsType
            if (goodsType.isNullOrEmpty()) {
                webView.callHandler("handleCloseLoadingPopup", "") {}
                ToastUtils2.show("无套餐类型，无法下单")
            } else {
                (mPresenterMap[VipPayPresenter::class.java.name] as VipPayPresenter?)
                    ?.requestRingOrder(ringInfo.id, goodsType, ringInfo.belong)
            }
        }
        webView.registerHandler("openResultCallback") { result, _ -> onOpenResult(result) }
        webView.loadUrl(url)
    }

    /**
     * A null or empty id shows a failure and calls the page's handleCloseLoadingPopup. Otherwise
     * the id goes onto ringInfo, where onOpenResult looks for it, and to the page.
     */
    override fun requestRingOrderCallback(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            showFailed("下单失败")
            getWebView()?.callHandler("handleCloseLoadingPopup", "") {}
        } else {
            ringInfo?.orderNo = orderId
            getWebView()?.callHandler("orderNumberCallBack", orderId) {}
        }
    }

    /** The page's result: code 0 opened, then the order status decides (signedSuccess). */
    private fun onOpenResult(result: String?) {
        LogUtils.d(result)
        val r = try {
            GsonUtils.fromJson(result, RingMemberSubscribeResultBean::class.java)
        } catch (e: Exception) {
            null
        }
        // Only code 0 with a stored order number checks the order. Unparsable text shows 数据异常;
        // anything else shows 开通失败.
        if (r?.code == 0 && ringInfo?.orderNo != null) {
            showLoading("正在校验订单，请稍后", false)
            (mPresenterMap[VipPayPresenter::class.java.name] as VipPayPresenter?)
                ?.fetchOrderStatus(ringInfo?.orderNo, false, true)
        } else {
            ToastUtils2.show(if (r == null) "数据异常，请稍后再试" else "开通失败")
        }
    }
}
