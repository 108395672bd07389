/*
 * Shows example dialogue messages as simple rows, binding each item's reqContent into the row's
 * text view through view binding; the reply fields of the bean are not used here.
 */
package com.ai.chat.dialogue.adapter

import com.ai.chat.R
import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.databinding.ItemExampleDialogueContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import viewbinding.getBinding

class AiDialogueExampleContentAdapter  : BaseQuickAdapter<AiDialogueMessageBean, BaseViewHolder>(R.layout.item_example_dialogue_content) {
    override fun convert(holder: BaseViewHolder, item: AiDialogueMessageBean) {
        holder.getBinding(ItemExampleDialogueContentBinding::bind).run root@{
            contentText.text = item.reqContent
        }
    }
}
