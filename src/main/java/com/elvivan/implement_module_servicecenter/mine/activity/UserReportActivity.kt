/*
 * Hosts a feedback web page that can ask the native side for an image. onCreate sets the title
 * from mTitle, blocks screen capture when the switches allow it and calls loadReportPage. That
 * method builds the URL, drives the progress bar and registers handleUploadImage and handleGoBack
 * before loading. An upload request opens the gallery, compresses the picked file to JPEG and
 * hands the path to the presenter. A URL that later arrives in onSpecialSelected is sent back to
 * the page through handleGetImageUrl.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.ActivitySubscribeManagerBinding
import android.graphics.Bitmap
import picture.compressImage
import app.config.PictureSelectorUtil
import app.config.SwitchConfigManager
import contract.UserReportContract
import dagger.hilt.android.AndroidEntryPoint
import app.http.HttpHeaderStore
import presenter.UserReportPresenter
import app.toast.ToastUtils2
import app.user.UserInfoManager

/**
 * class: 用户反馈举报
 */
@Route(path = "/servicecenter/mine/UserReportActivity")
@AndroidEntryPoint
class UserReportActivity :
    Hilt_UserReportActivity<ActivitySubscribeManagerBinding, UserReportContract.SpecialListener, UserReportPresenter>(),
    UserReportContract.SpecialListener {
    /**
     * Filled from the "title" extra by the injector class for this activity; when it stays null,
     * onCreate uses 意见反馈 as the title.
     */
    @Autowired(name = "title")
    @JvmField
    var mTitle: String? = null

    /**
     * Same rule as the hardware key: step back through the web history while any remains,
     * otherwise close the activity.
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
        setBaseTitleName(mTitle ?: "意见反馈")
        // 禁止截屏/录屏
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn())
            // Applied only outside debug mode and while the recording switch is off; otherwise
            // capture stays allowed.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
        loadReportPage()
    }

    /**
     * 加载意见反馈页面
     */
    fun loadReportPage() {
        val token: String = HttpHeaderStore.getToken()
        val tenantCode = HttpHeaderStore.tenantCode
        val productId = HttpHeaderStore.productId
        val applicationId = HttpHeaderStore.applicationId
        val channel = HttpHeaderStore.getChannel()
        val country = HttpHeaderStore.country
        val mobile = UserInfoManager.mobile
        // All values, mobile and token included, go into the query string without encoding.
        val vUrl = "https://h5.example/#/inform?tenantCode=$tenantCode&productId=$productId" +
                "&token=$token&mobile=$mobile&applicationId=$applicationId" +
                "&os=android&country=$country&channel=$channel"
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Example: at 60 the bar is shown with value 60; at 100 it is set to 100 and
                // hidden.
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
        mBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // WebView仅允许图片等被动混合内容
        // Handlers are registered before loadUrl, so they already exist when the page starts
        // loading.
        mBinding.webView.registerHandler("handleUploadImage") { data, _ ->
            uploadImageMessage(data)
        }
        mBinding.webView.registerHandler("handleGoBack") { data, _ ->
            handleGoBackMessage(data)
        }
        mBinding.webView.loadUrl(vUrl)
    }

    private fun handleGoBackMessage(data: String) {
        onBackPressed()
    }
    /**
     * 显示图片选择器--用户上传图片
     */
    private fun uploadImageMessage(data: String) {
        openImagePicker()
    }
    fun openImagePicker() {
        // Two checks guard the upload: the picked path must exist, then the compressed output must
        // exist. Either failure shows the same toast and sends nothing to the presenter.
        PictureSelectorUtil.startGallery(this) { imagePath ->
            if (FileUtils.isFileExists(imagePath)) {
                val imgUrl = compressImage(this, imagePath, Bitmap.CompressFormat.JPEG)
                    if (FileUtils.isFileExists(imgUrl)) {
                        // The !! relies on the existence check that imgUrl has just passed.
                        itemFullSelectedImage(imgUrl!!)
                    } else {
                        ToastUtils2.show("图片获取失败，请稍后再试")
                    }
                } else {
                    ToastUtils2.show("图片获取失败，请稍后再试")
                }
        }
    }
    /**
     * Receives a URL through the contract listener, logs it at error level and passes it to the
     * page's handleGetImageUrl handler, ignoring any reply.
     */
    override fun onSpecialSelected(url: String) {
        LogUtils.e(url)
        // 将图片URL传回WebView
        mBinding.webView.callHandler("handleGetImageUrl", url) { }
    }

    private fun itemFullSelectedImage(select: String) {
        // The presenter receives the local path of the compressed JPEG.
        getPresenter().uploadImage(select)
    }
}
