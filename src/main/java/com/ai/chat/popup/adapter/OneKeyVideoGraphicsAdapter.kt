/*
 * Shows generated pictures for multi-selection, each with an image loaded from replyUrl and a
 * selected marker. A full bind sets both. A toggle from setPicItemSelected sends a payload, so
 * only the marker is redrawn. Selection lives in the items' isSelected flags, and
 * canChangeSelection and getSelectedReplyUrls both read those flags.
 */
package com.ai.chat.popup.adapter

import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.databinding.ItemOneKeyVideoGraphicsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewbinding.getBinding

class OneKeyVideoGraphicsAdapter : BaseQuickAdapter<AiPaintingMessageBean, BaseViewHolder>(R.layout.item_one_key_video_graphics) {

    public override fun convert(holder: BaseViewHolder, item: AiPaintingMessageBean) {
        val binding = holder.getBinding(ItemOneKeyVideoGraphicsBinding::bind)
        binding.pic.loadImage(item.replyUrl)
        binding.selectedView.isSelected = item.isSelected
    }

    public override fun convert(holder: BaseViewHolder, item: AiPaintingMessageBean, payloads: List<Any>) {
        // Payload binds skip reloading the image and refresh only the marker.
        holder.getBinding(ItemOneKeyVideoGraphicsBinding::bind).selectedView.isSelected = item.isSelected
    }

    @ClickGuard
    fun setPicItemSelected(position: Int) {
        data[position].isSelected = !data[position].isSelected
        // Header views shift adapter positions, so headerLayoutCount is added to the data index;
        // the payload routes the rebind to the payload convert.
        notifyItemChanged(position + headerLayoutCount, 0)
    }

    // An item may be toggled unless it is the only selected one
    fun canChangeSelection(position: Int): Boolean {
        // Only selected items with a non-empty replyUrl are counted; e.g. with one such item
        // selected, its own position returns false.
        if (getSelectedReplyUrls().size > 1) {
            return true
        } else {
            return !data[position].isSelected
        }
    }

    fun getSelectedReplyUrls(): List<String> {
        val urls = mutableListOf<String>()
        data.filter {
            it.isSelected && !it.replyUrl.isNullOrEmpty()
        }.forEach {
            urls.add(it.replyUrl!!)
        }
        return urls
    }
}
