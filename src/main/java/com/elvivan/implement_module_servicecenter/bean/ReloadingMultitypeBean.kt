package com.elvivan.implement_module_servicecenter.bean

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elvivan.lib_common_new.bean.ReloadingBean

/**
 * A row of a material list: a material ([TYPE_MATERIAL]) or a feed-ad placeholder ([TYPE_AD],
 * whose [gmNativeAd] is set once the ad has loaded).
 */
class ReloadingMultitypeBean(override val itemType: Int) : MultiItemEntity {

    var reloadingBean: ReloadingBean? = null

    var gmNativeAd: TTFeedAd? = null

    constructor(bean: ReloadingBean) : this(TYPE_MATERIAL) {
        reloadingBean = bean
    }

    companion object {
        const val TYPE_MATERIAL = 1
        const val TYPE_AD = -2
    }
}
