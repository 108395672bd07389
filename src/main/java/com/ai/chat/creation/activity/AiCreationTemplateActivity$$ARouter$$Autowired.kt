package com.ai.chat.creation.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [AiCreationTemplateActivity] from its intent extras.
 */
class `AiCreationTemplateActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AiCreationTemplateActivity
        val extras = substitute.intent.extras ?: return
        substitute.mAiCreationBean = extras.getParcelable("bean")
    }
}
