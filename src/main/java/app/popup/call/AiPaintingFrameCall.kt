package app.popup.call

import JY9MSx.qYxJS99SJ_2
import SqYMJ9YYx.MSJqxY9_2
import SqYMJ9YYx.YxM999_2
import com.ai.chat.popup.AiPaintingFramePopup

/**
 * 切面环绕闭包：用保存的参数执行原方法体
 */
class AiPaintingFrameCall(o: Array<Any?>) : MSJqxY9_2(o) {
    @Throws(NoSuchMethodException::class)
    override fun run(o: Array<Any?>): Any? {
        val argsArray = state
        AiPaintingFramePopup.selectFrame(
            argsArray[0] as AiPaintingFramePopup,
            YxM999_2.YYJxSMMJ(argsArray[1]), argsArray[2] as qYxJS99SJ_2
        )
        return null
    }
}
