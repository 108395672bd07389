package contract

import mvp.BaseListener
import mvp.Observable2

import com.ai.chat.bean.OneKeyVideoTaskBean

import me.charity.core.base.mvp.BasePagingBean

class OneKeyVideoTaskContract {
    interface TaskView: BaseListener {

        /**
         * page may be null, so the view must cope with a missing page.
         */
        fun showTaskPage(page:BasePagingBean<OneKeyVideoTaskBean>?)

        fun onRefresh()

    }

    interface TaskPresenter: Observable2<TaskView> {
        fun onItemClick(position: Int)
        fun showMessage(msg:String?)

    }
}
