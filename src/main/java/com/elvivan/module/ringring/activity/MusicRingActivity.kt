/*
 * Opens the music ring page. With no stored mobile number it starts the login; otherwise it asks
 * the ring-info presenter for the ring and, once that arrives, loads its subscribe page. The view
 * properties all come from the ActivityRingSubscribeBinding.
 */
package com.elvivan.module.ringring.activity

import android.view.View
import android.widget.ProgressBar
import app.toast.ToastUtils2
import app.user.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.module.ringring.databinding.ActivityRingSubscribeBinding
import com.github.lzyzsd.jsbridge.BridgeWebView
import dagger.hilt.android.AndroidEntryPoint
import ring.presenter.RingInfoPresenter

/**
 * 音乐彩铃开通页：登录后直接打开彩铃订阅页，无权益弹窗
 */
@Route(path = "/ring/MusicRingActivity")
@AndroidEntryPoint
class MusicRingActivity : Hilt_MusicRingActivity<ActivityRingSubscribeBinding>() {

    override val progressBar: ProgressBar? get() = mBinding.progressBar
    override val loadingView: View? get() = mBinding.loadingView
    override val errorView: View? get() = mBinding.errorView
    override val webView: BridgeWebView? get() = mBinding.webView
    override val reloadButton: View? get() = mBinding.reloadButton
    override val closeButton: View? get() = mBinding.closeButton

    override fun initView() {
        setBaseTitleName("音乐彩铃")
        // An empty mobile number is the case that starts the login instead of the lookup.
        if (UserInfoManager.mobile.isEmpty()) {
            startLogin()
        } else {
            (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadRingInfo()
        }
    }

    override fun onRingInfoLoaded(ringInfo: RingInfoBean?) {
        // A null result shows a toast and ends the page; the return keeps it from the loading
        // step.
        if (ringInfo == null) {
            ToastUtils2.show("暂无可开通的彩铃")
            finishWithResult()
            return
        }
        this.ringInfo = ringInfo
        loadSubscribeUrl(ringInfo)
    }
}
