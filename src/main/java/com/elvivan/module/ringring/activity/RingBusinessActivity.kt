/*
 * Drives a ring subscription flow: on start it loads ring info and goods details through
 * RingInfoPresenter when a user token exists, then reacts to the presenter's callbacks. Leaving
 * the page, by back press or customFinish, either finishes or, when orderType is non-zero, starts
 * a goods order directly or through a popup. Payment goes through VipPayPresenter and an Alipay
 * sign intent, whose return starts order polling. Cancelled, failed or declined steps fall back to
 * an optional reward-ad popup when mIsHaveAdv is set, and the ad listener then either exchanges
 * the function or finishes. Most exits go through finishWithResult or finishWithSuccess, which set
 * the activity result before finishing.
 */
package com.elvivan.module.ringring.activity

import android.app.Activity
import aspect.ClickGuard
import app.config.SwitchConfigManager
import app.http.HttpHeaderStore
import app.pay.VipPayPresenter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.elvivan.export_module_servicecenter.interfaces.IServiceCenter
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_login.oneKey.OneKeyLoginHelper
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.ringring.databinding.ActivityRingBinding
import com.elvivan.module.ringring.widget.dialog.RingAdXpopup
import com.elvivan.module.ringring.widget.dialog.RingXpopup
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager
import app.toast.ToastUtils2
import ring.presenter.RingInfoPresenter
import app.navigation.RouteNavigator
import viewext.setVisible
import launcher.LaunchBuilder
import contract.RingBusinessContract

