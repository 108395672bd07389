/*
 * Hot-start splash screen that shows an ad. It supplies its base class with the two containers
 * from its layout binding.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import android.annotation.SuppressLint
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.ActivityHotSplashAdBinding
import com.elvivan.module.basepage.activity.BaseHotSplashBindingActivity

/**
 * 热启动展示广告
 */
@SuppressLint("CustomSplashScreen")
@Route(path = "/servicecenter/entrance/HotSplashActivity")
class HotSplashActivity : BaseHotSplashBindingActivity<ActivityHotSplashAdBinding>() {

    /**
     * Both containers come straight from the binding. How they are filled is up to the base class.
     */
    override fun getAdContainer(): ViewGroup? {
        return mBinding.adContainer
    }

    override fun getBottomContainer(): ViewGroup? {
        return mBinding.bottomContainer
    }

}
