/*
 * Renders dubbing options as list rows showing an avatar, a name, a selected state and a play
 * state, and keeps that state as flags on the beans in data. The full convert draws every field.
 * The payload convert redraws only the two state flags. Each state-changing method flips flags and
 * then calls notifyItemChanged with payload 0, which routes the redraw to the partial convert.
 * Positions passed in are data indexes, and the header count is added before notifying.
 */
package com.ai.chat.popup.adapter

import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.databinding.ItemOneKeyVideoDubbingBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import javax.inject.Inject
import viewbinding.getBinding
import imageloader.loadImage

/**
 * 一键视频配音选项适配器
 */
class OneKeyVideoDubbingAdapter @Inject constructor() :
    BaseQuickAdapter<OneKeyVideoDubbingBean, BaseViewHolder>(R.layout.item_one_key_video_dubbing) {

    /**
     * Registering the play button as a child click view sends taps on it to the adapter's
     * child-click listener instead of the item click.
     */
    init {
        // 为每个配音选项的播放按钮添加点击事件
        addChildClickViewIds(R.id.dubbing_play)
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: OneKeyVideoDubbingBean,
    ) {
        holder.getBinding(ItemOneKeyVideoDubbingBinding::bind).apply {
            dubbingAvatar.loadImage(item.image)
            rootContainer.isSelected = item.isSelected
            dubbingName.text = item.name
            dubbingPlay.isSelected = item.isPlaying
        }
    }

    /**
     * Runs when a notification carries a payload, and the payload's contents are not inspected.
     * Avatar and name stay as drawn, so only the selection and play indicators refresh.
     */
    public override fun convert(
        holder: BaseViewHolder,
        item: OneKeyVideoDubbingBean,
        payloads: List<Any>,
    ) {
        holder.getBinding(ItemOneKeyVideoDubbingBinding::bind).apply {
            rootContainer.isSelected = item.isSelected
            dubbingPlay.isSelected = item.isPlaying
        }
    }

    /**
     * Finds the first selected bean and returns an empty string when nothing is selected or its id
     * is null.
     */
    fun getSelectedId(): String {
        val item = this.data.find { it.isSelected } ?: return ""
        return item.id ?: ""
    }

    @ClickGuard
    fun startPlayDubbing(position: Int) {
        // The value is -1 when nothing is playing.
        val playingIndex = this.data.indexOfFirst { it.isPlaying }
        // Three cases follow. Tapping the playing row stops it. With nothing playing, the tapped
        // row starts. Otherwise the playing row stops and the tapped row starts, so with row 2
        // playing, tapping row 4 refreshes rows 2 and 4.
        if (position == playingIndex) {
            // 再次点击正在播放的选项时停止播放
            this.data[playingIndex].isPlaying = false
            // Adding headerLayoutCount turns the data index into an adapter position, and payload
            // 0 selects the partial rebind.
            notifyItemChanged(playingIndex + headerLayoutCount, 0)
        } else if (playingIndex == -1) {
            this.data[position].isPlaying = true  // 设置播放状态
            notifyItemChanged(position + headerLayoutCount, 0)  // 刷新UI
        } else {
            this.data[playingIndex].isPlaying = false
            notifyItemChanged(playingIndex + headerLayoutCount, 0)
            this.data[position].isPlaying = true  // 设置播放状态
            notifyItemChanged(position + headerLayoutCount, 0)  // 刷新UI
        }
    }

    @ClickGuard
    fun stopPlayDubbing() {
        // Clears only the first playing item it meets, then stops scanning; with nothing playing
        // it does nothing.
        for ((index, item) in this.data.withIndex()) {
            if (item.isPlaying) {
                item.isPlaying = false
                notifyItemChanged(index + headerLayoutCount, 0)
                break
            }
        }
    }

    @ClickGuard
    fun setDubbingItemSelected(position: Int) {
        val old = data.indexOfFirst { it.isSelected }
        // Tapping the already selected row keeps it selected rather than toggling it off.
        if (position == old) return
        // With no previous selection, only the new row is marked and refreshed.
        if (old != -1) {
            data[old].isSelected = false
            this.notifyItemChanged(old + headerLayoutCount,0)
        }
        data[position].isSelected = true
        this.notifyItemChanged(position + headerLayoutCount,0)
    }
}
