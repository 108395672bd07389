/*
 * Requests scene information for a type, with functionId defaulting to 0.
 */
package com.elvivan.module.auth.interfaces.sence

interface ISence {

    /**
     * 请求场景信息
     */
    fun requestAuthAfterSenceInfo(type: Int, functionId: Long = 0)

}
