/*
 * Listener for the post-launch authorization flow. Success and failure must be implemented, while
 * ad results, page closing and popup show and dismiss events have empty default bodies, so only
 * the needed ones are overridden.
 */
package com.elvivan.module.auth.interfaces.auth

import androidx.activity.result.ActivityResult

import com.elvivan.lib_common_new.bean.ReloadingBean

interface IAuthAfterListener {

    /**
     * 判权成功回调
     */
    fun makeAfterSuccess(functionId: Long, reloadingBean: ReloadingBean?)

    /**
     * 判权失败回调
     */
    fun makeAfterFailed(failedMessage: String?)

    /**
     * 观看广告回调
     */
    fun vipResult(result: ActivityResult){}

    /**
     * 关闭当前页面
     */
    fun onFinishActivity(){}

    /**
     * 挽留界面弹窗以后
     */
    fun onRetainWindowShow(){}

    /**
     * 提醒界面弹窗以后
     */
    fun onRemindWindowShow(){}

    /**
     * 关闭弹窗
     */
    fun onDismissXpopup(){}

}
