/*
 * Implements the user-operation service behind a routed service interface. Each call becomes a
 * screen navigation, an RxHttp request, or a hand-off to a login, auth or user-info helper.
 * Result-returning navigations cast the activity to BaseBindingActivity, use its
 * mStartActivityLauncher, and reduce the result code to a Boolean, a type string or an
 * AuthFailedResultBean. Network calls are bound with life() to a LifecycleOwner and pass success
 * or error to a ValueCallback. The class keeps no fields, so user and switch state is read from
 * UserInfoManager and SwitchConfigManager on every call.
 */
package app.servicecenter.impl

import result.ActivityResultCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import callback.AuthCallback
import callback.BooleanCallback
import callback.ValueCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonObject
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.export_module_servicecenter.bean.AuthFailedResultBean
import com.elvivan.export_module_servicecenter.interfaces.IUserOperateService
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_login.oneKey.OneKeyLoginHelper
import com.elvivan.lib_login.util.WechatLoginHelper
import com.elvivan.module.auth.interfaces.auth.ICommonAuthListener
import com.elvivan.module.auth.interfaces.auth.IProcessAuthResultListenner
import com.elvivan.module.auth.util.CommonAuthUtil
import com.elvivan.module.auth.util.ProcessAuthResultUtil
import com.rxjava.rxlife.life
import app.config.SwitchConfigManager
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.vip.integralpay.showIntegralPayDialog
import kotlin.reflect.typeOf
import app.login.launcher.showLoginPopup
import app.login.launcher.showMobileLoginPopup
import market.MarketCommentHelper
import me.charity.core.base.activity.BaseBindingActivity
import app.navigation.RouteNavigator
import parser.ResponseTransformers
import app.servicecenter.ServiceCenterHelper
import app.user.UserInfoManager
import app.navigation.navigateToPathForResult
import com.elvivan.export_module_servicecenter.interfaces.channel

/**
 * Registered under this route path so the router can look the service up;
 * ServiceCenterHelper.getServiceCenter(this) is later queried with this instance to find the page
 * routes.
 */
@Route(path = "/servicecenter/UserOperateServiceImpl")
class UserOperateServiceImpl: IUserOperateService {
    /**
     * The router calls this when it creates the service, and no setup is done here.
     */
    override fun init(context: Context?) {

    }

    /**
     * The caller must pass an activity that is a LifecycleOwner. If the default page is chosen, it
     * must also be a BaseBindingActivity, otherwise the casts throw ClassCastException. The
     * callback gets the raw result code and data intent.
     */
    override fun startToActivityForResult(
        activity: Activity,
        bundle: Bundle?,
        callback: ActivityResultCallback<Int, Intent?>
    ) {
        // Asks for the material list of the fixed scene id given here. The first entry decides
        // whether a material route or the default page is opened.
        val materials = ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", 1002)
            .toObservableList(ReloadingBean::class.java)
        // Binding with RxLife disposes the subscription as the activity lifecycle ends, so neither
        // branch runs against a finished activity.
        materials.life(activity as LifecycleOwner).subscribe({
            // Set on every successful response, even an empty list. In that case getOrNull(0)
            // yields null and the default page opens with the flag present. A null bundle carries
            // no flag.
            bundle?.putBoolean("isHaveAdv", true)
            openPageOrMaterial(activity, it.getOrNull(0), callback, bundle)
        },{
            // On a request error the default page opens without the isHaveAdv flag.
            openPageOrMaterial(activity, null, callback, bundle)
        })
    }

    /**
     * block receives true only for RESULT_OK, plus the "type" extra. For example, a cancelled
     * result with no data gives (false, "2").
     */
    override fun startToVipPage(
        activity: Activity,
        bundle: Bundle?,
        block: ((Boolean, String) -> Unit)?
    ) {
        // A null path is passed, so the target page is chosen by navigateToPathForResult itself.
        activity.navigateToPathForResult((activity as BaseBindingActivity<*>).mStartActivityLauncher, null, { result: ActivityResult ->
            block?.invoke(result.resultCode == Activity.RESULT_OK, result.data?.getStringExtra("type") ?: "2")
        }, bundle)
    }

