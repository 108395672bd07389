package com.ai.chat.bean

/**
 * 范例绘画任务：imageGroups 为可选的成品图片
 */
data class AiPaintingExampleTaskBean(
    var taskId: String? = null,
    var imageGroups: MutableList<String>? = null,
)
