package com.elvivan.lib_vip.bean

/**
 * 积分商品列表与剩余可制作次数
 */
class IntegeralBean(
    var availableNum: Int = 0,
    var goodsList: MutableList<IntegeralListBean>? = null
)
