package app.wechat.login

import app.login.LoginData

/**
 * 授权信息
 */
class LoginInfo : LoginData {
    /**
     * 微信开放平台应用id
     */
    var token: String? = null
}
