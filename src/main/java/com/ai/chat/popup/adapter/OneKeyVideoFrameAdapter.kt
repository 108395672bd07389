/*
 * Renders frame-size options as labels whose leading icon switches between a selected and an
 * unselected drawable, and keeps one row selected by flipping flags on the beans in data.
 * Selection changes notify with payload 0, so only the payload convert runs, updating background
 * state and icon while leaving the label alone. getSelectedFrameSize reports the chosen size
 * string and falls back to "768:512".
 */
package com.ai.chat.popup.adapter

import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoFrameSizeBean
import com.ai.chat.databinding.ItemOneKeyVideoFrameBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import javax.inject.Inject
import viewbinding.getBinding

/**
 * 一键视频画幅选项适配器
 */
class OneKeyVideoFrameAdapter @Inject constructor() :
    BaseQuickAdapter<OneKeyVideoFrameSizeBean, BaseViewHolder>(R.layout.item_one_key_video_frame) {

    public override fun convert(
        holder: BaseViewHolder,
        item: OneKeyVideoFrameSizeBean,
    ) {
        holder.getBinding(ItemOneKeyVideoFrameBinding::bind).apply {
            layout.isSelected = item.isSelected
            frameName.text = item.frameName
            // 根据选择状态设置不同图标
            val drawableResId = if (item.isSelected) item.frameSelectedPic else item.frameUnselectedPic
            frameName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableResId, 0, 0, 0
            )
            frameName.text = item.frameName
        }
    }

    /**
     * Invoked for payload notifications from setFrameItemSelected; it skips the label text.
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: OneKeyVideoFrameSizeBean,
        payloads: List<Any>,
    ) {
        holder.getBinding(ItemOneKeyVideoFrameBinding::bind).apply {
            layout.isSelected = item.isSelected
            val drawableResId = if (item.isSelected) item.frameSelectedPic else item.frameUnselectedPic
            frameName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableResId, 0, 0, 0
            )
        }
    }

    fun getSelectedFrameSize(): String {
        // "768:512" is returned both when no row is selected and when the selected row's frameSize
        // is null.
        val item = this.data.find { it.isSelected } ?: return "768:512"
        return item.frameSize ?: "768:512"
    }

    @ClickGuard
    fun setFrameItemSelected(position: Int){
        val old = data.indexOfFirst { it.isSelected }
        // Reselecting the current row is a no-op, so there is always exactly one refresh pair or
        // none.
        if (position == old) return
        if (old != -1) {
            data[old].isSelected = false
            this.notifyItemChanged(old + headerLayoutCount,0)
        }
        data[position].isSelected = true
        this.notifyItemChanged(position + headerLayoutCount,0)
    }
}
