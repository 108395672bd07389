package com.elvivan.lib_vip.bean

import entity.ItemSelectedEntity
import java.math.BigDecimal

/**
 * 一个积分套餐
 */
class IntegeralListBean(
    var goodsId: String? = null,
    var name: String? = null,
    var num: Int = 0,
    var realPrice: BigDecimal = BigDecimal.ZERO,
    override var selected: Boolean = false
) : ItemSelectedEntity
