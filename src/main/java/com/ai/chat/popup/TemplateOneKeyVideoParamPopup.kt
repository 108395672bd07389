package com.ai.chat.popup

import aspect.ClickGuard
import app.media.MediaPlayerListener
import app.media.MediaPlayerWrapper
import app.media.PlaybackControl
import app.servicecenter.ServiceCenterHelper
import app.speech.TtsEngineManager
import app.speech.TtsListener
import app.speech.TtsPlayer
import app.toast.ToastUtils2
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.chat.R
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.ai.chat.databinding.PopupTemplateOneKeyVideoParamBinding
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter
import com.ai.chat.popup.adapter.OneKeyVideoDubbingAdapter
import com.ai.chat.popup.adapter.OneKeyVideoPaintingModelAdapter
import com.lxj.xpopup.core.BottomPopupView
import me.charity.core.frame.decoration.SpacesItemDecoration

/**
 * Bottom sheet for choosing a voice, optional background music and a drawing model, with audio
 * previews, then handing the chosen IDs to the start listener.
 */
class TemplateOneKeyVideoParamPopup(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var dubbingAdapter: OneKeyVideoDubbingAdapter? = null

    private var bgmAdapter: OneKeyVideoBGMAdapter? = null

    private var drawModelAdapter: OneKeyVideoPaintingModelAdapter? = null

    /**
     * Arguments are the dubbing ID, the BGM ID (null when nothing was chosen or the BGM adapter is
     * absent) and the drawing-model template ID.
     */
    private var startGenerateListener: ((String, String?, String) -> Unit)? = null

    private var binding: PopupTemplateOneKeyVideoParamBinding? = null

    private val dubbingList = mutableListOf<OneKeyVideoDubbingBean>()

    private val bgmList = mutableListOf<OneKeyVideoBGMBean>()

    private val drawModelList = mutableListOf<OneKeyVideoDrawModelBean>()

    override fun getImplLayoutId(): Int = R.layout.popup_template_one_key_video_param

    override fun onCreate() {
        super.onCreate()
        val view = PopupTemplateOneKeyVideoParamBinding.bind(popupImplView)
        view.popupClose.setOnClickListener(this)
        view.startOneKeyVideo.setOnClickListener(this)
        view.dubbingRecyclerView.run {
            layoutManager = LinearLayoutManager(this@TemplateOneKeyVideoParamPopup.context, RecyclerView.HORIZONTAL, false)
            adapter = OneKeyVideoDubbingAdapter().run {
                // The adapter gets this popup's own list, so data passed to the setters before
                // onCreate still shows up here.
                setList(dubbingList)
                setOnItemChildClickListener { _, _, position ->
                    // Previewing a voice stops the background music preview
                    bgmAdapter?.stopPlayBGM()
                    // Voice and music previews are exclusive, so the shared media player is
                    // released before a voice starts.
                    MediaPlayerWrapper.getInstance().releasePlayer()
                    // The adapter is assigned in the also block before any click can arrive, so
                    // the non-null assertion holds here.
                    val itemBean = dubbingAdapter!!.getItem(position)
                    // A tap on the item that is already playing stops it. Manufacturer 1 plays
                    // through TtsPlayer and any other value through TtsEngineManager, so only the
                    // matching engine is stopped.
                    if (itemBean.isPlaying) {
                        dubbingAdapter!!.stopPlayDubbing()
                        if (itemBean.manufacturer == 1) {
                            TtsPlayer.getInstance().stop()
                        } else {
                            TtsEngineManager.getInstance().stop()
                        }
                    } else {
                        dubbingAdapter!!.startPlayDubbing(position)
                        val dubbingBean = dubbingAdapter!!.getItem(position)
                        applyDubbingVoice(dubbingBean)
                    }
                }
                setOnItemClickListener { _, _, position ->
                    dubbingAdapter?.setDubbingItemSelected(position)
                }
                this
            }.also {
                dubbingAdapter = it
            }
            addItemDecoration(SpacesItemDecoration(this@TemplateOneKeyVideoParamPopup.context, RecyclerView.HORIZONTAL).apply {
                setParam(me.charity.core.R.color.transparent,
                    me.charity.core.R.dimen.dp_8,
                    me.charity.core.R.dimen.dp_16,
                    me.charity.core.R.dimen.dp_16)
            })
        }
        view.bgmRecyclerView.run {
            layoutManager = LinearLayoutManager(this@TemplateOneKeyVideoParamPopup.context, RecyclerView.HORIZONTAL, false)
            adapter = OneKeyVideoBGMAdapter().run {
                setList(bgmList)
                setOnItemChildClickListener { _, _, position ->
                    // Previewing music stops any voice preview
                    dubbingAdapter?.stopPlayDubbing()
                    // Both TTS engines are stopped because this handler does not know which one
                    // the current voice uses.
                    TtsPlayer.getInstance().stop()
                    TtsEngineManager.getInstance().stop()
                    val itemBean = bgmAdapter!!.getItem(position)
                    if (itemBean.isPlaying) {
                        bgmAdapter!!.stopPlayBGM()
                        MediaPlayerWrapper.getInstance().releasePlayer()
                    } else {
                        bgmAdapter?.startPlayBGM(position)
                        playBgm(bgmAdapter!!.getItem(position))
                    }
                }
                setOnItemClickListener { _, _, position ->
                    bgmAdapter!!.setBgmItemSelected(position)
                }
                this
            }.also {
                bgmAdapter = it
            }
            addItemDecoration(SpacesItemDecoration(this@TemplateOneKeyVideoParamPopup.context, RecyclerView.HORIZONTAL).apply {
                setParam(me.charity.core.R.color.transparent,
                    me.charity.core.R.dimen.dp_8,
                    me.charity.core.R.dimen.dp_16,
                    me.charity.core.R.dimen.dp_16)
            })
        }
        view.modelRecyclerView.run {
            layoutManager = LinearLayoutManager(this@TemplateOneKeyVideoParamPopup.context, RecyclerView.HORIZONTAL, false)
            adapter = OneKeyVideoPaintingModelAdapter().run {
                setList(drawModelList)
                setOnItemClickListener { _, _, position ->
                    drawModelAdapter?.setModelItemSelected(position)
                }
                this
            }.also {
                drawModelAdapter = it
            }
            addItemDecoration(SpacesItemDecoration(this@TemplateOneKeyVideoParamPopup.context, RecyclerView.HORIZONTAL).apply {
                setParam(me.charity.core.R.color.transparent,
                    me.charity.core.R.dimen.dp_8,
                    me.charity.core.R.dimen.dp_16,
                    me.charity.core.R.dimen.dp_16)
            })
        }
        binding = view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's callback so it is not held after the popup is destroyed.
        setOnStartGenerateClickListener(null)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Every preview is stopped on dismiss so no audio keeps playing after the sheet closes.
        dubbingAdapter?.stopPlayDubbing()
        TtsPlayer.getInstance().stop()
        TtsEngineManager.getInstance().stop()
        bgmAdapter?.stopPlayBGM()
        MediaPlayerWrapper.getInstance().releasePlayer()
    }

    fun setBGMData(bgmList: MutableList<OneKeyVideoBGMBean>) {
        this.bgmList.run {
            clear()
            addAll(bgmList)
        }
        bgmAdapter?.setList(this.bgmList)
    }

    /**
     * Returns null until onCreate has created the adapter.
     */
    fun getBGMData() = bgmAdapter?.data

    fun setDrawModelData(drawModelList: MutableList<OneKeyVideoDrawModelBean>) {
        this.drawModelList.run {
            clear()
            addAll(drawModelList)
        }
        drawModelAdapter?.setList(this.drawModelList)
    }

    fun getDrawModelData() = drawModelAdapter?.data

    fun setDubbingData(dubbingList: MutableList<OneKeyVideoDubbingBean>) {
        // The first voice is selected by default
        dubbingList.takeIf { it.isNotEmpty() }?.also { it[0].isSelected = true }
        this.dubbingList.run {
            clear()
            addAll(dubbingList)
        }
        dubbingAdapter?.setList(this.dubbingList)
    }

    fun getDubbingData() = dubbingAdapter?.data

    fun setOnStartGenerateClickListener(listener: ((String, String?, String) -> Unit)? = null) {
        this.startGenerateListener = listener
    }

    @ClickGuard
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.popup_close -> dismiss()
            R.id.start_one_key_video -> {
                // An empty ID means nothing is selected. A voice and a model are required, but
                // music is optional.
                if (dubbingAdapter!!.getSelectedId().isEmpty()) {
                    ToastUtils2.show("请选择配音")
                } else if (drawModelAdapter!!.getSelectedTemplateId().isEmpty()) {
                    ToastUtils2.show("请选择风格模型")
                } else {
                    // The listener runs only after the dismissal, so onDismiss has already stopped
                    // every preview by then.
                    dismissWith {
                        startGenerateListener?.invoke(dubbingAdapter!!.getSelectedId(),
                            bgmAdapter?.getSelectedId(),
                            drawModelAdapter!!.getSelectedTemplateId())
                    }
                }
            }
        }
    }

    private fun playBgm(bean: OneKeyVideoBGMBean) {
        MediaPlayerWrapper.getInstance().run {
            // The previous track is released before the new source is set, so two tracks never
            // overlap.
            releasePlayer()
            setUrlSource(bean.music)
            setPlaybackControl(object : PlaybackControl {
                override fun reset() {

                }

                override fun start() {

                }

                override fun pause() {

                }

                // Stop and error only clear the adapter's playing flag. The other callbacks need
                // no action.
                override fun stop() {
                    bgmAdapter?.stopPlayBGM()
                }

                override fun prepare() {

                }

            })
            setListener(object : MediaPlayerListener {
                override fun onCompletion(player: MediaPlayer?) {

                }

                override fun onSeekComplete(player: MediaPlayer?) {

                }

                override fun onError(player: MediaPlayer?, what: Int, extra: Int) {
                    bgmAdapter?.stopPlayBGM()
                }

                override fun onProgress(progress: Int) {

                }

                override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {

                }

            })
            prepare()
        }
    }

    private fun applyDubbingVoice(dubbingBean: OneKeyVideoDubbingBean) {
        // Both engines are stopped before setup, so switching to a voice from another manufacturer
        // cannot overlap the last one.
        TtsPlayer.getInstance().stop()
        TtsEngineManager.getInstance().stop()
        if (dubbingBean.manufacturer == 1) {
            val ttsPlayer = TtsPlayer.getInstance()
            ttsPlayer.setVoiceType(dubbingBean.voiceType)
            ttsPlayer.setEmotion(dubbingBean.voiceEmotionCategory)
            // Emotion intensity is never below 50
            ttsPlayer.setEmotionIntensity(if (dubbingBean.voiceEmotionIntensity >= 50) dubbingBean.voiceEmotionIntensity else 50)
            ttsPlayer.setSpeed(dubbingBean.voiceSpeed)
            ttsPlayer.setVolume(dubbingBean.voiceVolume)

            ttsPlayer.setTtsListener(object : TtsListener {
                override fun onPlayEnd() {
                    dubbingAdapter?.stopPlayDubbing()
                }

                override fun onError() {
                    ToastUtils2.show("播放错误，请稍后再试")
                    dubbingAdapter?.stopPlayDubbing()
                }
            })

            ttsPlayer.speak(dubbingBean.content.toString())
        } else {
            val ttsEngine = TtsEngineManager.getInstance()
            // Falls back to user ID 0 when no user is available.
            ttsEngine.setUid(ServiceCenterHelper.getUserOperateService(dubbingBean)?.getUserId() ?: 0L)
            ttsEngine.setVoiceType(dubbingBean.voiceType.toString())
            ttsEngine.setVoiceOnline(dubbingBean.voiceEmotionCategory)
            ttsEngine.setPitchRatio(dubbingBean.voicePitchRatio)
            // Speed ratio is never below 0.2
            ttsEngine.setSpeedRatio(if (dubbingBean.voiceSpeed < 0.2f) 0.2f else dubbingBean.voiceSpeed)
            ttsEngine.setVolumeRatio(dubbingBean.voiceVolume)

            ttsEngine.setTtsListener(object : TtsListener {
                override fun onPlayEnd() {
                    dubbingAdapter?.stopPlayDubbing()
                }

                override fun onError() {
                    ToastUtils2.show("播放错误，请稍后再试")
                    dubbingAdapter?.stopPlayDubbing()
                }
            })

            ttsEngine.speak(dubbingBean.content.toString())
        }
    }

}
