/*
 * Splash screen for this module: it fills the base class's two container slots from the ad layout
 * binding. It handles SplashView callbacks by storing reload settings in LocalFlagStore or by
 * moving on to the service center.
 */
package com.elvivan.implement_module_servicecenter.entrance

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.contract.SplashContracts
import app.splash.SplashPresenter
import briteLor.LocalFlagStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.ActivityHotSplashAdBinding
import com.elvivan.lib_common_new.bean.ReloadingBean
import dagger.hilt.android.AndroidEntryPoint

/**
 * 冷启动闪屏（服务中心）：协议、设备登录、引导/重载页与开屏广告由 BaseSplashMvpActivity 完成，
 * SplashPresenter 的结果在这里落地。
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
@Route(path = "/servicecenter/entrance/SplashActivity")
class SplashActivity :
    Hilt_SplashActivity<ActivityHotSplashAdBinding, SplashContracts.SplashView, SplashPresenter>(),
    SplashContracts.SplashView {

    /** The ad is shown here... */
    override val splashContainer: ViewGroup?
        get() = mBinding.adContainer

    /** ...and this part is hidden while it is. */
    override val adContainer: ViewGroup?
        get() = mBinding.bottomContainer

    override fun showScene1003(list: List<ReloadingBean>?) {
        // A null list is ignored; otherwise the whole list is stored.
        list?.let { LocalFlagStore.setReloadConfigs(it) }
    }

    override fun showScene1004(list: List<ReloadingBean>?) {
        // Only the first item is stored; an empty list passes null to setReloadConfig.
        list?.let { LocalFlagStore.setReloadConfig(it.firstOrNull()) }
    }

    override fun navigateToMain() {
        navigateToServiceCenter()
    }
}
