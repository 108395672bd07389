/*
 * Replays a click: it casts this.state[0] to the activity and state[1] to the View, then calls
 * onClick. A wrong or null entry throws.
 */
package app.creation.launch

import app.aop.JoinPoint
import app.task.BaseTask

import android.view.View

import com.ai.chat.creation.activity.OneKeyVideoCustomActivity

open class OneKeyVideoCustomTask(args: Array<Any?>) : BaseTask(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        (state[0] as OneKeyVideoCustomActivity).onClick(state[1] as View)
        return null
    }
}
