/*
 * Shows each painting model as one list row with its cover image and name, using a single layout
 * inflated by the base adapter.
 */
package com.ai.chat.painting.adapter

import com.ai.chat.R
import com.ai.chat.bean.AiPaintingModelBean
import com.ai.chat.databinding.ItemAiPaintingModelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewbinding.getBinding

class AiPaintingModelAdapter @JvmOverloads
constructor() :
    BaseQuickAdapter<AiPaintingModelBean, BaseViewHolder>(R.layout.item_ai_painting_model) {
    // Each bind reloads the cover image and resets the name, so a recycled row takes on the new
    // model's data.
    override fun convert(holder: BaseViewHolder, item: AiPaintingModelBean) {
        holder.getBinding(ItemAiPaintingModelBinding::bind).let {
            it.paintingPic.loadImage(item.coverImage)
            it.paintingName.text = item.name
        }
    }

}
