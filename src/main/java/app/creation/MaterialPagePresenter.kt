/*
 * Loads one page of materials for a category with an HTTP GET and hands it to the view. Success
 * goes to onPageLoaded; failure goes to onLoadError, which gives the view a null page and then the
 * error text.
 */
package app.creation

import app.contract.MaterialContract
import app.http.errorMsg
import rxhttp.wrapper.param.RxHttp as ApiRequests
import me.charity.core.base.mvp.BasePresenter
import com.ai.chat.bean.AiCreationBean
import com.rxjava.rxlife.life
import me.charity.core.base.mvp.BasePagingBean
import javax.inject.Inject

/**
 * 场景分类下的素材分页
 */
class MaterialPagePresenter @Inject constructor() : BasePresenter<MaterialContract.View>(), MaterialContract.Presenter {

    override fun loadMaterialPage(tabId: String, p: Int) {
        ApiRequests.get("/open/common/scene/category/material/page")
            .addParam("page", p)
            .addParam("limit", 30)
            .addParam("categoryId", tabId)
            .asObservable(AiCreationBean::class.java)
            .life(getView().bindLifecycleOwner())
            .subscribe({ data ->
                onPageLoaded(data)
            }, { t ->
                onLoadError(t)
            })
    }

    private fun onLoadError(t: Throwable) {
        val view = getView()
        // The null page comes first so the view's paging callback also runs on failure; showFailed
        // then shows the errorMsg text.
        view.onPagingLoaded(null)
        view.showFailed(t.errorMsg())
    }

    private fun onPageLoaded(data: BasePagingBean<AiCreationBean>) {
        getView().onPagingLoaded(data)
    }
}
