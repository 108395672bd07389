/*
 * Runs the video ring subscribe or unsubscribe page. initView picks the path from mType, the
 * stored mobile number and mUnSubscribeUrl. onRingInfoLoaded then loads the unsubscribe page,
 * loads the subscribe page, or first asks the presenter for the ring popup of mFunctionId.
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
 * 视频彩铃开通 / 退订页（type 1 为退订，退订地址由 unSubscribe_Url 带入，缺省时取彩铃商品的退订地址）
 */
@Route(path = "/ring/RingSubscribeActivity")
@AndroidEntryPoint
class RingSubscribeActivity : Hilt_RingSubscribeActivity<ActivityRingSubscribeBinding>() {

    override val progressBar: ProgressBar? get() = mBinding.progressBar
    override val loadingView: View? get() = mBinding.loadingView
    override val errorView: View? get() = mBinding.errorView
    override val webView: BridgeWebView? get() = mBinding.webView
    override val reloadButton: View? get() = mBinding.reloadButton
    override val closeButton: View? get() = mBinding.closeButton

    /**
     * A getter, so the presenter map is read at each use rather than once at construction.
     */
    private val ringPresenter get() = mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?

    override fun initView() {
        setBaseTitleName(if (mType == 1) "退订视频彩铃" else "开通视频彩铃")
        // An unsubscribe with a URL already given loads at once, skipping the login check and ring
        // lookup. For example, mType 1 with an empty URL falls through to the login or the lookup.
        if (mType == 1 && !mUnSubscribeUrl.isNullOrEmpty()) {
            loadSubscribeUrl(null)
        } else if (UserInfoManager.mobile.isEmpty()) {
            startLogin()
        } else {
            ringPresenter?.loadRingInfo()
        }
    }

    override fun onRingInfoLoaded(ringInfo: RingInfoBean?) {
        if (ringInfo == null) {
            ToastUtils2.show("暂无可开通的彩铃")
            finishWithResult()
            return
        }
        this.ringInfo = ringInfo
        // With mType 1, the ring's unsubscribe URL overwrites mUnSubscribeUrl before loading.
        if (mType == 1) {
            mUnSubscribeUrl = ringInfo.unSubscribeUrl
            loadSubscribeUrl(ringInfo)
            return
        }
        requestFunctionInfo()
        if (mFunctionId == 0L) {
            loadSubscribeUrl(ringInfo)
        } else {
            ringPresenter?.loadRingPopWindow(mFunctionId, ringInfo.bizType)
        }
    }
}
