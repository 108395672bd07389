/*
 * Fills the routed fields of OneKeyVideoCustomActivity from its launching intent. The
 * "aiPaintingModelId" string replaces mAiPaintingModelId only when the intent has extras, and
 * otherwise keeps the current value. The "bean" parcelable always overwrites mAiCreationBean.
 */
package com.ai.chat.creation.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OneKeyVideoCustomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object type.
        val substitute = target as OneKeyVideoCustomActivity
        substitute.mAiPaintingModelId = if (substitute.intent.extras == null) substitute.mAiPaintingModelId
        else substitute.intent.extras!!.getString("aiPaintingModelId", substitute.mAiPaintingModelId)
        substitute.mAiCreationBean = substitute.intent.getParcelableExtra("bean")
    }
}
