/*
 * Calls requestDownloadVideoPermission on the activity held in this.state[0], skipping the call
 * when that entry is null, and returns null.
 */
package app.creation.launch

import app.aop.JoinPoint
import app.task.BaseTask

import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity

open class MyOneKeyVideoPlayOpenTask(args: Array<Any?>) : BaseTask(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        (state[0] as MyOneKeyVideoPlayActivity?)?.requestDownloadVideoPermission()
        return null
    }
}
