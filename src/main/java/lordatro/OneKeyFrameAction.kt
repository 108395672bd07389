package lordatro

import app.aop.JoinPoint
import app.task.BaseTask
import app.task.TaskValue
import com.ai.chat.popup.adapter.OneKeyVideoFrameAdapter

/** Around-advice closure: runs the woven body with the adapter, position and join point held in [state]. */
class OneKeyFrameAction(state: Array<Any?>) : BaseTask(state) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state layout is fixed: adapter at 0, position at 1 (unboxed by TaskValue), join
        // point at 2.
        (state[0] as OneKeyVideoFrameAdapter).setFrameItemSelected(TaskValue.unbox(state[1]))
        // Null is returned whatever the woven call produces.
        return null
    }
}
