package session

import android.content.Context
import app.servicecenter.ServiceCenterHelper

/** What a logout must tell the rest of the app once the session has been dropped. */
object LogoutHandler {

    fun onLogout(context: Context) {
        ServiceCenterHelper.getUserOperateService(context)?.logout()
    }
}
