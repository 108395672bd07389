package com.elvivan.export_module_servicecenter.bean

/**
 * One ad scene of the ad config (/open/common/advertise/config): status 1 shows ads there, from
 * the slot [spaceId].
 */
data class ADSenceConfigBean(
    var status: Int = 0,
    var spaceId: String? = null
)
