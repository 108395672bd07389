/*
 * A bottom popup collects the settings for a one-key video: which generated images to use, a
 * background music track, a frame size and a count from 3 to 10. The host can push image and music
 * lists through the setters before or after the popup is built. The setters copy into local lists
 * that onCreate hands to the three horizontal adapters. Tapping a music item's child view toggles
 * a preview on the shared MediaPlayerWrapper singleton, and dismissing the popup stops and
 * releases it. The start button turns the selected image URLs into VideoIllustrationBean items and
 * passes them, with the other choices, to the start listener once the popup has dismissed.
 */
package com.ai.chat.popup

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiPaintingMessageBean
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoFrameSizeBean
import com.ai.chat.bean.VideoIllustrationBean
import com.ai.chat.databinding.PopupPaintingOneKeyVideoParamBinding
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter
import com.ai.chat.popup.adapter.OneKeyVideoFrameAdapter
import com.ai.chat.popup.adapter.OneKeyVideoGraphicsAdapter
import com.lxj.xpopup.core.BottomPopupView
import app.media.MediaPlayerListener
import app.media.MediaPlayerWrapper
import app.media.PlaybackControl
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.speech.TtsEngineManager
import app.speech.TtsPlayer
import app.toast.ToastUtils2

/**
 * Description:绘图-一键生成视频参数弹窗
 */
