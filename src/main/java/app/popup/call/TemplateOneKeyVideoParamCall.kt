package app.popup.call

import JY9MSx.qYxJS99SJ_2
import SqYMJ9YYx.MSJqxY9_2
import android.view.View
import com.ai.chat.popup.TemplateOneKeyVideoParamPopup

/**
 * 切面环绕闭包：用保存的参数执行原方法体
 */
class TemplateOneKeyVideoParamCall(o: Array<Any?>) : MSJqxY9_2(o) {
    override fun run(o: Array<Any?>): Any? {
        val argsArray = state
        TemplateOneKeyVideoParamPopup.handleViewClick(
            argsArray[0] as TemplateOneKeyVideoParamPopup,
            argsArray[1] as View, argsArray[2] as qYxJS99SJ_2
        )
        return null
    }
}
