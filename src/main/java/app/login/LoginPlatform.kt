package app.login

import android.app.Activity
import app.login.callbacks.LoginResultCallback

/** What a login platform needs to start: its app credentials. */
interface LoginData

/** A third-party login entry (WeChat): starts the authorisation and reports to [LoginResultCallback]. */
interface LoginPlatform<T : LoginData> {
    fun login(activity: Activity, loginInfo: T, loginCallback: LoginResultCallback)
}
