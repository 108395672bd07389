package com.elvivan.export_module_servicecenter.interfaces

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 友盟统计埋点
 */
interface IMobClickAgentService:IProvider{

    /**
     * params defaults to null, and its values may also be null.
     */
    fun onEventObject(context: Context, event: String, params: Map<String, Any?>? = null)

}
