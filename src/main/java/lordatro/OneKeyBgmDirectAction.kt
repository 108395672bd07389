package lordatro

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.popup.adapter.OneKeyVideoBGMAdapter

/** Around-advice closure: runs the woven body with the adapter and join point held in [state]. */
class OneKeyBgmDirectAction(state: Array<Any?>) : BaseTask(state) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state layout is fixed: adapter at 0, join point at 1. Any other order fails the
        // casts.
        (state[0] as OneKeyVideoBGMAdapter).stopPlayBGM()
        // Null is returned whatever the woven call produces.
        return null
    }
}
