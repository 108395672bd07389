/*
 * Fetches one page of a category's materials, pageSize (30) at a time. It hands the view the
 * requested page number, that page's items and whether more pages follow.
 */
package preview

import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import contract.FacePreviewContract
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp
import javax.inject.Inject

class PreviewPresenter @Inject constructor() : BasePresenter<FacePreviewContract.View>(),
    FacePreviewContract.Presenter {

    val pageSize = 30

    /** A failed page counts as the last one, with nothing in it. */
    override fun loadCollectionMaterials(specialId: String, page: Int) {
        RxHttp.get("/open/common/scene/category/material/page")
            .add("categoryId", specialId)
            .add("page", page)
            .add("limit", pageSize)
            .toObservablePaging(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // A page whose list is null shows as empty. hasNextPage tells the view whether
                // page + 1 exists.
                view.showCollectionMaterials(page, it.list.orEmpty(), it.hasNextPage())
            }) {
                view.showCollectionMaterials(page, emptyList(), false)
            }
    }
}
