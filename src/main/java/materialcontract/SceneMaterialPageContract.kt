package materialcontract

import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BasePagingBean

/** One category's materials, paged (with feed-ad placeholders mixed in). */
interface SceneMaterialPageContract {
    interface View : BaseListener {
        /** A page of materials; null when the page is empty or the request failed. */
        fun showMaterials(data: BasePagingBean<ReloadingMultitypeBean>?)
    }

    interface Presenter {
        fun loadMaterialPage(categoryId: Long, page: Int, sceneId: String)
    }
}
