/*
 * Fills each row of item_ai_creation from an AiCreationBean. It gets the row's view binding
 * through AiCreationBinder, then puts the cover image into the template picture view and the name
 * and content into the name and description text views.
 */
package com.ai.chat.creation.adapter

import com.ai.chat.R
import com.ai.chat.bean.AiCreationBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewbinding.getBinding

class AiCreationAdapter : BaseQuickAdapter<AiCreationBean, BaseViewHolder>(R.layout.item_ai_creation){

    override fun convert(holder: BaseViewHolder, item: AiCreationBean) {
        val binding = holder.getBinding(AiCreationBinder)
        binding.templatePic.loadImage(item.coverImage)
        binding.templateName.text = item.name
        binding.templateDesc.text = item.content
    }
}
