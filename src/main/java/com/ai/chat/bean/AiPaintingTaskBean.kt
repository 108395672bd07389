package com.ai.chat.bean

/**
 * Ai绘画任务：frontTaskId 为任务 id，taskStatus 为 making / makeSuccess / makeFailed / canceled，
 * result 为生成的图片地址
 */
data class AiPaintingTaskBean(
    var frontTaskId: String? = null,
    var taskStatus: String? = null,
    var result: String? = null,
    var failReason: String? = null,
)
