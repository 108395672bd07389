/*
 * Binds each dialogue message to one item layout holding the user's question, the reply avatar,
 * the reply text and a tip. A full bind goes through convert(holder, item). While a reply streams
 * in, notifyReplyContentChanged and finishReplying refresh only the last item with a payload code.
 * The payload overload of convert then updates just the reply views. The item's isReplying flag
 * picks between the two reply layouts in both paths.
 */
package com.ai.chat.dialogue.adapter

import com.ai.chat.R
import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.databinding.ItemDialogueMessageBinding
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewext.setGone as setVisible
import javax.inject.Inject
import viewbinding.getBinding

class AiDialogueMessageAdapter @Inject constructor() :
    BaseQuickAdapter<AiDialogueMessageBean, BaseViewHolder>(R.layout.item_dialogue_message) {

    /**
     * The payload overload of convert compares against these two codes by value and skips any
     * other payload object.
     */
    companion object {
        /** AI 回复内容更新（回复中） */
        const val PAYLOAD_REPLY_CONTENT = 500

        /** AI 回复已完成 */
        const val PAYLOAD_REPLY_END = 501
    }

    init {
        // Clicks on the copy view and long clicks on either message body go to the adapter's child
        // click and long-click listeners.
        addChildClickViewIds(R.id.copy_reply_message)
        addChildLongClickViewIds(R.id.ask_message_content, R.id.reply_message_content)
    }

    /**
     * 以 payload 局部刷新最后一条消息的回复内容。
     */
    fun notifyReplyContentChanged() {
        val pos = data.lastIndex
        if (pos < 0) return
        // Adapter positions count headers, so with one header and three messages the last message
        // is refreshed at 2 + 1 = 3.
        notifyItemChanged(pos + headerLayoutCount, PAYLOAD_REPLY_CONTENT)
    }

    /**
     * 回复结束：将最后一条消息标记为非回复中并局部刷新。
     */
    fun finishReplying() {
        val pos = data.lastIndex
        if (pos < 0) return
        // The flag is cleared before the refresh, so a later full rebind draws the same finished
        // state as the payload did.
        data[pos].isReplying = false
        notifyItemChanged(pos + headerLayoutCount, PAYLOAD_REPLY_END)
    }

    public override fun convert(holder: BaseViewHolder, item: AiDialogueMessageBean) {
        val binding = holder.getBinding(ItemDialogueMessageBinding::bind)
        // 用户消息内容
        binding.askMessageContent.text = item.reqContent

        // AI 回复头像
        val roleAvatarPic = binding.roleAvatarPic
        roleAvatarPic.loadImage(item.replayAvatar)

        // 回复内容：回复中时在末尾追加光标图标
        if (item.isReplying) {
            // The text is rebuilt with SpanUtils so the cursor image follows the last character,
            // and a null reply shows only the cursor.
            SpanUtils.with(binding.replyMessageContent)
                .append(item.replyContent ?: "")
                .appendImage(R.mipmap.ic_replying_coursor)
                .create()
        } else {
            binding.replyMessageContent.text = item.replyContent
        }
        // receivingGroup gets the negation of isReplying and copyReplyMessage gets isReplying
        // itself. This is the same pair of values the two payload branches set.
        binding.receivingGroup.setVisible(!item.isReplying)
        binding.copyReplyMessage.setVisible(item.isReplying)
        binding.messageTip.setVisible(item.messageTip.isNullOrEmpty())
        binding.messageTip.text = item.messageTip
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: AiDialogueMessageBean,
        payloads: List<Any>
    ) {
        val binding = holder.getBinding(ItemDialogueMessageBinding::bind)
        for (payload in payloads) {
            // Merged payloads are applied in list order, so a content payload followed by an end
            // payload leaves the finished layout.
            when (payload) {
                PAYLOAD_REPLY_CONTENT -> {
                    // 只更新回复文本和相关控件的可见性
                    SpanUtils.with(binding.replyMessageContent)
                        .append(item.replyContent ?: "")
                        .appendImage(R.mipmap.ic_replying_coursor)
                        .create()
                    binding.receivingGroup.setVisible(false)
                    binding.copyReplyMessage.setVisible(true)
                }

                PAYLOAD_REPLY_END -> {
                    binding.replyMessageContent.text = item.replyContent
                    binding.receivingGroup.setVisible(true)
                    binding.copyReplyMessage.setVisible(false)
                    binding.messageTip.setVisible(item.messageTip.isNullOrEmpty())
                    binding.messageTip.text = item.messageTip
                }
            }
        }
    }
}
