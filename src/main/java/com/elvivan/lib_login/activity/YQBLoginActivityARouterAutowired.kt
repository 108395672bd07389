/*
 * Copies the "type", "canBack" and "sendEventBus" intent extras into the matching YQBLoginActivity
 * fields when ARouter injects it; an absent extra keeps the field's current value, e.g. no "type"
 * leaves mType at 1.
 */
package com.elvivan.lib_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YQBLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as YQBLoginActivity
        substitute.mType = substitute.intent.getIntExtra("type", substitute.mType)
        substitute.mCanBack = substitute.intent.getBooleanExtra("canBack", substitute.mCanBack)
        substitute.mSendEventBus = substitute.intent.getBooleanExtra("sendEventBus", substitute.mSendEventBus)
    }
}
