package contract

import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePagingBean

/** A special topic's (collection's) materials, page by page. */
interface ReloadingSpecialContract {

    /** The view side (the special-details screen). */
    interface BasePresenter : BaseListener {
        fun onDataLoaded(data: BasePagingBean<ReloadingMultitypeBean>?)
    }

    interface Presenter {
        fun loadCollectionPage(id: String, page: Int)
    }
}
