/*
 * A bottom popup that lists point packages and places a WeChat or Alipay order for the one chosen.
 * Subclasses supply the adapter and the views. onCreate attaches the presenter, wires the clicks
 * and requests the package list, which comes back through onPointsUpdated. startPay reads the
 * adapter's selection and payType to choose which order request to send. paySuccess sets isPaid
 * before dismissing, and dismiss passes isPaid to payBlock.
 */
package com.elvivan.lib_vip.widget.dialog

import aspect.ClickGuard
import androidx.core.view.isGone
import com.lxj.xpopup.XPopup
import app.vip.PointsModule.PointsListener
import app.vip.presenter.IntegralGoodsPresenter
import app.toast.ToastUtils2
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.elvivan.lib_vip.bean.IntegeralBean
import com.elvivan.lib_vip.bean.IntegeralListBean
import com.elvivan.lib_vip.widget.adapter.BaseIntegeralPayAdapter
import com.elvivan.module.res.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import java.math.BigDecimal
import entity.ItemSelectedEntity

/**
 * Description:积分套餐常规支付弹框
 */
abstract class CSVIPBaseIntegeralPayXpopup(context: Context) : BottomPopupView(context), PointsListener {

    /**
     * Built on first use in onCreate; attachView there and detachView in onDestroy bound the time
     * it can call back into this popup.
     */
    private val mPresenter: IntegralGoodsPresenter by lazy { IntegralGoodsPresenter() }

    abstract val adapter: BaseIntegeralPayAdapter<ItemSelectedEntity, *>?

    abstract val bottomTextView: AppCompatTextView?

    abstract val wxPayView: View?

    abstract val aliPayView: View?

    abstract val purchaseDetailsView: View?

    abstract val startPayBtnView: View?

    private var payType = 1 // 1微信, 2支付宝

    /**
     * Receives true only if paySuccess ran before dismiss; any other close passes false, including
     * a failed package load or the default purchase-details click.
     */
    private var payBlock: ((Boolean) -> Unit)? = null

    fun setPayBlock(payBlock: ((Boolean) -> Unit)?) {
        this.payBlock = payBlock
    }

    fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    private var loadingPopup: LoadingPopupView? = null

    @ClickGuard
    open fun popPurchaseDetailsWindow() {
        dismiss()
    }

    private var isPaid = false

    override fun bindLifecycleOwner(): LifecycleOwner {
        // The cast throws ClassCastException if the host activity is not a LifecycleOwner.
        return activity as LifecycleOwner
    }


    override fun getMyContext(): Context = this.context

    override fun onCreate() {
        super.onCreate()
        mPresenter.attachView(this)

        // 微信支付
        wxPayView?.setOnClickListener {
            clickWxPayView()
        }
        // 支付宝支付
        aliPayView?.setOnClickListener {
            clickAliPayView()
        }
        // 积分明细
        purchaseDetailsView?.setOnClickListener {
            popPurchaseDetailsWindow()
        }
        // 开始支付
        startPayBtnView?.setOnClickListener {
            startPay()
        }

        // The adapter keeps the selection itself; startPay reads it back with getSelectedItem.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.selectPosition(position)
        }

        // Applies the default payType of 1, so WeChat shows as selected before any click.
        updatePayTypeViews()

        // 获取套餐信息
        mPresenter.onPointsRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /** 微信支付点击 */
    @ClickGuard
    private fun clickWxPayView() {
        payType = 1
        updatePayTypeViews()
    }

    /** 支付宝支付点击 */
    @ClickGuard
    private fun clickAliPayView() {
        payType = 2
        updatePayTypeViews()
    }

    private fun updatePayTypeViews() {
        wxPayView?.isSelected = payType == 1
        aliPayView?.isSelected = payType == 2
    }

