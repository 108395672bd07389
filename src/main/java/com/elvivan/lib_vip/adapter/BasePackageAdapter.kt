/*
 * Keeps the single choice in each item's own is_check flag, so the selection lives in the data
 * list rather than in the adapter.
 */
package com.elvivan.lib_vip.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.lib_vip.bean.GoodsListBean

/**
 * 会员套餐列表：单选，选中项为 is_check == 1 的那一项；选中变化以 payload 101 刷新。
 */
abstract class BasePackageAdapter<VH : BaseViewHolder> : BaseMultiItemQuickAdapter<GoodsListBean, VH>() {

    /**
     * Returns -1 when no item has is_check == 1; if several are flagged, the first one wins.
     */
    fun getSelectedPosition(): Int = data.indexOfFirst { it.is_check == 1 }

    fun getSelectedItem(): GoodsListBean? = data.firstOrNull { it.is_check == 1 }

    fun setSelectedPosition(position: Int) {
        // An index outside the list, such as -1 or any index on an empty list, is ignored and
        // nothing changes.
        if (position !in data.indices) return
        data.forEachIndexed { index, goods ->
            val check = if (index == position) 1 else 0
            // Only rows whose flag changes are refreshed, with the select payload. For flags
            // [1,0,0] and position 2, rows 0 and 2 get notifyItemChanged with 101, and row 1 is
            // left untouched.
            if (goods.is_check != check) {
                goods.is_check = check
                notifyItemChanged(index, PAYLOAD_SELECT)
            }
        }
    }

    /** 选中第一项（列表为空时不选）。 */
    fun selectDefault() = setSelectedPosition(0)

    /** 页面关闭时调用，放下列表数据。 */
    open fun release() {
        data.clear()
    }

    companion object {
        const val PAYLOAD_SELECT = 101
    }
}
