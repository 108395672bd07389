/*
 * Shows storyboard rows, each with a picture, text, a length counter and delete buttons. convert
 * sets every view from the item. The update methods first change the item in data, then call
 * notifyItemChanged with payload 1, 2 or 3, so the payload version of convert redraws only the
 * matching views. Both convert paths read from the item, so the item must be changed before the
 * notify call.
 */
package com.ai.chat.creation.adapter

import android.annotation.SuppressLint
import com.ai.chat.R
import com.ai.chat.bean.ContentStoryboardBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imageloader.loadImage
import viewext.setVisible
import viewbinding.getBinding

class ContentStoryboardAdapter : BaseQuickAdapter<ContentStoryboardBean, BaseViewHolder>(R.layout.item_content_storyboard) {

    /**
     * Registers the picture, the text and both delete buttons so that a child click listener set
     * on this adapter receives taps on them.
     */
    init {
        addChildClickViewIds(R.id.storyboard_pic,R.id.storyboard_pic_del,R.id.storyboard_content,R.id.storyboard_content_del)
    }
    /**
     * Payload 1 redraws only the picture and its delete button; position must be a valid index
     * into data.
     */
    fun updateVideoPic(position: Int, picDesPath: String) {
        data[position].videoPic = picDesPath
        notifyItemChanged(position,1)
    }
    /**
     * Payload 2 redraws only the text and the length counter.
     */
    fun updateVideoContent(position: Int, content: String) {
        data[position].videoContent = content
        notifyItemChanged(position,2)
    }
    /**
     * Sets the flag on every item and posts one payload 3 notification per index; an empty list
     * posts nothing.
     */
    fun setAllAutoVideoPic(auto:Boolean){
        data.forEachIndexed { index, it ->
            it.isAutoVideoPic = auto
            notifyItemChanged(index,3)
        }
    }

    /**
     * Uses an empty path rather than null; payload 1 then hides the delete button, because an
     * empty path counts as no picture.
     */
    fun clearVideoPic(position: Int) {
        data[position].videoPic = ""
        notifyItemChanged(position,1)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ContentStoryboardBean) {
        val binding = holder.getBinding(ContentStoryboardBinder)
        // In auto mode both the picture and its delete button are hidden; otherwise the picture is
        // shown, and its delete button only when a path is set.
        if (item.isAutoVideoPic){
            binding.storyboardPic.setVisible(false)
            binding.storyboardPicDel.setVisible(false)
        }else{
            binding.storyboardPic.setVisible(true)
            binding.storyboardPic.loadImage(item.videoPic)
            binding.storyboardPicDel.setVisible(!item.videoPic.isNullOrEmpty())
        }
        binding.storyboardContent.text = item.videoContent
        // The text's delete button is shown only for items that are not custom storyboards.
        binding.storyboardContentDel.setVisible(!(item.isCustomStoryboard))
        // Shows the length over 50: for example, 12 characters gives "12/50", and null or empty
        // text gives "0/50".
        binding.storyboardContentEms.text = "${if(item.videoContent.isNullOrEmpty())0 else item.videoContent!!.length}/50"
    }

    // Payloads: 1 = picture changed, 2 = content changed, 3 = auto picture mode changed
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ContentStoryboardBean, payloads: List<Any>) {
        val binding = holder.getBinding(ContentStoryboardPayloadBinder)
        // Several payloads can reach one call, so each is applied in turn; values other than 1, 2
        // and 3 change nothing.
        payloads.forEach { payload ->
            when (payload) {
                1 -> {
                    binding.storyboardPic.loadImage(item.videoPic)
                    binding.storyboardPicDel.setVisible(!item.videoPic.isNullOrEmpty())
                }
                2 -> {
                    binding.storyboardContent.text = item.videoContent
                    binding.storyboardContentEms.text = "${if(item.videoContent.isNullOrEmpty())0 else item.videoContent!!.length}/50"
                }
                // Repeats the picture logic of the full bind, so a mode change redraws only these
                // views.
                3 -> {
                    if (item.isAutoVideoPic){
                        binding.storyboardPic.setVisible(false)
                        binding.storyboardPicDel.setVisible(false)
                    }else{
                        binding.storyboardPic.setVisible(true)
                        binding.storyboardPic.loadImage(item.videoPic)
                        binding.storyboardPicDel.setVisible(!item.videoPic.isNullOrEmpty())
                    }
                }
            }
        }
    }
}
