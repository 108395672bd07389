package com.ai.chat.bean

/**
 * 对话中随机插入的提示（场景素材 1096）
 */
data class AiDialogueTipBean(
    var id: String? = null,
    var content: String? = null
)
