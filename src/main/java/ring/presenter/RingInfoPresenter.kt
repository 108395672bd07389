/*
 * Presenter that sends RxHttp requests for tone goods, goods details, pop-up report content, ring
 * order status, operator records and package order completion, and passes each outcome to the
 * attached RingContract.View. Every method builds one request, maps the response to a bean type,
 * and subscribes. All but uploadFunctionLog tie the subscription to the view's lifecycle owner
 * through rxlife. Several methods turn the view's loading indicator on and off around the request.
 * Many error paths report a null or false result through the same view callback as success, so the
 * view handles both outcomes in one place.
 */
package ring.presenter

import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.user.UserInfoManager
import me.charity.core.base.mvp.BasePresenter
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.res.R
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.rxjava.rxlife.life
import contract.RingContract
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Opt-in is required because typeOf and javaType are experimental stdlib APIs, used here to build
 * the reflected Type that toObservableResponse needs.
 */
@OptIn(ExperimentalStdlibApi::class)
class RingInfoPresenter<V : RingContract.View> @Inject constructor() : BasePresenter<V>(), RingContract.Presenter<V> {
    override fun loadRingInfo() {
        view.showLoading("")
        ApiRequests.get("/open/common/member/goodsListTone/2.0")
            .toObservableResponseList(RingInfoBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                val mvpView = view
                mvpView.hideLoading()
                // The response is a list, but only its first element is delivered. An empty list
                // is reported as null, the same as a failed request.
                if (it.isEmpty()) {
                    mvpView.onRingInfoLoaded(null)
                } else {
                    mvpView.onRingInfoLoaded(it[0])
                }
            }, {
                val mvpView = view
                mvpView.hideLoading()
                mvpView.onRingInfoLoaded(null)
            })
    }

    /**
     * showLoading decides whether the indicator is toggled, and it is also passed to onGoodsLoaded
     * so the view can tell which kind of call returned.
     */
    override fun loadGoodsDetail(goodsId: String, showLoading: Boolean) {
        if (showLoading) {
            view.showLoading("")
        }
        ApiRequests.get("/open/common/member/goodsDetail")
            .add("id", goodsId)
            .add("type", 1)
            .toObservableResponse<GoodsListBean>(
                typeOf<GoodsListBean>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe({
                if (showLoading) {
                    view.hideLoading()
                }
                view.onGoodsLoaded(it, showLoading)
            }, {
                if (showLoading) {
                    view.hideLoading()
                }
                view.onGoodsLoaded(null, showLoading)
            })
    }

    override fun reportOperatorRecord(subScribeBeforePage: String?, subscribeBeforeFunction: String?) {
        // Login type 2 is sent as 1 and any other value is sent as 2; for example, getLoginType()
        // of 3 gives 2.
        ApiRequests.postJson("/open/common/order/user/operator/record")
            .add("loginType", if (UserInfoManager.getLoginType() == 2) 1 else 2)
            .add("mobile", UserInfoManager.mobile)
            .add(
                "name", view.getMyContext().getString(R.string.app_name)
            )
            .add("operatorType", 3)
            .add("subscribeAfterUseFunction", subscribeBeforeFunction)
            .add("subscribeBeforeFunction", subscribeBeforeFunction)
            .add("subscribeBeforePage", subScribeBeforePage ?: "我的")
            .toObservableResponse<String>(typeOf<String>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({ }, { })
    }

    override fun exchangeFunction(functionId: Long) {
        ApiRequests.postJson("/open/common/exchange/function")
            .add("functionId", functionId)
            .add("useType", "ads")
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                // The usage log is uploaded only after a successful exchange, and it is sent
                // before the view hears the result.
                uploadFunctionLog(functionId)
                view.onSubscribeResult(true)
            }, {
                view.hideLoading()
                view.onSubscribeResult(false)
            })
    }

    /**上传 功能使用记录*/
    fun uploadFunctionLog(functionId: Long) {
        // Sends a usage record with resultFlag 1 and ignores both the result and any error. It
        // does not touch the view, so it has no lifecycle binding.
        ApiRequests.postJson("/open/common/auth/function/log")
            .add("functionId", functionId)
            .add("resultFlag", 1)
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .subscribe({ }, { })
    }
    /**获取弹窗上报内容*/
    override fun loadRingPopWindow(functionId: Long, bizType: String) {
        ApiRequests.get("/open/common/auth/get/ringReport")
            .add("functionId", functionId)
            .add("businessType", bizType)
            .toObservableResponse<RingPopWindowBean>(typeOf<RingPopWindowBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.handleRingPopWindow(it)
            },{
                // On failure the view receives null, so handleRingPopWindow must accept a missing
                // bean.
                view.handleRingPopWindow(null)
            })
    }
    /**获取铃声权益状态*/
    override fun loadRingOrderStatus() {
        view.showLoading("")
        ApiRequests.get("/open/common/order/ring/sign/status")
            .toObservableResponse<RingOrderStatus>(
                typeOf<RingOrderStatus>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.onRingOrderStatus(it)
            },{
                // A failed status request is reported as null rather than as an error.
                view.onRingOrderStatus(null)
            })
    }
    /**完成套餐订单*/
    override fun completePackageOrder(type: Int, orderNo: String?) {
        view.showLoading("请稍后", false)
        ApiRequests.postJson("/open/common/order/read/package/complete")
            .add("type", type)
            .add("orderNo", orderNo)
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe({
                val mvpView = view
                mvpView.hideLoading()
                // The order type is passed back on both paths so the view can tell which package
                // finished. The failure path also passes the throwable.
                mvpView.onSubscribeResult(type)
            },{
                val mvpView = view
                mvpView.hideLoading()
                mvpView.onSubscribeError(type, it)
            })
    }
}
