package servicecenter.dialogtasks

import android.view.View
import app.aop.JoinPoint
import app.task.BaseTask
import com.elvivan.implement_module_servicecenter.widget.dialog.UserRetainXPopup

// Unpacks the captured arguments and invokes the woven method body
class UserRetainViewTask(dp: Array<Any?>) : BaseTask(dp) {
    @Throws(NoSuchMethodException::class)
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the popup, the clicked View, then the
        // JoinPoint, and other types throw ClassCastException.
        (state[0] as UserRetainXPopup).onClick(state[1] as View)
        return null
    }
}
