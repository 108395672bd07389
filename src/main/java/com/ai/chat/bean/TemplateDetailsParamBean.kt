package com.ai.chat.bean

/**
 * 模板的一个输入参数：key、示例文本；inputContent 为用户填写的内容
 */
data class TemplateDetailsParamBean(
    var key: String? = null,
    var name: String? = null,
    var samples: MutableList<String>? = null,
    var inputContent: String? = null
)
