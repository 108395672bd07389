/*
 * Shows the user profile page and hands its bound views to MineContract.ViewProvider, with header,
 * footer and empty state left null. When user info arrives as a JSON string, onUserInfoLoaded
 * parses it and sets the avatar, name, member title image and member texts according to the member
 * flag. Clicks on the three entries registered in initListener are handled in onClick. There they
 * either open a route or ask the user operate service for a web page.
 */
package com.ai.chat.mine

import android.view.View
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiChatUserInfoBean
import com.ai.chat.databinding.FragmentAiChatMineBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import contract.MineContract
import app.servicecenter.ServiceCenterHelper
import imageloader.ImageBinder
import app.navigation.RouteNavigator

@AndroidEntryPoint
@Route(path = "/chat/mine/MineFragment")
class MineFragment : Hilt_MineFragment<FragmentAiChatMineBinding>(), MineContract.ViewProvider {
    /**
     * No header, footer or empty state view is supplied to the contract.
     */
    override val headerView: View? = null

    override val footerView: View? = null

    override val emptyStateView: View? = null

    override val memberCenterView: View
        get() = mBinding.startMemberCenter

    override val checkVersionView: View
        get() = mBinding.startCheckVersion

    override fun getLogoutView(): View
        = mBinding.startLogout

    override val logoffView: View
        get() = mBinding.startLogoff

    override val loginView: View
        get() = mBinding.startLogin

    override fun getContactServiceView(): View
        = mBinding.startContactService

    override val userReportView: View
        get() = mBinding.userReport

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status bar text is applied after the parent's immersion bar setup.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initListener() {
        super.initListener()
        // Only these three views send clicks to this fragment's onClick; the other views exposed
        // through the getters are not registered here.
        setOnClickListener(
            mBinding.startMyCreation,
            mBinding.startPrivacyPolicy,
            mBinding.startTermsOfUse
        )
    }

    override fun getFilingInfoView(): View {
        return mBinding.filingInfo
    }

    override fun onUserInfoLoaded(userInfo: String?) {
        super.onUserInfoLoaded(userInfo)
        //解析用户信息
        val userInfoBean = Gson().fromJson(userInfo, AiChatUserInfoBean::class.java) ?: return
        mBinding.let {
            //用户头像
            ImageBinder.loadImage(it.userAvatar, userInfoBean.userAvatar)
            //用户名
            it.userName.text = userInfoBean.userShowName
            //根据是否是会员切换开通会员标题图
            ImageBinder.loadImage(
                view = it.openMemberTitlePic,
                data = if (userInfoBean.memberFlag) R.mipmap.ic_mine_member_title else R.mipmap.ic_mine_open_member_title
            )
            //根据是否是会员展示会员信息/引导开通会员文案
            it.memberSubtitle.text = if (userInfoBean.memberFlag) {
                // For members, a null or empty expireDate is shown as a lifetime membership.
                // Otherwise the text shows expireShowDate, not expireDate itself.
                if (userInfoBean.expireDate.isNullOrEmpty())
                    "您已开通终身会员" else "会员有效期至："+userInfoBean.expireShowDate
            } else {
                "开通会员解锁功能"
            }
            //根据是否是会员展示“查看权益”/“开通”文案
            it.startMemberCenter.text = if (userInfoBean.memberFlag) "查看权益" else "开通"
        }

    }

    @ClickGuard
    override fun onClick(view: View) {
        when (view.id) {
            R.id.start_my_creation -> {
                RouteNavigator.navigate(
                    "/chat/mine/OneKeyVideoManageActivity")
            }
            // If getUserOperateService returns null the tap does nothing. Terms of use and privacy
            // policy differ only in the page argument, 1 versus 2.
            R.id.start_terms_of_use -> ServiceCenterHelper.getUserOperateService(this)
                ?.startToWebViewPage(requireActivity(), 1)

            R.id.start_privacy_policy ->  ServiceCenterHelper.getUserOperateService(this)
                ?.startToWebViewPage(requireActivity(), 2)

        }
    }
}
