/*
 * Shows a centered dialog that offers an app update, based on the AppVersionBean passed to
 * setUpdateInfo. setUpdateInfo must be called before the popup is created, because onCreate reads
 * that bean. Tapping download either opens an app market or saves the APK into the download
 * directory, with progress shown on the bar. A valid APK is installed and the app then exits.
 * Every failure path goes through failDownload, and onDestroy disposes the running main download
 * and clears the listener.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.config.DownloadPaths
import appupdate.MarketLauncher
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.PopupAppUpdateBinding
import com.lxj.xpopup.core.CenterPopupView
import download.DownloadProgress
import java.io.File
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.toast.ToastUtils2

class AppUpdateXPopup(context: Context) : CenterPopupView(context) {

    /**
     * A lateinit property, so reading it in onCreate or a click handler before setUpdateInfo
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mUpdateInfoBean: AppVersionBean
    private var downloadListener: OnDownloadListener? = null
    private var binding: PopupAppUpdateBinding? = null
    /**
     * Disposes the main download subscription. startDownload sets it, and onDestroy runs it and
     * clears it.
     */
    private var cancelDownload: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_app_update
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = PopupAppUpdateBinding.bind(popupImplView)
        binding?.apply {
            tvDownload.setOnClickListener {
                onUpdateClick(it)
            }
            tvCancel.setOnClickListener {
                onCancelClick(it)
            }
            // The cancel button shows only when forceFlag is 0, so any other value leaves no
            // in-dialog way to skip the update.
            tvCancel.visibility = if (mUpdateInfoBean.forceFlag == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A lastVersion of "340" reads as 3.4.0 here, through formatVersionName.
            tvUpdateInfo.text = "是否更新到" + formatVersionName(mUpdateInfoBean.lastVersion) + "版本"
            tvUpdateContent.text = mUpdateInfoBean.updateContent
            pbDownload.progress = 0
            pbDownload.max = 100
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an unfinished download, so its progress and result callbacks no longer reach this
        // popup.
        cancelDownload?.invoke()
        cancelDownload = null
        setOnDownloadListener(null)
    }

    private fun onUpdateClick(view: View) {
        if (mUpdateInfoBean.isAppMarketDownload) {
            MarketLauncher.openMarket(context)
        } else {
            prepareDownload()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun prepareDownload() {
        binding?.let {
            // A null or empty address fails at once, which shows the error toast and dismisses the
            // dialog.
            if (mUpdateInfoBean.downloadAddress.isNullOrEmpty()) {
                failDownload()
                return
            }
            // Swaps the buttons for the progress bar and hides cancel for the rest of the
            // download.
            it.layoutDownload.visibility = View.INVISIBLE
            it.pbDownload.visibility = View.VISIBLE
            it.tvCancel.visibility = View.GONE
            startDownload()
        }
    }

    @SuppressLint("CheckResult")
    private fun startDownload() {
        FileUtils.createOrExistsDir(DownloadPaths.downloadDir())
        // The file name comes from the download address. The `!!` relies on the non-empty check in
        // prepareDownload.
        val apkPath = DownloadPaths.downloadDir() + File.separator + DownloadPaths.fileName(mUpdateInfoBean.downloadAddress!!)

        val fileExists = FileUtils.isFileExists(apkPath)

        // An earlier file that still parses as an APK is installed without downloading again. A
        // file that does not parse is overwritten by the new download.
        if (fileExists && AppUtils.getApkInfo(apkPath) != null) {
            AppUtils.installApp(apkPath)
            AppUtils.exitApp()
            return
        }

        val disposable = ApiRequests.download(mUpdateInfoBean.downloadAddress!!)
            .saveTo(apkPath)
            .onProgress { updateDownloadProgress(it) }
            .subscribe({ onDownloadFileReady(it) }, { onDownloadError(it) })
        cancelDownload = { disposable.dispose() }
    }

    private fun updateDownloadProgress(progress: DownloadProgress) {
        binding?.let {
            it.pbDownload.progress = progress.progress
        }
    }

    @SuppressLint("CheckResult")
    fun startFallbackDownload() {
        FileUtils.createOrExistsDir(DownloadPaths.downloadDir())
        val apkFileName = DownloadPaths.downloadDir() + File.separator + "partner_v3.4.93.apk"
        ApiRequests.download("https://cdn.example/static/apk/3049300/partner_v3.4.93.apk")
            .saveTo(apkFileName)
            .onProgress { updateFallbackProgress(it) }
            .subscribe({ onFallbackFileReady(it) }, { onFallbackDownloadError(it) })
    }

    private fun updateFallbackProgress(progress: DownloadProgress) {
        binding?.let {
            it.pbDownload.progress = progress.progress
        }
    }

    /**
     * The saved file counts as valid only if AppUtils can read APK info from it. Otherwise the
     * dialog fails and closes.
     */
    private fun onDownloadFileReady(filePath: String) {
        if (isValidApk(File(filePath))) {
            AppUtils.installApp(filePath)
            AppUtils.exitApp()
        } else {
            failDownload()
        }
    }

    private fun onFallbackFileReady(filePath: String) {
        if (isValidApk(File(filePath))) {
            AppUtils.installApp(filePath)
            AppUtils.exitApp()
        } else {
            failDownload()
        }
    }

    private fun onDownloadError(error: Throwable) {
        failDownload()
    }

    private fun onFallbackDownloadError(error: Throwable) {
        failDownload()
    }

    /**
     * Both conditions must hold, a non-null file and readable APK info.
     */
    private fun isValidApk(apkFile: File?): Boolean {
        val apkInfo = AppUtils.getApkInfo(apkFile)
        return apkFile != null && apkInfo != null
    }

    /**
     * The listener is called before the toast and dismiss, so it still gets the failure before
     * onDestroy clears it.
     */
    private fun failDownload() {
        downloadListener?.onDownloadFailed()
        ToastUtils2.show("下载安装包出错，请稍后重试")
        dismiss()
    }

    fun setOnDownloadListener(listener: OnDownloadListener?) {
        downloadListener = listener
    }

    fun setUpdateInfo(appVersionBean: AppVersionBean) {
        mUpdateInfoBean = appVersionBean
    }

    interface OnDownloadListener {
        fun onDownloadFailed()
    }

    /**
     * Puts dots before the last three digits of a version code, e.g. "340" becomes "3.4.0".
     */
    fun formatVersionName(versionCode: String?): String {
        // A null or empty code gives an empty string.
        if (versionCode.isNullOrEmpty()) return ""
        
        var count = versionCode.length
        val versionName = StringBuilder(versionCode)
        
        // Dots go in from the right, one position further left each pass, and the loop stops
        // before index 0. For example, "3049300" becomes "3049.3.0.0", "34" becomes "3.4", and "5"
        // stays "5".
        for (i in 0..2) {
            count--
            if (count <= 0) break
            versionName.insert(count, ".")
        }
        
        return versionName.toString()
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }
}
