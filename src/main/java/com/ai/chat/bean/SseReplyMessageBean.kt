package com.ai.chat.bean

/**
 * 流式回复的一段内容
 */
data class SseReplyMessageBean(
    var content: String? = null,
    var requestId: String? = null
)
