/*
 * Declares the authorization requests made after an Activity starts: a permission check, a
 * lock-info request and an unlock request after watching an ad, each keyed by a function id.
 */
package com.elvivan.module.auth.interfaces.auth

import com.elvivan.lib_common_new.bean.ChangeFaceTaskBean
import com.elvivan.lib_common_new.bean.ReloadingBean

interface IAuthAfter {

    /**
     * 请求判权，在activity启动后进行
     */
    fun makeAuthAfter(functionId: Long, bean: ReloadingBean? = null)

    /**
     * 请求锁定信息
     */
    fun requestLockInfo(functionId: Long, changefaceInfo: ChangeFaceTaskBean?, bean: ReloadingBean? = null)

    /**
     * 请求解锁接口(观看广告后)
     */
    fun requestUnLock(functionId: Long, authKey: String, timestamp: Long, extraData: String?)

}
