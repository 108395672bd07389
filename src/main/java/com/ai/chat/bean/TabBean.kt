package com.ai.chat.bean

/** A category tab of a scene. */
data class TabBean(
    var id: String? = null,
    var name: String = "",
)
