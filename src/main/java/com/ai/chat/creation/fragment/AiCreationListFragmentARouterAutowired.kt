/*
 * When ARouter injects an AiCreationListFragment, this copies the tabId argument into the
 * fragment's mTabId.
 */
package com.ai.chat.creation.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the ARouter @Autowired fields of [AiCreationListFragment] from its arguments.
 */
open class `AiCreationListFragment$$ARouter$$Autowired` : ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as AiCreationListFragment
		// The current mTabId is the fallback, so a missing key keeps the default; arguments must
		// be non-null or this throws.
		substitute.mTabId = substitute.arguments!!.getString("tabId", substitute.mTabId)
	}
}
