package com.elvivan.lib_common_new.bean

import java.io.Serializable

/** A goods offer carried into a VIP screen by a scheme or route: the goods and its poster. */
class SchemeInfoBean(
    var goodsId: String? = null,
    var imageUrl: String? = null
) : Serializable
