/*
 * Copies the "mobile" and "countDownTime" intent extras into the activity's fields. If an extra is
 * absent, the field keeps its current value.
 */
package com.elvivan.lib_login.activity

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `RingNewLoginSendCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as RingNewLoginSendCodeActivity
        // A null extras bundle or a missing or null "mobile" leaves mPhoneNumber unchanged.
        substitute.mPhoneNumber = substitute.intent.extras?.getString("mobile", substitute.mPhoneNumber) ?: substitute.mPhoneNumber
        
// Without this extra mShenyuTime keeps its default of 60000, so the activity sends a new code.
substitute.mShenyuTime = substitute.intent.getLongExtra("countDownTime", substitute.mShenyuTime)
    }

}
