/*
 * Copies the intent extras type, canBack and sendEventBus into BaseLoginActivity's mType, mCanBack
 * and mSendEventBus. Each field's current value is passed as the default, so a missing extra
 * leaves the field unchanged. inject casts target, so it expects a BaseLoginActivity.
 */
package com.elvivan.lib_login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target : Any?){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BaseLoginActivity<*>
        substitute.mType = substitute.intent.getIntExtra("type", substitute.mType)
        substitute.mCanBack = substitute.intent.getBooleanExtra("canBack", substitute.mCanBack)
        substitute.mSendEventBus = substitute.intent.getBooleanExtra("sendEventBus", substitute.mSendEventBus)
    }
}
