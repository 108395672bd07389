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

    @Inject
    lateinit var mAIChatVipPackageAdapter: AIChatVipPackageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态栏适配
        ImmersionBar.setTitleBar(this, mBinding.titleLayout)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
        // mBinding and the lateinit adapter are first read here, after super.onCreate has run;
        // reading the adapter before it is assigned throws.
        setupPackageList()
    }

    override val singleWxPayLayout: View
        get() = mBinding.singleWxPay

    override val wxPayLayout: View
        get() = mBinding.wxPayLayout

    override val aliPayLayout: View
        get() = mBinding.aliPayLayout

    override val paymentAgreementText: TextView
        get() = mBinding.paymentAgreement

    override val paymentAgreementCheckbox: View
        get() = mBinding.paymentAgreementCheckbox

    override val paymentAgreementDescView: View
        get() = mBinding.paymentAgreementDesc

    override val startPayButton: TextView
        get() = mBinding.startPay

    override val pageFinishView: View
        get() = mBinding.pageFinish

    override val packageRecyclerView: RecyclerView
        get() = mBinding.packageRecyclerView


    override val basePackageAdapter: BasePackageAdapter<*>
        get() = mAIChatVipPackageAdapter
    /**
     * This screen has no fallback views, so all four fallback members always return null.
     */
    override val fallbackView: View?
        get() = null
    override val fallbackTextView: TextView?
        get() = null
    override val fallbackImage: AppCompatImageView?
        get() = null
    override val fallbackCheckboxText: TextView?
        get() = null
    /**
     * Both colors are "#RRGGBB" strings.
     */
    override val highlightColor: String
        get() = "#999999"
    override val normalColor: String
        get() = "#333333"

    fun setupPackageList() {
        mBinding.packageRecyclerView.apply {
            // Packages scroll sideways in a single row. The decoration paints transparent gaps
            // sized from dp_8 and dp_16.
            layoutManager = LinearLayoutManager(this@AiChatVipCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAIChatVipPackageAdapter
            val space = SpacesItemDecoration(this@AiChatVipCenterActivity, 0)
            space.setDividerStyle(
                com.ai.chat.R.color.transparent, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_16,
                me.charity.core.R.dimen.dp_16
            )
            this.addItemDecoration(space)
        }
        // The result comes back through showVideos.
        presenter.loadVideos()
    }

    override fun showVideos(vipCenterVideoBeanList: List<VipCenterVideoBean>) {
        if (vipCenterVideoBeanList.isNotEmpty()) {
            // Only the first video's materialUrl becomes the cover. An empty list returns without
            // touching the cover, so whatever it already shows stays.
            ImageBinder.loadImage(mBinding.coverPic, vipCenterVideoBeanList[0].materialUrl)
        }
    }
}
