package com.elvivan.module.ringring.bean

/**
 * 彩铃签约状态：signStatus 1 已签约
 */
class RingOrderStatus(
    var signStatus: Int = 0,
    var orderNo: String? = null
)
