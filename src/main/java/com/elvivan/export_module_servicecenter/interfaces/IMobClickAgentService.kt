package com.elvivan.export_module_servicecenter.interfaces

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 友盟统计埋点
 */
interface IMobClickAgentService:IProvider{

    /**
     * params defaults to null; a null or empty map records the event with no attributes.
     */
    fun onEventObject(context: Context, event: String, params: Map<String, Any>? = null)

    fun onEvent(context: Context, event: String) = onEventObject(context, event, null)

}
