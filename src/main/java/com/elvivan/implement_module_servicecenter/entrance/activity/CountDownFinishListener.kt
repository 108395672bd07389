/*
 * Passes the end of a countdown on to the guide page activity so it can move on.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import com.elvivan.lib_common_new.util.timer.CountDownTimer

class CountDownFinishListener(private val activity: GuidePageActivity) : CountDownTimer.OnCountDownListener {
    override fun onFinish() {
        activity.advanceOnCountdownEnd()
    }
}
