/*
 * Copies the "title" intent extra into UserReportActivity.mTitle and keeps the current value when
 * the extras are absent or lack that key.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserReportActivity$$ARouter$$Autowired`  : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw ClassCastException.
        val substitute: UserReportActivity = `target` as UserReportActivity
        // Passing mTitle as the default leaves it unchanged when the key is missing.
        substitute.mTitle = if (substitute.getIntent().extras == null) substitute.mTitle
        else substitute.getIntent().extras!!.getString(
            "title",
            substitute.mTitle
        )
    }
}
