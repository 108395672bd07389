/*
 * Concrete default VIP page. Injection comes from Hilt_VIPCenterActivity, ARouter reaches it at
 * VipRoutes.vipCenterPath, and the type arguments fix VipActivityVipCenterBinding,
 * SubscriptionListener and VipGoodsPresenter for the base. Its body only maps each view the base
 * asks for onto a field of mBinding.
 */
package com.elvivan.lib_vip.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.vip.SubscriptionCallbacks
import app.vip.presenter.VipGoodsPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.lib_vip.databinding.VipActivityVipCenterBinding
import constants.VipRoutes
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description : vip 中心 activity（默认会员页）
 */
@AndroidEntryPoint
@Route(path = VipRoutes.vipCenterPath)
class VIPCenterActivity :
    Hilt_VIPCenterActivity<
            VipActivityVipCenterBinding,
            SubscriptionCallbacks.SubscriptionListener,
            VipGoodsPresenter>() {

    /**
     * Each getter reads mBinding on every call instead of caching, so it returns the view from
     * whatever binding the base holds at that moment.
     */
    override fun getRecordLayout(): View = mBinding.recordLayout

    override fun getRecordAvatarView(): AppCompatImageView = mBinding.recordAvatar

    override fun getRecordContentView(): TextView = mBinding.recordContent

    override fun getRecordTimeView(): TextView = mBinding.recordTime

    override fun getPackageRecyclerView(): RecyclerView = mBinding.packageRecyclerView

    override fun getWechatPayView(): View = mBinding.wxPayLayout

    override fun getAliPayView(): View = mBinding.aliPayLayout

    override fun getWechatOnlyView(): View = mBinding.singleWxPay

    override fun getAliOnlyView(): View = mBinding.singleAliPay

    override fun getAgreementCheckView(): View = mBinding.paymentAgreementCheckbox

    override fun getAgreementTextView(): TextView = mBinding.paymentAgreement

    override fun getRuleInfoView(): View = mBinding.paymentAgreementDesc

    override fun getPayButton(): TextView = mBinding.startPay

    override fun getBackView(): View = mBinding.pageFinish
}
