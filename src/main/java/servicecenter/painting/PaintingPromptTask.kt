package servicecenter.painting

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.bean.AiPaintingPromptBean
import com.ai.chat.painting.activity.AiPaintingActivity

// Unpacks the captured arguments and invokes the woven method body
class PaintingPromptTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the activity, the prompt bean, then the
        // JoinPoint, and other types throw ClassCastException.
        (state[0] as AiPaintingActivity).startAiPaintingExampleTask(state[1] as AiPaintingPromptBean)
        return null
    }
}
