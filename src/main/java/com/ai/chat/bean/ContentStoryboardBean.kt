package com.ai.chat.bean

/** One storyboard being edited: its text, its uploaded picture, or an automatic picture. */
data class ContentStoryboardBean(
    var videoContent: String? = null,
    var videoPic: String? = null,
    var imageAuto: Boolean = false,
    var isAdd: Boolean = false,
) {
    var isAutoVideoPic: Boolean
        get() = imageAuto
        set(value) {
            imageAuto = value
        }
    val isCustomStoryboard: Boolean get() = isAdd
}
