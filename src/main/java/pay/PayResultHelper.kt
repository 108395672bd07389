package pay

import android.content.Context
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.event.postEvent

/** After a payment the server confirmed: tells the app's screens that the purchase went through. */
object PayResultHelper {

    /** Posts "CS_1", the event the VIP pages send when a purchase succeeded. */
    fun onPaySuccess(context: Context) {
        postEvent(EventBusMessageEvent("CS_1", context.javaClass.simpleName))
    }
}
