package com.ai.chat.bean

/**
 * 画框（场景素材 1085）：coverImage 选中图，subplot 未选中图
 */
data class AiPaintingFrameBean(
    var templateId: String? = null,
    var name: String? = null,
    var coverImage: String? = null,
    var subplot: String? = null,
    var isSelected: Boolean = false,
)
