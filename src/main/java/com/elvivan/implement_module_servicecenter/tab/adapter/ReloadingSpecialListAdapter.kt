/*
 * Binds each collection bean to one row of the full collections list, with its name and thumbnail.
 * ReloadingSpecialListActivity supplies the data and the click handling.
 */
package com.elvivan.implement_module_servicecenter.tab.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import imageloader.loadImage
import javax.inject.Inject

/** All collections of a scene, one row each: cover and name. */
class ReloadingSpecialListAdapter @Inject constructor() :
    BaseQuickAdapter<SenceCategroyBean, BaseViewHolder>(R.layout.item_reloading_special_list) {

    override fun convert(holder: BaseViewHolder, item: SenceCategroyBean) {
        holder.setText(R.id.title, item.name)
        // Uses the same thumbnail field as the collections row, but shows it in this row's
        // special_cover view.
        holder.getView<android.widget.ImageView>(R.id.special_cover).loadImage(item.thumbnail)
    }
}
