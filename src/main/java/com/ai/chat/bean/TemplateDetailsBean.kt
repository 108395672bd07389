package com.ai.chat.bean

/**
 * 创作模板详情及其输入参数
 */
data class TemplateDetailsBean(
    var id: String? = null,
    var name: String? = null,
    var params: MutableList<TemplateDetailsParamBean>? = null
)
