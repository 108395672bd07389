/*
 * Defines a paged task list: a presenter handles item clicks and messages, and the view it
 * observes shows a page of one-key video tasks, which may be null, and hears when a cancel
 * succeeds.
 */
package contract

import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

import com.ai.chat.bean.OneKeyVideoTaskBean

import me.charity.core.base.mvp.BasePagingBean

class OneKeyVideoTaskContract {
    interface TaskView: BaseListener {

        fun showTaskPage(page:BasePagingBean<OneKeyVideoTaskBean>?)

        fun onCancelTaskSuccess()

    }

    interface TaskPresenter: BaseObservable<TaskView> {
        fun onItemClick(position: Int)
        fun showMessage(msg:String?)

    }
}
