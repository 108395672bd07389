/*
 * Host callback for result handling. authSuccess defaults to empty, and the two reward outcomes
 * differ by whether a window pops up.
 */
package com.elvivan.module.auth.interfaces.auth

import android.app.Activity

interface IProcessAuthResultCallback {

    /**
     * 判权通过
     */
    fun authSuccess(){}

    fun authFailed()


    fun otherError()

    /**
     * 广告观看成功
     */
    fun rewardExChangeSuccess()

    /**
     *  广告观看成功,不需要弹出窗口
     */
    fun rewardNotPopWindow()

    /**
     * 获取当前Activity
     */
    fun getActivity():Activity
}
