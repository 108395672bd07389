/*
 * Copies a SenceTabSubFragment's arguments into its three autowired fields when inject runs,
 * looking up the serialization service first. Both string fields keep their current values when
 * their key is missing. The tab list is read as a serializable ArrayList and becomes null when
 * absent.
 */
package com.elvivan.implement_module_servicecenter.tab.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import java.util.ArrayList

/**
 * Injects the ARouter arguments into the autowired fields of [SenceTabSubFragment].
 */
class `SenceTabSubFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `target` as SenceTabSubFragment
        // The double-bang throws if the fragment has no arguments bundle; the cast to the list
        // type is unchecked.
        substitute.mReloadingTabList = substitute.arguments!!.getSerializable("tabList") as ArrayList<SenceCategroyBean>?
        substitute.mSenceID = substitute.arguments!!.getString("sence_id", substitute.mSenceID)
        substitute.mCollectionSenceId = substitute.arguments!!.getString("collectionSence_id", substitute.mCollectionSenceId)
    }
}
