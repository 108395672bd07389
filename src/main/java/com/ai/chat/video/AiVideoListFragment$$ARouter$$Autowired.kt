package com.ai.chat.video

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [AiVideoListFragment] from its arguments.
 */
class `AiVideoListFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as AiVideoListFragment
        val args = substitute.arguments ?: return
        substitute.mTabId = args.getString("tabId", substitute.mTabId)
    }
}
