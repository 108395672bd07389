package com.ai.chat.bean

/**
 * 提示词组：showText 为风格介绍，promptList 为范例提示词
 */
data class AiPaintingPromptGroupBean(
    var showText: String? = null,
    var promptList: MutableList<AiPaintingPromptBean>? = null,
)
