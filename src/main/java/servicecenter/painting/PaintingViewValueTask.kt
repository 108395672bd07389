package servicecenter.painting

import android.view.View
import app.aop.JoinPoint
import app.task.BaseTask
import app.task.TaskValue
import com.ai.chat.painting.activity.AiPaintingActivity

// Unpacks the captured arguments and invokes the woven method body
class PaintingViewValueTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; index 2 holds a boxed value that TaskValue.unbox converts, and
        // index 3 must be the JoinPoint.
        (state[0] as AiPaintingActivity).onAdapterItemChildClick(state[1] as View, TaskValue.unbox(state[2]))
        return null
    }
}
