package com.elvivan.implement_module_servicecenter.preview.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.lib_common_new.bean.ReloadingBean

/** ARouter's injector for [PreviewActivity]: the "data" extra is the material to preview. */
class `PreviewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val target = `object` as PreviewActivity
        target.mReloadingBean = target.intent.getSerializableExtra("data") as? ReloadingBean
    }
}
