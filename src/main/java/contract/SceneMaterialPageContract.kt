package contract

import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePagingBean

/** A page of a category's materials, with feed-ad rows placed in; null when none could be had. */
interface SceneMaterialPageContract {

    interface View : BaseListener {
        fun showMaterials(page: BasePagingBean<ReloadingMultitypeBean>?)
    }

    interface Presenter {
        fun loadMaterialPage(categoryId: Long, page: Int, sceneId: String)
    }
}
