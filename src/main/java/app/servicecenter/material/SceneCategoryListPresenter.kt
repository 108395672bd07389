package app.servicecenter.material

import JxJYM99qJ.JMq9qqSYY_2
import me.charity.core.base.mvp.BasePresenter
import com.elvivan.lib_common_new.bean.SenceCategroyBean
import com.rxjava.rxlife.MMq9Y
import javax.inject.Inject
import materialcontract.SceneCategoryListContract

class SceneCategoryListPresenter @Inject constructor() : BasePresenter<SceneCategoryListContract.View>(),
    SceneCategoryListContract.Presenter {

    /**
     * Passes sceneId back with the result so the view can tell which scene these categories belong
     * to.
     */
    override fun loadCategoryList(sceneId: String) {
        //分类列表请求
        JMq9qqSYY_2.qxJMJY("/open/common/scene/category/list")
            .MSMxYxx("sceneId", sceneId)
            .YYq9q(SenceCategroyBean::class.java)
            .MMq9Y(view.bindLifecycleOwner())
            .subscribe { view.showCategoryList(it, sceneId) }
    }

}
