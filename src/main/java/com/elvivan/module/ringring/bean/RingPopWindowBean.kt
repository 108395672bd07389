package com.elvivan.module.ringring.bean

/**
 * 彩铃权益弹窗：functionId 与业务类型对应的图片
 */
class RingPopWindowBean(
    var popupImage: String? = null,
    var functionId: Long = 0,
    var bizType: String? = null
)
