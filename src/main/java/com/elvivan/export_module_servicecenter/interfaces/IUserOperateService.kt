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
    /** One-tap login first; [callback] gets whether the user is logged in afterwards. */
    fun checkLogin(activity: Activity, callback: ((Boolean) -> Unit)?)

    /** True when a paid visitor had to bind a phone (the popup is shown and the caller stops). */
    fun checkLoginAndAuth(activity: Activity): Boolean

    /** Points pay for a function (the integral-pay dialog). */
    fun checkAuthState(activity: Activity, callback: ((Boolean) -> Unit)?)

    /** The phone-login popup ([isToVip]: the one shown before the VIP page). */
    fun checkMobileLoginOrNot(activity: Activity, isToVip: Boolean, callback: ((Boolean) -> Unit)?)

    fun gotoMarketComment(activity: Activity, callback: (() -> Unit)? = null)

    /** Reports that the function [functionId] was used. */
    fun updateUserId(functionId: Long)

    fun getAuthType(): Int

    fun setUserToken(token: String)

    fun userToken(): String

    fun isAuthPassed(): Boolean

    fun isAutoLoginEnabled(): Boolean

    fun getUserId(): Long

    fun logout()

    /** The login page that cannot be backed out of and posts no login event. */
    fun forceAutoLogin(activity: Activity, callback: ((Boolean) -> Unit)? = null)

    fun startToAutoLogin(activity: Activity, canBack: Boolean = true, callback: ((Boolean) -> Unit)? = null)

    fun startToOnlyLogin(activity: Activity, callback: ((Boolean) -> Unit)? = null)

    fun startToWechatLogin(activity: Activity, callback: ((Boolean) -> Unit)?)

    fun startToAuthWithParams(
        activity: Activity,
        functionAuthType: Int,
        functionId: Long,
        rewardId: String?,
        tags: String?,
        bundle: Bundle?,
        listener: AuthCallback?
    )

    fun makeAuthBeforeUse(
        activity: Activity,
        functionId: Long,
        rewardVideoId: String?,
        bundle: Bundle? = null,
        listener: AuthCallback?,
        tags: String? = null
    )

    /** The ring unsubscribe page. */
    fun startToUnsubscribePage(activity: Activity, bundle: Bundle? = null)

    /** The purchase page; [callback] gets whether it ended paid, and the result type. */
    fun startToVipPage(activity: Activity, bundle: Bundle? = null, callback: ((Boolean, String) -> Unit)? = null)

    fun startToUserCenter(activity: Activity)

    fun startToHelpPage(context: Context)

    /** The auth-failed page (scene 1002's material, or the purchase page) for a result. */
    fun startToActivityForResult(activity: Activity, bundle: Bundle?, callback: ActivityResultCallback<Int, Intent?>)

    fun startToAuthFailedPage(activity: Activity, bundle: Bundle?, callback: (AuthFailedResultBean) -> Unit)

    @Deprecated("已弃用-20240611")
    fun toAuthFailedPageLegacy(activity: Activity, bundle: Bundle?, callback: BooleanCallback)

    /**
     * 1 user agreement, 2 privacy policy, 3 tutorial, 4 theme tutorial, 5 FAQ, 6 report, 7 web page,
     * 8 agreement page with the caller's extras.
     */
    fun startToWebViewPage(context: Context, type: Int, bundle: Bundle? = null)

    fun startToWebView(context: Context, url: String?)

    fun observeAppVersion(lifecycleOwner: LifecycleOwner, callback: ValueCallback<AppVersionBean>)

    /** Closes the account's auth state. */
    fun onlyResetAuthResult(lifecycleOwner: LifecycleOwner, callback: ValueCallback<String>)

    /** The user info as JSON text, fresh from the server. */
    fun observeAuthResult(lifecycleOwner: LifecycleOwner, callback: ValueCallback<String>)

    fun isVip(): Boolean
}
