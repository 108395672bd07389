/*
 * Declares an ARouter provider for startup with two initialization entry points that take the
 * Application. It also has two popup factories whose default bodies return null, so an implementer
 * need not override them.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.lxj.xpopup.core.BasePopupView

/**
 * 公共库初始化函数
 */
interface ISubModuleInitService:IProvider{


    fun initSubModuleAsync(application: Application)

    fun initSubModules(application: Application)

    /**
     * 创建隐私协议弹框
     */
    fun createPrivacyPopup(activity: Activity): BasePopupView? = null

    /**
     * 创建绑定生命周期的弹框
     */
    fun createPopupWithOwner(activity: Activity,lifecycleOwner: LifecycleOwner): BasePopupView? = null

}