@Route(path = "/ring/RingBusinessActivity")
@AndroidEntryPoint
class RingBusinessActivity :
    Hilt_RingBusinessActivity<ActivityRingBinding>(),
    RingBusinessContract.View {
    /**
     * Filled from the route extras by the generated injector. When non-empty, leaving the page
     * shows the goods popup instead of ordering directly, and report events use the pop variant of
     * their names.
     */
    @Autowired(name = "popImageUrl")
    @kotlin.jvm.JvmField
    var mPopImageUrl: String? = null

    /**
     * Goods id passed to loadGoodsDetail; null is sent as "0".
     */
    @Autowired(name = "goods_id")
    @kotlin.jvm.JvmField
    var mGoodsId: String? = null

    /**
     * When false, showRewardAdOrFinish skips the ad popup and finishes at once.
     */
    @Autowired(name = "isLoadJiLiAd")
    @kotlin.jvm.JvmField
    var mIsHaveAdv: Boolean = false

    /**
     * Copied into the result bundle by finishWithResult; nothing in this class assigns it.
     */
    var successType = 0

    /**
     * Set by the reward listener's onRewardArrived and read in onAdClose to choose between
     * exchanging the function and finishing.
     */
    private var rewardArrived: Boolean = false

    /**
     * On success both loads are repeated as in initView, with showOrder false so onGoodsLoaded
     * only caches the goods.
     */
    override fun oneKeyLogin() {
        OneKeyLoginHelper(this)
            .setResultCallback { success ->
                if (success) {
                    (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadRingInfo()
                    (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadGoodsDetail(
                        mGoodsId ?: "0",
                        false
                    )
                } else {
                    onOneKeyLoginFailed()
                }
            }
            .startOneKeyLogin()
    }

    private fun finishWithResult() {
        // orderType 0 marks the VIP status as changed and returns RESULT_OK; any other value
        // returns RESULT_CANCELED, with the same extras either way.
        UserInfoManager.setVipStatusChanged(orderType == 0)
        val data = bundleOf("type" to "1", "successType" to successType)
        setResult(
            if (orderType == 0) {
                Activity.RESULT_OK
            } else {
                Activity.RESULT_CANCELED
            },
            Intent().apply {
                putExtras(data)
            }
        )
        finish()
    }

    /**
     * Unlike finishWithResult, it always returns RESULT_OK with successType fixed at 1 and leaves
     * the VIP flag untouched.
     */
    private fun finishWithSuccess() {
        val data = bundleOf("type" to "1", "successType" to 1)
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtras(data)
            }
        )
        finish()
    }

    /**
     * Back presses also reach this through onBackPressed. With orderType non-zero and no popup
     * image the order starts directly; with an image the popup asks first.
     */
    @ClickGuard(3000L)
    override fun customFinish() {
        // 按订单类型决定先展示商品还是直接结束
        if (orderType != 0) {
            if (mPopImageUrl.isNullOrEmpty()) {
                showGoodsOrder(true)
            } else {
                showGoodsPopup()
            }
        } else {
            finishWithResult()
        }
    }

    override fun initView() {

        // Runs before the token check, so it happens whether or not the user is logged in.
        launchOrderPage()

        // Without a token the empty page is shown and no loads start. A logged-in user gets both
        // loads, the goods one with showOrder false so it only caches goodsBean.
        if (UserInfoManager.userToken.isNullOrEmpty()) {
            showEmptyRingPage()
        } else {
            (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadRingInfo()
            (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadGoodsDetail(
                mGoodsId ?: "0",
                false
            )
        }
    }

    /**
     * super is not called, so a system back press never finishes the page directly; customFinish
     * decides.
     */
    override fun onBackPressed() {
        customFinish()
    }

    override fun getWebView(): BridgeWebView? = mBinding.webView

    override fun getRingPageView(): View? = mBinding.ringpageView

    override fun getLoadingView(): View? = mBinding.loadingView

    override fun getProgressBar(): ProgressBar? = mBinding.progressBar

    override fun getErrorView(): View? = mBinding.errorView

    override fun getEmptyView(): View? = mBinding.emptyView

    /**
     * Built on first use with mPopImageUrl as it is at that moment. Accepting starts the order;
     * declining falls back to the reward ad or finish.
     */
    private val ringPopup: RingXpopup by lazy {
        RingXpopup(this).apply {
            setImageUrl(mPopImageUrl)
            setRingOpenBlock { result ->
                if (result) {
                    showGoodsOrder(true)
                } else {
                    showRewardAdOrFinish()
                }
            }
        }
    }

    /**
     * Cached by onGoodsLoaded. It stays null until the goods load returns, which makes
     * showGoodsOrder either fetch the goods or give up.
     */
    private var goodsBean: GoodsListBean? = null

    /**
     * With no cached goods and showLoading true, it requests the goods with showOrder true, so
     * onGoodsLoaded calls back here with showLoading false. If the goods are still null then, it
     * falls to the ad or finish instead of requesting again.
     */
    private fun showGoodsOrder(showLoading: Boolean) {
        if (goodsBean == null) {
            if (showLoading) {
                (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadGoodsDetail(
                    mGoodsId ?: "0",
                    true
                )
            } else {
                showRewardAdOrFinish()
            }
            return
        }

        //上报
        val goodsTitle = if (mPopImageUrl.isNullOrEmpty()) "new_goods_no_pop.order" else "new_goods_pop.order"
        ServiceCenterHelper.getMobClickAgentService(this@RingBusinessActivity)
            ?.onEvent(this@RingBusinessActivity, goodsTitle)

        (mPresenterMap[VipPayPresenter::class.java.name] as VipPayPresenter?)?.let {
            // The cached goods fields map straight onto the Alipay order request, and the order
            // type is fixed to member.
            it.requestAliPayOrder(
                amount = goodsBean!!.realPrice,
                goodsId = goodsBean!!.id,
                discountAmount = goodsBean!!.discountAmount,
                type = "member",
                subType = goodsBean!!.gType,
                isSubscibe = goodsBean!!.isSubscribe
            )
        }
    }

    /**
     * Created on the first showRingPage. It is bound to this lifecycle and given its listener
     * before any ad is shown.
     */
    private val rewardAdManager: GMRewardADManager by lazy {
        GMRewardADManager().apply {
            bindLifecycle(this@RingBusinessActivity.lifecycle)
            init(UserInfoManager.uuid, HttpHeaderStore.getToken())
            setRewardListener(RewardAdListener(this@RingBusinessActivity, this))
        }
    }

    /**
     * Holds the activity and its manager so the ad callbacks can update rewardArrived, show the
     * cached ad, and finish or exchange.
     */
    private class RewardAdListener(
        private val activity: RingBusinessActivity,
        private val manager: GMRewardADManager
    ) : GMRewardADManager.RewardListener {

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            // An invalid reward sets the flag to false, so onAdClose then finishes.
            activity.rewardArrived = isRewardValid
            ServiceCenterHelper.getMobClickAgentService(this)
                ?.onEvent(activity, "video_ad.show.complete")
        }

        /**
         * The exchange path needs onRewardArrived to have reported a valid reward before the
         * close.
         */
        override fun onAdClose() {
            if (activity.rewardArrived) {
                (activity.mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)
                    ?.exchangeFunction(activity.mFunctionId)
            } else {
                activity.finishWithResult()
            }
        }

        override fun onAdShow() {
            ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(
                activity,
                "video_ad.show"
            )
            activity.hideLoadingView()
        }

        /**
         * Errors hide the loading shown by showRingPage and end the page.
         */
        override fun onError(code: Int, message: String?) {
            com.blankj.utilcode.util.LogUtils.e("adv onError")
            activity.hideLoadingView()
            activity.finishWithResult()
        }

        override fun onVideoError() {
            com.blankj.utilcode.util.LogUtils.e("adv onVideoError")
            activity.hideLoadingView()
            activity.finishWithResult()
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            // The ad is shown as soon as it is cached.
            manager.showCachedAd(activity)
        }
    }

    /**
     * A login result of RESULT_OK repeats both loads as in initView; any other code ends the page
     * through finishWithResult.
     */
    override fun onNeedLogin() {
        val launcher = this@RingBusinessActivity.mStartActivityLauncher
        RouteNavigator.navigateForResult(
            this@RingBusinessActivity,
            "/login/RingLoginActivity",
            launcher,
            { code, data ->
                if (code == RESULT_OK) {
                    // 登录成功，重新加载数据
                    (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadRingInfo()
                    (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadGoodsDetail(
                        mGoodsId ?: "0",
                        false
                    )
                } else {
                    finishWithResult()
                }
            }
        )
    }

    private fun showGoodsPopup() {
        // The lazy popup is reused, so a call while it is already showing returns early.
        if (ringPopup.isShow) return

        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(
            this,
            "new_goods_pop"
        )

        // Back presses and outside taps cannot dismiss it, so the user has to choose inside the
        // popup.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ringPopup)
            .show()
    }

    /**
     * 支付成功
     */
    override fun paySuccess() {
        val goodsTitle =
            if (mPopImageUrl.isNullOrEmpty()) "new_goods_no_pop.pay" else "new_goods_pop.pay"
        ServiceCenterHelper.getMobClickAgentService(this)
            ?.onEvent(this, goodsTitle)

        // Runs before finishWithResult, whose result code still depends on orderType.
        updatePayStatus(0)

        ToastUtils2.showToast("开通成功")
        finishWithResult()
    }

    /**
     * 支付取消
     */
    override fun payCancel() {
        // With orderType 0 a cancelled payment leaves the page as it is.
        if (orderType == 0) return
        showRewardAdOrFinish()
    }

    /**
     * 支付失败
     */
    override fun payFailed() {
        // Same rule as payCancel: orderType 0 stays, any other value goes to the ad fallback.
        if (orderType == 0) return
        showRewardAdOrFinish()
    }

    /*----广告相关---*/
    private val adPopup: RingAdXpopup by lazy {
        // Accepting leads to showRingPage and the reward ad; declining finishes.
        RingAdXpopup(this).apply {
            setBlock { result ->
                if (result) {
                    showRingPage()
                } else {
                    finishWithResult()
                }
            }
        }
    }

    /**
     * Fallback after a declined, cancelled or failed order step. With ads off it finishes at once,
     * and a popup already open is not shown twice.
     */
    private fun showRewardAdOrFinish() {
        if (!mIsHaveAdv) {
            finishWithResult()
            return
        }

        if (adPopup.isShow) return

        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(adPopup)
            .show()
    }

    private fun showRingPage() {
        // The loading view stays until the listener's onAdShow, onError or onVideoError hides it.
        showLoading("")
        mBinding.ringpageView.setVisible(true)

        //showVideo
        rewardAdManager.showAd(this@RingBusinessActivity, "")
    }

    private fun launchOrderPage() {
        LaunchBuilder().apply {
            setWords(mutableListOf(""))
            launch(
                this@RingBusinessActivity,
                SwitchConfigManager.isScreenRecordingOn,
                SwitchConfigManager.innerTestUrl
            )
        }
    }

    /*---支付宝签约---*/
    override fun signedSuccess() {
        // Same reporting, status update and ending as paySuccess.
        val goodsTitle =
            if (mPopImageUrl.isNullOrEmpty()) "new_goods_no_pop.pay" else "new_goods_pop.pay"
        ServiceCenterHelper.getMobClickAgentService(this)
            ?.onEvent(this, goodsTitle)

        updatePayStatus(0)

        ToastUtils2.showToast("开通成功")
        finishWithResult()
    }

    /**
     * 跳转支付宝签约，返回后校验订单
     */
    override fun startAliPayAppSign(signString: String?, orderId: String?) {
        // When the Alipay app is missing or the sign string is empty, the sign step is skipped and
        // the ad fallback runs.
        if (!com.blankj.utilcode.util.AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            showRewardAdOrFinish()
            return
        }
        if (signString.isNullOrEmpty()) {
            showRewardAdOrFinish()
            return
        }
        // If the view intent cannot be launched, the exception is caught and the ad fallback runs.
        try {
            mStartActivityLauncher.launch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(signString)
                )
            ) { resultCode, data -> onAliPayResult(resultCode, orderId, data) }
        } catch (e: Exception) {
            showRewardAdOrFinish()
            e.printStackTrace()
        }
    }

    /**
     * The result code and data are not inspected, so any return from Alipay starts polling for
     * orderId.
     */
    private fun onAliPayResult(resultCode: Int, orderId: String?, data: Intent?) {
        showLoading("正在校验订单，请稍后", false)
        // 跳转支付宝后，轮询签约状态
        (mPresenterMap[VipPayPresenter::class.java.name] as VipPayPresenter?)?.resetAndPollOrder(
            orderId,
            isUpgrade = false,
            isSubscibe = true,
            isQuery = true
        )
    }

    override fun onRingInfoLoaded(ringInfo: RingInfoBean?) {
        // With null info, mType 1 shows a toast and finishes without setting a result. Any other
        // type opens the service center's subscribe route, whose result goes to handleOrderResult.
        if (ringInfo == null) {
            //没有订阅铃声
            if (mType == 1) {
                ToastUtils2.showToast("没有订阅信息")
                finish()
                return
            } else {
                // The !! throws if no service center is returned.
                val center: IServiceCenter = ServiceCenterHelper.getServiceCenter(this)!!
                RouteNavigator.navigateForResult(
                    this,
                    center.getSubscribeRoutePath(),
                    mStartActivityLauncher,
                    { code, data -> handleOrderResult(code, data) },
                    bundleOf("orderFrom" to mOrderFrom)
                )
            }
        } else {
            // State is reset before the new info is shown.
            resetRingState()

            showRingInfo(ringInfo)

            // mFunctionId 0 loads the ring info directly; any other id asks the presenter for a
            // popup window using the ring's bizType.
            if (mFunctionId == 0L) {
                loadRingInfoDirect(ringInfo)
            } else {
                (mPresenterMap[RingInfoPresenter::class.java.name] as RingInfoPresenter?)?.loadRingPopWindow(
                    mFunctionId,
                    ringInfo.bizType
                )
            }
        }
    }

    override fun onGoodsLoaded(goods: GoodsListBean?, showOrder: Boolean) {
        // Replaces any earlier value, even with null.
        goodsBean = goods

        if (showOrder) {
            showGoodsOrder(false)
        }
    }

    override fun onSubscribeResult(needShowPopup: Boolean) {
        // true ends with RESULT_OK through finishWithSuccess; false goes through finishWithResult.
        if (needShowPopup) {
            finishWithSuccess()
        } else {
            finishWithResult()
        }
    }

    private fun handleOrderResult(resultCode: Int, data: Intent?) {
        // RESULT_OK is passed on without extras; any other code goes to the ad fallback.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        } else {
            showRewardAdOrFinish()
        }
    }
}
