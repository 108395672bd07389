package com.elvivan.lib_common_new.bean

import java.io.Serializable

/**
 * 视频彩铃商品：订阅、退订地址经 dataEncrypt 编码下发
 */
class RingInfoBean(
    var id: String = "",
    var goodsType: String? = null,
    var belong: String? = null,
    var bizType: String = "",
    var subscribeUrl: String = "",
    var unSubscribeUrl: String? = null,
    var deviceNo: String? = null,
    /** 下单后的订单号 */
    var orderNo: String? = null,
    /** 1: the number may log in for the ring business without an SMS code */
    var noAuthFlag: Int = 0
) : Serializable
