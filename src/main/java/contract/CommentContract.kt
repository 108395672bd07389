package contract

import me.charity.core.base.mvp.BaseListener

/** The in-app comment form (rating and text). */
interface CommentContract {
    interface CommentView : BaseListener {
        fun onSubmitSuccess()
    }

    interface Presenter {
        fun commitComment(content: String, rating: Int)
    }
}
