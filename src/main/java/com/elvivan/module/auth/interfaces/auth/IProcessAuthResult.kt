/*
 * Handles an authorization result code, given either a parsed AuthCommonBean or a raw message,
 * plus function id and tags.
 */
package com.elvivan.module.auth.interfaces.auth

import com.elvivan.module.auth.bean.AuthCommonBean

interface IProcessAuthResult {

    /**
     * 根据判权结果码处理
     */
    fun processAuthResultWithCode(functionId: Long, code: Int, bean: AuthCommonBean?, tags: String?)


    /**
     * 根据判权结果码和消息处理
     */
    fun processAuthResultWithCode(functionId: Long, code: Int, msg: String?, tags: String?)
}
