package store

import android.content.Context
import app.login.constants.LoginEvents
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.event.postEvent

/** The login state changed outside a login screen (a phone bound from a popup): tell the screens that listen. */
object LoginStore {

    fun refresh(context: Context) {
        postEvent(EventBusMessageEvent(LoginEvents.ONE_EVENT_NAME))
    }
}
