/*
 * Shows a splash ad over the current page and finishes once the ad closes, fails or never appears.
 * onCreate reads the hot-launch ad config. If the cache flag, status, space id and container all
 * allow it, it arms the 5 s timeout and starts loading. The listener cancels the timeout once the
 * ad shows and places the rendered ad into getAdContainer, which subclasses supply along with the
 * bottom area.
 */
package com.elvivan.module.basepage.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.constants.PageConstants
import com.blankj.utilcode.util.GsonUtils
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import com.elvivan.gromore.GMSplashADManager
import config.DataCache
import me.charity.core.base.activity.BaseBindingActivity

/**
 * 热启动闪屏：App 回到前台时展示开屏广告，广告关闭、失败或超时后关闭本页回到原页面。
 */
abstract class BaseHotSplashBindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    /**
     * The handler uses the main looper, so the timeout's finish runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 5 s without an ad on screen closes the page. */
    private val timeout = Runnable { finish() }

    /**
     * The manager is lazy, so none is built when onCreate finishes early.
     */
    private val adManager by lazy {
        GMSplashADManager().apply {
            setSplashAdListener(object : GMSplashADManager.AdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    handler.removeCallbacks(timeout)
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {}

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) = finish()

                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}

                override fun onSplashLoadFail(error: CSJAdError?) = finish()

                // The ad is shown only after rendering; if the container or the ad is gone by
                // then, the page ends instead.
                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    val container = getAdContainer()
                    val splashAd = getSplashAd()
                    if (container == null || splashAd == null) finish() else splashAd.showSplashView(container)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) = finish()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = ADConfigProvider.getAdConfig("gromoreSplash", PageConstants.SPLASH_HOT_LAUNCH)
            ?.let { GsonUtils.fromJson(it.toString(), ADSenceConfigBean::class.java) }
        val spaceId = config?.spaceId
        // Example: status 0, an empty spaceId or a subclass that returns no container each finish
        // at once without loading anything.
        if (!DataCache.isHotSplashADShow || config?.status != 1 || spaceId.isNullOrEmpty() || getAdContainer() == null) {
            finish()
            return
        }
        handler.postDelayed(timeout, 5_000L)
        adManager.loadSplashAd(this, spaceId)
    }

    override fun onDestroy() {
        // Removing the timeout stops a pending finish from running on a destroyed page.
        handler.removeCallbacks(timeout)
        super.onDestroy()
    }

    /** Back does not skip the ad. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)

    override fun isCreateBaseTitleBar(): Boolean = false

    /**
     * This page is itself the hot splash, so it opts out of showing another one over itself.
     */
    override fun isCanShowHotSplash(): Boolean = false

    /** 广告容器 */
    abstract fun getAdContainer(): ViewGroup?

    /** 广告下方的底部区域 */
    abstract fun getBottomContainer(): ViewGroup?
}
