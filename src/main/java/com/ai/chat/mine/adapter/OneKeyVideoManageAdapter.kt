/*
 * Lists one-key video tasks with two row layouts chosen by each item's type. Type 1 shows a fixed
 * generating image, and type 2 loads the task's own image. The cancel_generation view is
 * registered for child clicks, so cancelling is handled by the adapter's child click listener.
 */
package com.ai.chat.mine.adapter

import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.databinding.ItemOneKeyVideoManageBinding
import com.ai.chat.databinding.ItemOneKeyVideoManageGeneratingBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import javax.inject.Inject
import viewbinding.getBinding

class OneKeyVideoManageAdapter @Inject constructor() :
    BaseMultiItemQuickAdapter<OneKeyVideoTaskBean, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.item_one_key_video_manage_generating)
        addItemType(2, R.layout.item_one_key_video_manage)
        addChildClickViewIds(R.id.cancel_generation)
    }

    public override fun convert(holder: BaseViewHolder, item: OneKeyVideoTaskBean) {
        // Any type other than 1 or 2 binds nothing.
        when (holder.itemViewType) {
            1 -> {
                val binding = holder.getBinding(ItemOneKeyVideoManageGeneratingBinding::bind)
                binding.generatingPic.loadImage(R.mipmap.ic_one_key_video_manage_generating)
            }
            2 -> {
                val binding = holder.getBinding(ItemOneKeyVideoManageBinding::bind)
                binding.image.loadImage(item.image)
            }
        }
    }
}
