/*
 * Shows a centered dialog that must be agreed to before logging in. Its text links open agreement
 * pages, plus an optional web page. setWebParams must be called before onCreate for the optional
 * link to appear. Tapping start login dismisses the dialog and then calls the listener, and
 * onDestroy clears that listener.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import aspect.ClickGuard
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.XpopupLoginUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView
import resources.ColorResolver
import app.navigation.RouteNavigator

class LoginUserAgreementXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Set by setWebParams. An empty or null title leaves out the first link entirely.
     */
    private var title: String? = null
    private var webUrl: String? = null
    private var binding: XpopupLoginUserAgreementBinding? = null
    private var startLoginListener: OnStartLoginClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_login_user_agreement
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupLoginUserAgreementBinding.bind(popupImplView)
        // The binding was assigned on the line above, so the `!!` cannot fail here.
        binding!!.apply {
            // The text is built in this order: tips, app name, the optional title link, the user
            // agreement link, "、", then the privacy policy link.
            val mSpannableStringBuilder = SpanUtils.with(tvContent)
                .append(ColorResolver.getString(this, R.string.login_agreement_tips))
                .append(ColorResolver.getString(this, com.elvivan.module.res.R.string.app_name))
            // Inside apply the receiver is the binding, so the popup's own title needs the
            // qualified `this@` form.
            if (!this@LoginUserAgreementXPopup.title.isNullOrEmpty()) {
                mSpannableStringBuilder.append("《${this@LoginUserAgreementXPopup.title}》")
                    .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color),
                        false) { view ->
                            openWebPage(view)
                        }
            }
            // The user agreement span calls onAgreeClick, which opens page type 1. The privacy
            // policy span calls onDisagreeClick, which opens type 2.
            mSpannableStringBuilder.append("《${ColorResolver.getString(this, R.string.user_agreement)}》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color),
                    false) { view ->
                        onAgreeClick(view)
                    }
                .append("、")
                .append("《${ColorResolver.getString(this, R.string.privacy_policy)}》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color),
                    false) { view ->
                        onDisagreeClick(view)
                    }

                .create()
            // A transparent highlight stops tapped link spans from showing a colored background.
            tvContent.highlightColor = ColorResolver.getColor(this, me.charity.core.R.color.transparent)
            tvCancel.setOnClickListener {
                onCancelClick(it)
            }
            tvStartLogin.setOnClickListener {
                onStartLoginClick(it)
            }
            // The button text color depends on whether the app name resource equals one specific
            // string, c_333333 for that name and white for any other.
            tvStartLogin.setTextColor(ColorResolver.getColor(this, 
                if (ColorResolver.getString(this, com.elvivan.module.res.R.string.app_name) == "灵秀") R.color.c_333333 else R.color.white))
        }
    }

    private fun onAgreeClick(view: View) {
        startAgreementActivity(true)
    }

    private fun onDisagreeClick(view: View) {
        startAgreementActivity(false)
    }

    @ClickGuard
    private fun startAgreementActivity(isAgreement:Boolean) {
        if (isAgreement) {
            // Both branches use the same route and differ only in the "type" extra, which is 1 or
            // 2.
            RouteNavigator.navigate(this, "/servicecenter/entrance/AgreementActivity", bundleOf("type" to 1))
        } else {
            RouteNavigator.navigate(this, "/servicecenter/entrance/AgreementActivity", bundleOf("type" to 2))
        }
    }

    /**
     * The dialog is dismissed first, then the listener is told to start login.
     */
    private fun onStartLoginClick(view: View) {
        dismiss()
        startLoginListener?.onStartLogin()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Passes webUrl and title as they are, which may be null if setWebParams was not called.
     */
    private fun openWebPage(view: View) {
        RouteNavigator.navigate(this, "/common/webViewActivity", bundleOf("webUrl" to webUrl,
            "title" to title))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener on destroy keeps a closed popup from holding the caller's
        // callback.
        setOnStartLoginClickListener(null)
    }

    fun setWebParams(title: String?, webUrl: String?) {
        this.title = title
        this.webUrl = webUrl
    }

    fun setOnStartLoginClickListener(listener: OnStartLoginClickListener?) {
        startLoginListener = listener
    }

    fun interface OnStartLoginClickListener {
        fun onStartLogin()
    }


    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

}
