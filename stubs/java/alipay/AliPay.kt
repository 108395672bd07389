// Stand-in for the Alipay SDK strategy and its order parameters (host payment service).
package alipay

import payment.PayStrategy

class AliPayParams(val orderInfo: String?)

class AliPayStrategy : PayStrategy<AliPayParams> {
    override val channel: String get() = "ali"
}
