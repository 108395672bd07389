/*
 * Runs every login path for the login screen and the chain of requests that follows a successful
 * login. Each login method checks its input, calls view.onLoginStart, posts to one login endpoint,
 * and on success records a login type and saves the returned TouristInfoBean before calling
 * fetchUserInfo. From there the chain runs fetchUserInfo, then fetchAppConfig, then fetchAdConfig,
 * and finally either fetchSceneMaterials and downloadMaterials or a direct hideLoading and
 * onLoginSuccess. Once user info has loaded, failures in config, ad config, material list or
 * downloads still end in onLoginSuccess. The fields uuid and sendCodeTime carry state from
 * sendSmsCode to the code-verifying logins, so the code must be sent through this same instance
 * first.
 */
package app.login

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import me.charity.core.base.mvp.BasePresenter
import app.config.CallMetrics
import app.config.ImagePathHelper
import app.config.SignHelper
import app.config.SwitchConfigManager
import javax.inject.Inject
import app.http.errorMsg
import app.http.HttpHeaderStore
import app.login.callbacks.LoginResultCallback
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.net.ObservableResponse
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager
import app.wechat.login.LoginInfo
import app.wechat.login.WeChatLogin
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.JsonObject
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf<T>().javaType, which every request uses to hand its response type to
 * toObservableResponse.
 */
