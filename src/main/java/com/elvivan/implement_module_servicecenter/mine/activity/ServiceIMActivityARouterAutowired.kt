/*
 * Copies the serviceGroup intent extra into a ServiceIMActivity's mServiceGroup during ARouter
 * injection. If there are no extras or no such key, the field keeps its current value. A target of
 * any other type makes the cast throw.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ServiceIMActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ServiceIMActivity
        substitute.mServiceGroup = if (substitute.intent.extras == null) substitute.mServiceGroup
        else substitute.intent.extras!!.getString("serviceGroup", substitute.mServiceGroup)
    }
}
