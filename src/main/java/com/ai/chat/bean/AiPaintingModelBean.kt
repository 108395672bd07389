package com.ai.chat.bean

/**
 * 绘画风格（场景素材 2000）：routePath 带 ?promptGroupId= 等参数
 */
data class AiPaintingModelBean(
    var templateId: String? = null,
    var name: String? = null,
    var coverImage: String? = null,
    var routePath: String? = null,
)
