/*
 * Shares a web page or an image to WeChat through the open SDK and reports the outcome to one
 * stored callback. share stores the callback first. It then checks the app id, the API holder and
 * whether WeChat is installed, and on a failed check it reports code 1003 or 1000 through
 * notifyResult. Otherwise it builds a request by type and sends it. notifyResult can also be
 * called later with the SDK's result code; it clears the callback after one delivery, so each
 * share gets at most one result.
 */
package app.share.wechat

import android.app.Activity

import app.login.callbacks.SmsLoginCallback
import app.share.ShareHandler
import app.errors.ErrorMessages
import app.wechat.WxApiHolder

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

object WeChatShare : ShareHandler<WxShareInfo> {

    /**
     * Only one share is tracked at a time, and a new share replaces any callback not yet notified.
     */
    @JvmField
    var pendingCallback: SmsLoginCallback? = null

    // 0: sent, -2: cancelled by the user, anything else: failure
    fun notifyResult(errorCode: Int, errorMessage: String?) {
        val callback = pendingCallback ?: return
        when (errorCode) {
            0 -> {
                callback.onSuccess()
            }
            -2 -> {
                callback.onCancel()
            }
            else -> {
                callback.onFailed(errorCode, errorMessage)
            }
        }
        // Cleared after delivery, so a repeated or late result hits the early return above and is
        // dropped.
        pendingCallback = null
    }

    override fun share(activity: Activity, shareInfo: WxShareInfo, shareCallback: SmsLoginCallback) {
        // Stored before the checks, so that the early failures below can reach this callback
        // through notifyResult.
        pendingCallback = shareCallback
        val appId = shareInfo.appId
        if (appId.isNullOrEmpty()) {
            notifyResult(1003, ErrorMessages.getMessage(1003))
            return
        }

        val appContext = activity.application
        WxApiHolder.initApi(appContext, appId)
        val wxApi = WxApiHolder.getApi()
        if (wxApi == null) {
            notifyResult(1003, ErrorMessages.getMessage(1003))
            return
        }

        if (!wxApi.isWXAppInstalled) {
            notifyResult(1000, ErrorMessages.getMessage(1000))
            return
        }

        val req = when (shareInfo.type) {
            WxShareInfo.TYPE_WEBPAGE -> buildWebpageRequest(shareInfo)
            WxShareInfo.TYPE_IMAGE -> buildImageRequest(shareInfo)
            else -> null
        }

        // A false sendReq and an unsupported type both end as 1003. After a true send the callback
        // waits for a later notifyResult.
        if (req == null || !wxApi.sendReq(req)) {
            notifyResult(1003, ErrorMessages.getMessage(1003))
        }
    }

    fun buildWebpageRequest(shareInfo: WxShareInfo): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        // The current millisecond timestamp, as text, serves as the transaction id.
        req.transaction = System.currentTimeMillis().toString()
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareInfo.url
        val msg = WXMediaMessage(webpage)
        msg.title = shareInfo.title
        msg.description = shareInfo.description
        msg.thumbData = shareInfo.thumbData
        req.message = msg
        // toTimeline picks the timeline scene; otherwise the message goes to a chat session.
        req.scene = if (shareInfo.toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return req
    }

    fun buildImageRequest(shareInfo: WxShareInfo): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        // The image payload is thumbData itself, and url, title and description are not used for
        // this type.
        val imageObj = WXImageObject(shareInfo.thumbData)
        val msg = WXMediaMessage(imageObj)
        req.message = msg
        req.scene = if (shareInfo.toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        return req
    }
}
