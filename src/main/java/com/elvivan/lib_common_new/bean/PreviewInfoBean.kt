package com.elvivan.lib_common_new.bean

/**
 * A template preview: its URL, template id and download type.
 */
data class PreviewInfoBean(
    val previewUrl: String? = null,
    val templateId: Long = 0,
    val downloadType: Int = 0,
)
