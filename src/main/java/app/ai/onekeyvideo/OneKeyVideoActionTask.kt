package app.ai.onekeyvideo

import aspect.JoinPoint
import closure.BaseTask
import com.ai.chat.mine.activity.OneKeyVideoManageActivity

open class OneKeyVideoActionTask(os: Array<Any?>) :
    BaseTask(os) {
    public override fun run(os: Array<Any?>): Any? {
        // Slots must be in this order: activity, search string, join point. A mismatch fails the
        // casts.
        val state = state
        OneKeyVideoManageActivity.onSearch_aroundBody2(
            (state.get(0) as OneKeyVideoManageActivity?),
            (state.get(1) as kotlin.String?),
            (state.get(2) as JoinPoint?)
        )
        return null
    }
}
