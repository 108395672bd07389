package com.ai.chat.bean

/** The image audit's answer: flag true passes, otherwise errMsg tells why. */
data class CheckImageSafeBean(
    var flag: Boolean = false,
    var errMsg: String? = null,
)
