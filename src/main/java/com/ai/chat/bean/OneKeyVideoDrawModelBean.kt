package com.ai.chat.bean

/** A painting style of the one-key video; its templateId goes to the server as paintingTemplateId. */
data class OneKeyVideoDrawModelBean(
    var templateId: String? = null,
    var name: String? = null,
    var coverImage: String? = null,
    var defaultImage: Int = 0,
    var isSelected: Boolean = false,
)
