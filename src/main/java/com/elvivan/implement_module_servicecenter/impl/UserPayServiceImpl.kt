/*
 * Takes payments for a caller by binding its activity, creating a VipPayPresenter attached to this
 * object as its view, and sending an order request through that presenter. The presenter calls
 * back into the PayFlowCallback methods below. Those methods route loading views to the bound
 * activity and turn paySuccess, payFailed and payCancel into a true or false result for the stored
 * callback. Both pay methods call bindActivity first, so the activity, lifecycle, presenter and
 * callback fields are set before any request goes out. onDestroy of the bound lifecycle clears all
 * four.
 */
package com.elvivan.implement_module_servicecenter.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.interfaces.IUserPayService
import java.math.BigDecimal
import java.security.InvalidParameterException
import me.charity.core.base.activity.BaseBindingActivity
import app.pay.PayView as PayFlowCallback
import app.pay.VipPayPresenter
import app.toast.ToastUtils2

@Route(path = "/servicecenter/UserPayServiceImpl")
class UserPayServiceImpl : IUserPayService, DefaultLifecycleObserver, PayFlowCallback {

    /**
     * Created fresh by each bindActivity call and cleared in onDestroy; while it is null, the safe
     * calls below do nothing.
     */
    private var payManager: VipPayPresenter<*>? = null

    /**
     * Replaced by each pay call; receives true from paySuccess and false from payCancel or
     * payFailed.
     */
    private var payCallback: ((payResult: Boolean) -> Unit)? = null

    private var activity: BaseBindingActivity<*>? = null

    /**
     * Lifecycle of the most recently bound activity, kept so onDestroy can tell whether the
     * destroyed owner is the current one.
     */
    private var lifecycle: Lifecycle? = null

    override fun init(context: Context?) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        // Every destroyed owner is unregistered, but an earlier activity destroyed after a newer
        // one was bound returns here and leaves the newer binding intact.
        if (owner.lifecycle !== lifecycle) return
        payManager?.destroy()
        payManager?.detachView()
        payManager = null
        payCallback = null
        activity = null
        lifecycle = null
    }

    /**
     * Only a BaseBindingActivity is accepted; any other Activity throws InvalidParameterException
     * before any field changes.
     */
    private fun bindActivity(activity: Activity, payCallback: ((payResult: Boolean) -> Unit)?) {
        (activity as? BaseBindingActivity<*>)?.let {
            this.activity = it
            lifecycle = it.lifecycle
            // Observing the lifecycle lets onDestroy release the presenter and references when
            // this activity goes away.
            it.lifecycle.addObserver(this)
            payManager = VipPayPresenter<PayFlowCallback>().apply { attachView(this@UserPayServiceImpl) }
            this.payCallback = payCallback
        } ?: throw InvalidParameterException("parameter type is wrong!")
    }

    override fun payByWechat(
        activity: Activity,
        amount: Long,
        payType: String,
        payCallback: ((payResult: Boolean) -> Unit)?
    ) {
        bindActivity(activity, payCallback)

        // The amount is sent as its decimal string, e.g. 600 becomes "600", together with payType
        // unchanged.
        payManager?.fetchGoodsDetail(amount.toString(), payType)
    }

    override fun payWithAmount(
        activity: Activity,
        amount: BigDecimal,
        productId: Long,
        payType: String,
        payCallback: ((payResult: Boolean) -> Unit)?
    ) {
        bindActivity(activity, payCallback)

        // Only "ali" and "wechat" send an order, and both pass zero as the third amount and
        // "integral" for the last two arguments; any other value only shows a failure toast and
        // does not call the callback here.
        when (payType) {
            "ali" -> {
                payManager?.requestAliPayOrder(amount, productId.toString(), BigDecimal(0), "integral", "integral")
            }
            "wechat" -> {
                payManager?.requestWechatPayOrder(amount, productId.toString(), BigDecimal(0), "integral", "integral")
            }
            else -> {
                ToastUtils2.showFailed("支付方式不支持")
            }
        }
    }

    /**
     * Both return the bound activity, so the presenter may only call them between bindActivity and
     * onDestroy.
     */
    override fun getMyContext(): Context {
        return activity!!
    }

    override fun bindLifecycleOwner(): LifecycleOwner {
        return activity!!
    }

    override fun showSuccess(message: String) {
        ToastUtils2.showFailed(message)
    }

    override fun showFailed(message: String) {
        ToastUtils2.showFailed(message)
    }

    /**
     * Loading calls are ignored once onDestroy has cleared the activity.
     */
    override fun showLoading(msg: String) {
        activity?.showLoadingView(msg)
    }

    override fun showLoading(msg: String, isDouble: Boolean) {
        activity?.showLoadingView(msg, isDouble)
    }

    override fun hideLoading() {
        activity?.hideLoadingView()
    }

    /**
     * Cancelling and failing both report false, so the caller sees the same result for either.
     */
    override fun payCancel() {
        payCallback?.invoke(false)
    }

    override fun payFailed() {
        payCallback?.invoke(false)
    }

    override fun paySuccess() {
        payCallback?.invoke(true)
    }

}
