/*
 * Copies route extras into the fields of RingBusinessActivity. When an extra is absent, the field
 * keeps its current value.
 */
package com.elvivan.module.ringring.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RingBusinessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as RingBusinessActivity
        // The string extras are read only when the intent has extras. The boolean is read
        // directly, with the field as its default.
        activity.mPopImageUrl =
            if (activity.intent.extras == null) activity.mPopImageUrl
            else activity.intent.extras!!.getString("popImageUrl", activity.mPopImageUrl)
        activity.mGoodsId = if (activity.intent.extras == null) activity.mGoodsId else activity.intent.extras!!.getString("goods_id", activity.mGoodsId)
        activity.mIsHaveAdv = activity.intent.getBooleanExtra("isLoadJiLiAd", activity.mIsHaveAdv)
    }
}
