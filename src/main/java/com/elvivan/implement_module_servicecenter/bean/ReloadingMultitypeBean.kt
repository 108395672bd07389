package com.elvivan.implement_module_servicecenter.bean

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvivan.lib_common_new.bean.ReloadingBean

/** A row of a material list: a material (dataType 0) or a feed-ad placeholder (dataType -2). */
class ReloadingMultitypeBean(var dataType: Int = 0, var reloadingBean: ReloadingBean? = null) : MultiItemEntity {

    constructor(reloadingBean: ReloadingBean) : this(0, reloadingBean)

    /** The ad loaded for a placeholder; null until it arrives. */
    var gmNativeAd: TTFeedAd? = null

    override val itemType: Int get() = dataType
}
