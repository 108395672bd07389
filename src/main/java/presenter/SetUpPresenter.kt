package presenter

import app.http.errorMsg
import app.listener.SubscribeListeners.SubscribeListener
import com.elvivan.implement_module_servicecenter.bean.RecordScreenOnBean
import com.elvivan.lib_common_new.bean.SubscribeInfo
import com.rxjava.rxlife.life
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject

/** Settings: the ring subscription (for the cancel-order row) and the record-screen whitelist. */
class SetUpPresenter @Inject constructor() : BasePresenter<SubscribeListener>() {

    /** No loading and no error message: the cancel-order row just keeps its state on failure. */
    fun loadData() {
        ApiRequests.get("/open/common/order/user/subscribe/status/2.0")
            .toObservableResponse<SubscribeInfo>(SubscribeInfo::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ view.onSubscribeChanged(it) }, { })
    }

    /** A failed request counts as "not whitelisted" (null). */
    fun requestRecordScreen() {
        view.showLoading("请稍后")
        ApiRequests.postJson("/open/common/user/screen/white")
            .toObservableResponse<RecordScreenOnBean>(RecordScreenOnBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.onRecordScreenOn(it)
            }, {
                view.hideLoading()
                view.onRecordScreenOn(null)
            })
    }
}
