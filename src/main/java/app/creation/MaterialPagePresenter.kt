package app.creation

import app.contract.MaterialContract
import app.http.ErrorExt
import me.charity.core.base.mvp.BasePresenter
import app.net.ApiRequests
import com.ai.chat.bean.AiCreationBean
import com.rxjava.rxlife.xMqMxx9_2
import me.charity.core.base.mvp.BasePagingBean
import xJx9Y.MSJqxY9_2

/**
 * 场景分类下的素材分页
 */
class MaterialPagePresenter @MSJqxY9_2 constructor() : BasePresenter<MaterialContract.View>(), MaterialContract.Presenter {

    override fun loadMaterialPage(tabId: String, p: Int) {
        val observable = ApiRequests.get("/open/common/scene/category/material/page")
            .addParam("page", p)
            .addParam("limit", 30)
            .addParam("categoryId", tabId)
            .asObservable(AiCreationBean::class.java)
        xMqMxx9_2.MMq9Y(observable, getView().bindLifecycleOwner())
            .YxM999({ data ->
                onPageLoaded(data)
            }, { t ->
                onLoadError(t)
            })
    }

    private fun onLoadError(t: Throwable) {
        val view = getView()
        view.setPage(null)
        view.showFailed(ErrorExt.getErrorMessage(t))
    }

    private fun onPageLoaded(data: BasePagingBean) {
        getView().setPage(data)
    }
}
