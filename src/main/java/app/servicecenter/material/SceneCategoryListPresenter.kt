/*
 * Fetches a scene's category list and hands it to showSenceTabs together with the sceneId that was
 * requested. Errors are only printed, and the view is not called for them.
 */
package app.servicecenter.material

import rxhttp.wrapper.param.RxHttp
import me.charity.core.base.mvp.BasePresenter
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import contract.SenceCategoryListContract as SceneCategoryListContract

class SceneCategoryListPresenter @Inject constructor() : BasePresenter<SceneCategoryListContract.View>(),
    SceneCategoryListContract.Presenter {

    override fun loadCategoryList(sceneId: String) {
        //分类列表请求
        RxHttp.get("/open/common/scene/category/list")
            .add("sceneId", sceneId)
            .toObservableList(SenceCategroyBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view.showSenceTabs(it, sceneId) }, { it.printStackTrace() })
    }

}
