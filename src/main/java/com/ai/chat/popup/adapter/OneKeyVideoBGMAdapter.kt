/*
 * Shows background-music items as rows with a name and a play button, keeping at most one row
 * selected and one row playing through flags stored on the items themselves. The selection and
 * playback methods flip those flags and redraw only the affected rows with a payload, so the
 * payload overload of convert runs. That overload refreshes just the two states, while the full
 * convert also sets the name and play-button visibility.
 */
package com.ai.chat.popup.adapter

import androidx.annotation.Keep
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.databinding.ItemOneKeyVideoBgmBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import viewext.hideIf
import viewbinding.getBinding

class OneKeyVideoBGMAdapter @Keep constructor() : BaseQuickAdapter<OneKeyVideoBGMBean, BaseViewHolder>(R.layout.item_one_key_video_bgm) {

    init {
        // Registers the play button so its taps arrive as child clicks, separate from row clicks.
        addChildClickViewIds(R.id.bgm_play)
    }

    // Id of the selected BGM, or an empty string when nothing is selected.
    val selectedId: String
        get() = data.find { it.isSelected }?.id.orEmpty()

    /**
     * Runs for payload updates and leaves the name and play-button visibility from the last full
     * bind.
     */
    public override fun convert(holder: BaseViewHolder, item: OneKeyVideoBGMBean, payloads: List<Any>) {
        val binding = holder.getBinding(ItemOneKeyVideoBgmBinding::bind)
        binding.rootContainer.isSelected = item.isSelected
        binding.bgmPlay.isSelected = item.isPlaying
    }

    public override fun convert(holder: BaseViewHolder, item: OneKeyVideoBGMBean) {
        val binding = holder.getBinding(ItemOneKeyVideoBgmBinding::bind)
        binding.rootContainer.isSelected = item.isSelected
        binding.bgmName.text = item.name
        binding.bgmPlay.isSelected = item.isPlaying
        // The play button is hidden when the item has no music.
        binding.bgmPlay.hideIf(item.music.isNullOrEmpty())
    }

    @ClickGuard
    fun setBGMItemSelected(position: Int) {
        var selectedIndex = data.indexOfFirst { it.isSelected }
        // Tapping the already-selected row changes nothing, so this method never clears the
        // selection.
        if (position == selectedIndex) {
            return
        }
        if (selectedIndex != -1) {
            data[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex, 0)
        }
        data[position].isSelected = true
        notifyItemChanged(position, 0)
    }

    @ClickGuard
    fun startPlayBGM(position: Int) {
        // With row 2 playing, tapping 2 stops it, and tapping 4 stops 2 and starts 4; with nothing
        // playing, tapping 4 starts it.
        val selectedIndex = data.indexOfFirst { it.isPlaying }
        if (position == selectedIndex) {
            data[selectedIndex].isPlaying = false
            notifyItemChanged(selectedIndex, 0)
        } else if (selectedIndex == -1) {
            data[position].isPlaying = true
            notifyItemChanged(position, 0)
        } else {
            data[selectedIndex].isPlaying = false
            notifyItemChanged(selectedIndex, 0)
            data[position].isPlaying = true
            notifyItemChanged(position, 0)
        }
    }

    @ClickGuard
    fun stopPlayBGM() {
        val selectedIndex = data.indexOfFirst { it.isPlaying }
        // Does nothing when no row is playing.
        if (selectedIndex != -1) {
            data[selectedIndex].isPlaying = false
            notifyItemChanged(selectedIndex, 0)
        }
    }
}
