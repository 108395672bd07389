/*
 * Fills AgreementActivity's type, title and mBusinessId from its launching intent, keeping each
 * field's current value when the key is absent.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `AgreementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AgreementActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // Extras is checked for null before getString is called, because getString can only be
        // called on a bundle that exists; getIntExtra handles the missing case itself.
        substitute.title =
            if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString(
                "title", substitute.title
            )
        substitute.mBusinessId =
            if (null == substitute.intent.extras) substitute.mBusinessId else substitute.intent.extras!!.getString(
                "businessId", substitute.mBusinessId
            )
    }
}
