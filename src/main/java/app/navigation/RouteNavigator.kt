package app.navigation

import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.alibaba.android.arouter.launcher.ARouter
import app.config.SwitchConfigManager
import app.servicecenter.ServiceCenterHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.dylanc.tracker.putReferrerTrackNode
import com.alibaba.android.arouter.core.LogisticsCenter
import com.elvivan.export_module_servicecenter.interfaces.appId

/*
 * 路由导航工具类
 */

/**
 * 导航到路由：ReloadingBean 没有路由时使用 IServiceCenter 提供的路径。
 *
 * @receiver 当前 Fragment 实例
 * @param bundle 传递给目标页面的参数
 * @param finishCurrent 导航后是否关闭当前 Activity
 */
fun Fragment.navigate(
    bundle: Bundle? = null,
    finishCurrent: Boolean = false
) {
    val bean = SwitchConfigManager.getVipJumpRoutePathBean()
    // A null bean, or a null or empty route path, picks the default appId route. That path throws
    // if getServiceCenter returns null.
    if (bean?.getRealRoutePath().isNullOrEmpty()) {
        // Default route navigation
        RouteNavigator.navigate(
            this,
            ServiceCenterHelper.getServiceCenter(this)!!.appId,
            bundle,
            finishCurrent
        )
    } else {
        // 按 ReloadingBean 的路由跳转
        val curBean = SwitchConfigManager.getVipJumpRoutePathBean()
        // The bean is read again here; if this read is null, no navigation happens.
        // requireActivity() throws when the fragment is detached.
        curBean?.jumpToAnyWhereWithRoute(
            requireActivity(),
            bundle,
            finishCurrent
        )
    }
}

/**
 * 导航到路由：ReloadingBean 没有路由时使用 IServiceCenter 提供的路径。
 *
 * @receiver 当前 Activity 实例
 * @param bundle 传递给目标页面的参数
 * @param finishCurrent 导航后是否关闭当前 Activity
 */
fun Activity.navigate(
    bundle: Bundle? = null,
    finishCurrent: Boolean = false
) {
    val bean = SwitchConfigManager.getVipJumpRoutePathBean()
    if (bean?.getRealRoutePath().isNullOrEmpty()) {
        // Default route navigation
        RouteNavigator.navigate(
            this,
            ServiceCenterHelper.getServiceCenter(this)!!.appId,
            bundle,
            finishCurrent
        )
    } else {
        // 按 ReloadingBean 的路由跳转
        val curBean = SwitchConfigManager.getVipJumpRoutePathBean()
        curBean?.jumpToAnyWhereWithRoute(
            this,
            bundle,
            finishCurrent
        )
    }
}

/**
 * 带回调的导航方法，用于处理 Activity 结果
 *
 * @receiver 当前 Activity
 * @param startActivityLauncher 用于启动 Activity 的 launcher
 * @param onActivityResult 导航结果回调
 * @param bundle 传递给目标页面的参数
 */
fun Activity.navigateForResult(
    startActivityLauncher: StartActivityLauncher,
    onActivityResult: ActivityResultCallback<ActivityResult>,
    bundle: Bundle? = null
) {
    val bean = SwitchConfigManager.getVipJumpRoutePathBean()
    if (bean?.getRealRoutePath().isNullOrEmpty()) {
        // Default route navigation with result callback
        val postcard =
            ARouter.getInstance().build(ServiceCenterHelper.getServiceCenter(this)!!.appId)
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination).apply {
            // With a null bundle the intent carries no extras.
            if (bundle != null) {
                putExtras(bundle)
            }
        }
        startActivityLauncher.launch(intent.putReferrerTrackNode(this), onActivityResult)
    } else {
        // 按 ReloadingBean 的路由跳转
        val curBean = SwitchConfigManager.getVipJumpRoutePathBean()
        // finishCurrent is fixed to false so the caller stays open to receive the result.
        // (resultCode, data) is wrapped in an ActivityResult, so both branches report through the
        // same callback.
        curBean?.jumpToAnyWhereWithRoute(
            this,
            bundle,
            false
        ) { resultCode, data ->
            onActivityResult.onActivityResult(ActivityResult(resultCode, data))
        }
    }
}

/**
 * 导航到指定路由并获取返回结果
 *
 * @receiver 当前 Activity
 * @param startActivityLauncher 用于启动 Activity 的 launcher
 * @param path 目标路由路径（为空时使用 IServiceCenter 提供的路径）
 * @param onActivityResult 导航结果回调
 * @param bundle 传递给目标页面的参数
 */
fun Activity.navigateToPathForResult(
    startActivityLauncher: StartActivityLauncher,
    path: String?,
    onActivityResult: ActivityResultCallback<ActivityResult>,
    bundle: Bundle? = null
) {
    // Unlike navigateForResult, ReloadingBean is ignored here. A null or "" path falls back to
    // appId; any other path is used as given.
    val targetPath = path.orEmpty().ifEmpty { ServiceCenterHelper.getServiceCenter(this)!!.appId }
    val postcard = ARouter.getInstance().build(targetPath)
    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination).apply {
        if (bundle != null) {
            putExtras(bundle)
        }
    }
    startActivityLauncher.launch(intent.putReferrerTrackNode(this), onActivityResult)
}
