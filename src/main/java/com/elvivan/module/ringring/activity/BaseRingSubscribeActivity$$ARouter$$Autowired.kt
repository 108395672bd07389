/*
 * Fills ten fields of a BaseRingSubscribeActivity from the extras of its intent. String fields
 * take an extra only when it is non-null; number fields pass their current value as the default.
 */
package com.elvivan.module.ringring.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `BaseRingSubscribeActivity$$ARouter$$Autowired` : ISyringe {
    /** Copies each extra into its field; an absent extra keeps the field's current value. */
    override fun inject(target: Any?) {
        // Any target that is not a BaseRingSubscribeActivity, null included, makes this cast
        // throw.
        val substitute = target as BaseRingSubscribeActivity<*>
        val intent = substitute.intent
        substitute.mOrderFrom = intent.getStringExtra("orderFrom") ?: substitute.mOrderFrom
        substitute.mType = intent.getIntExtra("type", substitute.mType)
        substitute.mGoodsType = intent.getIntExtra("goodsType", substitute.mGoodsType)
        // The extra key is unSubscribe_Url, spelled unlike the field, so senders must use it
        // exactly.
        substitute.mUnSubscribeUrl = intent.getStringExtra("unSubscribe_Url") ?: substitute.mUnSubscribeUrl
        substitute.mFunctionPage = intent.getStringExtra("functionPage") ?: substitute.mFunctionPage
        substitute.mFunction = intent.getStringExtra("function") ?: substitute.mFunction
        substitute.mFunctionId = intent.getLongExtra("functionId", substitute.mFunctionId)
        substitute.mSilenceFlag = intent.getIntExtra("silenceFlag", substitute.mSilenceFlag)
        substitute.mNoAuthCodeFlag = intent.getIntExtra("noAuthCodeFlag", substitute.mNoAuthCodeFlag)
        substitute.mRouterPath = intent.getStringExtra("routerPath") ?: substitute.mRouterPath
    }
}
