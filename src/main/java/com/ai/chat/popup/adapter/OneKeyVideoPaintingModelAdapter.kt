/*
 * Shows draw models as a single-choice list, each with a cover image, a name and a selected state.
 * setDrawModelItemSelected moves the selection and notifies with a payload, so affected rows only
 * refresh their state. getSelectedTemplateId reads the chosen model.
 */
package com.ai.chat.popup.adapter

import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.databinding.ItemOneKeyVideoPaintingModelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewbinding.getBinding
import javax.inject.Inject

class OneKeyVideoPaintingModelAdapter @Inject constructor() : BaseQuickAdapter<OneKeyVideoDrawModelBean, BaseViewHolder>(R.layout.item_one_key_video_painting_model) {

    public override fun convert(holder: BaseViewHolder, item: OneKeyVideoDrawModelBean) {
        val binding = holder.getBinding(ItemOneKeyVideoPaintingModelBinding::bind)
        binding.layout.isSelected = item.isSelected
        // A null or empty coverImage falls back to defaultImage.
        binding.modelPic.loadImage(if (item.coverImage.isNullOrEmpty()) item.defaultImage else item.coverImage)
        binding.modelName.text = item.name
    }

    public override fun convert(holder: BaseViewHolder, item: OneKeyVideoDrawModelBean, payloads: List<Any>) {
        holder.getBinding(ItemOneKeyVideoPaintingModelBinding::bind).layout.isSelected = item.isSelected
    }

    @ClickGuard
    fun setDrawModelItemSelected(position: Int) {
        val selectedPosition = data.indexOfFirst { it.isSelected }
        // indexOfFirst gives -1 when nothing is selected; tapping the current choice returns
        // early, so it can't be cleared here.
        if (position == selectedPosition) return
        if (selectedPosition != -1) {
            data[selectedPosition].isSelected = false
            // Clearing the old flag first keeps at most one item selected; e.g. moving from 2 to 5
            // refreshes rows 2 and 5.
            notifyItemChanged(selectedPosition, 0)
        }
        data[position].isSelected = true
        notifyItemChanged(position, 0)
    }

    fun getSelectedTemplateId(): String {
        val entity = data.firstOrNull { it.isSelected }
        // An empty string comes back when nothing is selected or templateId is null.
        return entity?.templateId.orEmpty()
    }
}