    override fun startToWebViewPage(context: Context, type: Int, bundle: Bundle?) {
        // Any type outside 1 to 8 matches no branch, so nothing opens.
        when (type) {
            1,2 -> {
                RouteNavigator.navigate(context, "/servicecenter/entrance/AgreementActivity",
                    bundleOf("type" to type).apply {
                        // putAll runs after bundleOf, so a caller key named "type" replaces the
                        // chosen one. For example, type 1 with a bundle holding type 8 opens with
                        // 8.
                        bundle?.let { putAll(it) }
                    })
            }
            3->{
                RouteNavigator.navigate(context, "/servicecenter/mine/CourseActivity", bundle)
            }
            4->{
                // The same override order applies here: a caller "path" key replaces
                // "setAndTheme".
                RouteNavigator.navigate(context, "/servicecenter/mine/CourseActivity",
                    bundleOf("path" to "setAndTheme").apply {
                        bundle?.let { putAll(it) }
                    }
                )
            }
            5->{
                RouteNavigator.navigate(context, "/servicecenter/mine/CommonProblemActivity", bundle)
            }
            6->{
                RouteNavigator.navigate(context, "/servicecenter/mine/UserReportActivity", bundle)
            }
            7->{
                RouteNavigator.navigate(context, "/common/webViewActivity", bundle)
            }
            8->{
                // Opens the same agreement page as types 1 and 2, but only the caller's bundle is
                // passed and no "type" is added.
                RouteNavigator.navigate(context, "/servicecenter/entrance/AgreementActivity", bundle)
            }
        }
    }

    override fun startToWebView(context: Context, url: String?) {
        // A null url is still stored under "webUrl", as a null value.
        RouteNavigator.navigate(context, "/common/webViewActivity", bundleOf("webUrl" to url))
    }

    override fun startToUserCenter(activity: Activity) {
        RouteNavigator.navigate(activity, "/servicecenter/mine/SubscribeManagerActivity")
    }

    override fun startToHelpPage(context: Context) {
        RouteNavigator.navigate(context, "/servicecenter/mine/HelpAndServiceActivity")
    }

    override fun getUserId(): Long = UserInfoManager.userId

    override fun onlyResetAuthResult(
        lifecycleOwner: LifecycleOwner,
        callback: ValueCallback<String>
    ) {
        // The JSON post carries no body fields. The response is unwrapped to a String by
        // ResponseTransformers before it reaches the callback, and the call is bound to the given
        // lifecycle.
        val request = ApiRequests.postJson("/open/common/user/close")
        request.toObservable(ResponseTransformers.wrap<String>(typeOf<String>()))
            .life(lifecycleOwner)
            .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
    }

    override fun updateUserId(functionId: Long) {
        // Not bound to any lifecycle, and both handlers are empty, so the caller learns nothing of
        // success or failure. resultFlag is sent as the constant 1.
        ApiRequests.postJson("/open/common/auth/function/log")
            .add("functionId", functionId)
            .add("resultFlag", 1)
            .toObservable(ResponseTransformers.wrap<String>(typeOf<String>()))
            .subscribe({ }, { })
    }

    override fun checkMobileLoginOrNot(
        activity: Activity,
        isToVip: Boolean,
        block: ((Boolean) -> Unit)?
    ) {
        // isToVip picks the general login popup, otherwise the mobile login popup. Both forward
        // the popup's Boolean to block.
        if (isToVip) {
            activity.showLoginPopup { result -> block?.invoke(result) }
        }else {
            activity.showMobileLoginPopup { result -> block?.invoke(result) }
        }
    }

    override fun checkLoginAndAuth(activity: Activity): Boolean {
        // All three must hold: a visitor, a VIP, and tourist login method 1. Only then is the
        // popup shown and true returned, telling the caller the flow was taken over. The popup's
        // own result is ignored.
        return if (UserInfoManager.isVisitor() && UserInfoManager.isVip() && SwitchConfigManager.getTouristLoginMethod() == 1) {
            activity.showMobileLoginPopup { }
            true
        }else {
            false
        }
    }

    override fun startToOnlyLogin(activity: Activity, block: ((Boolean) -> Unit)?) {
        // The !! throws NullPointerException if no service center is found for this instance.
        // startToAutoLogin and forceAutoLogin rely on the same lookup.
        val center = ServiceCenterHelper.getServiceCenter(this)!!
        RouteNavigator.navigateForResult(activity, center.channel, (activity as BaseBindingActivity<*>).mStartActivityLauncher, { code, _ ->
            block?.invoke(code == Activity.RESULT_OK)
        }, bundleOf("type" to 1))
    }

    @Deprecated(message = "\u5df2\u5f03\u7528-20240611")
    override fun toAuthFailedPageLegacy(
        activity: Activity,
        bundle: Bundle?,
        callback: BooleanCallback
    ) {
        // Reduces the Int and Intent result to a Boolean: only RESULT_OK gives true, and the data
        // intent is dropped.
        startToActivityForResult(activity, bundle) { code, _ ->
            callback.onResult(code == Activity.RESULT_OK)
        }
    }

