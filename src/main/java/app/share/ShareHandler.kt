package app.share

import android.app.Activity
import app.login.callbacks.SmsLoginCallback

/** What is shared (a platform's share data). */
interface ShareInfo

/** Shares [T] on one platform; the outcome reaches the callback (success, cancel or failure). */
interface ShareHandler<T : ShareInfo> {
    fun share(activity: Activity, shareInfo: T, shareCallback: SmsLoginCallback)
}
