package com.ai.chat.bean

/** One input of a template: its key, sample texts and the user's input. */
data class TemplateDetailsParamBean(
    var key: String? = null,
    var samples: List<String>? = null,
    var inputContent: String? = null,
)
