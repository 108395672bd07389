/*
 * Splits the home screen into a view that is fed banner lists, function lists and version data,
 * and a presenter with one load call per scene plus a version check.
 */
package homecontract

import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import me.charity.core.base.mvp.BaseListener

/** The service-centre home: banners (scene 1001), the function grid (scene 1005) and the version check. */
interface ServiceCenterHomeContract {

    interface View : BaseListener {
        fun showBannerList(bannerBeanList: List<ReloadingBean>)
        fun showFunctionList(list: List<ReloadingBean>)
        /**
         * Takes the parsed AppVersionBean, unlike the JSON string that MineContract passes.
         */
        fun showVersionUpdate(appVersionBean: AppVersionBean)
        fun onContentReady()
    }

    interface Presenter {
        fun loadFirstSceneMaterials()
        fun loadSecondSceneMaterials()
        fun checkAppVersion()
        fun release()
    }
}
