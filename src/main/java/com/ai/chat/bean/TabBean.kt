package com.ai.chat.bean

/**
 * 场景分类（标签页）：分类 id 与名称
 */
data class TabBean(
    var id: String? = null,
    var name: String = ""
)
