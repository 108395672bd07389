/*
 * Casts state[0] to BaseMobileLoginXPopup and starts its SMS countdown timer, then returns null.
 */
package pridelix

import app.task.BaseTask
import com.elvivan.lib_login.widget.dialog.BaseMobileLoginXPopup
import app.aop.JoinPoint

class ShowPopupAction(input: Array<Any?>) : BaseTask(input) {
    override fun run(input: Array<Any?>?): Any? {
        (state[0] as BaseMobileLoginXPopup).startSmsCountDownTimer()
        return null
    }
}
