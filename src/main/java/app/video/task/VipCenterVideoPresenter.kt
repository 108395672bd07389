package app.video.task

import com.ai.chat.bean.VipCenterVideoBean
import com.rxjava.rxlife.MMq9Y
import contract.VipVideoContract
import me.charity.core.base.mvp.BasePresenter
import network.ApiRequests
import xJx9Y.MSJqxY9_2

class VipCenterVideoPresenter @MSJqxY9_2 constructor() :
    BasePresenter<VipVideoContract.VipVideoView>(), VipVideoContract.VipVideoPresenter {

    override fun loadVideos() {
        // The scene id is fixed, so this always requests the same material list, without paging.
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1007")
            .toObservableList(VipCenterVideoBean::class.java)
            .MMq9Y(view.bindLifecycleOwner())
            .subscribe {
                view.showVideos(it)
            }
    }

}
