/*
 * Copies the webUrl extra from the launching intent into CSVipH5Activity.mWebView when ARouter
 * injects it, keeping the existing value when the intent has no extras or no such key.
 */
package com.elvivan.lib_vip.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CSVipH5Activity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: CSVipH5Activity = `object` as CSVipH5Activity
        substitute.mWebView = if (substitute.intent.getExtras() == null) substitute.mWebView else
            substitute.intent.extras!!.getString("webUrl", substitute.mWebView)
    }
}
