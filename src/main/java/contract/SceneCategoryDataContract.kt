package contract

import com.elvivan.lib_common_new.bean.SenceCategroyBean
import me.charity.core.base.mvp.BaseListener

/** The two top categories of a scene (the material tabs' first level). */
interface SceneCategoryDataContract {

    interface View : BaseListener {
        fun showCategories(sencegroup: MutableList<SenceCategroyBean>)
    }

    interface Presenter {
        fun loadCategoryData(sceneId: String)
    }
}
