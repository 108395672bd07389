/*
 * Shows a bottom sheet that asks the user to accept two agreements before continuing. onCreate
 * binds the layout and builds a clickable agreement sentence. The sentence's two bracketed titles
 * open web pages through the user operate service. onCreate also starts an animation on the agree
 * button once its posted work runs. Tapping agree dismisses the sheet and only then calls
 * onStartNextStepClickListener, while the close button dismisses without calling it. onDestroy
 * clears that listener and cancels the animator created in onCreate.
 */
package com.elvivan.lib_vip.widget.dialog

import android.animation.AnimatorSet
import android.content.Context
import androidx.core.os.bundleOf
import common.AgreeAnimatorFactory
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsvipXpopupPaymentAgreementBinding
import com.lxj.xpopup.core.BottomPopupView
import app.http.HttpHeaderStore
import app.servicecenter.ServiceCenterHelper
import resources.ColorResolver

class PaymentAgreementXPopup(context: Context) : BottomPopupView(context) {

    private var binding: CsvipXpopupPaymentAgreementBinding? = null
    private var agreeAnimator: AnimatorSet? = null
    /**
     * Set by the caller, read only when agree is tapped, and cleared in onDestroy so the popup
     * stops holding the caller's lambda.
     */
    var onStartNextStepClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.csvip_xpopup_payment_agreement

    /**
     * Lets the bottom sheet span the full screen width.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getMaxHeight(): Int = 0

    override fun onCreate() {
        super.onCreate()
        val currentBinding = CsvipXpopupPaymentAgreementBinding.bind(popupImplView)
        currentBinding.closePopView.setOnClickListener {
            dismiss()
        }

        // Each setClickSpan and setBold applies to the text appended just before it, so only the
        // two bracketed titles are clickable and bold.
        val spanBuilder =
            SpanUtils.with(currentBinding.userAgreementTextView).append("我已阅读").append("《用户协议》")
                .setClickSpan(
                    ColorResolver.getColor(this, com.elvivan.module.common_new.R.color.c_333333),
                    false
                ) {
                    ServiceCenterHelper.getUserOperateService(currentBinding)?.startToWebViewPage(context, 1)
                }.setBold().append("《续费协议》")
                .setClickSpan(
                    ColorResolver.getColor(this, com.elvivan.module.common_new.R.color.c_333333),
                    false
                ) {
                    // The renewal page address is built from HttpHeaderStore values at tap time,
                    // so it reflects the tenant, product, application, country and channel current
                    // at that moment.
                    ServiceCenterHelper.getUserOperateService(currentBinding)?.startToWebViewPage(
                        context,
                        7,
                        bundleOf(
                            "webUrl" to "https://h5.vendor.example/#/agreement?type=3&tenantCode=${HttpHeaderStore.tenantCode}&productId=${HttpHeaderStore.productId}&applicationId=${HttpHeaderStore.applicationId}&os=android&country=${HttpHeaderStore.country}&channel=${HttpHeaderStore.getChannel()}",
                            "title" to "续费协议"
                        )
                    )
                }.setBold().append("知晓并同意")
        // create() writes the built text into userAgreementTextView; without this call none of the
        // spans appear.
        spanBuilder.create()

        // A transparent highlight stops the TextView from painting a coloured block over a span
        // when it is tapped.
        currentBinding.userAgreementTextView.highlightColor =
            ColorResolver.getColor(this, me.charity.core.R.color.transparent)

        // Posting defers the animation until the agree view's queued work runs, after it is
        // attached; the returned set is kept so onDestroy can cancel it.
        currentBinding.agree.post {
            agreeAnimator = AgreeAnimatorFactory.startAnimator(currentBinding.agree)
        }

        currentBinding.agree.setOnClickListener {
            // dismissWith runs the callback after the dismiss finishes, so the next step begins
            // once the sheet is gone.
            dismissWith {
                onStartNextStepClickListener?.invoke()
            }
        }
        this.binding = currentBinding
    }

    override fun onDestroy() {
        super.onDestroy()
        onStartNextStepClickListener = null
        agreeAnimator?.cancel()
    }
}
