/*
 * Requests the filing entries as a list of ReloadingBean and hands them to the view.
 */
package viewmodel

import app.http.errorMsg
import app.listener.ReloadingListeners
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject

/** Loads the filing (ICP) entries shown by FilingInfoActivity. */
class FilingInfoViewModel @Inject constructor() : BasePresenter<ReloadingListeners.ReloadingListener>() {

    fun refreshFilingInfo() {
        ApiRequests.get("/open/common/app/filing/list")
            .toObservableList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.onReloadingLoaded(it)
            }, {
                // On failure the message is shown first. onReloadingLoaded then still runs, with
                // null in place of a list.
                view.showFailed(it.errorMsg())
                view.onReloadingLoaded(null)
            })
    }
}
