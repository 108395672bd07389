/*
 * Binds the popup layout after XPopup creates it, builds the agreement sentence with two clickable
 * spans, and wires both buttons to this view's onClick. Callers register the two listeners through
 * the setters; a null listener simply drops the event.
 */
package com.elvivan.module.basepage.widget.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.basepage.R
import com.elvivan.module.basepage.databinding.BasepageXpopupUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView
import resources.ColorResolver

/**
 * The agreement popup as an XPopup: links report 1 (user agreement) or 2 (privacy policy), the
 * buttons report agree (true) or decline (false) after the popup is dismissed.
 */
class UserAgreementXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    private var agreementClickListener: ((Int) -> Unit)? = null
    private var xPopupClickListener: ((Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.basepage_xpopup_user_agreement

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the inflated getImplLayoutId layout, so bind throws if any of its three
        // views is missing.
        val binding = BasepageXpopupUserAgreementBinding.bind(popupImplView)
        val text = ColorResolver.getColor(context, me.charity.core.R.color.c_999999)
        val link = ColorResolver.getColor(context, me.charity.core.R.color.c_666666)
        // Each colour or click setting applies to the segment appended just before it. Link
        // segments use c_666666 with no underline, and plain segments use c_999999.
        SpanUtils.with(binding.llUserAgreement)
            .append("欢迎使用本产品！请阅读").setForegroundColor(text)
            .append("《用户协议》").setClickSpan(link, false) { agreementClickListener?.invoke(1) }
            .append("与").setForegroundColor(text)
            .append("《隐私政策》").setClickSpan(link, false) { agreementClickListener?.invoke(2) }
            .append("，同意后开始使用。").setForegroundColor(text)
            .create()
        binding.tvAgree.setOnClickListener(this)
        binding.tvNoAgree.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Switching on the view id lets one listener serve both buttons; clicks from any other id
        // fall through.
        when (v?.id) {
            R.id.tv_agree -> dismissWith { xPopupClickListener?.invoke(true) }
            R.id.tv_no_agree -> dismissWith { xPopupClickListener?.invoke(false) }
        }
    }

    fun setOnAgreementClickListener(listener: ((Int) -> Unit)?) {
        agreementClickListener = listener
    }

    fun setOnXPopupClickListener(listener: ((Boolean) -> Unit)?) {
        xPopupClickListener = listener
    }
}
