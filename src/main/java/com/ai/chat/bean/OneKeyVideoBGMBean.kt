package com.ai.chat.bean

/**
 * 一键成片背景音乐：music 为音乐地址，空表示"无音乐"
 */
data class OneKeyVideoBGMBean(
    var id: String? = null,
    var name: String? = null,
    var music: String? = null,
    var coverImage: String? = null,
    var isPlaying: Boolean = false,
    var isSelected: Boolean = false,
)
