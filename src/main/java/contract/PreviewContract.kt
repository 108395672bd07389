package contract

import com.ai.chat.bean.AiPaintingTaskBean
import me.charity.core.base.mvp.BaseListener

/**
 * Ai绘画图片预览：保存与超分
 */
interface PreviewContract {

    interface View : BaseListener {
        fun onImageSaved(picDesPath: String, scene: Long)

        /** The super-resolution task was made; it is polled by [taskId]. */
        fun onTaskCreated(taskId: String)

        /** The polled task, or null when the query failed. */
        fun onTaskStatusChanged(task: AiPaintingTaskBean?)
    }
}
