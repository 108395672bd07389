package app.ai.onekeyvideo

import aspect.JoinPoint
import closure.BaseTask
import com.ai.chat.bean.OneKeyVideoTaskBean
import com.ai.chat.mine.activity.OneKeyVideoManageActivity

open class OneKeyVideoManageTask(prevValue: Array<Any?>) :
    BaseTask(prevValue) {
    public override fun run(prevValue: Array<Any?>): Any? {
        // Slots must be in this order: activity, task bean, join point. The array's builder must
        // use the same order.
        val values = state
        OneKeyVideoManageActivity.openPlayActivity_aroundBody1(
            (values.get(0) as OneKeyVideoManageActivity?),
            (values.get(1) as OneKeyVideoTaskBean?),
            (values.get(2) as JoinPoint?)
        )
        return null
    }
}
