/*
 * Hosts a subscribe or unsubscribe web page in a BridgeWebView and turns the page's bridge
 * callbacks into presenter calls, toasts and a final activity result. Subclasses supply the views
 * and initView. loadSubscribeUrl builds the page URL, installs the web clients and registers the
 * named handlers the page calls. Those handlers call VipPayPresenter, RingInfoPresenter or
 * DownloadPresenter, fetched from mPresenterMap by class name, and the presenters answer through
 * the RingSubscribeView overrides. resultCode and ringInfo are shared state: onOpenResult writes
 * resultCode and finishWithResult reads it, while ringInfo must be set before the order and
 * open-result handlers run, because they dereference it with !!.
 */
package com.elvivan.module.ringring.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import aspect.ClickGuard
import aspect.NeedsPermission
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.cusrep.dataDecode
import com.elvivan.cusrep.dataEncrypt
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_login.oneKey.OneKeyLoginHelper
import com.elvivan.module.res.R
import com.elvivan.module.ringring.bean.RingMemberSubscribeResultBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.elvivan.module.ringring.widget.dialog.RingXpopup
import com.lxj.xpopup.XPopup
import contract.RingSubscribeContract.RingSubscribeView
import app.download.DownloadPresenter
import app.navigation.RouteNavigator
import viewext.setGone
import me.charity.core.base.activity.BaseMutableMvpActivity
import app.http.errorCode
import me.charity.core.base.mvp.BasePresenter
import org.json.JSONObject
import app.constants.PageConstants
import app.pay.VipPayPresenter
import ring.presenter.RingInfoPresenter
import app.servicecenter.ServiceCenterHelper
import app.toast.ToastUtils2
import app.user.UserInfoManager
import common.ImageSaveHelper
import app.config.DownloadPaths
import app.config.SwitchConfigManager

/**
 * Subclasses provide the binding type and the nullable views declared below; every use of those
 * views is null-safe.
 */
