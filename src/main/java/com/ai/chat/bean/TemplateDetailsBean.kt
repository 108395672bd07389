package com.ai.chat.bean

/** A writing template's details: its input parameters. */
data class TemplateDetailsBean(
    var id: String? = null,
    var name: String? = null,
    var params: List<TemplateDetailsParamBean>? = null,
)
