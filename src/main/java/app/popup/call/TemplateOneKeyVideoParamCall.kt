/*
 * Replays a stored TemplateOneKeyVideoParamPopup.onClick call. Slot 0 of the state holds the popup
 * and slot 1 the clicked View; null is returned.
 */
package app.popup.call

import app.aop.JoinPoint
import app.task.BaseTask
import android.view.View
import com.ai.chat.popup.TemplateOneKeyVideoParamPopup

/**
 * 切面环绕闭包：用保存的参数执行原方法体
 */
class TemplateOneKeyVideoParamCall(o: Array<Any?>) : BaseTask(o) {
    override fun run(o: Array<Any?>): Any? {
        val argsArray = state
        (argsArray[0] as TemplateOneKeyVideoParamPopup).onClick(argsArray[1] as View)
        return null
    }
}
