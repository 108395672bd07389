package com.ai.chat.bean

/** One template input as sent to the creation stream. */
data class TemplateServerParamsBean(
    var key: String? = null,
    var inputContent: String? = null,
)
