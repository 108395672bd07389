package com.ai.chat.bean

/**
 * 角色模板的示例：displaySpeech 为展示的示例对话，sampleSpeech 为可点击的示例问题（可带预设回复）
 */
data class AiDialogueExampleBean(
    var displaySpeech: MutableList<AiDialogueMessageBean>? = null,
    var sampleSpeech: MutableList<AiDialogueMessageBean>? = null
)
