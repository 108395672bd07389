/*
 * Reads state rather than the run argument. Slot 0 is a nullable OneKeyVideoManageActivity that
 * opens the details screen for the OneKeyVideoTaskBean in slot 1. That bean is cast only when the
 * activity is non-null.
 */
package app.ai.onekeyvideo

import app.aop.JoinPoint
import app.task.BaseTask
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.mine.activity.OneKeyVideoManageActivity

open class OneKeyVideoManageTask(prevValue: Array<Any?>) :
    BaseTask(prevValue) {
    public override fun run(prevValue: Array<Any?>): Any? {
        val values = state
        (values.get(0) as OneKeyVideoManageActivity?)?.startOneKeyVideoDetailsActivity(values.get(1) as OneKeyVideoTaskBean)
        return null
    }
}
