/*
 * Binds example dialogue items into rows that show the request text, a reply group, the role
 * avatar and the reply text. Every view is set on each bind, so a recycled row keeps nothing from
 * its previous item.
 */
package com.ai.chat.dialogue.adapter

import com.ai.chat.R
import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.databinding.ItemExampleDialogueMessageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.ImageBinder
import viewbinding.getBinding

class AiDialogueExampleMessageAdapter : BaseQuickAdapter<AiDialogueMessageBean, BaseViewHolder>(R.layout.item_example_dialogue_message) {

    override fun convert(holder: BaseViewHolder, item: AiDialogueMessageBean) {
        holder.getBinding(ItemExampleDialogueMessageBinding::bind).run root@{
           askMessageContent.run askMessage@{
               // isEnabled is true when reqContent is null or empty and false for any text, and it
               // is reassigned on every bind.
               this@askMessage.isEnabled = item.reqContent.isNullOrEmpty()
               text = item.reqContent
           }
            replyGroup.run replyMessage@{
                this@replyMessage.isEnabled = item.replyContent.isNullOrEmpty()
            }
            roleAvatarPic.run replyAvatar@{
                ImageBinder.loadImage(this@replyAvatar, item.replayAvatar)
            }
            replyMessageContent.text = item.replyContent
        }
    }

}
