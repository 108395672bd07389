package servicecenter.painting

import android.view.View
import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.painting.activity.AiPaintingPreviewActivity

// Unpacks the captured arguments and invokes the woven method body
class PreviewViewTask(dp: Array<Any?>) : BaseTask(dp) {
    override fun run(dp: Array<Any?>): Any? {
        val state = this.state
        // Reads state, not dp; the expected order is the preview activity, the clicked View, then
        // the JoinPoint, and other types throw ClassCastException.
        (state[0] as AiPaintingPreviewActivity).onClick(state[1] as View)
        return null
    }
}
