package com.ai.chat.bean

import androidx.annotation.DrawableRes

/** A video frame size ("768:512" ...), shown with its ratio title and two icons. */
data class OneKeyVideoFrameSizeBean(
    var frameSize: String? = null,
    var title: String? = null,
    @DrawableRes var selectedIcon: Int = 0,
    @DrawableRes var unSelectedIcon: Int = 0,
    var isSelected: Boolean = false,
) {
    val frameName: String? get() = title
    val frameSelectedPic: Int get() = selectedIcon
    val frameUnselectedPic: Int get() = unSelectedIcon
}
