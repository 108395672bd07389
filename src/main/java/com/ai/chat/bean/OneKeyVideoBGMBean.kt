package com.ai.chat.bean

/** A background music of the one-key video parameters; an empty id means "no music". */
data class OneKeyVideoBGMBean(
    var id: String? = null,
    var name: String? = null,
    var music: String? = null,
    var image: String? = null,
    var isPlaying: Boolean = false,
    var isSelected: Boolean = false,
)
