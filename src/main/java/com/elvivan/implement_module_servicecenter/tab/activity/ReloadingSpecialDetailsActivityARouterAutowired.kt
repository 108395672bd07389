package com.elvivan.implement_module_servicecenter.tab.activity

import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ReloadingSpecialDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The keys "data" and "sp_data" must match the @Autowired names on the activity; both come
        // as Serializable extras. A missing extra leaves the field null.
        val target = `object` as ReloadingSpecialDetailsActivity
        target.mReloadingBean =
            target.intent.getSerializableExtra("data") as? com.elvivan.lib_common_new.bean.ReloadingBean
        target.mReloadingSpecialBean =
            target.intent.getSerializableExtra("sp_data") as? com.elvivan.lib_common_new.bean.SenceCategroyBean
    }
}
