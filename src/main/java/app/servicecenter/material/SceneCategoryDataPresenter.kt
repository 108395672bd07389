/*
 * Fetches the category list for a scene and passes it to the view's showCategories, with the
 * request tied to the view's lifecycle owner. A failed request is only printed, so the view gets
 * no call in that case.
 */
package app.servicecenter.material

import rxhttp.wrapper.param.RxHttp
import me.charity.core.base.mvp.BasePresenter
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import contract.SceneCategoryDataContract

class SceneCategoryDataPresenter @Inject constructor() : BasePresenter<SceneCategoryDataContract.View>(),
    SceneCategoryDataContract.Presenter {

    override fun loadCategoryData(sceneId: String) {
        //分类列表请求
        RxHttp.get("/open/common/scene/category/list")
            .add("sceneId", sceneId)
            .toObservableList(SenceCategroyBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ list ->
                view.showCategories(list)
            }, { e ->
                e.printStackTrace()
            })
    }

}
