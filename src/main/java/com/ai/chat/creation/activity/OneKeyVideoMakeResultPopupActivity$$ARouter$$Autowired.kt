/*
 * Copies the "isSuccess" boolean extra into OneKeyVideoMakeResultPopupActivity.mIsSuccess. If the
 * extra is missing, the field keeps its current value, which starts as true.
 */
package com.ai.chat.creation.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OneKeyVideoMakeResultPopupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OneKeyVideoMakeResultPopupActivity
        substitute.mIsSuccess = substitute.intent.getBooleanExtra("isSuccess", substitute.mIsSuccess)
    }
}
