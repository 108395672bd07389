/*
 * Fetches the category tab list for a fixed scene id and passes it to the view's showTabs. The
 * request is bound to the view's lifecycle owner.
 */
package app.creation

import app.contract.TabContract
import rxhttp.wrapper.param.RxHttp as ApiRequests
import me.charity.core.base.mvp.BasePresenter
import com.ai.chat.bean.TabBean
import com.rxjava.rxlife.life
import javax.inject.Inject

/**
 * Tab列表
 */
class TabListPresenter @Inject constructor() : BasePresenter<TabContract.View>(), TabContract.Presenter {

    override fun loadTabs() {
        ApiRequests.get("/open/common/scene/category/list")
            .addParam("sceneId", "2001")
            .asObservableList(TabBean::class.java)
            .life(getView().bindLifecycleOwner())
            .subscribe({ data -> onTabsLoaded(data) }, { })
    }

    private fun onTabsLoaded(data: List<TabBean>) {
        getView().showTabs(data)
    }
}
