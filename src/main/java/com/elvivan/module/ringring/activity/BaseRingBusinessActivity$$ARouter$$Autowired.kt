package com.elvivan.module.ringring.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `BaseRingBusinessActivity$$ARouter$$Autowired` : ISyringe {
    /** Copies each extra into its field; an absent extra keeps the field's current value. */
    override fun inject(target: Any?) {
        val substitute = target as BaseRingBusinessActivity<*>
        val intent = substitute.intent
        substitute.mType = intent.getIntExtra("type", substitute.mType)
        substitute.mOrderFrom = intent.getStringExtra("orderFrom") ?: substitute.mOrderFrom
        substitute.mFunctionId = intent.getLongExtra("functionId", substitute.mFunctionId)
    }
}
