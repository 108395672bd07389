/*
 * Speaks text through an online speech synthesis engine and a streaming audio player, all driven
 * by one shared instance. speak splits the text into segments and sends the first few to the
 * engine. Each onTTSPlayNext callback then requests one more segment while textQueue still holds
 * text. Synthesized audio arrives in onSynthesizeData and is queued into mediaPlayer, whose
 * callbacks update isPlaying and forward events to the listener on the UI thread. stop cancels
 * synthesis, halts playback and drops the listener, so setListener must be called again before
 * later events reach anyone.
 */
package app.speech

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.TtsResultListener
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import app.toast.ToastUtils2

/**
 * Acts as both the engine's result listener and the player's callback, so every synthesis result
 * and playback event comes back to this object.
 */
class TtsPlayer : TtsResultListener, QCloudPlayerCallback {

     /**
      * Used as the utterance id of each synthesize call and counts the segments accepted since the
      * last speak, so 0 means none has been accepted yet.
      */
     private var sequence: Int = 0
     var isPlaying = false
         private set
     private var listener: TtsListener? = null
     private val controller: TtsController
     private val mediaPlayer: QCloudMediaPlayer
     /**
      * Segments still waiting to be requested; the head is removed only after synthesize returns
      * no error, so a rejected segment stays first and is tried again.
      */
     private lateinit var textQueue: MutableList<String>

    init {
        controller = TtsController.getInstance()
        controller.secretId = "YOUR_SECRET_ID"
        controller.secretKey = "YOUR_SECRET_KEY"

        controller.onlineProjectId = 0
        controller.onlineVoiceLanguage = 1
        controller.connectTimeout = 15000
        controller.readTimeout = 30000//读超时
        controller.setCheckNetworkIntervalTime(300)

        controller.init(Utils.getApp(), TtsMode.ONLINE, this)

        mediaPlayer = QCloudMediaPlayer(this)
        textQueue = mutableListOf()
    }

    fun setListener(listener: TtsListener) {
        this.listener = listener
    }

    companion object {
        /**
         * The holder object builds a single TtsPlayer, so the engine is configured and initialised
         * once and all callers share its state.
         */
        val instance: TtsPlayer = SingletonHolder.ttsPlayer
    }

    private object SingletonHolder {
        val ttsPlayer = TtsPlayer()
    }

    fun stop() {
        isPlaying = false
        controller.cancel()
        mediaPlayer.StopPlay()
        listener = null
    }

    fun setVolume(@FloatRange(from = 0.0, to = 10.0) volume: Float = 0f) {
        controller.onlineVoiceVolume = volume // 设置合成音频的播放音量。范围：[0, 10]。
    }

    fun setSpeed(@FloatRange(from = -2.0, to = 2.0) speed: Float = 0f) {
        controller.onlineVoiceSpeed = speed // 设置语音合成的语速。范围：[-2, 2]。
    }

    fun setEmotion(emotion: String? = null) {
        controller.onlineEmotionCategory = emotion
    }

    /**
     * Like the other post methods, it returns at once when there is no listener; the inner
     * null-safe call covers a stop() that clears the listener before the posted block runs on the
     * UI thread.
     */
    fun postWaitingForData() {
        if (listener == null) return
        ThreadUtils.runOnUiThread {
            listener?.onPlayEnd()
        }
    }

    fun postPlayStart() {
        if (listener == null) return
        ThreadUtils.runOnUiThread {
            listener?.onPlayStart()
        }
    }

    fun postPlayStop() {
        if (listener == null) return
        ThreadUtils.runOnUiThread {
            listener?.onSpeakEnd()
        }
    }

    fun postError() {
        if (listener == null) return
        ThreadUtils.runOnUiThread {
            listener?.onError()
        }
    }


    fun postSynthesisStart() {
        if (listener == null) return
        ThreadUtils.runOnUiThread {
            listener?.onSpeakStart()
        }
    }

    override fun onOfflineAuthInfo(authInfo: QCloudOfflineAuthInfo?) {
    }

    override fun onError(error: TtsError?, utteranceId: String?, text: String?) {
        LogUtils.d("onError: $error")
        postError()
    }

    override fun onSynthesizeData(data: ByteArray?, session: String?, ttsText: String?, timestamp: Int, ttsText2: String?, ttsRequestParams: String?) {
        LogUtils.d("onSynthesizeData: ${data?.size}:$session:$ttsText:$timestamp:$ttsText2")
        // A non-null result from enqueue means the player did not take the audio, which ends
        // playing with an error.
        if (mediaPlayer.enqueue(data, ttsText, session) != null) {
            isPlaying = false
            postError()
        }
    }

    override fun onTTSPlayError(error: QPlayerError?) {
        LogUtils.d("播放器发生异常:${error?.getmCode()}:${error?.getmMessage()}")
        isPlaying = false
        postError()
    }

    override fun onTTSPlayNext(request: String?, text: String?) {
        LogUtils.d("开始播放: $text|$request")
        postPlayStart()
        // Requests the next segment only when the player reports room and text is left; with
        // segments A, B and C where A and B were already requested, the start of A requests C with
        // id "2".
        if (
                mediaPlayer.audioAvailableQueueSize > 0 &&
                textQueue.isNotEmpty() &&
                controller.synthesize(textQueue[0], sequence.toString()) == null // 合成语音
        ) {
            sequence++
            textQueue.removeAt(0)
        }
    }

    override fun onTTSPlayPause() {
        LogUtils.d("暂停播放")
    }

    override fun onTTSPlayProgress(request: String?, timestamp: Int) {
        LogUtils.d("onTTSPlayProgress: $request|$timestamp")
    }

    override fun onTTSPlayResume() {
        LogUtils.d("恢复播放")
    }

    override fun onTTSPlayStart() {
        LogUtils.d("开始播放")
        postPlayStart()
    }

    override fun onTTSPlayStop() {
        LogUtils.d("播放停止，内部队列已清空")
        isPlaying = false
        postPlayStop()
    }

    override fun onTTSPlayWait() {
        LogUtils.d("播放完成，等待音频数据")
        isPlaying = false
        postWaitingForData()
    }

    fun speak(text: String) {
        isPlaying = true
        postSynthesisStart()
        // Restarting ids at 0 and replacing the queue drops any text still waiting from an earlier
        // call.
        sequence = 0
        textQueue.clear()
        textQueue.addAll(TextSplitter.splitSpeechText(text))
        if (textQueue.isEmpty()) {
            isPlaying = false
            postError()
            return
        }
        // Makes one request fewer than audioAvailableQueueSize up front; a value of 3 requests at
        // most two segments here, and the rest follow one at a time from onTTSPlayNext.
        val queueSize = mediaPlayer.audioAvailableQueueSize - 1
        for (i in 0 until queueSize) {
            if (textQueue.isNotEmpty()) {
                val error = controller.synthesize(textQueue[0], sequence.toString()) // 合成语音
                if (error != null) {
                    ToastUtils2.showToast("语音播放失败")
                    // With no segment accepted nothing will play, so the error is reported here;
                    // otherwise playing goes on and onTTSPlayNext retries the rejected segment.
                    if (sequence == 0) {
                        isPlaying = false
                        postError()
                    }
                    return
                }
                sequence++
                textQueue.removeAt(0)
            }
        }
    }

    fun setVoiceType(voiceType: Int) {
        controller.onlineVoiceType = voiceType
    }

    fun setEmotionIntensity(@IntRange(from = 50L, to = 200L) emotionLevel: Int = 50) {
        controller.onlineEmotionIntensity = emotionLevel//[50,200]
    }
}
