package app.creation

import app.contract.TabContract
import me.charity.core.base.mvp.BasePresenter
import app.net.ApiRequests
import com.ai.chat.bean.TabBean
import com.rxjava.rxlife.xMqMxx9_2
import xJx9Y.MSJqxY9_2

/**
 * Tab列表
 */
class TabListPresenter @MSJqxY9_2 constructor() : BasePresenter<TabContract.View>(), TabContract.Presenter {

    override fun loadTabs() {
        val observable = ApiRequests.get("/open/common/scene/category/list")
            .addParam("sceneId", "2001")
            .asObservableList(TabBean::class.java)
        xMqMxx9_2.MMq9Y(observable, getView().bindLifecycleOwner())
            .YqJSqM { data -> onTabsLoaded(data) }
    }

    private fun onTabsLoaded(data: List<TabBean>) {
        getView().showTabs(data)
    }
}
