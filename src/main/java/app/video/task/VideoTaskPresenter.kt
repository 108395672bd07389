/*
 * Fetches one page of one-key video tasks and cancels a task by id, reporting results to the bound
 * view. onItemClick asks for the given page with a fixed limit of 30 and passes the paging result,
 * or null on error, to showTaskPage. showMessage sends the cancel request and hides its loading
 * indicator on both outcomes.
 */
package app.video.task

import com.ai.chat.bean.OneKeyVideoTaskBean
import com.rxjava.rxlife.life
import contract.OneKeyVideoTaskContract
import app.http.errorMsg
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject
import me.charity.core.base.mvp.BasePresenter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VideoTaskPresenter @Inject constructor() :
    BasePresenter<OneKeyVideoTaskContract.TaskView>(), OneKeyVideoTaskContract.TaskPresenter {
    override fun onItemClick(page: Int) {
        ApiRequests.get("/open/box/open/onect/task/VideoList")
            .add("page", page)
            .add("limit", 30)
            .toObservablePaging(OneKeyVideoTaskBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showTaskPage(it)
            }, {
                // Passing null instead of dropping the error still lets the view react to a failed
                // load.
                view.showTaskPage(null)
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun showMessage(taskId: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.putJson("/open/box/open/onect/task/CancelTask")
            .add("id", taskId)
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                // The view drops the cancelled task from its list.
                view.onCancelTaskSuccess()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }
}
