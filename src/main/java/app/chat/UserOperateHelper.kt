/*
 * Routes rewarded-video requests to a user-operate service obtained from ServiceCenterHelper. When
 * that service is null, each call here does nothing. Both show methods pass the page and feature
 * as a bundle and take the ad space id from getRewardVideoSpaceId, which parses the ad config for
 * the gromoreRewardVideo and PROButtonClick scene. showRewardVideo passes the caller's requestCode
 * and authSource to startToAuthWithParams, while showRewardVideoDefault calls makeAuthBeforeUse
 * without them.
 */
package app.chat

import android.app.Activity
import androidx.core.os.bundleOf
import callback.AuthCallback
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.export_module_servicecenter.bean.ADSenceConfigBean
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider
import app.servicecenter.ServiceCenterHelper

object UserOperateHelper {


    /**
     * 激励视频
     */

    /**
     * 显示激励视频
     * @param activity 必传
     * @param requestCode 必传--权益自定义
     * @param skUserId 必传--业务方用户id
     * @param authSource  必传--权益自定义
     * @param functionPage  必传--广告使用的页面
     * @param function  必传--具体功能
     * @param callback 回调监听
     */
    fun showRewardVideo(
        activity: Activity,
        requestCode: Int,
        authSource: String?,
        skUserId: Long,
        functionPage: String,
        function: String,
        callback: AuthCallback? = null
    ) {
        // A null service skips the call, so this code never invokes callback in that case.
        val service = ServiceCenterHelper.getUserOperateService(this)
        service?.startToAuthWithParams(
            activity,
            requestCode,
            skUserId,
            getRewardVideoSpaceId(),
            authSource,
            bundleOf(
                "functionPage" to functionPage,
                "function" to function
            ),
            callback
        )
    }

    /**
     * 使用默认权益显示激励视频
     * @param activity 必传
     * @param skUserId 必传--业务方用户id
     * @param functionPage  必传--广告使用的页面
     * @param function  必传--具体功能
     * @param callback 回调监听
     */
    fun showRewardVideoDefault(
        activity: Activity,
        skUserId: Long,
        functionPage: String,
        function: String,
        callback: AuthCallback? = null
    ) {
        val service = ServiceCenterHelper.getUserOperateService(this)
        service?.makeAuthBeforeUse(
            activity,
            skUserId,
            getRewardVideoSpaceId(),
            bundleOf(
                "functionPage" to functionPage,
                "function" to function
            ),
            callback
        )
    }

    /**
     * Returns an empty string when the config is missing or has no spaceId. The config object is
     * turned into a string and re-parsed with Gson into ADSenceConfigBean.
     */
    fun getRewardVideoSpaceId(): String {
        var spaceId = ""
        val adSenceInfo =
            ADConfigProvider.getAdConfig("gromoreRewardVideo", "PROButtonClick")
        if (adSenceInfo != null) {
            val adSenceConfig: ADSenceConfigBean? =
                GsonUtils.fromJson(adSenceInfo.toString(), ADSenceConfigBean::class.java)
            spaceId = adSenceConfig?.spaceId.orEmpty()
        }
        return spaceId

    }

    /**
     * 上报用户UserId
     * @param skUserId 必传--业务方用户id
     */
    fun reportOperation(skUserId: Long) {
        // Same null-service rule: without a service, the id is not reported.
        val service = ServiceCenterHelper.getUserOperateService(this)
        service?.updateUserId(skUserId)
    }

}
