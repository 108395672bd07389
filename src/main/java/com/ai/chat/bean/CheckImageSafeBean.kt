package com.ai.chat.bean

/**
 * 图片安全检测：flag 为 true 表示通过，否则 errMsg 为原因
 */
data class CheckImageSafeBean(
    var flag: Boolean = false,
    var errMsg: String? = null,
)
