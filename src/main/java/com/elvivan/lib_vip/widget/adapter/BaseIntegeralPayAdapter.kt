package com.elvivan.lib_vip.widget.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.ItemSelectedEntity

/** A single-choice list of points packages: the item with selected == true is the chosen one. */
abstract class BaseIntegeralPayAdapter<T : ItemSelectedEntity, VH : BaseViewHolder>(layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    fun getSelectedItem(): T? = data.firstOrNull { it.selected }

    /** Makes [position] the only selected item. */
    fun selectPosition(position: Int) {
        if (position !in data.indices) return
        data.forEachIndexed { index, item ->
            val selected = index == position
            if (item.selected != selected) {
                item.selected = selected
                notifyItemChanged(index)
            }
        }
    }
}
