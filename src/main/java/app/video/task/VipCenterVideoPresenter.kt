/*
 * Requests the material list for scene id "1007" and passes the parsed list of VipCenterVideoBean
 * to the view, bound to the view's lifecycle.
 */
package app.video.task

import com.ai.chat.bean.VipCenterVideoBean
import com.rxjava.rxlife.life
import contract.VipVideoContract
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject
import me.charity.core.base.mvp.BasePresenter

class VipCenterVideoPresenter @Inject constructor() :
    BasePresenter<VipVideoContract.VipVideoView>(), VipVideoContract.VipVideoPresenter {

    override fun loadVideos() {
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1007")
            .toObservableList(VipCenterVideoBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.showVideos(it)
            }, {
                // On failure the view receives no callback; only the stack trace is printed.
                it.printStackTrace()
            })
    }

}
