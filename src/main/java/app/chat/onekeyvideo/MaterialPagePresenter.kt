/*
 * Loads one page of materials for a category for the creation view, sending the page number, a
 * fixed limit of 30 and the tab id as categoryId.
 */
package app.chat.onekeyvideo

import rxhttp.wrapper.param.RxHttp as ApiRequests
import me.charity.core.base.mvp.BasePresenter
import app.video.contract.AiCreationContract
import com.ai.chat.bean.AiCreationBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean

class MaterialPagePresenter @Inject constructor() : BasePresenter<AiCreationContract.AiCreationView>(),
    AiCreationContract.AiCreationPresenter {

    override fun loadCreations(tabId: String, page: Int) {
        ApiRequests.get("/open/common/scene/category/material/page")
            .setParams("page", page)
            .setParams("limit", 30)
            .setParams("categoryId", tabId)
            .pageConvert(AiCreationBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ bean: BasePagingBean<AiCreationBean>? ->
                view.showCreations(bean)
            }) {
                // Any request error reaches the view as null through the same method used for
                // success, so showCreations must handle a null bean.
                view.showCreations(null)
            }
    }

}
