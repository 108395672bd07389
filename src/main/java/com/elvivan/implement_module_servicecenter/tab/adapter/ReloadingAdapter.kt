package com.elvivan.implement_module_servicecenter.tab.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import imageloader.loadImage
import javax.inject.Inject

/** Material grid of a category or collection; ad placeholders get the feed-ad row. */
class ReloadingAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<ReloadingMultitypeBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_reloading)
        addItemType(-2, R.layout.item_gm_ad)
    }

    override fun convert(holder: BaseViewHolder, item: ReloadingMultitypeBean) {
        if (item.dataType == -2) {
            // The ad row stays empty until a feed ad is loaded into the placeholder.
            holder.setGone(R.id.ad_container_view, item.gmNativeAd == null)
            return
        }
        val bean = item.reloadingBean ?: return
        holder.setText(R.id.face_name, bean.name)
        holder.getView<android.widget.ImageView>(R.id.face_image).loadImage(bean.showImage)
    }
}
