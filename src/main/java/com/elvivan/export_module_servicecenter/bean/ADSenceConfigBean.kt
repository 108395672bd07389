package com.elvivan.export_module_servicecenter.bean

/** One ad scene's config: status 1 turns the ad on; spaceId is the ad slot. */
data class ADSenceConfigBean(
    var spaceId: String? = null,
    var status: Int = 0,
)
