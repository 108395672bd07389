package com.ai.chat.bean

/**
 * 对话角色（场景素材 1040）：模板 id、头像、名称、简介
 */
data class AiDialogueRoleBean(
    var templateId: String? = null,
    var coverImage: String? = null,
    var name: String? = null,
    var content: String? = null,
    var isSelected: Boolean = false
)
