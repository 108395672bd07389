/*
 * Binds each package row in full on a normal refresh, and only its selection state on a payload
 * refresh.
 */
package com.elvivan.lib_vip.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.GoodsListBean
import javax.inject.Inject

/**
 * 会员页默认的横向套餐列表：名称、实付价、原价、标签；选中项高亮。
 */
class MemberPackageHorizontalAdapter @Inject constructor() : BasePackageAdapter<BaseViewHolder>() {

    init {
        addChildClickViewIds(R.id.package_layout)
        // Item types 1 and 2 share one layout, so both render the same way.
        addItemType(1, R.layout.vip_item_member_package_horizontal)
        addItemType(2, R.layout.vip_item_member_package_horizontal)
    }

    /**
     * Called for any non-empty payload, such as the select payload 101. It touches only isSelected
     * and leaves the bound texts as they are.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsListBean, payloads: List<Any>) {
        holder.getView<View>(R.id.package_layout).isSelected = item.is_check == 1
    }

    override fun convert(holder: BaseViewHolder, item: GoodsListBean) {
        holder.setText(R.id.package_time, item.name)
        // stripTrailingZeros followed by toPlainString drops extra decimals without exponent form:
        // 30.00 shows as ¥30 and 19.90 as ¥19.9.
        holder.setText(R.id.package_discount_price, "¥" + item.realPrice.stripTrailingZeros().toPlainString())
        // A null price falls back to tagsSub as the description.
        holder.setText(R.id.package_desc, item.price?.let { "原价¥" + it.stripTrailingZeros().toPlainString() } ?: item.tagsSub)
        holder.setText(R.id.package_label, item.tags)
        // The label is hidden when tags is null or empty.
        holder.setGone(R.id.package_label, item.tags.isNullOrEmpty())
        holder.getView<View>(R.id.package_layout).isSelected = item.is_check == 1
    }
}