class PaintingOneKeyVideoParamPopup(context: Context) : BottomPopupView(context),
    View.OnClickListener {

    /**
     * Assigned only as the last step of onCreate, so updateButtonStates does nothing while this is
     * still null.
     */
    private var binding: PopupPaintingOneKeyVideoParamBinding? = null
    private var popupCloseListener: (() -> Unit)? = null
    /**
     * Receives the selected illustrations, the BGM adapter's selectedId as text, generateCount,
     * and the selected frame size string.
     */
    private var startGenerateListener: ((List<VideoIllustrationBean>, String, Int, String) -> Unit)? =
        null

    private var graphicsAdapter: OneKeyVideoGraphicsAdapter? = null
    /**
     * The same list object is given to graphicsAdapter in onCreate, so data set before onCreate is
     * still shown once the adapter exists.
     */
    private var videoPicList = mutableListOf<AiPaintingMessageBean>()
    private var bgmAdapter: OneKeyVideoBGMAdapter? = null
    private var bgmList = mutableListOf<OneKeyVideoBGMBean>()
    private var frameAdapter: OneKeyVideoFrameAdapter? = null

    /**
     * Three fixed frame options, with the 3:2 entry preselected, so a frame size is selected
     * before the user taps anything.
     */
    private val frameSizeList = mutableListOf<OneKeyVideoFrameSizeBean>().apply {
        add(
            OneKeyVideoFrameSizeBean(
                frameSize = "768:512",
                title = "3:2",
                selectedIcon = R.mipmap.ic_video_frame_3_2_selected,
                unSelectedIcon = R.mipmap.ic_video_frame_3_2_unselected,
                isSelected = true
            )
        )
        add(
            OneKeyVideoFrameSizeBean(
                frameSize = "512:912",
                title = "9:16",
                selectedIcon = R.mipmap.ic_video_frame_9_16_selected,
                unSelectedIcon = R.mipmap.ic_video_frame_9_16_unselected
            )
        )
        add(
            OneKeyVideoFrameSizeBean(
                frameSize = "512:512",
                title = "1:1",
                selectedIcon = R.mipmap.ic_video_frame_1_1_selected,
                unSelectedIcon = R.mipmap.ic_video_frame_1_1_unselected
            )
        )
    }

    /**
     * Kept within 3..10 by the add and reduce handlers, and shown in intervalsTime.
     */
    private var generateCount = 3

    /**
     * 设置视频图片数据
     */
    fun setVideoPicData(replyResults: List<AiPaintingMessageBean>?) {
        videoPicList.clear()
        // A null or empty argument leaves the list empty, and the adapter then shows the empty
        // layout set in onCreate.
        if (!replyResults.isNullOrEmpty()) {
            videoPicList.addAll(replyResults)
        }
        // Marks the first two items as selected: five images select indices 0 and 1, one image
        // selects only index 0. The flag is set on the caller's bean objects, since addAll adds
        // references.
        videoPicList.forEachIndexed { index, replyResult ->
            if (index == 0 || index == 1) {
                replyResult.isSelected = true
            }
        }
        // Before onCreate graphicsAdapter is null, so this is skipped and onCreate's setList shows
        // the list instead.
        graphicsAdapter?.setList(videoPicList)
    }

    /**
     * 获取视频图片数据
     */
    fun getVideoPicData(): MutableList<AiPaintingMessageBean>? {
        // Returns null until onCreate has created the adapter.
        return graphicsAdapter?.data
    }

    /**
     * 设置BGM数据
     */
    fun setBGMData(bgmList: MutableList<OneKeyVideoBGMBean>) {
        // The qualified this is needed because the parameter has the same name as the field.
        this@PaintingOneKeyVideoParamPopup.bgmList.clear()
        this@PaintingOneKeyVideoParamPopup.bgmList.addAll(bgmList)
        bgmAdapter?.setList(this@PaintingOneKeyVideoParamPopup.bgmList)
    }

    /**
     * 获取BGM数据
     */
    fun getBGMData(): MutableList<OneKeyVideoBGMBean>? {
        return bgmAdapter?.data
    }

    /**
     * 设置弹窗关闭监听
     */
    fun setOnPopupCloseClickListener(listener: (() -> Unit)? = null) {
        this.popupCloseListener = listener
    }

    /**
     * 设置交互点击事件
     */
    fun setOnStartGenerateClickListener(listener: ((List<VideoIllustrationBean>, String, Int, String) -> Unit)? = null) {
        this.startGenerateListener = listener
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so the binding matches
        // popup_painting_one_key_video_param.
        val binding = PopupPaintingOneKeyVideoParamBinding.bind(popupImplView)
        binding.popupClose.setOnClickListener(this)
        binding.startGenerate.setOnClickListener(this)
        binding.intervalsAdd.setOnClickListener {
            // Upper bound: at 10 the tap is ignored. Otherwise, for example, 3 becomes 4 and the
            // reduce button is re-enabled.
            if (generateCount == 10) {
                return@setOnClickListener
            }
            generateCount++
            binding.intervalsTime.text = generateCount.toString()
            updateButtonStates()
        }
        binding.intervalsReduce.setOnClickListener {
            // Lower bound: at 3 the tap is ignored, so the count never drops below its starting
            // value.
            if (generateCount == 3) {
                return@setOnClickListener
            }
            generateCount--
            binding.intervalsTime.text = generateCount.toString()
            updateButtonStates()
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.picRecyclerView.layoutManager = layoutManager
        graphicsAdapter = OneKeyVideoGraphicsAdapter().apply {
            setList(videoPicList)
            // When canChangeSelection returns false, the toggle is refused and a toast says
            // at least one image must stay selected.
            setOnItemClickListener { _, _, position ->
                if (graphicsAdapter!!.canChangeSelection(position).not()) {
                    ToastUtils2.showToast("至少选择一张配图")
                    return@setOnItemClickListener
                }
                graphicsAdapter!!.setPicItemSelected(position)
            }
        }
        binding.picRecyclerView.adapter = graphicsAdapter
        val bottomDecoration =
            SpacesItemDecoration(context, 0)
        bottomDecoration.setParam(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_8,
            me.charity.core.R.dimen.dp_16,
            me.charity.core.R.dimen.dp_16
        )
        binding.picRecyclerView.addItemDecoration(bottomDecoration)

        binding.bgmRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bgmAdapter = OneKeyVideoBGMAdapter().apply {
            setList(bgmList)
            // A child tap toggles the preview. Both TTS players are stopped first, whichever
            // branch follows.
            setOnItemChildClickListener { _, _, position ->
                TtsPlayer.instance.stop()
                TtsEngineManager.instance.stop()
                // Comparing with true treats a null isPlaying as not playing, so that item starts
                // playback.
                if (bgmAdapter!!.getItem(position).isPlaying == true) {
                    bgmAdapter!!.stopPlayBGM()
                    // Stopping clears the adapter's playing state and frees the shared player, so
                    // the next tap starts from a fresh player.
                    MediaPlayerWrapper.getInstance().releasePlayer()
                } else {
                    bgmAdapter?.startPlayBGM(position)
                    // The adapter is marked as playing before the player is prepared. If
                    // preparation fails, onError in playBgm clears that state again.
                    playBgm(bgmAdapter!!.getItem(position))
                }
            }
            // A row tap only changes which track is selected, independently of whether a preview
            // is playing.
            setOnItemClickListener { _, _, position ->
                bgmAdapter!!.setBGMItemSelected(position)
            }
        }
        binding.bgmRecyclerView.adapter = bgmAdapter
        val bgmDecoration =
            SpacesItemDecoration(context, 0)
        bgmDecoration.setParam(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_8,
            me.charity.core.R.dimen.dp_16,
            me.charity.core.R.dimen.dp_16
        )
        binding.bgmRecyclerView.addItemDecoration(bgmDecoration)

        binding.frameRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        frameAdapter = OneKeyVideoFrameAdapter().apply {
            setList(frameSizeList)
            setOnItemClickListener { _, _, position ->
                frameAdapter!!.setFrameItemSelected(position)
            }
        }
        binding.frameRecyclerView.adapter = frameAdapter
        val frameDecoration =
            SpacesItemDecoration(context, 0)
        frameDecoration.setParam(
            me.charity.core.R.color.transparent,
            me.charity.core.R.dimen.dp_27,
            me.charity.core.R.dimen.dp_16,
            me.charity.core.R.dimen.dp_16
        )
        binding.frameRecyclerView.addItemDecoration(frameDecoration)

        // Shown by the image adapter whenever videoPicList is empty.
        graphicsAdapter?.setEmptyView(R.layout.item_one_key_video_graphics_empty)
        binding.intervalsTime.text = generateCount.toString()
        // Sets the initial count text and button states for generateCount = 3.
        updateButtonStates()

        this.binding = binding
    }

    @ClickGuard
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.popup_close -> {
                dismissWith {
                    popupCloseListener?.invoke()
                }
            }

            R.id.start_generate -> {
                // Only the URLs the adapter reports as selected go into the video.
                val selectedUrls = graphicsAdapter!!.getSelectedReplyUrls()
                if (graphicsAdapter == null
                    || selectedUrls.isEmpty()
                ) {
                    // With no selected image, a toast is shown and the popup stays open.
                    ToastUtils2.showToast("还未生成绘画，请先制作图片")
                    return
                }
                val selectedFrame = mutableListOf<VideoIllustrationBean>()
                // Each selected URL becomes one VideoIllustrationBean, in the order the adapter
                // returns them.
                selectedUrls.forEach { url ->
                    selectedFrame.add(
                        VideoIllustrationBean(
                            imageUrl = url
                        )
                    )
                }
                // dismissWith runs the callback after the popup has dismissed, so onDismiss has
                // already stopped the preview when the listener runs.
                dismissWith {
                    startGenerateListener?.invoke(
                        selectedFrame,
                        bgmAdapter?.selectedId.toString(),
                        generateCount,
                        frameAdapter?.getSelectedFrameSize() ?: "768*512"
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Releases whatever the shared player holds, points it at the item's music URL, registers a
     * control and a listener, then prepares it.
     */
    private fun playBgm(item: OneKeyVideoBGMBean) {
        MediaPlayerWrapper.getInstance().run {
            releasePlayer()
            setUrlSource(item.music)
            setPlaybackControl(object : PlaybackControl {
                override fun prepare() {

                }

                override fun start() {

                }

                override fun pause() {

                }

                override fun reset() {

                }

                // An external stop on the player clears the adapter's playing state, which keeps
                // the row icons in step.
                override fun stop() {
                    bgmAdapter?.stopPlayBGM()
                }
            })
            setListener(object : MediaPlayerListener {
                override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
                }

                override fun onCompletion(mp: MediaPlayer?) {

                }

                // A playback error also clears the playing state, so the item can be tapped to
                // start again.
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int) {
                    bgmAdapter?.stopPlayBGM()
                }

                override fun onProgress(duration: Int) {

                }

                override fun onSeekComplete(mp: MediaPlayer?) {

                }
            })
            // Called last, so the source, control and listener are all set before preparation
            // begins.
            prepare()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the start listener when the popup is destroyed.
        setOnStartGenerateClickListener(null)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops any preview and releases the shared player, so music does not continue after the
        // popup closes by any route.
        bgmAdapter?.stopPlayBGM()
        MediaPlayerWrapper.getInstance().releasePlayer()
    }

    override fun onBackPressed(): Boolean {
        // Back works like the close button: it dismisses and then calls the close listener.
        dismissWith {
            popupCloseListener?.invoke()
        }
        // Returning true consumes the back press, so the default handling does not also run.
        return true
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_painting_one_key_video_param
    }

    private fun updateButtonStates() {
        // Each button is disabled at its own bound: add at 10 and reduce at 3. With the count at
        // 5, both are enabled.
        binding?.let {
            it.intervalsAdd.isEnabled = generateCount != 10
            it.intervalsReduce.isEnabled = generateCount != 3
        }
    }

}
