package com.elvivan.implement_module_servicecenter.tab.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [SenceTabFragment1] from its arguments.
 */
class `SenceTabFragment1$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SenceTabFragment1
        val args = substitute.arguments ?: return
        substitute.mSenceId = args.getString("sence_id", substitute.mSenceId)
    }
}
