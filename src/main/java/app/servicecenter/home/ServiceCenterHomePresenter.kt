/*
 * Requests scene material lists and the app upgrade check and hands each result to the contract
 * view. Every request is bound to the view's lifecycle owner through rxlife's life operator.
 */
package app.servicecenter.home

import rxhttp.wrapper.param.RxHttp
import me.charity.core.base.mvp.BasePresenter
import com.blankj.utilcode.util.AppUtils
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import homecontract.ServiceCenterHomeContract
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ServiceCenterHomePresenter @Inject constructor() : BasePresenter<ServiceCenterHomeContract.View>(),
    ServiceCenterHomeContract.Presenter {

    /**
     * Both scene loaders share loadSceneMaterials, and the scene id chosen here decides which view
     * method receives the result.
     */
    override fun loadFirstSceneMaterials() {
        loadSceneMaterials("1001")
    }

    override fun loadSecondSceneMaterials() {
        loadSceneMaterials("1005")
    }

    /**
     * Only scene ids 1001 and 1005 reach the view; any other id is fetched and its result dropped.
     * The empty error handler leaves the view unchanged when a request fails.
     */
    fun loadSceneMaterials(scene: String) {
        RxHttp.get("/open/common/scene/material/list")
            .add("sceneId", scene)
            .toObservableList(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ dataList ->
                if (scene == "1001") {
                    view.showBannerList(dataList)
                } else if (scene == "1005") {
                    view.showFunctionList(dataList)
                }
            }, { })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun checkAppVersion() {
        // The loading indicator shown here is hidden in both the success callback and the error
        // callback.
        view.showLoading("请稍后")
        //请求版本检查
        RxHttp.get("/open/common/app/upgrade/check")
            .add("version", "${AppUtils.getAppVersionCode()}")
            .toObservableResponse<AppVersionBean>(typeOf<AppVersionBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.showVersionUpdate(it)
                view.showSuccess("暂不支持该功能，请尝试升级到最新版本")
            }) {
                view.hideLoading()
                view.showSuccess("暂不支持该功能，请尝试升级到最新版本")
            }
    }

    override fun release() {}
}
