package com.elvivan.lib_vip.bean

/**
 * 会员页文字轮播的一条（场景 1057）
 */
class CarouselTextBean(
    var title: String? = null,
    var content: String? = null
)
