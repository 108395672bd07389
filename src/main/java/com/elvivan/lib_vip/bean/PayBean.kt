package com.elvivan.lib_vip.bean

/**
 * 下单结果：orderId 与支付参数 payDetail（支付宝为订单串，微信为下面各字段的 JSON）
 */
class PayBean(
    var orderId: String? = null,
    var payDetail: String? = null,
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var nonceStr: String? = null,
    var timestamp: String? = null,
    var packageVal: String? = null,
    var sign: String? = null
)
