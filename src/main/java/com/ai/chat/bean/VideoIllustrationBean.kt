package com.ai.chat.bean

import com.google.gson.annotations.SerializedName

/**
 * 一键成片的一帧：图片与字幕
 */
data class VideoIllustrationBean(
    @SerializedName("image")
    var imageUrl: String? = null,
    @SerializedName("subtitle")
    var subtitleText: String? = null,
) {
    fun setImage(image: String) {
        imageUrl = image
    }

    fun setSubtitle(subtitle: String) {
        subtitleText = subtitle
    }
}
