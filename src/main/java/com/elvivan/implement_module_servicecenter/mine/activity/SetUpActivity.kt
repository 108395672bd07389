/*
 * Runs the settings screen. It routes row taps to other pages, mirrors subscription state and
 * drives the record screen and debug switches in SwitchConfigManager. onCreate secures the window,
 * registers page tracking, wires the rows to onClick, sets their visibility and the switch icon,
 * and then calls presenter.loadData. The SubscribeListener callbacks onSubscribeChanged and
 * onRecordScreenOn store the unsubscribe URL and goods type and update the record screen switch.
 * Title taps are counted, and ten or more unlock the debug row.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import analytics.AnalyticsHelper
import com.blankj.utilcode.util.Utils
import aspect.ClickGuard
import app.config.SwitchConfigManager
import app.analytics.AnalyticsEvents
import resources.ColorResolver
import app.navigation.RouteNavigator
import viewext.setVisible
import app.listener.SubscribeListeners.SubscribeListener
import presenter.SetUpPresenter
import app.user.UserInfoManager

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.RecordScreenOnBean
import com.elvivan.implement_module_servicecenter.databinding.ActivitySetUpBinding
import com.elvivan.lib_common_new.bean.SubscribeInfo

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/servicecenter/mine/SetUpActivity")
@AndroidEntryPoint
class SetUpActivity :
    Hilt_SetUpActivity<ActivitySetUpBinding, SubscribeListener, SetUpPresenter>(),
    SubscribeListener {

    /**
     * Goes up by one on each title bar tap and is never reset. The debug view row checks it
     * against ten.
     */
    private var titleClickCount: Int = 0
    /**
     * Both are set by onSubscribeChanged and passed on when the cancel order row opens the
     * subscription page. Before the first callback they hold null and 0.
     */
    private var unsubscribeUrl: String? = null
    private var goodsType: Int = 0

    fun openAgreement(type: Int) {
        RouteNavigator.navigate(this,
            "/servicecenter/entrance/AgreementActivity", bundleOf(Pair("type", type))
        )
    }

    override fun onSubscribeChanged(info: SubscribeInfo) {
        // The row shows when the ring subscription is inactive or the subscribe switch is off. For
        // example, status true with the switch on hides it, and status false shows it either way.
        mBinding.cancelOrder.setVisible(!info.userRingStatus || !SwitchConfigManager.isSubscribeSwitchOn())
        unsubscribeUrl = info.ringUnsubscribeUrl
        goodsType = info.goodsType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The secure flag is set only here. Changing the record screen option below does not clear
        // it from this window; the change applies to screens created afterwards.
        if (!SwitchConfigManager.isDebugMode() && !SwitchConfigManager.isRecordScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        Tracker.setPageTrackNode(this, AnalyticsHelper.buildParams(
            this,
            AnalyticsEvents.pageParams,
            "page_name" to "settings",
        ))

        setBaseTitleName("设置")
        mBinding.run {
            addOnClickListener(
                partnerCenter, userAgreement, userPrivacy, userMobile,
                debugInfo, pureMode, debugShowView, cancelOrder,
                recordScreen
            )

            // The record screen entry is only shown when the app name matches
            recordScreen.setVisible("灵秀" == ColorResolver.getString(this, com.elvivan.module.res.R.string.app_name))
            // The switch icon reflects the stored record screen flag. The same expression is
            // repeated wherever the flag changes.
            recordScreen.setLeftRightDrawable(
                null,
                ContextCompat.getDrawable(
                    Utils.getApp(),
                    if (SwitchConfigManager.isRecordScreenOn()) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
                )
            )
            partnerCenter.setVisible(true)
            userMobile.setRightText(UserInfoManager.mobile)
            // The mobile row is hidden for a visitor.
            userMobile.isVisible = !UserInfoManager.isVisitor()
            if (SwitchConfigManager.isDebugMode()) {
                debugInfo.isVisible = true
            }
        }
        presenter.loadData()
    }

    override fun onTitleClick(bar: TitleBar?) {
        titleClickCount++
    }

    override fun onRecordScreenOn(bean: RecordScreenOnBean?) {
        // A null bean, or a screenwhite other than 1, turns the option off. A visitor is then
        // asked to log in, and anyone else is told that enabling failed.
        SwitchConfigManager.setRecordScreenOn(bean != null && bean.screenwhite == 1)
        if (!SwitchConfigManager.isRecordScreenOn()) {
            showFailed(if (UserInfoManager.isVisitor()) "请先登录手机账号" else "开通失败")
        }
        mBinding.recordScreen.setLeftRightDrawable(
            null,
            ContextCompat.getDrawable(
                Utils.getApp(),
                if (SwitchConfigManager.isRecordScreenOn()) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
            )
        )
    }

    @ClickGuard
    override fun onClick(v: View) {

        when (v.id) {
            R.id.user_agreement -> openAgreement(1)
            R.id.user_privacy -> openAgreement(2)
            R.id.user_mobile -> {}
            R.id.pure_mode -> RouteNavigator.navigate(this,
                "/servicecenter/mine/PureModeActivity"
            )
            R.id.debug_info -> RouteNavigator.navigate(this,
                "/servicecenter/mine/DebugInfoActivity"
            )
            R.id.debug_show_view -> {
                // Only after ten or more title taps does this row turn on the debug view and
                // reveal the debug info row. Earlier taps do nothing.
                if (titleClickCount >= 10) {
                    SwitchConfigManager.setDebugViewShow(true)
                    mBinding.debugInfo.visibility = View.VISIBLE
                }
            }
            R.id.cancel_order -> RouteNavigator.navigate(this,
                "/ring/RingSubscribeActivity", bundleOf(
                    Pair("type", 1),
                    Pair("unSubscribe_Url", unsubscribeUrl),
                    Pair("goodsType", goodsType),
                )
            )
            R.id.record_screen -> {
                // Turning the option off happens here at once and updates the icon. Turning it on
                // is left to presenter.requestRecordScreen.
                if (SwitchConfigManager.isRecordScreenOn()) {
                    SwitchConfigManager.setRecordScreenOn(false)
                    mBinding.recordScreen.setLeftRightDrawable(
                        null,
                        ContextCompat.getDrawable(
                            Utils.getApp(),
                            if (SwitchConfigManager.isRecordScreenOn()) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
                        )
                    )
                } else {
                    presenter.requestRecordScreen()
                }
            }
        }
    }
}
