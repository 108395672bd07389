package pridelix

import aspectruntime.BaseTask
import com.elvivan.lib_login.widget.dialog.BaseMobileLoginXPopup
import joinpoint.JoinPoint

class ShowPopupAction(input: Array<Any?>) : BaseTask(input) {
    override fun run(input: Array<Any?>?): Any? {
        // The run argument is ignored. state[0] must be the popup and state[1] the JoinPoint, or
        // the casts throw.
        BaseMobileLoginXPopup.beginSmsCountDown(state[0] as BaseMobileLoginXPopup, state[1] as JoinPoint)
        return null
    }
}
