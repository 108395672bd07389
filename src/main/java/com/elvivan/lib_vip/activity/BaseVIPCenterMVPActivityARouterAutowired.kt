/*
 * Copies the route extras isCustomAnim, isStartFromGuide and orderFrom from the launching intent
 * into a BaseVIPCenterMVPActivity. Each field keeps its current value when the extra is missing.
 */
package com.elvivan.lib_vip.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseVIPCenterMVPActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(
                    SerializationService::class.java
                )
        // The cast throws unless the target is a BaseVIPCenterMVPActivity.
        val substitute = target as BaseVIPCenterMVPActivity<*, *, *>
        substitute.mIsCustomAnim =
                substitute.intent.getBooleanExtra("isCustomAnim", substitute.mIsCustomAnim)
        substitute.mIsStartFromGuide =
                substitute.intent.getBooleanExtra(
                    "isStartFromGuide",
                    substitute.mIsStartFromGuide
                )
        // orderFrom keeps its existing value when the intent has no extras at all.
        substitute.mOrderFrom = substitute.intent.extras?.getString("orderFrom", substitute.mOrderFrom) ?: substitute.mOrderFrom
    }
}
