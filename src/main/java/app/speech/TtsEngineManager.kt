/*
 * Wraps one shared speech synthesis engine: the constructor configures and starts it, the setters
 * write option strings to it, and speak hands it text and directives. Engine events come back
 * through onSpeechMessage, which logs them and forwards play start, play end and error to the
 * registered TtsListener on the UI thread. The listener and the speaking flag are the only mutable
 * state. Because stop clears both, setListener must be called again before callbacks are
 * delivered.
 */
package app.speech

import androidx.annotation.FloatRange
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator

class TtsEngineManager : SpeechEngine.SpeechListener {

    private val engine: SpeechEngine
    private var listener: TtsListener? = null
    private var speaking: Boolean = false

    companion object {
        /**
         * Every access returns the one object held by SingletonHolder, so the engine setup in init
         * runs once per process.
         */
        val instance = SingletonHolder.holder
    }

    object SingletonHolder {
        val holder = TtsEngineManager()
    }

    /**
     * Requires Utils.getApp() to be available; all options are set before initEngine, and this
     * object is attached as listener last.
     */
    init {
        SpeechEngineGenerator.PrepareEnvironment(Utils.getApp().applicationContext, Utils.getApp())
        engine = SpeechEngineGenerator.getInstance()
        engine.createEngine()
        engine.setOptionString("engine_name", "tts")
        engine.setOptionInt("tts_work_mode", 1024)
        engine.setOptionString("log_level", "WARN")

        engine.setOptionString("appid", "YOUR_APP_ID")
        engine.setOptionString(
            "token",
            "Bearer;YOUR_ACCESS_TOKEN"
        )

        engine.setOptionString(
            "tts_address",
            "wss://openspeech.bytedance.com"
        )
        engine.setOptionString(
            "tts_uri",
            "/api/v1/tts/ws_binary"
        )
        engine.setOptionString("tts_cluster", "volcano_tts")

        engine.initEngine()
        engine.sendDirective(1700, "")

        engine.setListener(this)

    }

    fun setListener(listener: TtsListener) {
        this.listener = listener
    }

    fun postSpeakStart() {
        // The early return skips posting when nothing is registered; the lambda reads listener
        // again because stop may null it before the UI thread runs.
        listener ?: return
        ThreadUtils.runOnUiThread { listener?.onSpeakStart() }
    }

    fun postSpeakEnd() {
        listener ?: return
        ThreadUtils.runOnUiThread { listener?.onSpeakEnd() }
    }

    fun postPlayStart() {
        listener ?: return
        ThreadUtils.runOnUiThread { listener?.onPlayStart() }
    }

    fun postPlayEnd() {
        listener ?: return
        ThreadUtils.runOnUiThread { listener?.onPlayEnd() }
    }

    fun postError() {
        listener ?: return
        ThreadUtils.runOnUiThread { listener?.onError() }
    }

    fun isSpeaking(): Boolean {
        return speaking
    }

    // 设置音频参数
    // 设置音调 0.1~3.0
    fun setPitchRatio(@FloatRange(from = 0.1, to = 3.0) ratio: Float = 1f) {
        // The ratio is passed as its decimal text, e.g. 1.5f becomes "1.5"; the FloatRange bounds
        // are annotations and are not checked here.
        engine.setOptionString("tts_pitch_ratio", ratio.toString())
    }

    // 设置语速 0.2~3.0
    fun setSpeedRatio(@FloatRange(from = 0.2, to = 3.0) ratio: Float = 1f) {
        engine.setOptionString("tts_speed_ratio", ratio.toString())
    }

    // 设置音量 0.1~3.0
    fun setVolumeRatio(@FloatRange(from = 0.1, to = 3.0) ratio: Float = 1f) {
        engine.setOptionString("tts_volume_ratio", ratio.toString())
    }

    // 设置音色
    fun setVoiceOnline(voice: String? = null) {
        engine.setOptionString("tts_voice_online", voice)
    }

    // 设置音色的 voiceType
    fun setVoiceType(voiceTypeId: String) {
        engine.setOptionString("tts_voice_type_online", voiceTypeId)
    }

    // 设置 uid
    fun setUid(uid: Long) {
        engine.setOptionString("uid", uid.toString())
    }

    // 字符串播报
    fun speak(content: String) {
        // Order: flag and start notification first, then directive 2001 (also sent by stop), then
        // scenario and text, and directive 1000 only once the text is set.
        speaking = true
        postSpeakStart()
        engine.sendDirective(2001, "")
        engine.setOptionString("tts_scenario", "normal")
        engine.setOptionString("tts_text", content)
        engine.sendDirective(1000, "")
    }

    fun stop() {
        speaking = false
        engine.sendDirective(2001, "")
        // With no listener, later engine messages are only logged.
        listener = null
    }

    override fun onSpeechMessage(type: Int, data: ByteArray?, len: Int) {
        // 回调数据按 utf-8 解码
        val dataStr = data?.toString(Charsets.UTF_8) ?: ""
        // A null payload becomes an empty string; unlisted message types are ignored.
        when (type) {
            1001 -> {
                LogUtils.i("Callback: 引擎启动成功: data: $dataStr")
                engine.sendDirective(1400, "")
            }

            1002 -> {
                LogUtils.i("Callback: 引擎关闭: data: $dataStr")
            }

            // 此处返回音频数据
            1400,
            1409 -> {
                LogUtils.e("Callback: 音频数据，长度 ${dataStr.length} 字节")
            }

            // Only 1401, 1402 and 1003 reach the listener; other handled types are just logged.
            1401 -> {
                LogUtils.e("Callback: 播放开始: $dataStr")
                postPlayStart()
            }

            1402 -> {
                LogUtils.e("Callback: 播放结束: $dataStr")
                postPlayEnd()
            }

            1407 -> {
                LogUtils.e("Callback: 播放进度")
            }

            1403 -> {
                LogUtils.e("Callback: 合成开始: $dataStr")
            }

            1404 -> {
                LogUtils.e("Callback: 合成结束: $dataStr")
            }

            1003 -> {
                LogUtils.e("Callback: 错误信息: $dataStr")
                postError()
            }
        }
    }
}
