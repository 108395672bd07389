package com.elvivan.lib_vip.bean

/**
 * 会员开通记录（轮播）：头像资源、手机号、会员名、时间文案
 */
class CarouselOpeningRecordBean(
    val userAvatar: Int,
    val userMobile: String,
    val memberName: String,
    val recordTime: String
)
