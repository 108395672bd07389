package servicecenter.painting

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.painting.activity.AiPaintingPreviewActivity

// Unpacks the captured arguments and invokes the woven method body
class PreviewActivityTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; index 0 is the preview activity and index 1 the JoinPoint, and
        // other types throw ClassCastException.
        (state[0] as AiPaintingPreviewActivity).requestDownloadPic()
        return null
    }
}
