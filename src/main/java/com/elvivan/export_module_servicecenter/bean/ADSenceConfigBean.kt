package com.elvivan.export_module_servicecenter.bean

/**
 * One ad scene's config: status 1 = on, spaceId = the ad slot id.
 */
data class ADSenceConfigBean(
    var status: Int = 0,
    var spaceId: String? = null
)
