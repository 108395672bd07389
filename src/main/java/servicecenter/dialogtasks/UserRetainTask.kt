package servicecenter.dialogtasks

import app.aop.JoinPoint
import app.task.BaseTask
import com.elvivan.implement_module_servicecenter.widget.dialog.UserRetainXPopup

// Unpacks the captured arguments and invokes the woven method body
class UserRetainTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; index 0 is the popup and index 1 the JoinPoint, and other types
        // throw ClassCastException.
        (state[0] as UserRetainXPopup).exitApp()
        return null
    }
}
