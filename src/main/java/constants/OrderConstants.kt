/*
 * Holds integer type codes, order kind names and order status strings as compile-time constants.
 * Statuses are plain strings, so any comparison must match them exactly, including case.
 */
package constants

object OrderConstants {
    /**
     * Integer codes one to three, kept apart from the string kind names below.
     */
    const val typeOne = 1
    const val typeTwo = 2
    const val typeThree = 3
    // 普通
    const val commonType = "common"
    // 会员
    const val memberType = "member"
    const val ringType = "ring"
    // 积分
    const val integralType = "integral"
    const val highPriceType = "highPrice"
    //已取消的订单
    const val canceledStatus = "canceled"
    //已支付的订单
    const val paidStatus = "paid"
    //已收货的订单
    const val receivedStatus = "received"
    //已签署的订单
    const val signedStatus = "signed"
    //未支付的订单
    const val unpaidStatus = "unpaid"
    //未签署的订单
    const val unsignedStatus = "unsigned"
    //未收货的订单
    const val notReceivedStatus = "notReceived"
    //升级的订单
    const val upgradeStatus = "upgrade"
    //已终止的订单
    const val terminatedStatus = "terminated"
}