abstract class BaseRingSubscribeActivity<VM : ViewBinding> : BaseMutableMvpActivity<VM, RingSubscribeView>(),
    RingSubscribeView {

    companion object {
        const val STATE_NONE = 0

        const val STATE_SUCCESS = 1
    }

    /**
     * Last result parsed from openResultCallback. Its isCanGoBack decides whether pressFinish
     * steps back in web history and whether the success callbacks finish the activity after a
     * delay.
     */
    var memberSubscribeResult: RingMemberSubscribeResultBean? = null
    /**
     * URL last loaded by loadSubscribeUrl; onReloadClick does nothing while this is null.
     */
    private var currentUrl: String? = null

    /**
     * Marked for ARouter injection under the key named in the annotation. onCreate may overwrite
     * it from the routerPath query, and it is sent with the analytics event and used to look up
     * default page titles.
     */
    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    /**
     * A value of 1 makes loadSubscribeUrl use the unsubscribe URL instead of
     * ringInfo.subscribeUrl.
     */
    @Autowired(name = "type")
    @JvmField
    var mType = 0        //1 解约页面
    @Autowired(name = "goodsType")
    @JvmField
    var mGoodsType = 0

    /**
     * Stored encoded; loadSubscribeUrl decodes it with dataDecode before adding query parameters.
     */
    @Autowired(name = "unSubscribe_Url")
    @JvmField
    var mUnSubscribeUrl: String? = null

    /**
     * When this or mFunction is empty, requestFunctionInfo fills it from PageConstants before
     * reporting.
     */
    @Autowired(name = "functionPage")
    @JvmField
    var mFunctionPage: String? = null

    @Autowired(name = "function")
    @JvmField
    var mFunction: String? = null

    @Autowired(name = "functionId")
    @JvmField
    var mFunctionId: Long = 0

    /**
     * startLogin reads this: 1 tries one-key login first, and any other value opens the normal
     * login page.
     */
    @Autowired(name = "silenceFlag")
    @JvmField
    var mSilenceFlag: Int = 0   //1 静默登录后操作

    /**
     * requireLogin reads this: 0 opens the normal login page, and any other value opens the new
     * login page whose result goes to onLoginResult.
     */
    @Autowired(name = "noAuthCodeFlag")
    @JvmField
    var mNoAuthCodeFlag: Int = 0   //1 不发短信

    /**
     * onCreate parses this as a URI and reads function, functionPage and orderFrom from its query.
     */
    @Autowired(name = "routerPath")
    @JvmField
    var mRouterPath: String? = null

    // 0 开通成功，-1 开通失败，-2 无订阅资格
    var resultCode: Int = -1000

    /**
     * onOpenResult, requestRingOrderCallback and requestOrderNumber dereference this with !!.
     */
    var ringInfo: RingInfoBean? = null

    /**
     * Runs the status polls and posted callbacks; onDestroy clears all its messages so no queued
     * poll runs after the activity is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reset to 0 when unsubscribing starts and raised once per poll. Polling stops once it passes
     * 50, which allows at most 51 delayed requests, 3 s apart.
     */
    var pollCount = 0

    /**
     * Created on first use. When the popup's open block reports true, it loads the subscribe page
     * with the current ringInfo; false finishes with the current result.
     */
    val xpopup by lazy {
        RingXpopup(this).apply {
            setRingOpenBlock {
                if (it) {
                    loadSubscribeUrl(ringInfo)
                } else {
                    finishWithResult()
                }
            }
        }
    }

    /**
     * Called at the end of onCreate, after the close and reload buttons are wired.
     */
    abstract fun initView()

    /**
     * The later mPresenterMap lookups use each presenter's class name as the key, so only these
     * three can be found.
     */
    override fun getPresenters(): List<BasePresenter<RingSubscribeView>> {
        return arrayListOf(VipPayPresenter(), RingInfoPresenter(), DownloadPresenter())
    }

    override fun onProgress(progress: Int) {
    }

    /**
     * Hides the loading dialog shown by startDownload.
     */
    override fun onDownloadFailed() {
        hideLoading()
        ToastUtils2.show("保存失败")
    }

    /**
     * Inverts the base class's default, so the title bar is created exactly when the base would
     * not create it.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun startDownload() {
        showLoading("")
    }

    abstract val progressBar: ProgressBar?
    abstract val loadingView: View?
    abstract val errorView: View?
    abstract val webView: BridgeWebView?
    abstract val reloadButton: View?
    abstract val closeButton: View?

    fun onCloseClick(view: View) {
        pressFinish()
    }

    /**
     * Steps back in web history only when the WebView can go back and the last open result allows
     * it; otherwise it ends the activity through finishWithResult.
     */
    @ClickGuard
    fun pressFinish() {
        if (webView?.canGoBack() == true && memberSubscribeResult?.isCanGoBack == true) {
            webView?.goBack()
            return
        }
        finishWithResult()
    }

    // 屏蔽系统返回键，关闭统一走关闭按钮
    override fun onBackPressed() {
    }

    /**
     * Result of the RingLoginActivity route. RESULT_OK reloads ring info through the presenter,
     * and any other code ends the activity.
     */
    fun onLoginForCall(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                (it as? RingInfoPresenter)?.loadRingInfo()
            }
        } else {
            finishWithResult()
        }
    }

    /**
     * Handles openResultCallback. Code 0 marks success and confirms the order, code -2 means no
     * eligibility and hands over to the service-center page, and any other code marks failure.
     * Unparseable JSON only shows a toast and leaves resultCode unchanged.
     */
    fun onOpenResult(bridgeWebView: BridgeWebView, result: String?, function: CallBackFunction?) {
        LogUtils.d(result)
        try {
            val r = GsonUtils.fromJson(result, RingMemberSubscribeResultBean::class.java)
            memberSubscribeResult = r
            if (r?.code == 0) {
                resultCode = 0
                // In non-package mode the order status is fetched with the order number stored by
                // requestRingOrderCallback; in package mode the package order is completed with
                // flag 1.
                if (!SwitchConfigManager.isPackageOrderMode()) {
                    showLoading("")
                    mPresenterMap[VipPayPresenter::class.java.name]?.let {
                        (it as VipPayPresenter).fetchOrderStatus(ringInfo!!.orderNo, false, true)
                    }
                } else {
                    mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                        (it as RingInfoPresenter).completePackageOrder(1, ringInfo!!.orderNo)
                    }
                }

            } else if (r?.code == -2) {
                //无订阅资格
                resultCode = -2
                ToastUtils2.show("无订阅资格")
                ServiceCenterHelper.getServiceCenter(bridgeWebView)!!.let {
                    // The launched page's result code becomes this activity's result directly and
                    // the activity finishes, so finishWithResult, and the subscribed flag it
                    // writes, is skipped on this path.
                    RouteNavigator.navigateForResult(this, it.getAppId(), mStartActivityLauncher, { code, _ ->
                        setResult(code)
                        finish()
                    }, bundleOf("orderFrom" to mOrderFrom))
                }

            } else {
                resultCode = -1
                ToastUtils2.show("开通失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.show("数据异常，请稍后再试")
        }
    }

    /**
     * Answers requestOrderNumber. An empty order number closes the page's loading popup; otherwise
     * the number is stored in ringInfo for onOpenResult and passed back to the page through
     * orderNumberCallBack.
     */
    override fun requestRingOrderCallback(orderNumber: String?) {
        if (orderNumber.isNullOrEmpty()) {
            showFailed("下单失败")
            webView?.callHandler("handleCloseLoadingPopup", "") {}
        } else {
            ringInfo!!.orderNo = orderNumber
            webView?.callHandler("orderNumberCallBack", orderNumber) {
                LogUtils.e("orderNumberCallBack:${it}")
            }
        }
    }

    /**
     * 处理 H5 的退订结果
     */
    fun onUnsubscribeResult(result: String?, function: CallBackFunction?) {
        LogUtils.d(result)
        try {
            val r = GsonUtils.fromJson(result, RingMemberSubscribeResultBean::class.java)
            if (r.code == 1) {
                if (SwitchConfigManager.isPackageOrderMode()) {
                    mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                        (it as RingInfoPresenter).completePackageOrder(-1, null)
                    }
                } else { //轮询去更新order
                    pollCount = 0
                    mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                        (it as RingInfoPresenter).loadRingOrderStatus()
                    }
                }
            } else {
                ToastUtils2.show("退订失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.show("数据异常，请稍后再试")
        }
    }

    /**
     * The status bar is set to dark font before any views are touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // Query values replace the injected ones even when a parameter is missing. For example, a
        // routerPath with only ?function=f sets mFunction to f and sets mFunctionPage and
        // mOrderFrom to null.
        mRouterPath?.run {
            if (isNotEmpty()) {
                val uri = Uri.parse(this)
                uri?.run {
                    mFunction = uri.getQueryParameter("function")
                    mFunctionPage = uri.getQueryParameter("functionPage")
                    mOrderFrom = getQueryParameter("orderFrom")
                }
            }
        }
        // The loading view starts hidden; loadSubscribeUrl shows it, and the chrome client hides
        // it at 100 % progress.
        loadingView?.setGone(true)
        closeButton?.setOnClickListener { onCloseClick(it) }
        reloadButton?.setOnClickListener { onReloadClick(it) }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mPresenterMap[VipPayPresenter::class.java.name] as VipPayPresenter?)?.let {
            it.destroy()
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reloads the last page after hiding the error view and freeing WebView memory.
     */
    fun onReloadClick(view: View) {
        currentUrl?.let {
            showLoadingView("")
            errorView?.setGone(true)
            webView?.freeMemory()
            webView?.loadUrl(it)
        }
    }

    /**
     * -1 is an unsubscribe result and 1 a subscribe result; other values are ignored. After a
     * subscribe, the activity closes 300 ms later only if the last open result allows going back.
     */
    override fun onSubscribeResult(result: Int) {
        when (result) {
            -1 -> {
                ToastUtils2.show("退订成功")
                finish()
            }

            1 -> {
                ToastUtils2.show("开通成功")
                if (memberSubscribeResult!!.isCanGoBack) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishWithResult()
                    }, 300)
                }
            }
        }
    }

    /**
     * An error code of -2 is treated as the operation having already succeeded, so it follows the
     * same path as onSubscribeResult. Any other error only shows its message.
     */
    override fun onSubscribeError(result: Int, throwable: Throwable) {
        when (result) {
            -1 -> {
                if (throwable.errorCode() == -2) {
                    //退订成功
                    ToastUtils2.show("退订成功")
                    finish()
                } else {
                    ToastUtils2.show(throwable.message)
                }
            }

            1 -> {
                if (throwable.errorCode() == -2) {
                    ToastUtils2.show("开通成功")
                    if (memberSubscribeResult!!.isCanGoBack) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            finishWithResult()
                        }, 300)

                    }
                } else {
                    ToastUtils2.show(throwable.message)
                }
            }
        }
    }

    /**
     * Handles memberBenefitsReceiveCallback: code 0 ends the activity with the current result.
     */
    fun onMemberBenefitsReceive(result: String?, function: CallBackFunction?) {
        LogUtils.d(result)
        try {
            val r = GsonUtils.fromJson(result, RingMemberSubscribeResultBean::class.java)
            if (r.code == 0) {
                finishWithResult()
            } else {
                ToastUtils2.show("领取失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.show("数据异常，请稍后再试")
        }
    }

    fun loadSubscribeUrl(ringInfo: RingInfoBean?) {
        ServiceCenterHelper.getMobClickAgentService(this)?.let {
            it.onEventObject(this, "ring.enter", mutableMapOf("source" to (mOrderFrom
                ?: ""))
            )
        }
        loadingView?.setGone(false)
        var url: String? = null
        if (mType == 1) {
            url = mUnSubscribeUrl?.dataDecode("")?.run {
                if (contains("?") && last() != '?') {
                    "${this}&tel=${UserInfoManager.mobile}&appName=${getString(R.string.app_name)}"
                } else {
                    "${this}${if (endsWith("?")) "" else "?"}tel=${UserInfoManager.mobile}&appName=${getString(R.string.app_name)}"
                }
            }
        } else if (ringInfo != null) {
            url = ringInfo.subscribeUrl.dataDecode("").run {
                if (contains("?") && last() != '?') {
                    "${this}&tel=${UserInfoManager.mobile}&appName=${getString(R.string.app_name)}&host_number=0&device_no=${ringInfo.deviceNo}&timeStamp=${System.currentTimeMillis()}"
                } else {
                    "${this}${if (endsWith("?")) "" else "?"}tel=${UserInfoManager.mobile}&appName=${getString(R.string.app_name)}&host_number=0&device_no=${ringInfo.deviceNo}&timeStamp=${System.currentTimeMillis()}"
                }
            }
        }

        if (url.isNullOrEmpty()) {
            ToastUtils2.show("数据异常")
            finishWithResult()
            return
        }

        currentUrl = url
        webView?.run {
            // The client receives the final URL so it can tell failures of this page apart from
            // failures of its sub-resources.
            webViewClient = SubscribeWebViewClient(this, this@BaseRingSubscribeActivity, url)
            // Below 100 % the progress bar shows the value; at 100 % both the bar and the loading
            // view are hidden.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    progressBar?.apply {
                        if (newProgress < 100) {
                            visibility = View.VISIBLE
                            progress = newProgress
                        } else {
                            progress = 100
                            visibility = View.GONE
                            hideLoadingView()
                        }
                    }
                }
            }
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // The page reaches JsBridge.getToken under the name jsFunction.
            addJavascriptInterface(JsBridge(), "jsFunction")

            LogUtils.d(url)


            // 设置注册的回调
            registerHandler("openResultCallback") { result, function ->
                onOpenResult(this, result, function)
            }

            // These handler names are the page-side contract; each one forwards to the matching
            // method of this class.
            registerHandler("memberBenefitsReceiveCallback") { result, function ->
                onMemberBenefitsReceive(result, function)
            }

            registerHandler("unsubscribeResultCallback") { result, function ->
                onUnsubscribeResult(result, function)
            }

            // The payload is only logged. The order is built from ringInfo, and the answer reaches
            // the page later through requestRingOrderCallback.
            registerHandler("getOrderNumber") { orderNumber, function ->
                LogUtils.e(orderNumber)
                requestOrderNumber()

            }
            // The payload is used as the image source for the download and to derive the file
            // name.
            registerHandler("saveWechatPic") { callbackId, function ->
                LogUtils.e("saveWechatPic:${callbackId}")
                startDownloadImage(callbackId)
            }
            registerHandler("gotoAliPay") { it, function ->
                LogUtils.e("gotoAliPay:${it}")
                launchAlipay(it)
            }

            // Loading happens after every handler is registered, so the page can call them as soon
            // as it runs.
            loadUrl(url)
        }

    }

    /**
     * Needs ringInfo with a non-empty goodsType. Otherwise it closes the page's loading popup and
     * shows a toast that says which of the two is missing.
     */
    fun requestOrderNumber() {
        if (ringInfo == null || ringInfo?.goodsType.isNullOrEmpty()) {
            webView?.callHandler("handleCloseLoadingPopup", "") {}
            ToastUtils2.show(if (ringInfo == null) "无套餐信息，无法下单" else "无套餐类型，无法下单")
            return
        }
        mPresenterMap[VipPayPresenter::class.java.name]?.let {
            (it as VipPayPresenter).requestRingOrder(ringInfo!!.id, ringInfo!!.goodsType!!, ringInfo!!.belong)
        }
    }

    /**
     * Fills an empty page or function name from the titles for mOrderFrom, using index 0 for the
     * page and index 1 for the function, then reports them.
     */
    fun requestFunctionInfo() {
        val list = PageConstants.getPageTitles(mOrderFrom)
        if (mFunctionPage.isNullOrEmpty()) {
            mFunctionPage = list[0]
        }
        if (mFunction.isNullOrEmpty()) {
            mFunction = list[1]
        }
        mPresenterMap[RingInfoPresenter::class.java.name]?.let {
            (it as RingInfoPresenter).reportOperatorRecord(mFunctionPage, mFunction)
        }
    }

    fun startLogin() {
        if (mSilenceFlag == 1) {
            startOneKeyLogin()
        } else {
            gotoLogin()
        }
    }

    /**
     * Reached when one-key login fails. The new login route answers in onLoginResult, and
     * gotoLogin's route answers in onLoginForCall.
     */
    fun requireLogin() {
        if (mNoAuthCodeFlag == 0) {
            gotoLogin()
        } else {
            RouteNavigator.navigateForResult(this, "/login/RingNewLoginActivity", mStartActivityLauncher, { resultCode, data ->
                onLoginResult(resultCode, data)
            })
        }
    }

    open fun gotoLogin() {
        RouteNavigator.navigateForResult(this, "/login/RingLoginActivity", mStartActivityLauncher, { resultCode, data ->
            onLoginForCall(resultCode, data)
        })
    }

    // 一键登录
    open fun startOneKeyLogin() {
        // A successful one-key login reloads ring info; a failure falls back to requireLogin.
        OneKeyLoginHelper(this).setResultCallback {
            if (it) {
                mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                    (it as RingInfoPresenter).loadRingInfo()
                }
            } else {
                requireLogin()
            }
        }.startOneKeyLogin()
    }

    /**
     * RESULT_OK with data takes the ring info from the "data" extra, using the typed lookup on API
     * 33 and later. Posting delays onRingInfoLoaded until the current result callback returns.
     * RESULT_OK without data reloads ring info from the presenter.
     */
    fun onLoginResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                val ringInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("data", RingInfoBean::class.java)
                } else {
                    data.getSerializableExtra("data") as? RingInfoBean
                }
                mainHandler.post {
                    onRingInfoLoaded(ringInfo)
                }
            } else {
                mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                    (it as? RingInfoPresenter)?.loadRingInfo()
                }
            }
        } else {
            // 登录取消了，直接退出
            finishWithResult()
        }
    }

    /**
     * Public entry used by SubscribeWebViewClient for tel: links.
     */
    fun dialPhone(phoneNumber: String?) {
        startCallPhone(phoneNumber)
    }

    @NeedsPermission("android.permission.CALL_PHONE")
    private fun startCallPhone(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            ToastUtils2.show("拨号失败，请稍后再试")
            return
        }
        // If the permission is still not granted, the call is dropped with no message.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            return
        }
        PhoneUtils.call(phoneNumber)
    }

    /**
     * The target path is the download directory plus a name derived from the data; null data gives
     * a null path.
     */
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    fun startDownloadImage(data: String?) {
        (mPresenterMap[DownloadPresenter::class.java.name] as DownloadPresenter?)?.downloadImage(
            data, false,
            data?.let { DownloadPaths.downloadDir() + DownloadPaths.fileName(it) }
        )
    }

    /**
     * Left empty here; subclasses may override it to react to loaded ring info.
     */
    override fun onRingInfoLoaded(ringInfo: RingInfoBean?) {

    }

    /**
     * "terminated" ends the unsubscribe flow. Any other status, including a null one, schedules
     * another status request 3 s later until pollCount passes 50.
     */
    override fun onRingOrderStatus(orderStatus: RingOrderStatus?) {
        when (orderStatus?.signStatus) {
            "terminated" -> {
                //退订成功
                hideLoading()
                ToastUtils2.show("退订成功")
                finish()
            }
            else -> {
                if (pollCount > 50) {
                    return
                }
                pollCount++
                mainHandler.postDelayed({
                    mPresenterMap[RingInfoPresenter::class.java.name]?.let {
                        (it as RingInfoPresenter).loadRingOrderStatus()
                    }
                }, 3000)
            }
        }
    }

    /**
     * Copies the downloaded file into the album and reports whether that succeeded.
     */
    override fun onSaveImageResult(path: String, code: Int) {
        hideLoading()
        if (ImageSaveHelper.saveToAlbum(this, path)) {
            ToastUtils2.show("保存成功")
        } else {
            ToastUtils2.show("保存失败")
        }
    }

    /**
     * Like a subscribe success, it closes the activity after 300 ms only when the last open result
     * allows going back.
     */
    override fun signedSuccess() {
        //签约成功
        ToastUtils2.show("开通成功")
        if (memberSubscribeResult!!.isCanGoBack) {
            Handler(Looper.getMainLooper()).postDelayed({
                finishWithResult()
            }, 300)
        }
    }

    /**
     * Only resultCode 0 gives RESULT_OK and marks the user as subscribed. Any other value,
     * including the initial -1000, gives RESULT_CANCELED and clears the flag. The "type" extra is
     * always "1".
     */
    open fun finishWithResult() {
        UserInfoManager.setRingSubscribed(resultCode == 0)
        val data = Intent()
        val extras = bundleOf("type" to "1")
        data.putExtras(extras)
        setResult(if (resultCode == 0) RESULT_OK else RESULT_CANCELED, data)
        finish()
    }

    /**
     * Nested class without access to the activity. It is exposed to page scripts by
     * addJavascriptInterface in loadSubscribeUrl.
     */
    class JsBridge {

        @JavascriptInterface
        fun getToken(it: String?): String {
            var channel = ""
            if (!it.isNullOrEmpty()) {
                val json = JSONObject(it)
                channel = json.optString("channel")
            }
            var s = UserInfoManager.mobile.dataEncrypt(channel)
            LogUtils.e("it:${it}  channel:$channel")
            return s
        }
    }


    private var isInitialRequest: Boolean = true

    /**
     * A popup image shows the popup, whose open block continues to loadSubscribeUrl or
     * finishWithResult; without one, the page loads directly.
     */
    override fun handleRingPopWindow(ringPopWindowBean: RingPopWindowBean?) {
        if (ringPopWindowBean != null && !ringPopWindowBean.popupImage.isNullOrEmpty()) {
            xpopup.setImageUrl(ringPopWindowBean.popupImage)
            XPopup.Builder(this)
                .asCustom(xpopup)
                .show()
            return
        }
        loadSubscribeUrl(ringInfo)
    }

    /**
     * Needs the payment app to be installed and a non-empty orderInfo, which is opened as an
     * ACTION_VIEW URI. The launch result is ignored, and a launch exception only shows a toast.
     */
    fun launchAlipay(orderInfo: String?) {
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            ToastUtils2.show("请先安装支付宝")
            return
        }
        if (orderInfo.isNullOrEmpty()) {
            ToastUtils2.show("订单信息异常，请稍后再试")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(orderInfo))
            mStartActivityLauncher.launch(intent) { _, _ -> }
        } catch (e: Exception) {
            ToastUtils2.show("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }

    }
}
