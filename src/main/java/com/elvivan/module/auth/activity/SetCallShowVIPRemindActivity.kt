/*
 * Fills the shared reminder page with members-only call-show wording.
 */
package com.elvivan.module.auth.activity

/** 判权不通过：来电秀为会员专享功能。 */
class SetCallShowVIPRemindActivity : BaseAuthRemindActivity() {
    override val remindText: String = "来电秀为会员专享功能"
    override val actionText: String = "开通会员"
}
