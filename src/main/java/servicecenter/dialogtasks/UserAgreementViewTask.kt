package servicecenter.dialogtasks

import android.view.View
import app.aop.JoinPoint
import app.task.BaseTask
import com.elvivan.module.basepage.widget.dialog.UserAgreementXPopup

// Unpacks the captured arguments and invokes the woven method body
class UserAgreementViewTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the popup, the clicked View, then the
        // JoinPoint, and a mismatch throws ClassCastException.
        (state[0] as UserAgreementXPopup).onClick(state[1] as View)
        return null
    }
}
