/*
 * Casts state[0] to BaseMobileLoginXPopup and calls startAgreementActivity with
 * TaskValue.unbox(state[1]). It ignores the run argument and returns null.
 */
package pridelix

import app.task.BaseTask
import app.task.TaskValue
import com.elvivan.lib_login.widget.dialog.BaseMobileLoginXPopup
import app.aop.JoinPoint

class ShowPopupWithArgAction(input: Array<Any?>) : BaseTask(input) {
    override fun run(input: Array<Any?>?): Any? {
        (state[0] as BaseMobileLoginXPopup).startAgreementActivity(TaskValue.unbox(state[1]))
        return null
    }
}
