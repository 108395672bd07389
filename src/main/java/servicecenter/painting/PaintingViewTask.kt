package servicecenter.painting

import android.view.View
import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.painting.activity.AiPaintingActivity

// Unpacks the captured arguments and invokes the woven method body
class PaintingViewTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the activity, the clicked View, then the
        // JoinPoint, and other types throw ClassCastException.
        (state[0] as AiPaintingActivity).onClick(state[1] as View)
        return null
    }
}
