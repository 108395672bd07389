/*
 * Shows painting frames and keeps the selection as a flag on the items themselves.
 * setFrameItemSelected moves that flag and notifies only the old and new rows with payload 0. That
 * routes them to the payload convert, which redraws only the frame state and picture, while the
 * full convert also sets the name. Selected rows show coverImage and the others show subplot.
 */
package com.ai.chat.popup.adapter

import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingFrameBean
import com.ai.chat.databinding.ItemAiPaintingFrameBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewbinding.getBinding

class AiPaintingFrameAdapter : BaseQuickAdapter<AiPaintingFrameBean, BaseViewHolder>(R.layout.item_ai_painting_frame) {

    /**
     * Returns the first flagged item, or null when none is selected.
     */
    val selectedFrame: AiPaintingFrameBean? get() = this.data.find { it.isSelected }

    // Partial refresh: only the selection state and picture change, the name stays
    override fun convert(holder: BaseViewHolder, item: AiPaintingFrameBean, payloads: List<Any>) {
        holder.getBinding(ItemAiPaintingFrameBinding::bind).apply {
            this.frameLayout.isSelected = item.isSelected
            framePic.loadImage(if (item.isSelected) item.coverImage else item.subplot)
        }
    }

    @ClickGuard
    fun setFrameItemSelected(position: Int) {
        val selected = this.data.indexOfFirst { it.isSelected }
        // Tapping the row that is already selected changes nothing and sends no refresh.
        if (position == selected) return

        if (selected != -1) {
            this.data[selected].isSelected = false
            // Adapter rows come after any headers, so the data index is shifted; with one header,
            // data index 2 is row 3.
            notifyItemChanged(selected + headerLayoutCount, 0)
        }
        this.data[position].isSelected = true
        notifyItemChanged(position + headerLayoutCount, 0)
    }

    override fun convert(holder: BaseViewHolder, item: AiPaintingFrameBean) {
        holder.getBinding(ItemAiPaintingFrameBinding::bind)
            .apply {
                this.frameLayout.isSelected = item.isSelected
                framePic.loadImage(if (item.isSelected) item.coverImage else item.subplot)
                frameName.text = item.name
            }
    }
}
