package com.ai.chat.bean

/**
 * 会员中心视频（场景素材 1007）
 */
data class VipCenterVideoBean(
    var id: String? = null,
    var name: String? = null,
    var materialUrl: String? = null,
)
