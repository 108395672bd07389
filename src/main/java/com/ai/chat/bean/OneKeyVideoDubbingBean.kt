package com.ai.chat.bean

/** A dubbing voice; manufacturer 1 is voiced by TtsPlayer, any other by TtsEngineManager. */
data class OneKeyVideoDubbingBean(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
    var content: String? = null,
    var manufacturer: Int = 0,
    var voiceType: Int = 0,
    var voiceEmotionCategory: String? = null,
    var voiceEmotionIntensity: Int = 0,
    var voicePitchRatio: Float = 1f,
    var voiceSpeed: Float = 0f,
    var voiceVolume: Float = 0f,
    var isPlaying: Boolean = false,
    var isSelected: Boolean = false,
)
