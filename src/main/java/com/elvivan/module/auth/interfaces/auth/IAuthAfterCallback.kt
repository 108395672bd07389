/*
 * Callback side of the post-launch authorization flow: the caller supplies the current Activity
 * and receives success or failure for the check, the lock-info request and the unlock request.
 * Every result except unlock failure carries the function id.
 */
package com.elvivan.module.auth.interfaces.auth

import android.app.Activity

import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.module.auth.bean.IntegralInfoBean

interface IAuthAfterCallback {

    /**
     * 获取当前Activity
     */
    fun getActivity(): Activity

    /**
     * 判权完成
     */
    fun makeAuthAfterSuccess(functionId: Long, reloadingBean: ReloadingBean?)

    /**
     * Failure counterpart of makeAuthAfterSuccess, taking the same function id and optional
     * reloading data.
     */
    fun makeAuthAfterFailed(functionId: Long,reloadingBean: ReloadingBean?)

    /**
     * 请求锁定信息成功回调
     */
    fun requestUnLockInfoSuccess(functionId: Long,info: IntegralInfoBean, goodBeanReloading: ReloadingBean?)

    /**
     * 请求锁定信息失败回调
     */
    fun requestUnLockInfoFailed(functionId: Long, bean: ReloadingBean?)

    /**
     * 请求解锁成功回调
     */
    fun requestUnLockSuccess(functionId: Long,)

    /**
     * 请求解锁失败回调
     */
    fun requestUnLockFailed()

}
