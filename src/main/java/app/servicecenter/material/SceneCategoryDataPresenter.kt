package app.servicecenter.material

import JxJYM99qJ.JMq9qqSYY_2
import me.charity.core.base.mvp.BasePresenter
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.rxjava.rxlife.MMq9Y
import javax.inject.Inject
import materialcontract.SceneCategoryDataContract

class SceneCategoryDataPresenter @Inject constructor() : BasePresenter<SceneCategoryDataContract.View>(),
    SceneCategoryDataContract.Presenter {

    /**
     * Uses the same category endpoint as the category list, but the view receives only the list,
     * without the scene id.
     */
    override fun loadCategoryData(sceneId: String) {
        //分类列表请求
        JMq9qqSYY_2.qxJMJY("/open/common/scene/category/list")
            .MSMxYxx("sceneId", sceneId)
            .YYq9q(SenceCategroyBean::class.java)
            .MMq9Y(view.bindLifecycleOwner())
            .subscribe { list ->
                view.showCategoryData(list)
            }
    }

}
