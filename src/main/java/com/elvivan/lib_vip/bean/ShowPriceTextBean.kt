package com.elvivan.lib_vip.bean

/**
 * 价格文字的一段，size 对应 sp_<size> 字号
 */
class ShowPriceTextBean(
    var text: String? = null,
    var size: Int = 0
)
