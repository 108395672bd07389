/*
 * Presenter for MineContract that sends GET requests through RxHttp and passes the results to the
 * view, mostly as JSON strings made with JsonObject.toString(). Each request is bound through
 * rxlife to view.bindLifecycleOwner(). The private callbacks take the presenter explicitly and
 * read its view. Only checkUpgrade and refreshAfterLogin show loading, and each of their result
 * paths hides it again; the subscription and user-info calls never touch the loading indicator.
 */
package app.home

import app.http.errorMsg
import callback.ValueCallback
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonObject
import com.rxjava.rxlife.life
import contract.MineContract
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.servicecenter.ServiceCenterHelper
import me.charity.core.base.mvp.BasePresenter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class SubscribePresenter @Inject constructor() :
        BasePresenter<MineContract.View>(), MineContract.Presenter {


    override fun checkUpgrade() {
        view.showLoading("请稍后")
        // Sends the current app version code as the version parameter. Success hands the whole
        // response to showVersionUpdate. Any error, whatever its cause, shows the same fixed
        // failure text.
        ApiRequests.get("/open/common/app/upgrade/check")
                .add("version", AppUtils.getAppVersionCode().toString())
                .toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
                .life(view.bindLifecycleOwner())
                .subscribe({ onUpgradeCheckSuccess(this, it) }, { onUpgradeCheckError(this, it) })
    }

    /**
     * The error handler is empty and there is no loading indicator, so a failed request leaves the
     * view as it was.
     */
    override fun loadSubscribeStatus() {
        ApiRequests.get("/open/common/order/user/subscribe/status/2.0")
                .toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
                .life(view.bindLifecycleOwner())
                .subscribe({ onSubscribeStatusSuccess(this, it) }, { })
    }

    override fun loadNormalSubscribeInfo() {
        // Both outcomes end in onSubscribeStatusLoaded: the JSON string on success and null on
        // error, so the view has to accept null.
        ApiRequests.get("/open/common/order/show/subscribe")
                .toObservableResponse<JsonObject>(typeOf<JsonObject>().javaType)
                .life(view.bindLifecycleOwner())
                .subscribe({ onSubscribeInfoSuccess(this, it) }, { clearSubscribeInfo(this, it) })
    }

    override fun bindUserInfo() {
        // If getUserOperateService returns null, nothing is observed and the view is never
        // notified.
        ServiceCenterHelper.getUserOperateService(this)?.observeAuthResult(
                view.bindLifecycleOwner(), object : ValueCallback<String> {
            override fun onSuccess(obj: String) {
                view.onUserInfoLoaded(obj)
            }

            override fun onError(e: Throwable) {
                // Failures are ignored here.
            }
        })
    }

    /**
     * Closes the account (注销账户). Both callbacks hide the loading indicator shown here.
     */
    override fun refreshAfterLogin() {
        view.showLoading("请稍后")
        // If the service is null, the loading shown above is never hidden. Errors reach the view
        // through errorMsg(), and success calls onRechargeRequested.
        ServiceCenterHelper.getUserOperateService(this)?.onlyResetAuthResult(
                view.bindLifecycleOwner(), object : ValueCallback<String> {
            override fun onError(e: Throwable) {
                view.hideLoading()
                view.showFailed(e.errorMsg())
            }

            override fun onSuccess(obj: String) {
                view.hideLoading()
                view.onRechargeRequested()
            }
        })
    }

    private fun onUpgradeCheckSuccess(
            presenter: SubscribePresenter, jsonObject: JsonObject
    ) {
        val view = presenter.view
        view.hideLoading()
        view.showVersionUpdate(jsonObject.toString())
    }

    private fun onUpgradeCheckError(
            presenter: SubscribePresenter, throwable: Throwable
    ) {
        val view = presenter.view
        view.hideLoading()
        view.showFailed("已经最新版本")
    }

    /**
     * The status request's result goes to onSubscribeInfoLoaded, while the show/subscribe
     * request's result goes to onSubscribeStatusLoaded.
     */
    private fun onSubscribeStatusSuccess(presenter: SubscribePresenter, jsonObject: JsonObject) {
        presenter.view.onSubscribeInfoLoaded(jsonObject.toString())
    }

    private fun onSubscribeInfoSuccess(
            presenter: SubscribePresenter, jsonObject: JsonObject
    ) {
        presenter.view.onSubscribeStatusLoaded(jsonObject.toString())
    }

    private fun clearSubscribeInfo(presenter: SubscribePresenter, throwable: Throwable) {
        presenter.view.onSubscribeStatusLoaded(null)
    }
}
