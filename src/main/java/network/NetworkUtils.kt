package network

import android.content.Context
import app.toast.ToastUtils2

/** Network checks made before a request that needs the carrier network. */
object NetworkUtils {

    fun isNetworkAvailable(): Boolean = com.blankj.utilcode.util.NetworkUtils.isConnected()

    fun showNoNetworkTip(context: Context) {
        ToastUtils2.show("网络不可用，请检查网络设置")
    }
}
