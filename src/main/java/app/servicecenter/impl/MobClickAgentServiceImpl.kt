/*
 * Sends analytics events to MobclickAgent: events with attributes go through onEventObject with
 * the map, while those without go through the plain onEvent call. Init does nothing.
 */
package app.servicecenter.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.umeng.analytics.MobclickAgent

@Route(path = "/servicecenter/MobClickAgentServiceImpl")
class MobClickAgentServiceImpl: IMobClickAgentService {
    override fun init(context: Context?) {
    }

    override fun onEventObject(context: Context, eventID: String, map: Map<String, Any>?) {
        // A null map and an empty map both take the attribute-free path.
        if (map == null || map.isEmpty()) {
            MobclickAgent.onEvent(context, eventID)
        } else {
            MobclickAgent.onEventObject(context, eventID, map)
        }
    }
}
