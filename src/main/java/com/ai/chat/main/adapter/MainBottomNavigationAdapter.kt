/*
 * Drives a bottom navigation list in which selectPosition moves the isNavigationSelected flag from
 * the flagged entry to the chosen one. It rebinds only the two affected rows with a payload. Both
 * convert overloads redraw a row entirely from that flag.
 */
package com.ai.chat.main.adapter

import com.ai.chat.R
import com.ai.chat.bean.MainBottomNavigationBean
import com.ai.chat.databinding.ItemMainBottomNavigationBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import javax.inject.Inject
import viewbinding.getBinding

class MainBottomNavigationAdapter @Inject constructor() :
    BaseQuickAdapter<MainBottomNavigationBean, BaseViewHolder>(R.layout.item_main_bottom_navigation) {

    /**
     * Re-selecting the flagged entry returns without any rebind. For example, with entry 2
     * flagged, selectPosition(0) clears entry 2 and rebinds it with payload 0, then flags entry 0
     * and rebinds it with payload 1.
     */
    fun selectPosition(position: Int) {
        val positionSelectedWithIndex = data.withIndex().find {
            it.value.isNavigationSelected
        }
        // -1 means no entry is flagged yet, so only the new entry is set and rebound.
        val selectedIndex = positionSelectedWithIndex?.index ?: -1
        if (selectedIndex != -1 && position == selectedIndex) {
            return
        }
        if (selectedIndex != -1) {
            data[selectedIndex].isNavigationSelected = false
            notifyItemChanged(selectedIndex, 0)
        }
        data[position].isNavigationSelected = true
        notifyItemChanged(position, 1)
    }

    /**
     * Returns -1 when no entry is flagged.
     */
    fun getSelectedPosition(): Int {
        return data.indexOfFirst { it.isNavigationSelected }
    }

    override fun convert(holder: BaseViewHolder, item: MainBottomNavigationBean) {
        holder.getBinding(ItemMainBottomNavigationBinding::bind).let {
            val tv = it.label
            // The top drawable is chosen from the flag, so the same row swaps between its selected
            // and unselected icon.
            tv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if(item.isNavigationSelected) item.navigationPicSelected else item.navigationPicUnselected,
                0,
                0
            )
            tv.text = item.navigationName
            tv.isSelected = item.isNavigationSelected
        }
    }

    /**
     * Partial rebinds from selectPosition land here; the payloads are ignored and the row is
     * redrawn exactly as in the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: MainBottomNavigationBean, payloads: List<Any>) {
        holder.getBinding(ItemMainBottomNavigationBinding::bind).let {
            val tv = it.label
            tv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if(item.isNavigationSelected) item.navigationPicSelected else item.navigationPicUnselected,
                0,
                0
            )
            tv.text = item.navigationName
            tv.isSelected = item.isNavigationSelected
        }
    }
}
