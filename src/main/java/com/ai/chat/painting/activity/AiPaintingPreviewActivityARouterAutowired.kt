/*
 * Copies the "paintingPicUrl" intent extra into the activity's mPaintingPicUrl field, keeping the
 * field's current value when there are no extras or the key is missing.
 */
package com.ai.chat.painting.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

@Suppress("WARNINGS","UNCHECKED_CAST","DEPRECATION","PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class `AiPaintingPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if the target is not this activity.
    val substitute: AiPaintingPreviewActivity = target as AiPaintingPreviewActivity
      substitute.mPaintingPicUrl = substitute.intent.run {
      if (extras == null) substitute.mPaintingPicUrl else {
        // The current field value is passed as getString's default, so an absent key leaves it
        // unchanged.
        getExtras()!!.getString("paintingPicUrl", substitute.mPaintingPicUrl)
      }
    }
  }
}
