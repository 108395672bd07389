/*
 * Gives the banner view its page layout and binding: getLayoutId returns item_home_banner for
 * every view type, and bindData loads the item's showImage into that layout's banner_image view.
 */
package com.elvivan.implement_module_servicecenter.home.adapter

import android.widget.ImageView
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.zhpan.bannerview.BaseBannerAdapter
import imageloader.loadImage

/** The home banner: one page per material, showing its image. */
class HomeBannerAdapter : BaseBannerAdapter<ReloadingBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner

    override fun bindData(holder: ViewHolder, data: ReloadingBean, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.banner_image).loadImage(data.showImage)
    }
}
