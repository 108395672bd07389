/*
 * Receives the events that CommonAuthUtil forwards from its callback methods; only otherError has
 * a default empty body.
 */
package com.elvivan.module.auth.interfaces.auth

import androidx.activity.result.ActivityResult

interface ICommonAuthListener {

    /**
     * 判权成功回调
     */
    fun authSuccess()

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
