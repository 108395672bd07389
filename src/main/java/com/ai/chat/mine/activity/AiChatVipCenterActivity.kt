/*
 * Runs the VIP purchase screen. The getter overrides give the base activity the payment,
 * agreement, back and package-list views from mBinding, along with the injected package adapter
 * and two agreement text colours. onCreate first calls super, then sets up the status bar, then
 * calls setupPackageList. setupPackageList lays out a horizontal package list and ends by asking
 * the presenter for videos. showVideos then uses only the first returned entry, as the cover
 * image.
 */
package com.ai.chat.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.bean.VipCenterVideoBean
import com.ai.chat.databinding.ActivityAiChatVipCenterBinding
import com.ai.chat.mine.adapter.AIChatVipPackageAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_vip.adapter.BasePackageAdapter
import contract.VipVideoContract
import imageloader.ImageBinder
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.video.task.VipCenterVideoPresenter
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description : vip 中心 activity
 */
@AndroidEntryPoint
@Route(path = "/chat/mine/AiChatVipCenterActivity")
class AiChatVipCenterActivity :
    Hilt_AiChatVipCenterActivity<
            ActivityAiChatVipCenterBinding,
            VipVideoContract.VipVideoView,
            VipCenterVideoPresenter>(),
    VipVideoContract.VipVideoView {

    /**
     * Hilt injects this adapter. The same instance is set on the package list in setupPackageList
     * and is returned by getCustomPackageAdapter, so both work on one data set.
     */
    @Inject
    lateinit var mAIChatVipPackageAdapter: AIChatVipPackageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态栏适配
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        // The dark status-bar font setting takes effect only when init() runs at the end of this
        // chain.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
        setupPackageList()
    }

    override fun getWechatOnlyView(): View
        = mBinding.singleWxPay

    override fun getWechatPayView(): View
        = mBinding.wxPayLayout

    override fun getAliPayView(): View
        = mBinding.aliPayLayout

    override fun getAgreementTextView(): TextView
        = mBinding.paymentAgreement

    override fun getAgreementCheckView(): View
        = mBinding.paymentAgreementCheckbox

    override fun getRuleInfoView(): View
        = mBinding.paymentAgreementDesc

    override fun getPayButton(): TextView
        = mBinding.startPay

    override fun getBackView(): View
        = mBinding.pageFinish

    override fun getPackageRecyclerView(): RecyclerView
        = mBinding.packageRecyclerView


    override fun getCustomPackageAdapter(): BasePackageAdapter<*>
        = mAIChatVipPackageAdapter
    /**
     * This screen has no opening-record views, so all four record members always return null.
     */
    override fun getRecordLayout(): View?
        = null
    override fun getRecordTimeView(): TextView?
        = null
    override fun getRecordAvatarView(): AppCompatImageView?
        = null
    override fun getRecordContentView(): TextView?
        = null
    /**
     * Both colours are returned as #RRGGBB strings. #999999 is the lighter grey of the two.
     */
    override fun getAgreementLinkColorValue(): String
        = "#999999"
    override fun getAgreementNormalColorValue(): String
        = "#333333"

    /**
     * Sets the list to scroll horizontally, attaches the injected adapter and adds a spacing
     * decoration, then starts the video load. RecyclerView adds up the offsets of all its
     * decorations, so calling this a second time would double the gaps.
     */
    fun setupPackageList() {
        mBinding.packageRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AiChatVipCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAIChatVipPackageAdapter
            val space = SpacesItemDecoration(this@AiChatVipCenterActivity, 0)
            // Passes one transparent colour and three dimension resources, named 8dp, 16dp and
            // 16dp. SpacesItemDecoration decides which edge each one applies to.
            space.setParam(
                com.ai.chat.R.color.transparent, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_16,
                me.charity.core.R.dimen.dp_16
            )
            this.addItemDecoration(space)
        }
        // The list is fully set up before this load starts. showVideos is the view callback for
        // the video list.
        mVipCenterPresenter.loadVideos()
    }

    /**
     * Only the first bean's materialUrl is used, as the cover. An empty list leaves the cover as
     * it is, because the guard skips the [0] access that would otherwise throw.
     */
    override fun showVideos(vipCenterVideoBeanList: List<VipCenterVideoBean>) {
        if (vipCenterVideoBeanList.isNotEmpty()) {
            ImageBinder.loadImage(mBinding.coverPic, vipCenterVideoBeanList[0].materialUrl)
        }
    }
}
