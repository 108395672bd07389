/*
 * Shows a centered payment prompt with an image, a choice between two pay types and a 30-minute
 * countdown. onCreate binds the views and routes every click through onClick. It then paints the
 * initial selection and starts the timer, whose ticks write into the binding. onClick keeps
 * selectedPayType and the selected state of the two layouts in step, and reports choices through
 * onStartPayClickListener. onDestroy cancels the timer and clears the listener.
 */
package com.elvivan.lib_vip.widget.dialog

import android.content.Context
import android.view.View
import aspect.ClickGuard
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.VipXpopupShortcutBinding
import com.lxj.xpopup.core.CenterPopupView
import imageloader.ImageBinder

class VipShortCutXpopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var binding: VipXpopupShortcutBinding? = null
    private var countDownTimer: CountDownTimer? = null

    // 1 = WeChat Pay, 2 = Alipay
    private var selectedPayType = 2
    /**
     * Read once in onCreate, so it must be set before the popup is created.
     */
    var xPopupImage: String? = null
    /**
     * Receives true and the pay type when pay is tapped, or false and the pay type after a close.
     */
    var onStartPayClickListener: ((Boolean, Int) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.vip_xpopup_shortcut

    override fun onCreate() {
        super.onCreate()
        val currentBinding = VipXpopupShortcutBinding.bind(popupImplView)
        currentBinding.xpopupClose.setOnClickListener(this)
        currentBinding.wxPayLayout.setOnClickListener(this)
        currentBinding.aliPayLayout.setOnClickListener(this)
        currentBinding.startPay.setOnClickListener(this)
        ImageBinder.loadImage(currentBinding.xpopupImage, xPopupImage)
        binding = currentBinding
        // Runs after binding is assigned because updatePaySelection reads it; with the default of
        // 2, only aliPayLayout starts selected.
        updatePaySelection()

        // Counts down from 30 minutes expressed in milliseconds; the timer is kept in
        // countDownTimer so onFinish and onDestroy can cancel it.
        val timer = CountDownTimer(null, 30 * 60 * 1000L, 10L)
        timer.setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                // For 125430 ms left: 430 / 10 = 43 hundredths, 125 % 60 = 5 seconds and 125 / 60
                // = 2 minutes, shown as 02, 05 and 43.
                val hundredthsOfSecond = millisUntilFinished % 1000 / 10
                val secondsOfMinute = millisUntilFinished / 1000 % 60
                val minutesOfHour = millisUntilFinished / 1000 / 60 % 60
                // hourText shows minutes, minuteText shows seconds and secondText shows
                // hundredths, and values under 10 get a leading zero; binding?. skips the update
                // when binding is null.
                binding?.run {
                    hourText.text = if (minutesOfHour < 10) "0$minutesOfHour" else minutesOfHour.toString()
                    minuteText.text = if (secondsOfMinute < 10) "0$secondsOfMinute" else secondsOfMinute.toString()
                    secondText.text =
                        if (hundredthsOfSecond < 10) "0$hundredthsOfSecond" else hundredthsOfSecond.toString()
                }
            }

            override fun onFinish() {
                countDownTimer?.cancel()
            }
        })
        countDownTimer = timer
        timer.start()
    }

    private fun updatePaySelection() {
        binding?.run {
            wxPayLayout.isSelected = selectedPayType == 1
            aliPayLayout.isSelected = selectedPayType == 2
        }
    }

    @ClickGuard
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.xpopup_close -> {
                dismissWith {
                    onStartPayClickListener?.invoke(false, selectedPayType)
                }
            }
            R.id.wx_pay_layout -> {
                selectedPayType = 1
                updatePaySelection()
            }
            R.id.ali_pay_layout -> {
                selectedPayType = 2
                updatePaySelection()
            }
            R.id.start_pay -> {
                // Unlike close, this does not dismiss, so the popup stays open after the callback.
                onStartPayClickListener?.invoke(true, selectedPayType)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer write into the views of a destroyed popup.
        countDownTimer?.cancel()
        onStartPayClickListener = null
    }
}
