/*
 * Shows a course page in a WebView. The page URL is built from the path field, the application id
 * and the device brand. onCreate sets the title, adds the screenshot block unless debug mode or
 * screen recording is on, then calls loadCourseUrl. The system back press and the title bar's left
 * button both step back through WebView history before finishing. A page-registered handler lets
 * the page send the user to the home screen.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.config.SwitchConfigManager
import app.http.HttpHeaderStore
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.databinding.ActivityContactServiceBinding
import me.charity.core.base.activity.BaseBindingActivity

@Route(path = "/servicecenter/mine/CourseActivity")
class CourseActivity : BaseBindingActivity<ActivityContactServiceBinding>() {

    @Autowired(name = "path")
    @JvmField
    var mUrlPath: String? = null

    @Autowired(name = "title")
    @JvmField
    var mTitle: String? = null

    override fun onBackPressed() {
        // Finishing happens only once the WebView has no history left; otherwise one back press
        // moves one page back.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 教程 when no title was supplied.
        setBaseTitleName(mTitle ?: "教程")

        // FLAG_SECURE (no screenshots or screen recording) is set only when neither debug mode nor
        // screen recording is on.
        if (SwitchConfigManager.isDebugMode() || SwitchConfigManager.isRecordScreenOn()){

        }else{
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        loadCourseUrl()
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            finish()
        }
    }

    fun loadCourseUrl() {
        // With mUrlPath null and a brand of "Xiaomi", the URL ends in
        // /course/android?applicationId=<id>&brand=xiaomi.
        val url = "https://h5.app-host.example/#/course/" +
                (mUrlPath ?: "android") +
                "?applicationId=" + HttpHeaderStore.applicationId + "&brand=" + Build.BRAND.lowercase()

        LogUtils.d(url)

        val webView = mBinding.webView
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(webView1: WebView?, i: Int) {
                val loadingProgressBar = mBinding.progressBar
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the bar shows while loading
                // and hides once progress reaches 100.
                if (i < 100) {
                    loadingProgressBar.visibility = 0
                    loadingProgressBar.setProgress(i)
                } else {
                    loadingProgressBar.progress = 100
                    loadingProgressBar.visibility = 8
                }
            }
        })

        // DOM storage is switched on before loadUrl so it already applies to the first page load.
        webView.settings.domStorageEnabled = true

        // The handler ignores both its data and its callback and just opens the launcher's home
        // screen.
        webView.registerHandler("handleBackToDesktop") { data, function ->
            ActivityUtils.startHomeActivity()
        }

        webView.loadUrl(url)
    }

}