    override fun makeAuthBeforeUse(
        activity: Activity,
        functionId: Long,
        rewardVideoId: String?,
        bundle: Bundle?,
        listener: AuthCallback?,
        tags: String?
    ) {
        // Builds the auth flow with the given ids, bundle and tags, then starts it with
        // makeCommonAuth. Each listener event is passed to the nullable AuthCallback.
        CommonAuthUtil(activity)
            .setRewardVideoId(rewardVideoId)
            .setFunctionId(functionId)
            .setBundle(bundle)
            .setTags(tags)
            .setListener(object : ICommonAuthListener{
                override fun authSuccess() {
                    listener?.onAuthSuccess()
                }

                // Only RESULT_OK is forwarded. Any other VIP page result reaches the caller
                // through no callback.
                override fun vipResult(result: ActivityResult) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        listener?.onVipResultSuccess()
                    }
                }

                override fun rewardExChangeSuccess() {
                    listener?.onRewardExChangeSuccess()
                }

                override fun otherError() {
                    listener?.otherError()
                }

            })
            .makeCommonAuth()
    }

    override fun isAuthPassed(): Boolean {
        return SwitchConfigManager.isAuthPassed()
    }

    override fun startToAuthWithParams(
        activity: Activity,
        functionAuthType: Int,
        functionId: Long,
        rewardId: String?,
        tags: String?,
        bundle: Bundle?,
        listener: AuthCallback?
    ) {
        // Unlike makeAuthBeforeUse, tags and functionAuthType are given to processAuthResult
        // itself rather than set on the builder. The listener mapping is otherwise the same.
        ProcessAuthResultUtil(activity)
            .setBundle(bundle)
            .setFunctionId(functionId)
            .setRewardId(rewardId)
            .setListener(object : IProcessAuthResultListenner{
                override fun authSuccess() {
                    listener?.onAuthSuccess()
                }

                override fun vipResult(result: ActivityResult) {
                    // As in makeAuthBeforeUse, a non-OK VIP result is not reported.
                    if (result.resultCode == Activity.RESULT_OK) {
                        listener?.onVipResultSuccess()
                    }
                }

                override fun rewardExChangeSuccess() {
                    listener?.onRewardExChangeSuccess()
                }

                override fun otherError() {
                    listener?.otherError()
                }

            })
            .processAuthResult(functionAuthType, tags)
    }

    override fun startToUnsubscribePage(activity: Activity, bundle: Bundle?) {
        // "type" 1 is set before the caller's bundle is merged, so a caller "type" key wins.
        val args = bundleOf("type" to 1)
        bundle?.let { args.putAll(it) }
        RouteNavigator.navigate(activity, "/ring/RingSubscribeActivity", args)
    }

    override fun gotoMarketComment(activity: Activity, block: (() -> Unit)?) {
        MarketCommentHelper.openMarketComment(activity, block)
    }

    override fun forceAutoLogin(activity: Activity, block: ((Boolean) -> Unit)?) {
        val center = ServiceCenterHelper.getServiceCenter(this)!!
        // Differs from startToAutoLogin only in the bundle: "canBack" is fixed to false and
        // "sendEventBus" false is added.
        RouteNavigator.navigateForResult(activity, center.channel, (activity as BaseBindingActivity<*>).mStartActivityLauncher, { code, _ ->
            block?.invoke(code == Activity.RESULT_OK)
        }, bundleOf("type" to 2, "canBack" to false, "sendEventBus" to false))
    }

    override fun startToWechatLogin(activity: Activity, block: ((Boolean) -> Unit)?) {
        // The result callback is set before attachActivity starts the flow, so block is in place
        // before any result can arrive.
        WechatLoginHelper(activity)
            .setResultCallback(block)
            .attachActivity()
    }

    override fun setUserToken(alias: String) {
    }

    override fun userToken(): String = UserInfoManager.userToken

    override fun checkLogin(activity: Activity, block: ((Boolean) -> Unit)?) {
        // The callback is set first, then one-key login starts. block gets the helper's Boolean
        // result.
        OneKeyLoginHelper(activity)
            .setResultCallback(block)
            .startOneKeyLogin()
    }

    /**
     * Follows the same material lookup as startToActivityForResult, but packs the result into an
     * AuthFailedResultBean instead of passing the raw code and intent.
     */
    override fun startToAuthFailedPage(
        activity: Activity,
        bundle: Bundle?,
        callback: (AuthFailedResultBean) -> Unit
    ) {
        val materials = ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", 1002)
            .toObservableList(ReloadingBean::class.java)
        materials.life(activity as LifecycleOwner).subscribe({
            val bean = it.getOrNull(0)
            bundle?.putBoolean("isHaveAdv", true)
            openPageOrMaterial(activity, bean, { code, data ->
                val resultType = data?.getStringExtra("type") ?: "2"
                val successType = data?.getIntExtra("successType", 0) ?: 0

                callback.invoke(AuthFailedResultBean(code, resultType, successType))
            }, bundle)
        },{
            // The error branch repeats the same mapping but opens the default page without the
            // isHaveAdv flag.
            openPageOrMaterial(activity, null, { code, data ->
                val resultType = data?.getStringExtra("type") ?: "2"
                val successType = data?.getIntExtra("successType", 0) ?: 0

                callback.invoke(AuthFailedResultBean(code, resultType, successType))
            }, bundle)
        })
    }

    override fun logout() {

    }

    override fun isAutoLoginEnabled(): Boolean {
        // Auto login counts as enabled exactly when the current user is a visitor.
        return UserInfoManager.isVisitor()
    }

    override fun isVip(): Boolean {
        return UserInfoManager.isVip()
    }

    override fun startToAutoLogin(
        activity: Activity,
        canBack: Boolean,
        block: ((Boolean) -> Unit)?
    ) {
        // "canBack" comes from the caller, and no "sendEventBus" key is sent, unlike
        // forceAutoLogin.
        val center = ServiceCenterHelper.getServiceCenter(this)!!
        RouteNavigator.navigateForResult(activity, center.channel, (activity as BaseBindingActivity<*>).mStartActivityLauncher, { code, _ ->
            block?.invoke(code == Activity.RESULT_OK)
        }, bundleOf("type" to 2, "canBack" to canBack))
    }

    override fun getAuthType(): Int = UserInfoManager.getLoginType()

    override fun observeAppVersion(
        lifecycleOwner: LifecycleOwner,
        callback: ValueCallback<AppVersionBean>
    ) {
        // Sends the installed version code, as a string, to the upgrade check. The unwrapped
        // AppVersionBean goes to the lifecycle-bound callback.
        val request = ApiRequests.get("/open/common/app/upgrade/check")
            .add("version", AppUtils.getAppVersionCode().toString())
        request.toObservable(ResponseTransformers.wrap<AppVersionBean>(typeOf<AppVersionBean>()))
            .life(lifecycleOwner).subscribe({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            })

    }

    override fun observeAuthResult(
        lifecycleOwner: LifecycleOwner,
        callback: ValueCallback<String>
    ) {
        // The response is unwrapped to a Gson JsonObject, and the callback gets its toString(),
        // which is its JSON text, not a parsed bean.
        val request = ApiRequests.get("/open/common/user/getUserInfo")
            .add("type","wx")
            .toObservable(ResponseTransformers.wrap<JsonObject>(typeOf<JsonObject>()))

        request.life(lifecycleOwner).subscribe({
            callback.onSuccess(it.toString())
        }, {
            callback.onError(it)
        })
    }

    override fun checkAuthState(activity: Activity, block: ((Boolean) -> Unit)?) {
        // The dialog's outcome is passed straight to block.
        activity.showIntegralPayDialog(block)
    }

    /**
     * Opens the material's own route when one is given, otherwise the service center's
     * default page through the activity's launcher; both report back to [callback].
     */
    fun openPageOrMaterial(activity: Activity, bean: ReloadingBean?, callback: ActivityResultCallback<Int, Intent?>, bundle: Bundle? = null) {
        // In the null case the activity must be a BaseBindingActivity for the launcher cast. The
        // service center is looked up without !!, so a missing center passes a null app id as the
        // path. Only the result code and data reach callback.
        if (bean == null) {
            val launcher = (activity as BaseBindingActivity<*>).mStartActivityLauncher
            val center = ServiceCenterHelper.getServiceCenter(this)
            activity.navigateToPathForResult(
                launcher,
                center?.getAppId(),
                { result: ActivityResult ->
                    callback.invoke(result.resultCode, result.data)
                },
                bundle
            )
        } else {
            // A material opens through its own route helper, which gets the caller's callback
            // directly, along with the bundle and a false flag.
            bean.jumpToAnyWhereWithRoute(activity, bundle, false, callback)
        }
    }
}
