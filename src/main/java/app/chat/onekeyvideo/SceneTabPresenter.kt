/*
 * Requests the category list for scene 1041 and hands it to the view's onTabsLoaded.
 */
package app.chat.onekeyvideo

import rxhttp.wrapper.param.RxHttp as ApiRequests
import me.charity.core.base.mvp.BasePresenter
import app.video.contract.TabListContract
import com.ai.chat.bean.TabBean
import com.rxjava.rxlife.life
import javax.inject.Inject

class SceneTabPresenter @Inject constructor() : BasePresenter<TabListContract.TabListView>(),
    TabListContract.TabListPresenter {

    override fun loadTabs() {
        ApiRequests.get("/open/common/scene/category/list")
            .setParams("sceneId","1041")
            .convert(TabBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ list -> view.onTabsLoaded(list) }, { })
    }
}
