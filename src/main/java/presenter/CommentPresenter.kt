/*
 * commitComment shows a loading state, posts content and score as JSON and binds the request to
 * the view's lifecycle owner, so it stops with the screen. The view then gets onSubmitSuccess or
 * showFailed, and loading is hidden first on both paths.
 */
package presenter

import app.http.errorMsg
import com.google.gson.JsonElement
import com.rxjava.rxlife.life
import contract.CommentContract
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Sends the user's rating and comment; the form closes only once the server took it. */
@OptIn(ExperimentalStdlibApi::class)
class CommentPresenter @Inject constructor() :
    BasePresenter<CommentContract.CommentView>(), CommentContract.Presenter {

    override fun commitComment(content: String, rating: Int) {
        view.showLoading("提交中")
        // The data is read as a JsonElement, so any shape of payload is accepted.
        ApiRequests.postJson("/open/common/app/comment")
            .add("content", content)
            .add("score", rating)
            .toObservableResponse<JsonElement>(typeOf<JsonElement>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.onSubmitSuccess()
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }
}
