package com.elvivan.export_module_servicecenter.interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import callback.AuthCallback
import callback.BooleanCallback
import callback.ValueCallback
import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import result.ActivityResultCallback

/**
 * Login, authorization, subscription and page-routing service, looked up as an ARouter provider.
 */
interface IUserOperateService : IProvider {
    companion object UserOperateTypes {
        /**
         * String codes, kept apart from the Int codes below; "1" here is not the same value as 1.
         */
        const val legacyTypeOne = "1"
        const val legacyTypeTwo = "2"

        /**
         * Int codes run from 1 to 8 without gaps; each must stay distinct so the types can be told
         * apart.
         */
        const val marketCommentType= 1
        const val makeAuthType = 2
        const val autoLoginType= 3
        const val onlyLoginType= 4
        const val unsubscribeType= 5
        const val vipType = 6
        const val webViewType = 7
        const val authFailedType = 8
    }
    /**
     * The callback is nullable, so callers can pass null when they do not need the result.
     */
    fun checkLogin(activity: Activity, callback: ((Boolean) -> Unit)?)

    fun checkAgreement(activity: Activity,callback: ((Boolean) -> Unit)?)

    /**
     * Answers directly, unlike the callback-based checks around it.
     */
    fun checkLoginAndAuth(activity: Activity):Boolean

    fun checkAuthState(activity: Activity, callback: ((Boolean) -> Unit)?)

    fun checkAutoLogin(activity: Activity,autoLogin: Boolean,callback: ((Boolean) -> Unit)?)

    fun gotoMarketComment(activity: Activity, callback:(() -> Unit)? = null)
    fun initUserSdk(context: Context)

    fun updateUserId(userId: Long)

    fun getAuthType():Int

    fun setUserToken(token:String)

    /**
     * 获取用户Token令牌
     */
    fun getUserToken():String

    /**
     * 是否已经授权
     */
    fun isAuthPassed():Boolean

    fun isAutoLoginEnabled(): Boolean

    fun getUserId():Long

    fun logout()

    /**
     * 强制自动登录
     */
    fun forceToAutoLogin(activity: Activity,callback: ((Boolean) -> Unit)? = null)

    /**
     * 启动静默登录
     */
    fun startToAutoLogin(activity: Activity, autoLogin: Boolean = true, callback:((Boolean) -> Unit)? = null)

    /**
     * 仅登录
     */
    fun startToOnlyLogin(activity: Activity,callback:  ((Boolean) -> Unit)? = null)

    /**
     * 授权、订阅场景
     * @param authContext 授权上下文
     */
    fun startToAuthWithParams(
        activity: Activity,
        authContext: Int,
        userId: Long,
        token: String?,
        extra: String?,
        bundle: Bundle?,
        callback: AuthCallback?
    )

    /**
     * 取消订阅场景
     */
    fun startToRingUnSubscribePage(activity: Activity,bundle:Bundle?=null)


    /**
     * The callback receives a Boolean and a String; both bundle and callback may be omitted.
     */
    fun startToVip(activity: Activity, bundle: Bundle?= null, callback:  ((Boolean, String) -> Unit)? = null)

    fun startToUserCenter(activity: Activity)

    /**
     * 使用前进行授权校验
     */
    fun makeAuthBeforeUse(
        activity: Activity,
        userId: Long,
        token: String?,
        bundle: Bundle? = null,
        callback: AuthCallback?,
        extra: String? = null
    )

    /**
     * One of three toAuthFailedPage overloads that differ only in callback type; the
     * BooleanCallback form is deprecated.
     */
    fun toAuthFailedPage(activity: Activity, bundle: Bundle? = null, callback: ActivityResultCallback<Int,Intent?>)

    /**
     * 开始进入WebView页面
     */
    fun startToWebViewPage(activity: Context, type: Int, bundle: Bundle? = null)

    /**
     * 旧版，已废用
     */
    @Deprecated("已弃用-20240611")
    fun toAuthFailedPage(activity: Activity, bundle: Bundle? = null,callback:  BooleanCallback)

    /**
     * 开始进入授权失败页面
     */
    fun toAuthFailedPage(activity: Activity, bundle: Bundle? = null, callback: (AuthFailedResultBean?) -> Unit)

    /**
     * 进入WebView页面api接口
     */
    fun startToWebView(context: Context,url: String?)

    /**
     * 获取AppVersion最新信息
     */
    fun observeAppVersion(lifecycleOwner: LifecycleOwner,valueCallback: ValueCallback<AppVersionBean?>)

    /**
     * 登录结果回调
     */
    fun observeLoginResult(lifecycleOwner: LifecycleOwner,valueCallback: ValueCallback<String>)

    /**
     * 授权结果回调
     */
    fun observeAuthResult(lifecycleOwner: LifecycleOwner,valueCallback: ValueCallback<String>)

    /**
     * 用户是否订阅
     */
    fun isVip(): Boolean

}
