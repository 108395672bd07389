package com.elvivan.lib_common_new.bean

/**
 * 订单状态：payStatus paid/unpaid/canceled，订阅的 agreementStatus signed/unsigned/terminated，
 * 积分订单的 rechargeStatus received/notReceived
 */
class OrderStatusBean(
    var orderNo: String? = null,
    var payStatus: String? = null,
    var agreementStatus: String? = null,
    var rechargeStatus: String? = null
)
