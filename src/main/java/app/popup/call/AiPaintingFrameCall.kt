/*
 * Replays a stored AiPaintingFramePopup.setFrameSelected call. Slot 0 holds the popup; slot 1 goes
 * through TaskValue.unbox before it is passed on.
 */
package app.popup.call

import app.aop.JoinPoint
import app.task.BaseTask
import app.task.TaskValue
import com.ai.chat.popup.AiPaintingFramePopup

/**
 * 切面环绕闭包：用保存的参数执行原方法体
 */
class AiPaintingFrameCall(o: Array<Any?>) : BaseTask(o) {
    @Throws(NoSuchMethodException::class)
    override fun run(o: Array<Any?>): Any? {
        val argsArray = state
        (argsArray[0] as AiPaintingFramePopup).setFrameSelected(TaskValue.unbox(argsArray[1]))
        // Returns null to the caller in every case.
        return null
    }
}
