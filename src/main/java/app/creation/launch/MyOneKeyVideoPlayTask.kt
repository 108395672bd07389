/*
 * Forwards a click held in this.state to the activity's onClick. When state[0] is null, the safe
 * call skips everything, including the View cast.
 */
package app.creation.launch

import app.aop.JoinPoint
import app.task.BaseTask

import android.view.View

import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity

open class MyOneKeyVideoPlayTask(args: Array<Any?>) : BaseTask(args) {
    @Throws(NoSuchMethodException::class)
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        (state[0] as MyOneKeyVideoPlayActivity?)?.onClick(state[1] as View)
        return null
    }
}
