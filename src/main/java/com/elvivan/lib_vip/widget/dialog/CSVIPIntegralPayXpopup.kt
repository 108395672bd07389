/*
 * Integral-pay popup that supplies its own layout to the shared base dialog. The base class reads
 * the pay button, details, payment-option views, bottom text and list adapter through the
 * overridden getters. onCreate wires the horizontal list to that same adapter before the base
 * onCreate runs.
 */
package com.elvivan.lib_vip.widget.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsvipXpopupIntgeralPayBinding
import com.elvivan.lib_vip.widget.adapter.BaseIntegeralPayAdapter
import com.elvivan.lib_vip.widget.adapter.IntegeralPayAdapter
import entity.ItemSelectedEntity
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.vip.PointsModule

/**
 * 积分支付弹窗
 */
class CSVIPIntegralPayXpopup(context: Context) :
    CSVIPBaseIntegeralPayXpopup(context),
    PointsModule.PointsListener {

    private val mAdapter: IntegeralPayAdapter by lazy { IntegeralPayAdapter() }

    /**
     * Returns the same lazy instance the recycler view gets in onCreate, cast to the base adapter
     * type the parent class expects.
     */
    override val adapter: BaseIntegeralPayAdapter<ItemSelectedEntity, *>?
        get() = mAdapter as BaseIntegeralPayAdapter<ItemSelectedEntity, *>

    override val startPayBtnView: View? get() = mBinding.startPayBtn

    override val purchaseDetailsView: View? get() = mBinding.purchaseDetails

    override val wxPayView: View? get() = mBinding.wxPay

    override val aliPayView: View? get() = mBinding.aliPay

    override val bottomTextView: AppCompatTextView? get() = mBinding.bottomText

    /**
     * Binds to popupImplView on first access, so none of the view getters may be read before the
     * implementation layout is inflated.
     */
    private val mBinding by lazy { CsvipXpopupIntgeralPayBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.csvip_xpopup_intgeral_pay

    override fun onCreate() {
        mBinding.recyclerView.apply {
            adapter = this@CSVIPIntegralPayXpopup.mAdapter
            layoutManager =
                LinearLayoutManager(this@CSVIPIntegralPayXpopup.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacesItemDecoration(this@CSVIPIntegralPayXpopup.context, 0).apply {
                    setParam(
                        com.elvivan.module.common_new.R.color.transparent,
                        me.charity.core.R.dimen.dp_15,
                        me.charity.core.R.dimen.dp_15,
                        me.charity.core.R.dimen.dp_15
                    )
                }
            )
        }
        // Called last so the list already has its adapter, layout manager and decoration when the
        // base class's onCreate runs.
        super.onCreate()
    }
}
