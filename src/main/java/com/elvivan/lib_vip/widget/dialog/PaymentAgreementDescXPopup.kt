/*
 * Bottom popup that shows payment-rule text and a start button gated by a countdown. setData
 * stores the rule info and countdown length, and onCreate binds the views and fills in the text.
 * onShow either enables the button at once or runs the timer that enables it. Tapping the button
 * dismisses the popup and then calls the registered start listener, and onDestroy clears that
 * listener and stops the animation and timer.
 */
package com.elvivan.lib_vip.widget.dialog

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import common.AgreeAnimatorFactory
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.databinding.XpopupPaymentAgreementDescBinding
import com.lxj.xpopup.core.BottomPopupView

class PaymentAgreementDescXPopup(context: Context) : BottomPopupView(context) {
    var ruleInfo: RulePopWindowInfoBean? = null
    var vipPackage: GoodsListBean? = null

    private var countDownSeconds = 3

    private var binding: XpopupPaymentAgreementDescBinding? = null

    private var startNextAnimator: AnimatorSet? = null

    /**
     * 倒计时任务
     */
    private val mStartNextCountDownTimer by lazy {
        // The duration is read when the timer is first created in onShow, so setData must come
        // before the first show. For example, 3 seconds gives a 3000 ms timer ticking every 1000
        // ms.
        CountDownTimer(null, countDownSeconds * 1000L, 1000).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                override fun onFinish() {
                    binding?.startNextStep?.run {
                        text = "立即开始试用"
                        isEnabled = true
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates to whole seconds, so 2400 ms left shows 2s.
                    binding?.startNextStep?.text =
                        "立即开始试用${millisUntilFinished / 1000}s"
                }
            })
        }
    }

    private var startNextStepClickListener: (() -> Unit)? = null

    fun setData(
        vipPackageBean: GoodsListBean,
        bean: RulePopWindowInfoBean?,
        countDownSeconds: Int
    ) {
        this.vipPackage = vipPackageBean
        this.countDownSeconds = countDownSeconds
        this.ruleInfo = bean
        updateRuleInfo()
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_payment_agreement_desc

    override fun onCreate() {
        super.onCreate()
        binding = XpopupPaymentAgreementDescBinding.bind(popupImplView).apply {
            close.setOnClickListener {
                onCloseClick(it)
            }
            // Posted so the pulse animation starts after the button is attached to the window.
            startNextStep.post {
                startPulseAnimation(this)
            }
            startNextStep.setOnClickListener {
                onStartNextClick(it)
            }
        }

        updateRuleInfo()
    }

    /**
     * 开始更新UI信息
     */
    fun updateRuleInfo() {
        // Does nothing until rule info is set. Before onCreate the binding is null, so setData
        // only stores the data and onCreate fills the views later.
        val info = ruleInfo ?: return
        binding?.apply {
            currentDate.text = info.currentDate
            startDesc.text = info.startDesc
            step1Desc.text = info.step1Desc
            step2Desc.text = info.step2Desc
            firstDeductTime.text = info.firstDeductTime
            endDesc.text = info.endDesc
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnStartNextStepClickListener(null)
        startNextAnimator?.cancel()
        // If onShow never created the lazy timer, this access creates it only to cancel it.
        mStartNextCountDownTimer.cancel()
    }

    private fun startPulseAnimation(binding: XpopupPaymentAgreementDescBinding) {
        startNextAnimator = AgreeAnimatorFactory.startAnimator(binding.startNextStep)
    }

    private fun onStartNextClick(view: View) {
        // The listener runs only after the dismiss has finished.
        dismissWith {
            invokeStartNextStep()
        }
    }

    private fun invokeStartNextStep() {
        if (startNextStepClickListener != null) {
            startNextStepClickListener!!.invoke()
        }
    }

    fun setOnStartNextStepClickListener(listener: (() -> Unit)? = null) {
        startNextStepClickListener = listener
    }

    override fun onShow() {
        binding?.apply {
            // A countdown of zero enables the button immediately and starts no timer. Otherwise
            // the button stays disabled until the timer's onFinish enables it.
            startNextStep.isEnabled = countDownSeconds == 0
            if (countDownSeconds != 0) {
                mStartNextCountDownTimer.start()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * In XPopup a zero maximum means no limit, so the popup sizes to its layout.
     */
    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0
}
