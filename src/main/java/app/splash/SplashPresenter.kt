/*
 * Runs the splash screen's startup chain of network calls and passes the results to the view or to
 * shared stores. A new device goes through checkLogin, device number, activation report and
 * tourist login. Every login then continues through user info, app config and ad config, and the
 * chain ends in navigateToMain. Most failures still move on to the next step. Every request is
 * bound to the view's lifecycle through life, and the scene, format, ecpm and active-log loaders
 * run apart from the chain.
 */
package app.splash

import app.config.SwitchConfigManager

import app.contract.SplashContracts

import app.http.HttpHeaderStore

import app.http.errorMsg

import app.login.LoginPresenter

import rxhttp.wrapper.param.RxHttp as HttpRequests

import briteLor.LocalFlagStore

import app.user.UserInfoManager

import com.google.gson.JsonObject
import com.elvivan.module.basepage.bean.InstallBean
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life

import javax.inject.Inject

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 闪屏页 Presenter
 */
@OptIn(ExperimentalStdlibApi::class)
class SplashPresenter @Inject constructor() :
    LoginPresenter<SplashContracts.SplashView>(),
    SplashContracts.SplashContract {

    override fun checkLogin() {
        // Loading is hidden only on the no-token branch or when tourist login fails.
        view.showLoading()
        // 尚无设备号时先获取设备号；已有设备号时，无 token 直接结束加载，否则拉取用户信息
        if (HttpHeaderStore.deviceNO.isEmpty()) {
            // Success and failure both continue to reportActivation, so a failed request goes on
            // with deviceNO still empty.
            HttpRequests.postJson("/open/common/user/device")
                .toObservableResponse<String>(typeOf<String>().javaType)
                .life(view.bindLifecycleOwner())
                .subscribe(
                    { deviceNo ->
                        HttpHeaderStore.deviceNO = deviceNo
                        reportActivation()
                    },
                    { reportActivation() }
                )
        } else if (HttpHeaderStore.getToken().isEmpty()) {
            // A device number exists but there is no token, so loading is hidden and no login or
            // navigation follows.
            view.hideLoading()
        } else {
            // With both a device number and a token, the device and tourist steps are skipped and
            // the chain resumes at user info.
            loadUserInfo()
        }
    }

    override fun touristLogin() {
        HttpRequests.postJson("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { bean ->
                    UserInfoManager.saveUserInfo(false, bean)
                    loadUserInfo()
                },
                { error ->
                    view.hideLoading()
                    // This is the only failure that ends the chain and shows an error to the view.
                    view.showFailed(error.errorMsg())
                }
            )
    }

    fun loadAdConfig() {
        // userIdentity is 1 for a VIP and 0 otherwise, read after loadUserInfo has stored the
        // fetched user.
        HttpRequests.postJson("/open/common/advertise/config")
            .add("userIdentity", if (UserInfoManager.isVip()) 1 else 0)
            .toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { config ->
                    SwitchConfigManager.setAdConfig(config)
                    // This is the final step of the chain: navigation happens whether or not the
                    // ad config arrived.
                    view.navigateToMain()
                },
                { view.navigateToMain() }
            )
    }

    fun reportActivation() {
        // A non-null channel overwrites packageChannel, and a null one keeps the current value;
        // either outcome moves on to touristLogin.
        HttpRequests.get("/open/common/action/report/active")
            .toObservableResponse<InstallBean>(typeOf<InstallBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { bean ->
                    bean.channel?.let { HttpHeaderStore.packageChannel = it }
                    touristLogin()
                },
                { touristLogin() }
            )
    }

    override fun loadScene1003() {
        // Both outcomes reach showScene1003, and a failure passes null, so the view must accept a
        // missing list.
        HttpRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1003")
            .toObservable(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list ->
                    view.showScene1003(list)
                },
                { error: Throwable? ->
                    view.showScene1003(null)
                }
            )
    }

    override fun loadVideoFormat() {
        // Only the first element of the response is stored; a failure sets the stored format to
        // null.
        HttpRequests.get("/open/common/file/format")
            .add("fileType", "video")
            .toObservable(FileFormatBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list ->
                    SwitchConfigManager.setFileFormat(list[0])
                },
                { error: Throwable? ->
                    SwitchConfigManager.setFileFormat(null)
                }
            )
    }

    override fun loadScene1004() {
        HttpRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1004")
            .toObservable(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list ->
                    view.showScene1004(list)
                },
                { error: Throwable? ->
                    view.showScene1004(null)
                }
            )
    }

    fun loadAppConfig() {
        HttpRequests.get("/open/common/config/list")
            .add("moduleName", "common,facechange")
            .toObservableResponse<ConfigBean>(typeOf<ConfigBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { bean ->
                    SwitchConfigManager.setAppConfig(bean)
                    loadAdConfig()
                },
                {
                    // A failed config request clears the stored app config rather than keeping an
                    // earlier one, then still continues to the ad step.
                    SwitchConfigManager.setAppConfig(null)
                    loadAdConfig()
                }
            )
    }

    fun loadUserInfo() {
        HttpRequests.get("/open/common/user/getUserInfo")
            .toObservableResponse<UserInfoBean>(typeOf<UserInfoBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { bean ->
                    UserInfoManager.setUserInfo(bean)
                    loadAppConfig()
                },
                {
                    // On failure, whatever UserInfoManager already holds is kept and the chain
                    // continues.
                    loadAppConfig()
                }
            )
    }

    override fun reportEcpm(ecpm: String?) {
        // A report is sent only while the flag is set and ecpm is non-empty; success clears the
        // flag, so later calls return here.
        if (!LocalFlagStore.isPostSplashADECPM || ecpm.isNullOrEmpty()) return
        HttpRequests.postJson("/open/common/action/report/ecpm")
            .add("ecpm", ecpm)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { LocalFlagStore.isPostSplashADECPM = false },
                { }
            )
    }

    override fun reportUserActiveLog() {
        // Both the result and any error are ignored.
        HttpRequests.postJson("/open/common/user/activeLog")
            .add("userId", UserInfoManager.userId)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({ }, { })
    }

    override fun loadScene1006() {
        HttpRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1006")
            .toObservable(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { list ->
                    // 首项为空时使用默认配置
                    val bean = list[0] ?: ReloadingBean()
                    // A failed request stores nothing, so the previously stored bean stays.
                    SwitchConfigManager.setVipJumpRoutePathBean(bean)
                },
                { }
            )
    }

    override fun onEvent(event: String?, isDef: Boolean) {}
}
