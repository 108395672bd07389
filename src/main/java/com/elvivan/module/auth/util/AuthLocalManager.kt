/*
 * Process-wide holder for auth routing data. Per-function maps hold the route used when a check
 * fails and the data for the rewarded-ad popup, beside matching single-value fields. These maps
 * are ordinary in-memory maps and are not stored in kv.
 */
package com.elvivan.module.auth.util

import com.elvivan.lib_common_new.bean.ReloadingBean
import com.tencent.mmkv.MMKV

import com.dylanc.mmkv.MMKVOwner

/**
 * 用于存储Auth模块的本地信息管理器
 */
object AuthLocalManager: MMKVOwner("Auth_AuthLocalManager") {

    /**
     * Opens the id given to the constructor in MMKV multi-process mode.
     */
    override val kv: MMKV = MMKV.mmkvWithID(mmapID, MMKV.MULTI_PROCESS_MODE)

    /**
     * 判权不通过的跳转路由
     */
    @JvmStatic
    var authFailedGotoBean: ReloadingBean? = null
    @JvmStatic
    var authFailedGotoBeanMap: MutableMap<Long, ReloadingBean?> = mutableMapOf()


    /**
     * Returns null both when the id was never stored and when null was stored for it.
     */
    fun getAuthFailedBean(functionId: Long): ReloadingBean?{
       if(authFailedGotoBeanMap.contains(functionId)){
           return authFailedGotoBeanMap[functionId]
        }
        return null
    }
    fun putAuthFailedGotoBean(functionId: Long, value: ReloadingBean?){
        authFailedGotoBeanMap[functionId] = value
    }

    /**
     * 激励广告弹窗对应的数据
     */
    @JvmStatic
    var popRewardAdvXpopupBean: ReloadingBean? = null
    @JvmStatic
    var popRewardAdvXpopupBeanMap: MutableMap<Long, ReloadingBean?> = mutableMapOf()

    fun putPopRewardAdvXpopupBean(functionId: Long, value: ReloadingBean?){
        popRewardAdvXpopupBeanMap[functionId] = value
    }
    fun getPopRewardAdvXpopupBean(functionId: Long): ReloadingBean?{
        if(popRewardAdvXpopupBeanMap.contains(functionId)){
            return popRewardAdvXpopupBeanMap[functionId]
        }

        return null
    }


}
