/*
 * Entry activity for the call-show scheme. It has no title bar because isCreateBaseTitleBar
 * inverts the base class default. It routes to the splash screen when the app has not been
 * launched or it is the only activity, then finishes itself.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import app.settings.AppSettings
import app.navigation.RouteNavigator

import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.implement_module_servicecenter.databinding.ActivityCallShowSchemeBinding

import me.charity.core.base.activity.BaseBindingActivity

class CallShowSchemeActivity: BaseBindingActivity<ActivityCallShowSchemeBinding>(){
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //当前只有1个页面时，跳转到Splash重新拉起页面，之后关闭当前Activity
        if (!AppSettings.isAppLaunched() || ActivityUtils.getActivityList().size <= 1) {
             // This relaunches through the splash when the app is not launched or
             // ActivityUtils.getActivityList() holds at most one entry.
             RouteNavigator.navigate(this, "/servicecenter/entrance/SplashActivity")
        }
        // Runs in both cases, so this activity never stays in the back stack.
        finish()
    }
}
