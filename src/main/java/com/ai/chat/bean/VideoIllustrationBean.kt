package com.ai.chat.bean

/** One storyboard sent to the server in subtitleImageGroup: its picture and its subtitle. */
class VideoIllustrationBean(imageUrl: String? = null, subtitle: String? = null) {
    private var image: String? = imageUrl
    private var subtitle: String? = subtitle

    fun getImage(): String? = image

    fun setImage(image: String?) {
        this.image = image
    }

    fun getSubtitle(): String? = subtitle

    fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }
}
