package com.ai.chat.creation.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [OneKeyVideoActivity] from its intent extras.
 */
class `OneKeyVideoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as OneKeyVideoActivity
        val extras = substitute.intent.extras ?: return
        substitute.mAiCreationBean = extras.getParcelable("bean")
        substitute.mAiPaintingModelId = extras.getString("aiPaintingModelId", substitute.mAiPaintingModelId)
    }
}
