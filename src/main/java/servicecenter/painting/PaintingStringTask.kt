package servicecenter.painting

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.painting.activity.AiPaintingActivity

// Unpacks the captured arguments and invokes the woven method body
class PaintingStringTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the activity, the String argument, then the
        // JoinPoint, and other types throw ClassCastException.
        (state[0] as AiPaintingActivity).requestDownloadPic(state[1] as String?)
        return null
    }
}
