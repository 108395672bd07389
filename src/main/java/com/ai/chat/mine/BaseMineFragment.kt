package com.ai.chat.mine

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elvivan.module.basepage.fragment.BaseMineBindingFragment
import contract.MineContract

/**
 * The AI skin's "My" page base: the views the skin provides go to the basepage menu host's slots;
 * the slots the skin has no view for stay empty.
 */
abstract class BaseMineFragment<VB : ViewBinding> : BaseMineBindingFragment<VB>(), MineContract.ViewProvider {

    override fun getOrderView(): View? = memberCenterView

    override fun getRenewView(): View? = loginView

    override fun getCancelAccountView(): View? = logoffView

    override fun getRefreshView(): View? = checkVersionView

    override fun getFeedbackView(): View? = userReportView

    override fun getCommonProblemView(): View? = null

    override fun getUnsubscribeView(): View? = null

    override fun getServiceView(): View? = null
}
