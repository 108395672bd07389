/*
 * Fetches three option lists for video creation, each through a GET request parsed into a bean
 * list, and hands them to the view with a default selection applied first. Every subscription is
 * bound to the view's lifecycle owner. The draw model and dubbing lists get their first item
 * selected when non-empty, while the BGM list always starts with a selected "no music" entry,
 * whether the request succeeds or fails.
 */
package app.chat.onekeyvideo

import app.video.contract.VideoResourceContract
import me.charity.core.base.mvp.BasePresenter
import com.ai.chat.bean.OneKeyVideoBGMBean
import com.ai.chat.bean.OneKeyVideoDrawModelBean
import com.ai.chat.bean.OneKeyVideoDubbingBean
import com.rxjava.rxlife.life
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp as ApiRequests

class MaterialListPresenter @Inject constructor() :
    BasePresenter<VideoResourceContract.VideoResourceView>(),
    VideoResourceContract.VideoResourcePresenter {

    override fun loadBgmList() {
        // Requests the scene material list for sceneId 2000, parsed as draw model beans; errors
        // are only printed.
        val observable = ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "2000")
            .into(OneKeyVideoDrawModelBean::class.java)
        observable.life(view.bindLifecycleOwner())
            .subscribe({ onDrawModelsLoaded(it) }, { it.printStackTrace() })
    }

    override fun loadDubbingList() {
        // The music score list is parsed as BGM beans; on failure onBgmLoadError still gives the
        // view a list.
        val observable = ApiRequests.get("open/box/open/musicscore/get/list")
            .into(OneKeyVideoBGMBean::class.java)
        observable.life(view.bindLifecycleOwner())
            .subscribe({ onBgmLoaded(it) }, {
                onBgmLoadError(it)
            })
    }

    override fun loadDrawModelList() {
        // The dubbing list is parsed as dubbing beans; errors are only printed and the view gets
        // nothing.
        val observable = ApiRequests.get("open/box/open/dubbinglist/get/list")
            .into(OneKeyVideoDubbingBean::class.java)
        observable.life(view.bindLifecycleOwner())
            .subscribe({ onDubbingLoaded(it) }, { it.printStackTrace() })
    }

    private fun onDubbingLoaded(it: List<OneKeyVideoDubbingBean>) {
        // An empty list reaches the view with nothing selected.
        if (!it.isEmpty()) {
            it[0].isSelected = true
        }
        view.showDubbingList(it)
    }

    // Falls back to a list holding only the "no music" entry
    private fun onBgmLoadError(it: Throwable) {
        val beans: MutableList<OneKeyVideoBGMBean> = ArrayList()
        val bgmBean = OneKeyVideoBGMBean("", "无音乐", "", isSelected = true)
        beans.add(bgmBean)
        view.showBgmList(beans)
    }

    private fun onDrawModelsLoaded(it: List<OneKeyVideoDrawModelBean>) {
        if (!it.isNullOrEmpty()) {
            it[0].isSelected = true
        }
        view.showDrawModelList(it)
    }

    private fun onBgmLoaded(it: MutableList<OneKeyVideoBGMBean>) {
        val bgmBean = OneKeyVideoBGMBean("", "无音乐", "", isSelected = true)
        // The received list is changed in place; for example, three tracks become four, with the
        // selected no-music entry at index 0.
        it.add(0, bgmBean)
        view.showBgmList(it)
    }
}
