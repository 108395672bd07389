package com.elvivan.module.ringring.bean

/**
 * 彩铃签约状态：signStatus "signed" 已签约，"terminated" 已退订，"unsigned" 未签约
 */
class RingOrderStatus(
    var signStatus: String? = null,
    var orderNo: String? = null
)
