package com.elvivan.module.auth.bean

/**
 * 功能解锁所需积分与当前余额
 */
class IntegralInfoBean(
    var functionId: Long = 0,
    var price: Int = 0,
    var balance: Int = 0
)
