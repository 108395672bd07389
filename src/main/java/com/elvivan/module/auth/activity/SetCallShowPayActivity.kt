/*
 * Fills the shared reminder page with call-show payment wording.
 */
package com.elvivan.module.auth.activity

/** 判权不通过：设置来电秀需要开通会员或支付。 */
class SetCallShowPayActivity : BaseAuthRemindActivity() {
    override val remindText: String = "设置来电秀需要开通会员或支付"
    override val actionText: String = "去开通"
}
