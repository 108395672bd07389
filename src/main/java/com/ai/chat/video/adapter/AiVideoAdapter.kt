/*
 * Binds each AiCreationBean into an item_ai_video row: the cover image goes into templatePic, and
 * the name and content fill the two text views.
 */
package com.ai.chat.video.adapter

import viewbinding.getBinding
import com.ai.chat.R
import com.ai.chat.bean.AiCreationBean
import com.ai.chat.databinding.ItemAiVideoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage

class AiVideoAdapter : BaseQuickAdapter<AiCreationBean, BaseViewHolder>(R.layout.item_ai_video) {

    override fun convert(holder: BaseViewHolder, item: AiCreationBean) {
        holder.getBinding(ItemAiVideoBinding::bind).apply {
            // The cover value is passed to the loadImage extension as it is.
            item.coverImage.apply {
                templatePic.loadImage(this)
            }
            templateName.text = item.name
            templateDesc.text = item.content
        }
    }

}
