/*
 * Shows an agreement web page in a WebView whose URL carries the requested type and several
 * header-store values. The companion AgreementActivity$$ARouter$$Autowired class reads type, title
 * and mBusinessId from the launching intent. In onCreate, type selects the analytics page node,
 * the event posted and the fallback title, and every branch loads the same URL. Types 1 and 2
 * share the "private_protocol" page name and event. Type 3 also attaches a CustomTrackNode
 * carrying the business id. Any other type posts no event and shows an empty title unless one was
 * passed in.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import app.analytics.AnalyticsEvents
import app.http.HttpHeaderStore
import app.config.SwitchConfigManager
import analytics.AnalyticsHelper

import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.dylanc.tracker.Tracker
import com.elvivan.implement_module_servicecenter.databinding.CsActivityAgreementBinding
import com.elvivan.lib_common_new.bean.CustomTrackNode
import me.charity.core.base.activity.BaseBindingActivity

@Route(path = "/servicecenter/entrance/AgreementActivity")
class AgreementActivity : BaseBindingActivity<CsActivityAgreementBinding>(){ // 类型 1-用户协议 2-隐私协议 3-自动续费
    @JvmField
    @Autowired(name = "type")
    var type = 0

    @JvmField
    @Autowired(name = "title")
    var title:String? = null


    /**
     * Overwritten in branches 1 to 3; the else branch keeps this default but never posts it.
     */
    var trackEventName = "private_protocol_show"

    @JvmField
    @Autowired(name = "businessId")
    var mBusinessId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots and screen recording are blocked except in debug mode or when screen
        // recording is on.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The type is placed in the query unchanged, so an unset type still loads the page with
        // type=0.
        val url =
            "https://h5.agreements.example/#/agreement?type=${type}&tenantCode=${HttpHeaderStore.tenantCode}&productId=${HttpHeaderStore.productId}&applicationId=${HttpHeaderStore.applicationId}&os=android&country=${HttpHeaderStore.country}&channel=${HttpHeaderStore.getChannel()}"

        when (type) {
            1 -> {
                Tracker.setPageTrackNode(
                    this,
                    AnalyticsHelper.buildParams(
                        this,
                        AnalyticsEvents.pageParams,
                        "page_name" to "private_protocol"
                    )
                )
                trackEventName = "private_protocol_show"
                // Posts the same name that was just assigned to trackEventName; branch 2 passes
                // the field instead.
                Tracker.postTrack(
                    this@AgreementActivity,
                    "private_protocol_show"
                )
                setBaseTitleName(title ?: "用户协议")
                loadAgreementPage(url)
            }

            2 -> {
                Tracker.setPageTrackNode(
                    this,
                    AnalyticsHelper.buildParams(
                        this,
                        AnalyticsEvents.pageParams,
                        "page_name" to "private_protocol"
                    )
                )
                trackEventName = "private_protocol_show"
                Tracker.postTrack(
                    this@AgreementActivity,
                    trackEventName
                )
                setBaseTitleName(title ?: "隐私政策")
                loadAgreementPage(url)
            }

            3 -> {
                Tracker.setPageTrackNode(
                    this,
                    AnalyticsHelper.buildParams(
                        this,
                        AnalyticsEvents.pageParams,
                        "page_name" to "subscribe_protocol"
                    )
                )
                trackEventName = "subscribe_protocol_show"
                // The node is attached first so that the following update, keyed by
                // CustomTrackNode's class, has a node to fill.
                Tracker.setTrackNode(
                    this,
                    CustomTrackNode()
                )
                Tracker.updateTrackNode(
                    this@AgreementActivity,
                    CustomTrackNode::class.java)
                {
                    // Kotlin's toString on a null String yields "null", so a missing business id
                    // is sent as that text rather than omitted.
                    paramsMap =
                        linkedMapOf<String, String>().apply { put("subscribe_paytype_goodsid", mBusinessId.toString()) }
                }
                Tracker.postTrack(
                    this,
                    trackEventName,
                    CustomTrackNode::class.java,
                )
                setBaseTitleName(title ?: "自动续费协议")
                loadAgreementPage(url)

            }

            else -> {
                // An explicit title still wins here; without one the bar is left blank.
                setBaseTitleName(title ?: "")
                loadAgreementPage(url)
            }
        }

    }
    fun loadAgreementPage(url:String) {
        // Logged at error level, so the full URL with its header values appears in error logs.
        LogUtils.e("协议url："+url)
        mBinding.webView.apply {
            loadUrl(url)
            webChromeClient = object : WebChromeClient(){
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mBinding.progressBar.apply {
                        // The bar shows live progress below 100; at 100 it is set full and then
                        // removed from layout with isGone.
                        if (newProgress < 100) {
                            this.isVisible = true
                            this.progress = newProgress
                        } else {
                            this.progress = 100
                            this.isGone = true
                        }
                    }
                }

            }
        }
    }

}
