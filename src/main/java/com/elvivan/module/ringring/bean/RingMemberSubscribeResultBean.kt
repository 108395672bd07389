package com.elvivan.module.ringring.bean

/**
 * H5 回传的订阅结果：code 0 为成功
 */
class RingMemberSubscribeResultBean(
    var code: Int = -1,
    var msg: String? = null,
    var isCanGoBack: Boolean = false
)
