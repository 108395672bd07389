/*
 * Loads the materials of scene 2000 and hands them to the view as painting models.
 */
package app.ai.painting

import app.http.errorMsg
import com.ai.chat.bean.AiPaintingModelBean
import com.rxjava.rxlife.life
import contract.AiPaintingModelContract
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp as ApiRequests

/**
 * Ai绘画风格（场景 2000 的素材）
 */
class PaintingModelPresenter : BasePresenter<AiPaintingModelContract.View>() {

    fun loadModels() {
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "2000")
            .toObservableList(AiPaintingModelBean::class.java)
            .life(mView.bindLifecycleOwner())
            .subscribe({
                mView.onDataLoaded(it)
            }, {
                // On failure the view gets the message first and then an empty list, so each
                // finished load ends in one onDataLoaded call.
                mView.showFailed(it.errorMsg())
                mView.onDataLoaded(emptyList())
            })
    }
}
