package com.ai.chat.creation.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [MyOneKeyVideoPlayActivity] from its intent extras.
 */
class `MyOneKeyVideoPlayActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MyOneKeyVideoPlayActivity
        val extras = substitute.intent.extras ?: return
        substitute.mOneKeyVideoTaskBean = extras.getParcelable("bean")
    }
}
