package com.elvivan.implement_module_servicecenter.mine.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [ContactServiceActivity] from its intent extras.
 */
class `ContactServiceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ContactServiceActivity
        val extras = substitute.intent.extras ?: return
        substitute.mTitle = extras.getString("title", substitute.mTitle)
    }
}
