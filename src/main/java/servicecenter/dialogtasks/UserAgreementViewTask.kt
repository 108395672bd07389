package servicecenter.dialogtasks

import android.view.View
import app.aop.JoinPoint
import app.task.BaseTask
import com.elvivan.implement_module_servicecenter.widget.dialog.UserAgreementXPopup

// Unpacks the captured arguments and invokes the woven method body
class UserAgreementViewTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the popup, the clicked View, then the
        // JoinPoint, and a mismatch throws ClassCastException.
        UserAgreementXPopup.handleButtonClick(
            state[0] as UserAgreementXPopup,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
