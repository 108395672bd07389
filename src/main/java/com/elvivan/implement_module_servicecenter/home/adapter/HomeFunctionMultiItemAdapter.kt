/*
 * Renders the home function list with a row layout chosen per item: the view type is read from
 * each item's own type field, the holder is inflated from the layout that type maps to, and every
 * layout is then bound the same way.
 */
package com.elvivan.implement_module_servicecenter.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import imageloader.loadImage
import javax.inject.Inject

/**
 * The home function grid. HomeFragment sets each item's type (1-6) from the list's style and the
 * item's position; the type picks the row layout.
 */
class HomeFunctionMultiItemAdapter @Inject constructor() : BaseQuickAdapter<ReloadingBean, BaseViewHolder>(0) {

    override fun getDefItemViewType(position: Int): Int = data[position].type

    /**
     * Holders are built here from layoutOf rather than from the 0 passed to the base constructor.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layoutOf(viewType))

    /**
     * Types 5, 0 or any other unlisted value fall to the default layout, e.g. type 5 gets
     * item_home_left_title_desc_right_image_default.
     */
    private fun layoutOf(type: Int): Int = when (type) {
        1 -> R.layout.item_home_image_float_title_head
        2 -> R.layout.item_home_left_title_desc_right_image
        3 -> R.layout.item_home_image_float_title
        4 -> R.layout.item_home_top_image_bottom_title
        6 -> R.layout.item_home_left_title_right_image
        else -> R.layout.item_home_left_title_desc_right_image_default
    }

    /**
     * Every mapped layout needs views with the ids title and item_image, since all types bind
     * through these two.
     */
    override fun convert(holder: BaseViewHolder, item: ReloadingBean) {
        holder.setText(R.id.title, item.name)
        holder.getView<ImageView>(R.id.item_image).loadImage(item.showImage)
    }
}
