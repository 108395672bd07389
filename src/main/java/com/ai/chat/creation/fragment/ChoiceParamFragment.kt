/*
 * Hosts the step of a one-key video flow where the user picks a dubbing voice, background music, a
 * drawing model and a frame size, then passes the choices back to the hosting activity. The
 * presenter fills three injected adapters through the view-contract callbacks, and a fixed list
 * fills the frame adapter. Voice previews run through one of two TTS engines and music previews
 * through the shared MediaPlayerWrapper. Starting one kind of preview stops the other, and hiding
 * the page stops both. The StoryboardCallbacks listener decides which of the model and frame lists
 * is shown and receives the final selection.
 */
package com.ai.chat.creation.fragment

import app.toast.ToastUtils2
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.onekeyvideo.MaterialListPresenter
import app.media.MediaPlayerListener
import app.media.MediaPlayerWrapper
import app.media.PlaybackControl
import app.speech.TtsEngineManager
import app.speech.TtsListener
import app.speech.TtsPlayer
import app.video.contract.VideoResourceContract
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.bean.OneKeyVideoFrameSizeBean
import com.ai.chat.creation.activity.OneKeyVideoProActivity
import com.ai.chat.databinding.FragmentChoiceParamBinding
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter
import com.ai.chat.popup.adapter.OneKeyVideoDubbingAdapter
import com.ai.chat.popup.adapter.OneKeyVideoFrameAdapter
import com.ai.chat.popup.adapter.OneKeyVideoPaintingModelAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import app.servicecenter.ServiceCenterHelper
import viewext.setVisible
import me.charity.core.frame.decoration.SpacesItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment that shows four horizontal option lists and returns the user's picks to
 * OneKeyVideoProActivity through StoryboardCallbacks.
 */
