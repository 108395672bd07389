/*
 * Listener for result handling; none of its methods has a default body, so each must be
 * implemented.
 */
package com.elvivan.module.auth.interfaces.auth

import androidx.activity.result.ActivityResult

interface IProcessAuthResultListenner {


    /**
     * 广告观看成功
     */
    fun rewardExChangeSuccess()


    /**
     * 判权通过
     */
    fun authSuccess()

    fun otherError()

    fun vipResult(result: ActivityResult)

}
