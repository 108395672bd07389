/*
 * A centered XPopup asking whether the user likes the app, titled with the app_name string, where
 * each of its three icons leads to a different outcome. Every tap logs an event through the
 * optional MobClickAgent service and then dismisses the popup. The close icon also stores the
 * close time, ivLike opens the custom comment screen, and ivDislike tries the app market. Showing
 * the popup logs its own event.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import app.settings.AppSettings
import app.servicecenter.ServiceCenterHelper
import appupdate.MarketLauncher
import android.content.Context
import com.elvivan.implement_module_servicecenter.databinding.CsXpopupCommentBinding
import com.elvivan.module.common_new.R
import com.lxj.xpopup.core.CenterPopupView
import resources.ColorResolver
import app.navigation.RouteNavigator

class UserCommentToAppXPopup(context: Context) : CenterPopupView(context) {
    /**
     * Bound in onCreate from the inflated popup view and null before that.
     */
    private var binding: CsXpopupCommentBinding? = null


    override fun getImplLayoutId(): Int {
        return com.elvivan.implement_module_servicecenter.R.layout.cs_xpopup_comment
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        binding = CsXpopupCommentBinding.bind(popupImplView)
        binding?.run {
            tvTitle.text = "喜欢\"${ColorResolver.getString(this@UserCommentToAppXPopup, com.elvivan.module.res.R.string.app_name)}\"吗？"
            ivClose.setOnClickListener {
                ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(activity, "rate-pop-up.close")
                // Records when the user closed the popup, as epoch milliseconds.
                AppSettings.setRatePopupCloseTime(System.currentTimeMillis())
                dismiss()
            }
            ivLike.setOnClickListener {
                ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(activity, "rate-pop-up.click-dislike")
                // Opens the comment activity by route path with no extras and silent enter and
                // exit animations.
                RouteNavigator.navigate(
                    activity,
                    "/servicecenter/comment/CustomUserCommentActivity",
                    null,
                    R.anim.activity_anim_silent,
                    R.anim.activity_anim_silent
                )
                dismiss()
            }
            ivDislike.setOnClickListener {
                ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(activity, "rate-pop-up.click-like")
                // The rated flag is set only when openMarket returns true, so a failed market
                // launch leaves it unchanged.
                if (MarketLauncher.openMarket(context)) {
                    AppSettings.setRated(true)
                }
                dismiss()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(activity, "rate-pop-up.show")
    }
}
