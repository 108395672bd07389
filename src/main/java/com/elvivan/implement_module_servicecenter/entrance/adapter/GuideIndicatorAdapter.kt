package com.elvivan.implement_module_servicecenter.entrance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject

/** The guide's page dots: the checked item is the page shown. */
class GuideIndicatorAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_guide_indicator) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.getView<android.view.View>(R.id.indicator_view).isSelected = item.checked
    }

    /** Checks the item at [position] only. */
    fun select(position: Int) {
        data.forEachIndexed { index, bean -> bean.checked = index == position }
        notifyDataSetChanged()
    }
}
