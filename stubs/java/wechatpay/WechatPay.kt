// Stand-in for the WeChat Pay SDK strategy and its request parameters (host payment service).
package wechatpay

import payment.PayStrategy

class WechatPayParams {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var timestamp: String? = null
    var packageVal: String? = null
    var sign: String? = null
}

object WechatPayType : PayStrategy<WechatPayParams> {
    override val channel: String get() = "wechat"
}
