package com.ai.chat.mine

import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.servicecenter.ServiceCenterHelper
import com.elvivan.module.basepage.fragment.BaseMineBindingFragment
import contract.MineContract

/**
 * The AI skin's "My" page base: the views the skin provides go to the basepage menu host's slots;
 * the slots the skin has no view for stay empty. The member-centre entry ("开通" / "查看权益") shows to
 * members and non-members alike and opens the VIP page; the user is loaded again each time the page
 * shows, so a login, bind or log-out made on another screen shows on return.
 */
abstract class BaseMineFragment<VB : ViewBinding> : BaseMineBindingFragment<VB>(), MineContract.ViewProvider {

    override fun initView() {
        super.initView()
        memberCenterView?.setOnClickListener {
            ServiceCenterHelper.getUserOperateService(this)?.startToVipPage(requireActivity(), bundleOf("orderFrom" to "mine"))
        }
    }

    override fun shouldSkipLoad(): Boolean = false

    override fun getOrderView(): View? = null

    override fun getRenewView(): View? = loginView

    override fun getCancelAccountView(): View? = logoffView

    override fun getRefreshView(): View? = checkVersionView

    override fun getFeedbackView(): View? = userReportView

    override fun getCommonProblemView(): View? = null

    override fun getUnsubscribeView(): View? = null

    override fun getServiceView(): View? = null
}
