/*
 * WebView client for the subscribe page. It shows the activity's error view when the page itself
 * fails to load, keeps http and https links in the same WebView, and sends tel: links to the
 * activity's dialer. The newer error callback is reduced to the deprecated overload, so one piece
 * of code handles both.
 */
package com.elvivan.module.ringring.activity

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import viewext.setGone
import app.config.FilePaths

class SubscribeWebViewClient(
    view: BridgeWebView,
    private val activity: BaseRingSubscribeActivity<*>,
    private val url: String
) :
    BridgeWebViewClient(view) {
    @Deprecated("Deprecated in Java", ReplaceWith("super.onReceivedError(view, errorCode, description, failingUrl)", "com.github.lzyzsd.jsbridge.BridgeWebViewClient"))
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        LogUtils.e("failingUrl:${failingUrl}")
        // 只处理页面本身的加载失败，带后缀的资源请求失败不处理
        if (!failingUrl.isNullOrEmpty() && FilePaths.fileSuffix(failingUrl).isNullOrEmpty()) {
            val indexOf = failingUrl.indexOf('?')
            val fail = if (indexOf > 0) {
                failingUrl.substring(0, indexOf)
            } else {
                failingUrl
            }
            if (url.contains(fail)) {
                view?.loadDataWithBaseURL(null, "加载失败，请稍后再试。", "text/html", "UTF-8", null)
                activity.errorView?.setGone(false)
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The bridge's own handling runs first, and its return value is kept for any scheme not
        // handled below.
        var b = super.shouldOverrideUrlLoading(view, url)
        // A URL without a scheme returns false at once.
        when (Uri.parse(url).scheme ?: return false) {
            "http", "https" -> {
                activity.webView?.loadUrl(url!!)
                b = true
            }

            "tel" -> {
                // For example, "tel: 123" becomes "123" before dialing.
                activity.dialPhone(url?.replace("tel:", "")?.trim())
                b = true
            }
        }
        return b
    }

    /**
     * Converts the request-based error to the older signature; a null error becomes ERROR_UNKNOWN
     * with a default message.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        onReceivedError(
            view,
            error?.errorCode ?: ERROR_UNKNOWN,
            error?.description?.toString() ?: "加载失败，请稍后再试",
            request?.url.toString()
        );
    }


}
