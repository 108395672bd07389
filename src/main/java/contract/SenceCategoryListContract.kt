package contract

import com.elvivan.lib_common_new.bean.SenceCategroyBean
import me.charity.core.base.mvp.BaseListener

/** The category tabs of a scene; the scene id comes back with them. */
interface SenceCategoryListContract {

    interface View : BaseListener {
        fun showSenceTabs(list: List<SenceCategroyBean>, sence_id: String?)
    }

    interface Presenter {
        fun loadCategoryList(sceneId: String)
    }
}
