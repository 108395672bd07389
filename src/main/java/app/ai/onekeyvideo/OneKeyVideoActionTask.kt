/*
 * Runs a cancel action: it reads state rather than its os argument, and passes the string in slot
 * 1 (empty if null) to the activity in slot 0.
 */
package app.ai.onekeyvideo

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.mine.activity.OneKeyVideoManageActivity

open class OneKeyVideoActionTask(os: Array<Any?>) :
    BaseTask(os) {
    public override fun run(os: Array<Any?>): Any? {
        val state = state
        (state.get(0) as OneKeyVideoManageActivity?)?.startCancelOneKeyVideoTask((state.get(1) as kotlin.String?).orEmpty())
        return null
    }
}
