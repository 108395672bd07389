/*
 * Describes one membership package with its prices, duration, tags, renewal flags and payment
 * options. It exposes dataType as its adapter item type, so a multi-type list can choose a layout
 * for each package style. It is Serializable, so Java serialization can write an instance whole,
 * including the BigDecimal prices and the coupon id list.
 */
package com.elvivan.lib_vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.math.BigDecimal

/**
 * 会员套餐：价格、时长、标签、订阅与续费规则等
 */
class GoodsListBean(
    var id: String = "",
    var name: String? = null,
    /** 会员商品类型（goodsType），如 upgrade 为升级 */
    var gType: String = "",
    var type: String? = null,
    /** 原价 */
    var price: BigDecimal? = null,
    /** 实付价 */
    var realPrice: BigDecimal = BigDecimal.ZERO,
    var discountAmount: BigDecimal = BigDecimal.ZERO,
    var discountPrice: Int = 0,
    /** 展示用的价格分段 JSON（ShowPriceTextBean 列表） */
    var showPrice: String? = null,
    var duration: Int = 0,
    var showTimeUnit: String? = null,
    /** 是否为自动续费订阅 */
    var isSubscribe: Boolean = false,
    /** 2 时先弹续费说明 */
    var exchange: Int = 0,
    /** 1 为选中 */
    var is_check: Int = 0,
    var tags: String? = null,
    var tagsSub: String? = null,
    /** 权益说明，以 \n 分行 */
    var doctrine: String? = null,
    var couponIds: List<String>? = null,
    /** 可用的支付方式，如 "ali,wechat" */
    var payType: String? = null,
    /** H5 会员页下单时选的支付方式：wechat 走微信，其余走支付宝 */
    var startPayType: String? = null,
    /** 列表中的样式（套餐样式 getPackageStyle，1 或 2） */
    var dataType: Int = 1
) : Serializable, MultiItemEntity {
    /**
     * The value is read on every access, so setting dataType later changes the reported type; it
     * defaults to 1.
     */
    override val itemType: Int get() = dataType
}
