package com.elvivan.lib_vip.bean

/**
 * 会员页图文轮播的一条（场景 1056）
 */
class CarouselTextImageBean(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null
)
