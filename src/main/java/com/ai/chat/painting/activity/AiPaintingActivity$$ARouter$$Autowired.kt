/*
 * Copies the promptGroupId, styleName, styleTemplateId and coverImage extras from the intent of an
 * AiPaintingActivity into the activity's matching fields during ARouter's autowire injection.
 */
package com.ai.chat.painting.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiPaintingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AiPaintingActivity
        // Each read passes the field's current value as the default and falls back to it again
        // when the intent has no extras, so a missing key leaves the field as it was, null by
        // default.
        substitute.mPromptGroupId = substitute.getIntent().getExtras()
            ?.getString("promptGroupId", substitute.mPromptGroupId)
            ?: substitute.mPromptGroupId
        substitute.mStyleName = substitute.getIntent().getExtras()
            ?.getString("styleName", substitute.mStyleName) ?: substitute.mStyleName
        substitute.mStyleTemplateId = substitute.getIntent().getExtras()
            ?.getString("styleTemplateId", substitute.mStyleTemplateId)
            ?: substitute.mStyleTemplateId
        substitute.mCoverImage = substitute.getIntent().getExtras()
            ?.getString("coverImage", substitute.mCoverImage) ?: substitute.mCoverImage
    }
}
