package com.ai.chat.bean

/**
 * 范例提示词
 */
data class AiPaintingPromptBean(
    var id: String? = null,
    var prompt: String? = null,
)
