package app.login

import android.app.Activity
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

/** What a login screen asks its presenter: codes, the login and bind calls, one-key and WeChat. */
interface LoginContract<V : LoginView> : BaseObservable<V> {

    fun sendSmsCode(phone: String?, deviceUuid: String? = null)

    fun smsLogin(phone: String?, smsCode: String?, deviceUuid: String? = null)

    fun boundLogin(phone: String?, smsCode: String?, deviceUuid: String? = null)

    fun loginByRingSms(phone: String?, smsCode: String?, deviceUuid: String? = null)

    fun autoRingLogin(phone: String?)

    fun oneClickLogin(token: String?, type: Int)

    fun oneClickBoundLogin(token: String?, type: Int)

    fun oneClickRingLogin(token: String?, type: Int, showError: Boolean = true)

    fun touristLogin()

    fun startWechatAuth(activity: Activity)

    fun fetchAppConfig()

    fun logoff()
}

/** A login screen as its presenter sees it. */
interface LoginView : BaseListener {

    /** 1 logs in, 2 binds the phone to the current account. */
    fun getLoginType(): Int = 1

    /** The code was sent: start the resend countdown. */
    fun onSendCodeSuccess() {}

    /** A login request went out. */
    fun onLoginStart() {
        showLoading()
    }

    fun onLoginSuccess()

    /** A login request failed or was dropped: end the loading state. */
    fun onLoginError() {
        hideLoading()
    }

    /** A one-key login was refused or failed: by default as any failed login. */
    fun onOneKeyFailed() {
        onLoginError()
    }

    /** The account was closed on the server. */
    fun finishLogoff() {}
}