@AndroidEntryPoint
@Route(path = "/chat/creation/ChoiceParamFragment")
class ChoiceParamFragment : Hilt_ChoiceParamFragment<FragmentChoiceParamBinding, VideoResourceContract.VideoResourceView, MaterialListPresenter>(),
    VideoResourceContract.VideoResourceView {

    companion object {
        /**
         * The listener is kept only in a field, not in the arguments bundle, so a fragment the
         * system recreates without it relies on onAttach to get it again.
         */
        fun newInstance(listener: OneKeyVideoProActivity.StoryboardCallbacks): ChoiceParamFragment {
            val fragment = ChoiceParamFragment()
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * The four adapters are injected by Hilt, and each one tracks its own selection and playing
     * state, which this fragment reads when generation starts.
     */
    @Inject
    lateinit var mOneKeyVideoPaintingModelAdapter: OneKeyVideoPaintingModelAdapter

    @Inject
    lateinit var mOneKeyVideoDubbingAdapter: OneKeyVideoDubbingAdapter

    @Inject
    lateinit var mOneKeyVideoBGMAdapter: OneKeyVideoBGMAdapter

    @Inject
    lateinit var mOneKeyVideoFrameAdapter: OneKeyVideoFrameAdapter

    /**
     * The three frame options are fixed here. Only the first passes a fifth argument of true, and
     * its "768:512" value is the same size onClick sends when automatic pictures are enabled.
     */
    private val frameSizeList: List<OneKeyVideoFrameSizeBean> = arrayListOf(
        OneKeyVideoFrameSizeBean("768:512", "3:2", R.mipmap.ic_video_frame_3_2_selected, R.mipmap.ic_video_frame_3_2_unselected, true),
        OneKeyVideoFrameSizeBean("512:912", "9:16", R.mipmap.ic_video_frame_9_16_selected, R.mipmap.ic_video_frame_9_16_unselected),
        OneKeyVideoFrameSizeBean("512:512", "1:1", R.mipmap.ic_video_frame_1_1_selected, R.mipmap.ic_video_frame_1_1_unselected)
    )

    /**
     * Stays null only if neither newInstance nor onAttach supplies it. updateGroupVisibility then
     * does nothing, while onClick dereferences it with !!.
     */
    private var listener: OneKeyVideoProActivity.StoryboardCallbacks? = null

    /** A page the system restores with its recreated screen takes that screen's callbacks. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An explicitly passed listener takes priority; the activity's callbacks are used only
        // when none was set.
        if (listener == null) listener = (context as? OneKeyVideoProActivity)?.callbacks
    }

    override fun showBgmList(bgmBeanList: List<OneKeyVideoBGMBean>) {
        mOneKeyVideoBGMAdapter.setList(bgmBeanList)
    }

    override fun showDubbingList(dubbingBeanList: List<OneKeyVideoDubbingBean>) {
        mOneKeyVideoDubbingAdapter.setList(dubbingBeanList)
    }

    override fun showDrawModelList(drawModelBeanList: List<OneKeyVideoDrawModelBean>) {
        mOneKeyVideoPaintingModelAdapter.setList(drawModelBeanList)
    }

    /**
     * Stops the dubbing state, both TTS engines and the BGM state, and releases the shared player,
     * so no preview keeps sounding after the page is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        mOneKeyVideoDubbingAdapter.stopPlayDubbing()
        TtsPlayer.instance.stop()
        TtsEngineManager.instance.stop()
        mOneKeyVideoBGMAdapter.stopPlayBGM()
        MediaPlayerWrapper.getInstance().releasePlayer()
    }

    override fun onVisible() {
        super.onVisible()
        // Dark status-bar text is applied each time the page becomes visible, not once at
        // creation.
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(true)
        }.init()
        if (mOneKeyVideoDubbingAdapter.data.isEmpty()) {
            presenter.loadDrawModelList()
        }
        if (mOneKeyVideoBGMAdapter.data.isEmpty()) {
            presenter.loadDubbingList()
        }
        if (mOneKeyVideoPaintingModelAdapter.data.isEmpty()) {
            presenter.loadBgmList()
        }
    }

    /**
     * 自动配图-视频规格-分镜视频双列表显示变更
     */
    fun updateGroupVisibility() {
        // Exactly one of the two groups is visible at a time: the drawing-model group when
        // automatic pictures are enabled, otherwise the frame-size group.
        listener?.let {
            mBinding.drawModelGroup.setVisible(it.isAutoVideoPicEnabled())
            mBinding.videoFrameGroup.setVisible(!it.isAutoVideoPicEnabled())
        }
    }


    /**
     * Sets up the four horizontal lists, each with its own SpacesItemDecoration instance, and
     * wires a child-click handler for previews and an item-click handler for selection.
     */
    override fun initView() {
        super.initView()
        setOnClickListener(mBinding.startGenerate)
        val transparent = me.charity.core.R.color.transparent
        val dubbingDecoration =
            SpacesItemDecoration(requireContext(), 0).apply { setParam(transparent, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_16, me.charity.core.R.dimen.dp_16) }

        //音色
        mBinding.dubbingRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mOneKeyVideoDubbingAdapter
            addItemDecoration(dubbingDecoration)
            // A child click toggles the voice preview. It first stops any BGM and releases the
            // shared player, so the two kinds of preview never play together.
            mOneKeyVideoDubbingAdapter.setOnItemChildClickListener { _, _, position ->
                mOneKeyVideoBGMAdapter.stopPlayBGM()
                MediaPlayerWrapper.getInstance().releasePlayer()
                val item = mOneKeyVideoDubbingAdapter.getItem(position)
                // An item already marked as playing is stopped instead of restarted, so a second
                // tap on the same voice ends its preview.
                if (item.isPlaying) {
                    mOneKeyVideoDubbingAdapter.stopPlayDubbing()
                    // Manufacturer 1 is spoken by TtsPlayer and any other value by
                    // TtsEngineManager, which matches the split in playDubbing.
                    if (item.manufacturer == 1) {
                        TtsPlayer.instance.stop()
                    } else {
                        TtsEngineManager.instance.stop()
                    }
                } else {
                    mOneKeyVideoDubbingAdapter.startPlayDubbing(position)
                    playDubbing(item)
                }
            }
            // A plain item click only changes the selected voice; it doesn't start or stop a
            // preview.
            mOneKeyVideoDubbingAdapter.setOnItemClickListener { adapter, view, position ->
                mOneKeyVideoDubbingAdapter.setDubbingItemSelected(position)
            }
        }

        mBinding.bgmRecyclerView.apply {
            val bgmDecoration =
                SpacesItemDecoration(requireContext(), 0).apply { setParam(transparent, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_16, me.charity.core.R.dimen.dp_16) }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mOneKeyVideoBGMAdapter
            addItemDecoration(bgmDecoration)

            //bgm list
            mOneKeyVideoBGMAdapter.setOnItemChildClickListener { _, _, position ->
                mOneKeyVideoDubbingAdapter.stopPlayDubbing()
                // The BGM preview handler mirrors the dubbing one: it silences the voice preview
                // and both TTS engines before toggling music.
                TtsPlayer.instance.stop()
                TtsEngineManager.instance.stop()
                val item = mOneKeyVideoBGMAdapter.getItem(position)
                if (item.isPlaying) {
                    mOneKeyVideoBGMAdapter.stopPlayBGM()
                    MediaPlayerWrapper.getInstance().releasePlayer()
                } else {
                    mOneKeyVideoBGMAdapter.startPlayBGM(position)
                    playBgm(item)
                }
            }
            mOneKeyVideoBGMAdapter.setOnItemClickListener { adapter, view, position ->
                mOneKeyVideoBGMAdapter.setBGMItemSelected(position)
            }
        }

        mBinding.modelRecyclerView.apply {
            val modelDecoration =
                SpacesItemDecoration(requireContext(), 0).apply { setParam(transparent, me.charity.core.R.dimen.dp_8, me.charity.core.R.dimen.dp_16, me.charity.core.R.dimen.dp_16) }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mOneKeyVideoPaintingModelAdapter
            addItemDecoration(modelDecoration)

            mOneKeyVideoPaintingModelAdapter.setOnItemClickListener { adapter, view, position ->
                mOneKeyVideoPaintingModelAdapter.setDrawModelItemSelected(position)
            }
        }

        mBinding.frameRecyclerView.apply {
            val modelDecoration =
                SpacesItemDecoration(requireContext(), 0).apply { setParam(transparent, me.charity.core.R.dimen.dp_27, me.charity.core.R.dimen.dp_16, me.charity.core.R.dimen.dp_16) }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The fixed frame list is loaded here, not through the presenter, so this adapter is
            // already filled before any presenter load happens.
            mOneKeyVideoFrameAdapter.setList(frameSizeList)
            adapter = mOneKeyVideoFrameAdapter
            addItemDecoration(modelDecoration)

            mOneKeyVideoFrameAdapter.setOnItemClickListener { adapter, view, position ->
                mOneKeyVideoFrameAdapter.setFrameItemSelected(position)
            }
        }
    }

    /**
     * Both engines are stopped first, so switching from one voice to another never overlaps, even
     * across manufacturers. The listener on either engine clears the adapter's playing mark when
     * speech ends or fails.
     */
    private fun playDubbing(bean: OneKeyVideoDubbingBean) {
        TtsPlayer.instance.stop()
        TtsEngineManager.instance.stop()
        if (bean.manufacturer == 1) {
            TtsPlayer.instance.apply {
                /*****你可以在这里修改音色参数*****/
                setVoiceType(bean.voiceType) //音色id
                setEmotion(bean.voiceEmotionCategory) //情感分类
                // The emotion intensity is raised to at least 50. For example, 30 becomes 50, and
                // 70 stays 70.
                setEmotionIntensity(if (bean.voiceEmotionIntensity >= 50) bean.voiceEmotionIntensity else 50)
                setSpeed(bean.voiceSpeed) //语速
                setVolume(bean.voiceVolume) //音量
                setListener(object : TtsListener {
                    override fun onPlayEnd() {
                        mOneKeyVideoDubbingAdapter.stopPlayDubbing()
                    }

                    override fun onError() {
                        ToastUtils2.show("播放错误，请稍后再试")
                        mOneKeyVideoDubbingAdapter.stopPlayDubbing()
                    }
                })
            }.speak("${bean.content}")
        } else {
            TtsEngineManager.instance.apply {
                /*****你可以在这里修改音色参数*****/
                setUid(ServiceCenterHelper.getUserOperateService(bean)?.getUserId() ?: 0L)
                setVoiceType("${bean.voiceType}") //音色id
                setVoiceOnline(bean.voiceEmotionCategory) //情感分类
                setPitchRatio(bean.voicePitchRatio)
                // The speed ratio has a floor of 0.2f. For example, 0.1f becomes 0.2f, and 1.0f is
                // passed unchanged.
                setSpeedRatio(if (bean.voiceSpeed < 0.2f) 0.2f else bean.voiceSpeed) //语速
                setVolumeRatio(bean.voiceVolume) //音量
                setListener(object : TtsListener {
                    override fun onPlayEnd() {
                        mOneKeyVideoDubbingAdapter.stopPlayDubbing()
                    }

                    override fun onError() {
                        ToastUtils2.show("播放错误，请稍后再试")
                        mOneKeyVideoDubbingAdapter.stopPlayDubbing()
                    }
                })
            }.speak("${bean.content}")
        }
    }

    /**
     * Releases any previous player before loading the new music URL, then attaches the callbacks
     * that reset the adapter's playing mark.
     */
    private fun playBgm(bean: OneKeyVideoBGMBean) {
        MediaPlayerWrapper.getInstance().run {
            releasePlayer()
            setUrlSource(bean.music)
            // Of the control callbacks, only stop has an effect: it clears the BGM playing state.
            // The others are left empty.
            setPlaybackControl(object : PlaybackControl {
                override fun prepare() {}
                override fun start() {}
                override fun pause() {}
                override fun stop() {
                    mOneKeyVideoBGMAdapter.stopPlayBGM()
                }

                override fun reset() {}

            })
            setListener(object : MediaPlayerListener {
                override fun onProgress(progress: Int) {
                }

                override fun onSeekComplete(player: MediaPlayer?) {
                }

                override fun onCompletion(player: MediaPlayer?) {
                }

                override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
                }

                // A player error clears the playing mark, so the list does not keep showing a
                // preview that has failed.
                override fun onError(player: MediaPlayer?, what: Int, extra: Int) {
                    mOneKeyVideoBGMAdapter.stopPlayBGM()
                }
            })
            // prepare is called only after the source and both callbacks have been attached.
            prepare()
        }
    }

    /**
     * Validates the picks, then sends the voice id, the BGM id, a template id and a frame size to
     * the listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_generate -> {
                // A selected voice is required. The BGM selection is passed as it is, without any
                // check.
                if (mOneKeyVideoDubbingAdapter.getSelectedId().isEmpty()) {
                    ToastUtils2.show("请选择配音")
                    return
                }
                // Relies on listener being set, in newInstance or, for a restored page, in onAttach.
                if (!listener!!.isAutoVideoPicEnabled() && mOneKeyVideoFrameAdapter.getSelectedFrameSize().isEmpty()) {
                    ToastUtils2.show("请选择视频画幅")
                    return
                }
                // In automatic-picture mode, the drawing template id and the fixed "768:512" size
                // are sent. Otherwise, an empty template id and the chosen frame size are sent.
                listener?.onMusicAndStyleSelected(
                    mOneKeyVideoDubbingAdapter.getSelectedId(),
                    mOneKeyVideoBGMAdapter.selectedId,
                    if (listener!!.isAutoVideoPicEnabled()) mOneKeyVideoPaintingModelAdapter.getSelectedTemplateId() else "",
                    if (listener!!.isAutoVideoPicEnabled()) "768:512" else mOneKeyVideoFrameAdapter.getSelectedFrameSize()
                )
            }
        }
    }

}
