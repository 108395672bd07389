/*
 * Fills the shared reminder page with members-only wallpaper wording.
 */
package com.elvivan.module.auth.activity

/** 判权不通过：壁纸为会员专享功能。 */
class SetWallPagerVIPRemindActivity : BaseAuthRemindActivity() {
    override val remindText: String = "壁纸为会员专享功能"
    override val actionText: String = "开通会员"
}
