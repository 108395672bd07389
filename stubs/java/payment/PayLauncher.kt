// Stand-in for the payment SDK launcher (Alipay / WeChat Pay are host services not present here):
// every payment is answered as not completed, so an order stays unpaid. Only tests may make it succeed.
package payment

import android.app.Activity
import androidx.annotation.VisibleForTesting
import app.login.callbacks.MessageCallback

/** One payment channel. */
interface PayStrategy<P> {
    val channel: String
}

object PayLauncher {

    /** Test hook: when set, answers every payment instead of the "not completed" reply. */
    @VisibleForTesting
    @JvmStatic
    var testAnswer: ((channel: String, callback: MessageCallback) -> Unit)? = null

    fun <P, C : MessageCallback> pay(strategy: PayStrategy<P>, activity: Activity?, params: P, callback: C) {
        val answer = testAnswer
        if (answer != null) answer(strategy.channel, callback)
        else callback.onFailed(-1, "支付未完成")
    }
}