@OptIn(ExperimentalStdlibApi::class)
open class LoginPresenter<V : app.login.LoginView> @Inject constructor() : BasePresenter<V>(),
    app.login.LoginContract<V> {
    /**
     * Null until sendSmsCode runs. After that it holds the caller's deviceUuid or a random UUID,
     * and the SMS logins send it when they get no deviceUuid of their own.
     */
    @JvmField
    var uuid: String? = null

    /**
     * Starts at construction time and changes only when a code is sent successfully. Each
     * verifying login sends it formatted by TimeUtils.getString(sendCodeTime, 8, 1).
     */
    @JvmField
    var sendCodeTime: Long = System.currentTimeMillis()

    /**
     * The checks run in order and stop at the first failure: an empty phone, then a phone rejected
     * by isMobileSimple. No request is made unless both pass.
     */
    override fun sendSmsCode(phone: String?, deviceUuid: String?) {
        when {
            phone.isNullOrEmpty() -> {
                view.showFailed("请输入手机号")
            }

            !RegexUtils.isMobileSimple(phone) -> {
                view.showFailed("请输入正确的手机号")
            }

            else -> {
                // This is replaced on every call, so a later login without a deviceUuid sends the
                // uuid from the most recent send attempt, even one that failed.
                uuid = deviceUuid ?: UUID.randomUUID().toString()
                // The signature covers the device number, phone and uuid, concatenated in that
                // order with the salt. The same uuid is posted alongside it, so it must be
                // assigned before this line.
                val sign = SignHelper.sign(
                    HttpHeaderStore.deviceNO + phone + uuid + "YOUR_SIGN_SALT"
                )
                view.showLoading("请稍后")
                val sysSmsResponse = ApiRequests.post("/open/common/user/message").apply {
                    add("mobile", phone)
                    add("uuid", uuid)
                    add("sign", sign)
                }.toObservableResponse<String>(typeOf<String>().javaType)
                // sendCodeTime is updated only in the success handler. A failed send keeps the
                // earlier time, and the view hears onSendCodeSuccess only after the server accepts
                // the request.
                sysSmsResponse.life(view.bindLifecycleOwner())
                    .subscribe({ _: String ->
                        sendCodeTime = System.currentTimeMillis()
                        view.hideLoading()
                        view.showSuccess("验证码发送成功")
                        view.onSendCodeSuccess()
                    }, { error ->
                        view.hideLoading()
                        view.showFailed(error.errorMsg())
                    })
            }
        }
    }

    /**
     * Checks the same fields as smsLogin and boundLogin but posts to the ring-login endpoint. On
     * success it records login type 2.
     */
    override fun loginByRingSms(phone: String?, smsCode: String?, deviceUuid: String?) {
        when {
            phone.isNullOrEmpty() -> {
                view.showFailed("请输入手机号")
            }

            !RegexUtils.isMobileSimple(phone) -> {
                view.showFailed("请输入正确的手机号")
            }

            smsCode.isNullOrEmpty() -> {
                view.showFailed("请输入验证码")
            }

            else -> {
                view.onLoginStart()
                val loginResponse = ApiRequests.post("/open/common/user/ringLogin").apply {
                    add("mobile", phone)
                    add("smsCode", smsCode)
                    add("sendCodeTime", TimeUtils.getString(sendCodeTime, 8, 1))
                    // An explicit deviceUuid wins over the uuid that sendSmsCode stored.
                    add("uuid", deviceUuid ?: uuid)
                }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
                loginResponse.life(view.bindLifecycleOwner())
                    .subscribe({ loginInfo ->
                        UserInfoManager.setLoginType(2)
                        // The session is saved before fetchUserInfo starts, so that request and
                        // the rest of the chain run after the login result is stored.
                        UserInfoManager.saveUserInfo(true, loginInfo)
                        fetchUserInfo()
                    }, { error ->
                        view.onLoginError()
                        view.showFailed(error.errorMsg())
                    })
            }
        }
    }

    /**
     * An empty token shows a message and returns before onLoginStart, so the view never enters its
     * login state. Server errors end with onOneKeyFailed rather than onLoginError.
     */
    override fun oneClickBoundLogin(token: String?, type: Int) {
        if (token.isNullOrEmpty()) {
            view.showFailed("token获取异常")
            return
        }
        view.onLoginStart()
        val loginResponse = ApiRequests.post("/open/common/user/oneClickBoundLogin").apply {
            add("loginToken", token)
            add("type", type)
        }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
        loginResponse.life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(3)
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, { error ->
                view.onOneKeyFailed()
                view.showFailed(error.errorMsg())
            })
    }

    /**
     * The signature covers the device number, phone and a fresh timestamp instead of a uuid. The
     * same timestamp value is posted, so both the sign and the timestamp field come from one
     * reading of the clock.
     */
    override fun autoRingLogin(phone: String?) {
        if (!RegexUtils.isMobileSimple(phone)) {
            view.showFailed("请输入正确的手机号")
            return
        }
        val timestamp = System.currentTimeMillis()
        val sign = SignHelper.sign(
            HttpHeaderStore.deviceNO + phone + timestamp + "YOUR_SIGN_SALT"
        )
        view.onLoginStart()
        val loginResponse = ApiRequests.post("/open/common/user/ringLogin/2.0").apply {
            add("mobile", phone)
            add("sign", sign)
            add("timestamp", timestamp)
        }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
        loginResponse.life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(2)
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, { error ->
                view.onLoginError()
                view.showFailed(error.errorMsg())
            })
    }

    /**
     * This is the same flow as smsLogin, posted to the bound-login endpoint, and it records login
     * type 2.
     */
    override fun boundLogin(phone: String?, smsCode: String?, deviceUuid: String?) {
        when {
            phone.isNullOrEmpty() -> {
                view.showFailed("请输入手机号")
            }

            !RegexUtils.isMobileSimple(phone) -> {
                view.showFailed("请输入正确的手机号")
            }

            smsCode.isNullOrEmpty() -> {
                view.showFailed("请输入验证码")
            }

            else -> {
                view.onLoginStart()
                val loginResponse = ApiRequests.post("/open/common/user/boundLogin").apply {
                    add("mobile", phone)
                    add("smsCode", smsCode)
                    add("uuid", deviceUuid ?: uuid)
                    add("sendCodeTime", TimeUtils.getString(sendCodeTime, 8, 1))
                }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
                loginResponse.life(view.bindLifecycleOwner())
                    .subscribe({ loginInfo ->
                        UserInfoManager.setLoginType(2)
                        UserInfoManager.saveUserInfo(true, loginInfo)
                        fetchUserInfo()
                    }, { error ->
                        view.onLoginError()
                        view.showFailed(error.errorMsg())
                    })
            }
        }
    }

    /**
     * showError chooses between a visible message and a silent failure. With showError false, a
     * missing token or a server error only calls onOneKeyFailed, and silenceFlag is posted as 1 (0
     * otherwise).
     */
    override fun oneClickRingLogin(token: String?, type: Int, showError: Boolean) {
        if (token.isNullOrEmpty()) {
            if (showError) {
                view.showFailed("token获取异常")
            } else {
                view.onOneKeyFailed()
            }

            return
        }
        view.onLoginStart()
        val loginResponse = ApiRequests.post("/open/common/user/oneClickRingLogin").apply {
            add("loginToken", token)
            add("type", type)
            add("silenceFlag", if (showError) 0 else 1)
        }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
        loginResponse.life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(3)
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, { error ->
                view.onOneKeyFailed()
                if (showError) view.showFailed(error.errorMsg())
            })
    }

    /**
     * Called from startWechatAuth's onSuccess with the authorization code. A null or empty code
     * ends the attempt with onLoginError before any request. On success it records login type 4.
     */
    fun wechatLogin(code: String?) {
        if (code.isNullOrEmpty()) {
            view.onLoginError()
            view.showFailed("登录失败")
            return
        }
        val pair = ApiRequests.post("/open/common/user/wxAuth").apply {
            add("code", code)
            add("type", 3)
        }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
        pair.life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(4)
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, { error ->
                view.onLoginError()
                view.showFailed(error.errorMsg())
            })
    }

    /**
     * Needs no input and records login type 1. The view's own getLoginType is what fetchAdConfig
     * later checks to decide on material loading.
     */
    override fun touristLogin() {
        view.onLoginStart()
        val loginResponse = ApiRequests.post("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
        loginResponse.life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(1)
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, { error ->
                view.onLoginError()
                view.showFailed(error.errorMsg())
            })
    }

    /**
     * onLoginStart is called before the third-party flow opens. Cancel and failure both end with
     * onLoginError plus a message, and a success hands its code to wechatLogin, which does its own
     * empty check.
     */
    override fun startWechatAuth(activity: Activity) {
        view.onLoginStart()
        WeChatLogin.login(
            activity,
            LoginInfo().apply {
                token = ""
            },
            object : LoginResultCallback {
                override fun onCancel() {
                    view.onLoginError()
                    view.showFailed("登录取消")
                }

                override fun onFailed(code: Int, message: String?) {
                    view.onLoginError()
                    view.showFailed(message ?: "登录失败")
                }

                override fun onSuccess(code: String?) {
                    wechatLogin(code)
                }
            }
        )
    }

    /**
     * Last common step of the chain. userIdentity is 1 for VIP users and 0 otherwise. Success and
     * error take the same branch, except that only success stores the ad config first.
     */
    fun fetchAdConfig() {
        val adConfigResp =
            ApiRequests.post("/open/common/advertise/config").apply {
                add("userIdentity", if (UserInfoManager.isVip()) 1 else 0)
            }.toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
        adConfigResp.life(view.bindLifecycleOwner())
            .subscribe({
                SwitchConfigManager.setAdConfig(it)
                when {
                    // All three conditions must hold. For example, tourist login (type 1) on API
                    // 25 with ring login enabled goes on to fetchSceneMaterials, while the same
                    // login on API 24 finishes here. The SDK check also keeps the N_MR1-only
                    // methods from being called below that level.
                    view.getLoginType() == 1 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1 && SwitchConfigManager.isRingLoginEnabled() -> {
                        fetchSceneMaterials()
                    }

                    else -> {
                        view.hideLoading()
                        view.onLoginSuccess()
                    }
                }
            }, {
                when {
                    view.getLoginType() == 1 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1 && SwitchConfigManager.isRingLoginEnabled() -> {
                        fetchSceneMaterials()
                    }

                    else -> {
                        view.hideLoading()
                        view.onLoginSuccess()
                    }
                }
            })
    }

    /**
     * This is the only step after login whose failure reports onLoginError.
     */
    open fun fetchUserInfo() {
        val userInfoResp =
            ApiRequests.get("/open/common/user/getUserInfo").apply { add("type", "wx") }
                .toObservableResponse<UserInfoBean>(typeOf<UserInfoBean>().javaType)
        userInfoResp.life(view.bindLifecycleOwner())
            .subscribe({
                UserInfoManager.setUserInfo(it)
                // The risk check is started without waiting for it, and its result only sets a
                // flag. onLoginSuccess can therefore arrive before that flag has been updated.
                checkRiskTrialAuth()
                // If no user-operate service is returned, the token is not set and the chain still
                // continues.
                ServiceCenterHelper.getUserOperateService(this)?.setUserToken(it.id.toString())
                fetchAppConfig()
            }, { error ->
                view.onLoginError()
                view.showFailed(error.errorMsg())
            })
    }

    /**
     * Both outcomes only write the authorization flag, so a network error here counts as not
     * authorized and never interrupts login.
     */
    fun checkRiskTrialAuth() {
        val authResponse = ApiRequests.post("/open/common/risk/trial/auth")
            .toObservableResponse<String>(typeOf<String>().javaType)
        authResponse.life(view.bindLifecycleOwner())
            .subscribe({
                // 权限校验通过
                SwitchConfigManager.setRiskTrialAuthorized(true)
            }, { error ->
                // 权限校验失败或接口异常
                SwitchConfigManager.setRiskTrialAuthorized(false)
            })
    }


    /**
     * After the close request succeeds, logout runs before finishLogoff. A failure hides loading
     * and shows the error, leaving the user logged in.
     */
    override fun logoff() {
        view.showLoading("正在注销中", false)
        val response = ApiRequests.post("/open/common/user/close")
            .toObservableResponse<String>(typeOf<String>().javaType)
        response.life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                ServiceCenterHelper.getUserOperateService(view)?.logout()
                view.finishLogoff()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }

    /**
     * Only beans with a non-empty showImage are downloaded and get an imageDesPath. Beans without
     * one are still turned into shortcuts below.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun downloadMaterials(reloadingBeans: List<ReloadingBean>) {
        val downloadResponseList = mutableListOf<ObservableResponse<String>>()
        reloadingBeans.forEach { bean ->
            if (bean.showImage.isNotEmpty()) {
                val directory = ImagePathHelper.getDirectory()
                val fileName = ImagePathHelper.getFileName(bean.showImage)
                val path = directory + fileName
                // Any existing file at the target path is deleted before the download writes there
                // again.
                FileUtils.delete(path)
                bean.imageDesPath = path
                downloadResponseList.add(
                    ApiRequests.get(bean.showImage).toDownloadObservable(path)
                )
            }
        }
        // Shortcuts are rebuilt only in the completion callback, after every download has
        // completed; a failed download skips them but still navigates. With an empty list, merge
        // completes at once, so shortcuts are rebuilt and navigation happens immediately.
        Observable.merge(downloadResponseList)
            .life(view.bindLifecycleOwner())
            .subscribe({
            }, {
                // merge fails on the first download error and stops the remaining downloads.
                // Navigation still goes ahead, but the shortcuts are left as they were.
                view.hideLoading()
                view.onLoginSuccess()
            }, {
                // all downloads finished: rebuild and save the shortcuts
                CallMetrics.getShortcutInfoList().takeIf { it.isNotEmpty() }?.clear()
                reloadingBeans.forEach {
                    CallMetrics.getShortcutInfoList().add(CallMetrics.createShortcutInfo(view.getMyContext(), it))
                }
                CallMetrics.pushShortcuts(
                    view.getMyContext().applicationContext,
                    CallMetrics.getShortcutInfoList()
                )
                view.hideLoading()
                view.onLoginSuccess()
            })
    }

    /**
     * Loads the material list for a fixed sceneId. Success hands off to downloadMaterials, which
     * ends the chain itself, and an error finishes login at once.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun fetchSceneMaterials() {
        ApiRequests.get("/open/common/scene/material/list")
            .apply { add("sceneId", "1029") }
            .toObservableResponseList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                downloadMaterials(it)
            }, {
                view.hideLoading()
                view.onLoginSuccess()
            })
    }

    /**
     * Requests the listed modules in one call. On failure the stored app config is set to null,
     * and both outcomes move on to fetchAdConfig.
     */
    override fun fetchAppConfig() {
        ApiRequests.get("/open/common/config/list")
            .apply { add("moduleName", "common,facechange") }
            .toObservableResponse<ConfigBean>(typeOf<ConfigBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                SwitchConfigManager.setAppConfig(it)
                fetchAdConfig()
            }, {
                SwitchConfigManager.setAppConfig(null)
                fetchAdConfig()
            })
    }

    /**
     * Validates in the same order as loginByRingSms and records login type 2. Its only differences
     * are the endpoint and the order in which fields are added.
     */
    override fun smsLogin(phone: String?, smsCode: String?, deviceUuid: String?) {
        when {
            phone.isNullOrEmpty() -> {
                view.showFailed("请输入手机号")
            }

            !RegexUtils.isMobileSimple(phone) -> {
                view.showFailed("请输入正确的手机号")
            }

            smsCode.isNullOrEmpty() -> {
                view.showFailed("请输入验证码")
            }

            else -> {
                view.onLoginStart()
                val loginResponse = ApiRequests.post("/open/common/user/smsLogin").apply {
                    add("mobile", phone)
                    add("smsCode", smsCode)
                    add("sendCodeTime", TimeUtils.getString(sendCodeTime, 8, 1))
                    add("uuid", deviceUuid ?: uuid)
                }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
                loginResponse.life(view.bindLifecycleOwner())
                    .subscribe({ loginInfo ->
                        UserInfoManager.setLoginType(2)
                        UserInfoManager.saveUserInfo(true, loginInfo)
                        fetchUserInfo()
                    }, { error ->
                        view.onLoginError()
                        view.showFailed(error.errorMsg())
                    })
            }
        }
    }

    /**
     * This mirrors oneClickBoundLogin with the plain one-click endpoint and login type 3. An empty
     * token returns before onLoginStart.
     */
    override fun oneClickLogin(token: String?, type: Int) {
        if (token.isNullOrEmpty()) {
            view.showFailed("token获取异常")
            return
        }
        view.onLoginStart()
        val loginResponse = ApiRequests.post("/open/common/user/oneClickLogin").apply {
            add("loginToken", token)
            add("type", type)
        }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
        loginResponse.life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(3)
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, { error ->
                view.onOneKeyFailed()
                view.showFailed(error.errorMsg())
            })
    }
}
