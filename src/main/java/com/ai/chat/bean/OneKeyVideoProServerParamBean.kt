package com.ai.chat.bean

/** The Pro one-key video's submit parameters. */
data class OneKeyVideoProServerParamBean(
    var autoVideoPicFlag: Int = 0,
    var copyWriting: String? = null,
    var subtitleImageGroup: List<VideoIllustrationBean>? = null,
    var dubbingId: String? = null,
    var musicId: String? = null,
    var paintingTemplateId: String? = null,
    var size: String? = null,
)
