/*
 * Shows a block of debug values: app identity, build type, channel, user id, token and mobile, the
 * tourist binding mode, device id, user agent, API base URL, push key and cached ad space ids.
 * Tapping the text copies all of it to the clipboard. The title bar's right button opens an input
 * dialog prefilled with the current base URL. Confirming the dialog stores the typed text as the
 * inner test URL through applyDomainAndRestart, which then relaunches the app after 500 ms.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.hjq.bar.TitleBar
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.ActivityDebugInfoBinding
import app.config.SwitchConfigManager
import config.DataCache
import app.http.Callback
import app.http.HttpHeaderStore
import me.charity.core.base.activity.BaseBindingActivity
import resources.ColorResolver
import app.toast.ToastUtils2
import app.user.UserInfoManager

/**
 * description: 调试信息
 */
@Route(path = "/servicecenter/mine/DebugInfoActivity")
class DebugInfoActivity : BaseBindingActivity<ActivityDebugInfoBinding>() {


    companion object {
        /**
         * A null entry is stored as an empty string. The relaunch is posted 500 ms later on the
         * main looper, so it runs after this call has returned.
         */
        fun applyDomainAndRestart(newDomain: String?) {
            SwitchConfigManager.setInnerTestUrl(newDomain ?: "")
            Handler(Looper.getMainLooper()).postDelayed({ restartApp() }, 500)
        }

        private fun restartApp() {
            // Passing true also kills the current process after the relaunch starts.
            AppUtils.relaunchApp(true)
        }
    }


    override fun onClick(view: View) {
        // Copies the whole displayed text, including the user token, in one go.
        ClipboardUtils.copyText(mBinding.debugInfo.text)
        ToastUtils2.show("已复制到剪切板")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName("调试信息")
        // The right title is only added when the base class provides a title bar, and onRightClick
        // relies on that button.
        baseTitleBar?.also {
            titleBar -> titleBar.setRightTitle("修改域名")
            titleBar.setRightTitleColor(ColorResolver.getColor(titleBar, R.color.c_333333))
        }

        // Each ad line shows the cached space value followed by /true when it is non-empty and
        // /false when it is empty.
        mBinding.debugInfo.text = ("应用名称：" + ColorResolver.getString(this, com.elvivan.module.res.R.string.build_app_name)) +
                "\n\n应用包名：" + AppUtils.getAppPackageName() +
                "\n\n应用版本：" + AppUtils.getAppVersionName() +
                "\n\n应用环境版本：" +
                (if (AppUtils.isAppDebug()) {
                    "测试包"
                } else {
                    "正式包"
                }) +
                "\n\n当前安装包渠道：" + HttpHeaderStore.getChannel() +
                "\n\n当前用户id：" + UserInfoManager.userId +
                "\n\n当前用户token：" + HttpHeaderStore.getToken() +
                "\n\n当前用户手机：" + UserInfoManager.mobile +
                "\n\n游客账号绑定模式：" + SwitchConfigManager.getTouristLoginMethod() +
                "（1：付费强绑定，2：付费非强绑定，3：启动强登录）"+
                "\n\n服务端下发设备标识：" + HttpHeaderStore.deviceNO+
                "\n\nUser_Agent：" + HttpHeaderStore.userAgent+
                "\n\n接口域名：" + Callback.baseUrl +
                "\n\n极光appKey：" + MetaDataUtils.getMetaDataInApp("JPUSH_APPKEY")+
                "\n\n穿山甲/GroMore appId：" +
                "\n\n开屏/是否云配：" +DataCache.groMoreSplashSpace +"/" + (DataCache.groMoreSplashSpace != "")+
                "\n\n插全屏/是否云配：" +DataCache.groMoreInterstitialFullSpace+"/"+(DataCache.groMoreInterstitialFullSpace != "")+
                "\n\n横屏信息流/是否云配：" +DataCache.groMoreHorizontalFeedSpace+"/"+(DataCache.groMoreHorizontalFeedSpace != "")+
                "\n\n竖屏信息流/是否云配：" +DataCache.groMoreVerticalFeedSpace+"/"+(DataCache.groMoreVerticalFeedSpace != "")+
                "\n\ndraw信息流/是否云配：" +DataCache.groMoreDrawSpace+"/"+(DataCache.groMoreDrawSpace != "")+
                "\n\n激励视频/是否云配：" +DataCache.groMoreRewardSpace+"/"+(DataCache.groMoreRewardSpace != "")+
                "\n\n"


        // Registers the text view with the base class click handling so that a tap reaches
        // onClick.
        addOnClickListener(mBinding.debugInfo)
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // The dialog's input starts with the current Callback.baseUrl, and the confirmed text is
        // passed to applyDomainAndRestart exactly as typed.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .S9YMMSS(true)
            .asInputConfirm(
                "域名",
                "",
                Callback.baseUrl,
                "域名"
            ) { text ->
                applyDomainAndRestart(text)
            }
            .show()
    }
}
