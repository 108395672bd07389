/*
 * Binds each example prompt bean to a single-layout list row by putting its prompt into the row's
 * text view.
 */
package com.ai.chat.painting.adapter

import com.ai.chat.R
import com.ai.chat.bean.AiPaintingPromptBean
import com.ai.chat.databinding.ItemAiPaintingExampleContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import viewbinding.getBinding

class AiPaintingExampleContentAdapter :
    BaseQuickAdapter<AiPaintingPromptBean, BaseViewHolder>(R.layout.item_ai_painting_example_content) {
    /**
     * Rebinding a recycled row replaces its text with the new item's prompt.
     */
    override fun convert(holder: BaseViewHolder, item: AiPaintingPromptBean) {
        holder.getBinding(ItemAiPaintingExampleContentBinding::bind).let {
            it.contentText.text = item.prompt
        }
    }

}
