/*
 * Starts WeChat authorization login and reports the result through one stored callback. login
 * saves the callback, checks the token and sets up WxApiHolder. It then checks the API and the
 * installed WeChat app and sends a SendAuth request. Each early failure goes straight to
 * onLoginResult. That method maps the code to success, cancel or failure, then clears the
 * callback, so each stored callback is called at most once.
 */
package app.wechat.login

import android.app.Activity
import app.share.error.ErrorMessages
import app.login.LoginPlatform
import app.login.callbacks.LoginResultCallback
import app.wechat.WxApiHolder
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 微信登陆SDK入口类(用于发起微信授权登录)
 */
object WeChatLogin : LoginPlatform<LoginInfo> {
    private var loginCallback: LoginResultCallback? = null

    /**
     * 微信登录
     */
    override fun login(
        activity: Activity,
        loginInfo: LoginInfo,
        loginCallback: LoginResultCallback
    ) {
        // The callback is stored before any check so the early failures below can reach it. A new
        // login replaces any pending callback.
        this.loginCallback = loginCallback
        if (loginInfo.token.isNullOrEmpty()) {
            onLoginResult("", 1003, ErrorMessages.getMessage(1003))
            return
        }

        // 初始化配置
        with(WxApiHolder) {
            // initApi runs before getApi is read, so the checks below see the API built from this
            // token.
            initApi(activity.application, loginInfo.token!!)

            if (getApi() === null) {
                onLoginResult("", 1003, ErrorMessages.getMessage(1003))
                return
            }

            if (!getApi()!!.isWXAppInstalled) {
                onLoginResult("", 1000, ErrorMessages.getMessage(1000))
                return
            }

            val req = SendAuth.Req().apply {
                // The requested scope is snsapi_userinfo, and the fixed state string goes out with
                // the request.
                scope = "snsapi_userinfo"
                state = "wechat_sdk_fth"
            }
            // A false result from sendReq is reported as error 1003 right away.
            if (!getApi()!!.sendReq(req)) {
                onLoginResult("", 1003, ErrorMessages.getMessage(1003))
            }
        }
    }

    /**
     * 将授权结果回调给调用方，并清除回调
     */
    fun onLoginResult(authCode: String, errCode: Int, errMsg: String?) {
        // With no pending callback, for example after a result has already been delivered, the
        // call does nothing.
        if (loginCallback == null) return

        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                loginCallback!!.onSuccess(authCode)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {//用户取消
                loginCallback!!.onCancel()
            }
            else -> {
                loginCallback!!.onFailed(errCode, errMsg)
            }
        }
        // The callback is cleared after dispatch, so a repeated result goes nowhere.
        loginCallback = null
    }
}
