package com.ai.chat.bean

/**
 * 提交给创作接口的一个参数
 */
data class TemplateServerParamsBean(
    var key: String? = null,
    var inputContent: String? = null
)
