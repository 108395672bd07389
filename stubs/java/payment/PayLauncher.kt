// Stand-in for the payment SDK launcher (Alipay / WeChat Pay are host services not present here):
// every payment is answered as not completed, so an order stays unpaid.
package payment

import android.app.Activity
import app.login.callbacks.MessageCallback

/** One payment channel. */
interface PayStrategy<P> {
    val channel: String
}

object PayLauncher {

    fun <P, C : MessageCallback> pay(strategy: PayStrategy<P>, activity: Activity?, params: P, callback: C) {
        callback.onFailed(-1, "支付未完成")
    }
}
