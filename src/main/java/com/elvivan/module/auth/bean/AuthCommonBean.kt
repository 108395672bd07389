package com.elvivan.module.auth.bean

/**
 * 判权结果：是否通过、会员、剩余免费次数与积分
 */
class AuthCommonBean(
    var functionId: Long = 0,
    var pass: Boolean = false,
    var vip: Boolean = false,
    var freeRemain: Int = 0,
    var points: Int = 0
)