    /** 开始支付 */
    @ClickGuard
    private fun startPay() {
        // If nothing is selected, a toast is shown and the method returns before any order
        // request.
        val seleteInfo = adapter?.getSelectedItem() as IntegeralListBean?
        seleteInfo?:let {
            ToastUtils2.showToast("请选择套餐")
            return
        }
        if (payType == 1){
            // A missing goodsId is sent as "0"; the third argument is always a zero BigDecimal.
            mPresenter.requestWechatPayOrder(seleteInfo.realPrice, seleteInfo.goodsId?:"0", BigDecimal(0),
                "integral", "integral")
        }else {
            mPresenter.requestAliPayOrder(seleteInfo.realPrice, seleteInfo.goodsId?:"0", BigDecimal(0),
                "integral", "integral")
        }
    }

    /**
     * This and the payment callbacks below run only PointsListener's default bodies and add
     * nothing of their own.
     */
    override fun memberUpgradeSuccess() {
        // 在 PointsModule 层处理
        super<PointsListener>.memberUpgradeSuccess()
    }

    override fun onPointsUpdated(bean: IntegeralBean?) {

        // A null bean or an empty list closes the popup, and through dismiss payBlock gets false.
        if (bean==null || bean.goodsList.isNullOrEmpty()){
            ToastUtils2.showToast("获取套餐信息失败")
            dismiss()
            return
        }
        // 更新积分
        bottomTextView?.text = "剩余可制作次数:${bean.availableNum}"
        // The first package is flagged as selected before the list goes to the adapter.
        bean.goodsList!![0].selected = true
        adapter?.setList(bean.goodsList)

    }

    override fun paySuccess() {
        // Must come before dismiss, because dismiss reads isPaid when it calls payBlock.
        isPaid = true
        dismiss()
    }

    override fun payCancel() {
        // 在 PointsModule 层处理
        super<PointsListener>.payCancel()
    }

    override fun payFailed() {
        // 在 PointsModule 层处理
        super<PointsListener>.payFailed()
    }

    override fun requestRingOrderCallback(msg: String?) {
        // 在 PointsModule 层处理
        super<PointsListener>.requestRingOrderCallback(msg)
    }

    override fun startAliPayAppSign(result: String?, info: String?) {
        // 在 PointsModule 层处理
        super<PointsListener>.startAliPayAppSign(result, info)
    }

    override fun zeroPaySuccess() {
        super<PointsListener>.zeroPaySuccess()
    }

    override fun signedSuccess() {
        super<PointsListener>.signedSuccess()
    }

    override fun showLoading(msg: String) {
        showLoadingDialogTitle(msg)
    }

    override fun showLoading(msg: String, canCancel: Boolean) {
        showLoadingDialog(msg, canCancel)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    /**
     * Success and failure messages are both shown as plain toasts.
     */
    override fun showFailed(message: String) {
        ToastUtils2.showToast(message)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.showToast(message)
    }

    /** 弹出加载中页面 */
    fun showLoadingDialog(msg: String?, canCancel: Boolean) {
        // Built once and then reused; later calls only change the title, the cancel flags and the
        // visibility.
        if (loadingPopup == null) {
            loadingPopup = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asLoading(null, R.layout.xpopup_custom_center_loading, null)
        }
        loadingPopup?.let { pop ->
            val tvTitle = pop.popupImplView.findViewById<View>(R.id.tv_title)
            // Hides the title view when msg is null or empty.
            tvTitle.isGone = msg.isNullOrEmpty()
            pop.popupInfo.apply {
                // canCancel controls both an outside touch and the back key.
                isDismissOnTouchOutside = canCancel
                isDismissOnBackPressed = canCancel
            }
            pop.setTitle(msg)
            pop.show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss, so payBlock sees the final isPaid value.
        payBlock?.invoke(isPaid)
    }

    /**
     * 弹出带加载中的页面
     */
    fun showLoadingDialogTitle(title: String?) {
        // This variant can always be cancelled by an outside touch or the back key.
        showLoadingDialog(title, true)
    }
}
