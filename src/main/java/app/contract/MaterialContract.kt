package app.contract

import com.ai.chat.bean.AiCreationBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable
import me.charity.core.base.mvp.BasePagingBean

/** One page of a category's materials; a failed load delivers null. */
interface MaterialContract {
    interface View : BaseListener {
        fun onPagingLoaded(pagingBean: BasePagingBean<AiCreationBean>?)
    }

    interface Presenter : BaseObservable<View> {
        fun loadMaterialPage(tabId: String, p: Int)
    }
}
