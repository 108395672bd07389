/*
 * Shows dialogue roles as list rows and keeps one row selected. setItemSelected moves the
 * isSelected flag between beans and sends payload refreshes. The three-argument convert answers
 * those refreshes by only toggling each row's selected state.
 */
package com.ai.chat.popup.adapter

import viewbinding.getBinding
import com.ai.chat.R
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.databinding.ItemSwitchDialogueRoleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage

class SwitchDialogueRoleAdapter :
    BaseQuickAdapter<AiDialogueRoleBean, BaseViewHolder>(R.layout.item_switch_dialogue_role) {
    /**
     * Set only by setItemSelected. While it is null, selectedItem falls back to whichever bean in
     * data is flagged isSelected.
     */
    var selectedRole: AiDialogueRoleBean? = null
    val selectedItem: AiDialogueRoleBean
        get() = selectedRole ?: data.first { it.isSelected }

    public override fun convert(holder: BaseViewHolder, item: AiDialogueRoleBean) {
        holder.getBinding(ItemSwitchDialogueRoleBinding::bind).apply {
            layout.isSelected = item.isSelected
            avatarPic.loadImage(item.coverImage)
            name.text = item.name
            desc.text = item.content
        }
    }


    /**
     * BaseQuickAdapter calls this overload for non-empty payloads, such as the 0 and 1 sent by
     * setItemSelected, so avatar and text are not rebound.
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: AiDialogueRoleBean,
        payloads: List<Any>
    ) {
        holder.getBinding(ItemSwitchDialogueRoleBinding::bind).apply {
            layout.isSelected = item.isSelected
        }
    }

    fun setItemSelected(position: Int) {
        // 只局部刷新
        val oldPosition = data.indexOfFirst { it.isSelected }
        if (oldPosition != -1) {
            data[oldPosition].isSelected = false
            notifyItemChanged(oldPosition, 0)
        }
        data[position].isSelected = true
        selectedRole = data[position]
        notifyItemChanged(position, 1)
    }

}
