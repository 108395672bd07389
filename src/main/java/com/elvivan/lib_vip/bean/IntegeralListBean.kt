package com.elvivan.lib_vip.bean

import java.math.BigDecimal

/**
 * 一个积分套餐
 */
class IntegeralListBean(
    var goodsId: String? = null,
    var name: String? = null,
    var num: Int = 0,
    var realPrice: BigDecimal = BigDecimal.ZERO,
    var selected: Boolean = false
)
