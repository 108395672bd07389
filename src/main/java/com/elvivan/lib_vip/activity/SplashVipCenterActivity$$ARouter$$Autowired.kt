/*
 * Maps five string extras and one boolean extra onto the activity's fields by fixed keys, for
 * example goods_id into mGoodId.
 */
package com.elvivan.lib_vip.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the ARouter @Autowired fields of [SplashVipCenterActivity] from its intent extras.
 */
class `SplashVipCenterActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // The target must be a SplashVipCenterActivity; any other object, or null, makes the cast
        // throw.
        val substitute = target as SplashVipCenterActivity
        // An intent without extras returns at once and leaves all six fields as they were.
        val extras = substitute.intent.extras ?: return
        // The field's current value is the default, so a missing key, or one mapped to null,
        // leaves the field unchanged.
        substitute.mGoodId = extras.getString("goods_id", substitute.mGoodId)
        substitute.mVideoUrl = extras.getString("video_url", substitute.mVideoUrl)
        substitute.mVideoCover = extras.getString("video_cover", substitute.mVideoCover)
        substitute.mDesImage = extras.getString("vip_image", substitute.mDesImage)
        substitute.mContent = extras.getString("vip_content", substitute.mContent)
        substitute.mIsStartFromGuide = extras.getBoolean("isStartFromGuide", substitute.mIsStartFromGuide)
    }
}
