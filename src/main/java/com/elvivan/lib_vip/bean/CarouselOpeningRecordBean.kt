package com.elvivan.lib_vip.bean

/**
 * 轮播的会员开通记录：头像、号码、会员名、时间
 */
class CarouselOpeningRecordBean(
    val avatarRes: Int,
    val mobile: String,
    val memberName: String,
    val time: String
)
