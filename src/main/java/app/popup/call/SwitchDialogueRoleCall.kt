/*
 * Replays a stored SwitchDialogueRolePopup.switchRoleCallback call. Slot 0 holds the popup and
 * slot 1 the chosen role. A slot of another type throws ClassCastException.
 */
package app.popup.call

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.popup.SwitchDialogueRolePopup

/**
 * 切面环绕闭包：用保存的参数执行原方法体
 */
class SwitchDialogueRoleCall(o: Array<Any?>) : BaseTask(o) {
    override fun run(o: Array<Any?>): Any? {
        val argsArray = state
        (argsArray[0] as SwitchDialogueRolePopup).switchRoleCallback(
            argsArray[1] as AiDialogueRoleBean
        )
        return null
    }
}
