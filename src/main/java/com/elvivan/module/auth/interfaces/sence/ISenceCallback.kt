/*
 * Callback for scene requests: supplies the current Activity and receives the optional reloading
 * data when the request ends.
 */
package com.elvivan.module.auth.interfaces.sence

import android.app.Activity

import com.elvivan.lib_common_new.bean.ReloadingBean

interface ISenceCallback {

    /**
     * 获取当前Activity
     */
    fun getActivity(): Activity

    /**
     * 请求场景信息结束
     */
    fun requestSenceCallback(reloadingBean: ReloadingBean?)

}
