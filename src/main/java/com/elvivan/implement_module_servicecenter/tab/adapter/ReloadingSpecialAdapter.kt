/*
 * Binds each collection bean to one card of the collections row, showing its name in the title
 * view and its thumbnail in the image view.
 */
package com.elvivan.implement_module_servicecenter.tab.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import imageloader.loadImage
import javax.inject.Inject

/** The collections (specials) row above a category's tabs: cover and name. */
class ReloadingSpecialAdapter @Inject constructor() :
    BaseQuickAdapter<SenceCategroyBean, BaseViewHolder>(R.layout.item_banner_change_face_special) {

    override fun convert(holder: BaseViewHolder, item: SenceCategroyBean) {
        holder.setText(R.id.title, item.name)
        // The cover comes from the thumbnail field and is loaded through the project's loadImage
        // extension on the card's image view.
        holder.getView<android.widget.ImageView>(R.id.special_image).loadImage(item.thumbnail)
    }
}
