package com.ai.chat.bean

/** One streamed piece of an AI reply. */
data class SseReplyMessageBean(
    var content: String? = null,
    var requestId: String? = null,
)
