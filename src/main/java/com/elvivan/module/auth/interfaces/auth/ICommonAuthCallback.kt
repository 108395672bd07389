/*
 * Callback the general authorization implementation uses to reach its host. CommonAuthUtil
 * implements it and forwards each event to an ICommonAuthListener; otherError defaults to doing
 * nothing.
 */
package com.elvivan.module.auth.interfaces.auth

import android.app.Activity

import androidx.activity.result.ActivityResult

interface ICommonAuthCallback {

    /**
     * 获取当前Activity
     */
    fun getActivity(): Activity

    /**
     * 判权成功
     */
    fun makeCommonAuthSuccess()

    /**
     * 其他错误回调
     */
    fun otherError(){}

    /**
     * 观看广告回调
     */
    fun vipResult(result: ActivityResult)

    /**
     * 广告奖励兑换成功
     */
    fun rewardExChangeSuccess()

}
