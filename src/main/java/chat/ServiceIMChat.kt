package chat

import android.app.Activity
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the live customer-service chat (ServiceIMActivity) for [userMobile]; [isRefund] with
 * [refundReason] marks a refund request that the agent sees with the session.
 */
fun Activity.startServiceIMChat(userMobile: String?, isRefund: Boolean, refundReason: String?) {
    ARouter.getInstance().build("/servicecenter/mine/ServiceIMActivity")
        .with(bundleOf("userMobile" to userMobile, "isRefund" to isRefund, "refundReason" to refundReason))
        .navigation(this)
}
