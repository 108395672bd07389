package com.elvivan.implement_module_servicecenter.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import javax.inject.Inject

/** One row per filing entry: its name (the filing text itself); tapping it opens the entry's route. */
class FilingInfoAdapter @Inject constructor() :
    BaseQuickAdapter<ReloadingBean, BaseViewHolder>(R.layout.item_filing_info) {

    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.setText(R.id.filing_name, item.name)
    }
}
