/*
 * Runs the home screen's startup sequence and stores the server settings it needs.
 * checkDeviceAndLogin registers the device when HttpHeaderStore has no device number, then reports
 * activation and logs in as a tourist; otherwise it goes by the saved token. fetchUserInfo stores
 * the user and then calls loadStartupData. loadStartupData fetches splash, home and banner
 * materials, app config and ad config into SwitchConfigManager and LocalFlagStore, and the ad
 * config callbacks end the loading state. Most requests are bound to the view's lifecycle through
 * life(); fetchSceneConfig and checkAuthStatus are not.
 */
package app.home

import rxhttp.wrapper.param.RxHttp as ApiRequests
import app.net.ObservableResponse
import app.servicecenter.ServiceCenterHelper
import app.contract.HomeContract
import app.user.UserInfoManager
import me.charity.core.base.mvp.BasePresenter
import app.config.CallMetrics
import app.config.DownloadPaths
import app.config.SwitchConfigManager
import app.http.errorCode
import app.http.errorMsg
import app.http.isTokenInvalid
import app.http.HttpHeaderStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.elvivan.lib_common_new.bean.ConfigBean
import com.elvivan.lib_common_new.bean.FileFormatBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.module.basepage.bean.InstallBean
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.core.Observable
import briteLor.LocalFlagStore
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * typeOf(...).javaType is experimental standard library API, so this opt-in is needed for every
 * typed response call below.
 */
@OptIn(ExperimentalStdlibApi::class)
class HomePresenter @Inject constructor() : BasePresenter<HomeContract.View>(),
    HomeContract.Presenter {

    /**
     * Asks for the user info with type "wx". On success the user is stored and startup data is
     * loaded; on failure onUserInfoError decides between loading startup data and the login page.
     */
    fun fetchUserInfo() {
        ApiRequests.get("/open/common/user/getUserInfo")
            .add("type", "wx")
            .toObservableResponse<UserInfoBean>(
                typeOf<UserInfoBean>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe(
                { userInfoBean -> this.onUserInfoLoaded(userInfoBean) },
                { throwable -> this.onUserInfoError(throwable) }
            )
    }

    private fun onUserInfoLoaded(userInfoBean: UserInfoBean) {
        UserInfoManager.setUserInfo(userInfoBean)
        // The user id is turned into a string and used as the token. If the service lookup returns
        // null, the safe call skips this step and startup loading still goes on.
        ServiceCenterHelper.getUserOperateService(this)?.setUserToken(userInfoBean.id.toString())
        loadStartupData()
    }

    /**
     * An invalid token leads to the login page, as a missing one does. Any other error still loads
     * the startup data.
     */
    private fun onUserInfoError(throwable: Throwable) {
        if (!throwable.isTokenInvalid()) {
            loadStartupData()
        } else {
            view.navigateToLogin()
        }
    }

    /**
     * Loads scene 1006 without a lifecycle binding and ignores errors, so a failed request leaves
     * the stored jump route as it was.
     */
    override fun fetchSceneConfig() {
        ApiRequests
            .get("/open/common/scene/material/list")
            .add("sceneId", "1006")
            .toObservable(ReloadingBean::class.java)
            .subscribe({ reloadingBeans -> onSceneBeanLoaded(reloadingBeans) }, { })
    }

    private fun onSceneBeanLoaded(reloadingBeans: List<ReloadingBean>) {
        LogUtils.d("vipJumpRoutePathBean:$reloadingBeans")
        // An empty list falls back to a default ReloadingBean, so the manager always gets an
        // object and never null.
        val vipJumpRoutePathBean = reloadingBeans.firstOrNull() ?: ReloadingBean()
        SwitchConfigManager.setVipJumpRoutePathBean(vipJumpRoutePathBean)
    }

    override fun fetchVideoFormats() {
        ApiRequests.get("/open/common/file/format")
            .add("fileType", "video")
            .toObservable(FileFormatBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { fileFormatBeanList -> onFileFormatLoaded(fileFormatBeanList) },
                { throwable -> onFileFormatError(throwable) }
            )
    }

    private fun onFileFormatLoaded(fileFormatBeanList: List<FileFormatBean>) {
        // Only the first format in the response is kept.
        SwitchConfigManager.setFileFormat(fileFormatBeanList[0])
    }

    private fun onFileFormatError(throwable: Throwable) {
        // A failed request stores null, so readers see no format instead of an older value.
        SwitchConfigManager.setFileFormat(null)
    }

    override fun fetchBannerMaterials() {
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1028")
            .toObservable(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ splashBeans -> saveSplashBean(splashBeans) }, { })
    }

    private fun saveSplashBean(splashBeans: List<ReloadingBean>) {
        // Scene 1028 keeps just its first entry, and an empty response stores null.
        LocalFlagStore.setReloadConfig(if (splashBeans.isEmpty()) null else splashBeans[0])
    }

    override fun fetchHomeMaterials() {
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1003")
            .toObservable(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ reloadConfigs -> saveUiConfigList(reloadConfigs) }, { })
    }

    private fun saveUiConfigList(reloadConfigs: List<ReloadingBean>) {
        // Scene 1003 stores the whole list as returned.
        LocalFlagStore.setReloadConfigs(reloadConfigs)
    }

    /**
     * Needs API 25 because its result flows on into updateShortcutInfo. loadStartupData checks the
     * SDK level before it calls this method.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    override fun fetchSplashMaterials() {
        ApiRequests.get("/open/common/scene/material/list")
            .add("sceneId", "1029")
            .toObservable(ReloadingBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({ reloadingBeanList -> onMaterialListLoaded(reloadingBeanList) }, { })
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun onMaterialListLoaded(reloadingBeanList: List<ReloadingBean>) {
        downloadShowImages(reloadingBeanList)
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun downloadShowImages(materialList: List<ReloadingBean>) {
        // Holds one download for each material that has a showImage. Materials without an image
        // get no download but are still passed on to updateShortcutInfo.
        val downloadObservables = ArrayList<ObservableResponse<String>>()
        for (bean in materialList) {
            if (bean.showImage.isNotEmpty()) {
                val filePath = DownloadPaths.downloadDir() + DownloadPaths.fileName(bean.showImage)
                // The target file is created before the download starts, and its path is written
                // onto the bean, so the list later passed to updateShortcutInfo carries each local
                // image path.
                FileUtils.createOrExistsFile(filePath)
                bean.imageDesPath = filePath
                downloadObservables.add(ApiRequests.get(bean.showImage).toDownloadObservable(filePath))
            }
        }
        // merge runs the downloads at the same time and completes only after all of them finish.
        // An error in any download goes to onError, so the shortcuts are not updated. An empty
        // list completes at once, so the shortcuts are rebuilt with no images.
        Observable.merge(downloadObservables)
            .life(view.bindLifecycleOwner())
            .subscribe(
                { onDownloadNext(it) },
                { onDownloadError(it) },
                { updateShortcutInfo(materialList) }
            )
    }

    /**
     * Shows loading first. With no device number it registers the device and then runs
     * reportActive and touristLogin; with a device number the saved token alone decides between
     * the login page and onUserLogin.
     */
    override fun checkDeviceAndLogin() {
        view.showLoading()
        if (HttpHeaderStore.deviceNO.isEmpty()) {
            ApiRequests.postJson("/open/common/user/device")
                .toObservableResponse<String>(
                    typeOf<String>().javaType
                )
                .life(view.bindLifecycleOwner())
                .subscribe(
                    { deviceNo -> this.onDeviceIdLoaded(deviceNo) },
                    { throwable -> this.onDeviceIdError(throwable) }
                )
        } else {
            val tokenStr = HttpHeaderStore.getToken()
            if (tokenStr.isEmpty()) {
                view.navigateToLogin()
            } else {
                view.onUserLogin()
            }
        }
    }

    private fun onDeviceIdLoaded(deviceNo: String) {
        // Saving the number means the next checkDeviceAndLogin takes the token branch and skips
        // registration.
        HttpHeaderStore.deviceNO = deviceNo
        reportActive()
    }

    private fun onDeviceIdError(throwable: Throwable) {
        // A failed registration still reports activation, so startup is not blocked and the device
        // number stays empty for the next try.
        reportActive()
    }

    fun reportActive() {
        ApiRequests.get("/open/common/action/report/active")
            .toObservableResponse<InstallBean>(
                typeOf<InstallBean>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe(
                { installBean -> onInstallInfoLoaded(installBean) },
                { throwable -> onActiveReportError(throwable) }
            )
    }

    /**
     * The stored channel is replaced only when the server sends one. Both outcomes of the report
     * then set up the service center with the view context and log in as a tourist.
     */
    private fun onInstallInfoLoaded(installBean: InstallBean) {
        val channel = installBean.channel
        if (channel != null) {
            HttpHeaderStore.packageChannel = channel
        }
        ServiceCenterHelper.getServiceCenter(this)?.initBaseContext(view.myContext)
        touristLogin()
    }

    private fun onActiveReportError(throwable: Throwable) {
        val serviceCenter = ServiceCenterHelper.getServiceCenter(this)
        serviceCenter?.initBaseContext(view.myContext)
        touristLogin()
    }

    fun touristLogin() {
        ApiRequests
            .postJson("/open/common/user/deviceLogin")
            .toObservableResponse<TouristInfoBean>(
                typeOf<TouristInfoBean>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe(
                { touristInfoBean -> this.onTouristLoginSuccess(touristInfoBean) },
                { throwable -> this.onTouristLoginError(throwable) }
            )
    }

    private fun onTouristLoginSuccess(touristInfoBean: TouristInfoBean) {
        // Stores the tourist session and tells the view the user is logged in.
        UserInfoManager.saveUserInfo(false, touristInfoBean)
        view.onUserLogin()
    }

    private fun onTouristLoginError(throwable: Throwable) {
        // A failed tourist login sends the user to the login page and shows the server's error
        // message.
        view.navigateToLogin()
        view.showFailed(throwable.errorMsg())
    }

    /**
     * The home and banner switches are read when this runs, before this call's fetchAppConfig
     * reply comes back, so they use whatever config was stored before.
     */
    fun loadStartupData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            fetchSplashMaterials()
        }
        if (SwitchConfigManager.isHomeMaterialEnabled()) {
            fetchHomeMaterials()
        }
        if (SwitchConfigManager.isBannerEnabled()) {
            fetchBannerMaterials()
        }
        // App config and ad config are requested at the same time, and only the ad config
        // callbacks end the loading state.
        fetchAppConfig()
        fetchAdConfig()
    }

    fun fetchAppConfig() {
        // Asks for two modules in one comma-separated value.
        ApiRequests.get("/open/common/config/list")
            .add("moduleName", "common,facechange")
            .toObservableResponse<ConfigBean>(
                typeOf<ConfigBean>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe(
                { configBean -> saveAppConfig(configBean) },
                { throwable -> onAppConfigError(throwable) }
            )
    }

    private fun saveAppConfig(configBean: ConfigBean) {
        SwitchConfigManager.setAppConfig(configBean)
    }

    private fun onAppConfigError(throwable: Throwable) {
        // A failed request stores null as the app config.
        SwitchConfigManager.setAppConfig(null)
    }

    /**
     * Sends the current user id once and ignores both the result and any error.
     */
    override fun reportUserActive() {
        ApiRequests.postJson("/open/common/user/activeLog")
            .add("userId", UserInfoManager.userId)
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe({ }, { })
    }

    /**
     * Any successful reply shows the risk trial entry, and any error hides it.
     */
    override fun checkRiskTrial() {
        ApiRequests.postJson("/open/common/risk/trial/auth")
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe(
                { _ -> view.setRiskTrialVisible(true) },
                { throwable -> view.setRiskTrialVisible(false) }
            )
    }

    override fun reportEcpm(ecpm: String?) {
        // Both checks must pass before anything is sent. A successful post then calls
        // setPostSplashADECPM(false).
        if (!LocalFlagStore.isPostSplashADECPM2()) return
        if (ecpm.isNullOrEmpty()) return
        ApiRequests.postJson("/open/common/action/report/ecpm")
            .add("ecpm", ecpm)
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe({ _ -> LocalFlagStore.setPostSplashADECPM(false) }, { })
    }

    fun fetchAdConfig() {
        // userIdentity is 1 for a VIP user and 0 otherwise.
        ApiRequests.postJson("/open/common/advertise/config")
            .add("userIdentity", if (UserInfoManager.isVip()) 1 else 0)
            .toObservableResponse<JsonObject>(
                typeOf<JsonObject>().javaType
            )
            .life(view.bindLifecycleOwner())
            .subscribe(
                { jsonObject -> onAdConfigLoaded(jsonObject) },
                { throwable -> onAdConfigError(throwable) }
            )
    }

    /**
     * Success and failure both hide loading and report the login state from UserInfoManager, so
     * the view always leaves the loading state. Only a successful reply stores the ad config.
     */
    private fun onAdConfigLoaded(jsonObject: JsonObject) {
        SwitchConfigManager.setAdConfig(jsonObject)
        view.hideLoading()
        view.onDeviceLoginSuccess(UserInfoManager.isLoggedIn())
    }

    private fun onAdConfigError(throwable: Throwable) {
        view.hideLoading()
        view.onDeviceLoginSuccess(UserInfoManager.isLoggedIn())
    }

    /**
     * Not bound to any lifecycle. Any successful reply marks the app as being on the app store,
     * whatever the data is.
     */
    fun checkAuthStatus() {
        ApiRequests.get("/open/common/auth/get/check")
            .toObservableResponse<String>(
                typeOf<String>().javaType
            )
            .subscribe(
                { result -> onAuthStatusLoaded(result) },
                { throwable -> onAuthCheckError(throwable) }
            )
    }

    private fun onAuthStatusLoaded(data: String) {
        SwitchConfigManager.setOnAppStore(true)
    }

    private fun onAuthCheckError(throwable: Throwable) {
        // Error codes 0 and 200 leave the flag unchanged; any other code sets it to false. For
        // example, a 401 error sets it to false.
        if (throwable.errorCode() == 0 || throwable.errorCode() == 200) {
            return
        }
        SwitchConfigManager.setOnAppStore(false)
    }

    /**
     * 更新快捷指令列表
     */
    private fun updateShortcutInfo(shortCutInfoBeanList: List<ReloadingBean>) {
        // The shared list is emptied and then rebuilt with one entry per material, including
        // materials that have no downloaded image.
        if (CallMetrics.getShortcutInfoList().isNotEmpty()) {
            CallMetrics.getShortcutInfoList().clear()
        }
        for (bean in shortCutInfoBeanList) {
            CallMetrics.getShortcutInfoList()
                .add(CallMetrics.createShortcutInfo(view.myContext, bean))
        }
        // The list is rebuilt every time, but shortcuts are set up and pushed only when the banner
        // switch is on.
        if (SwitchConfigManager.isBannerEnabled()) {
            //初始化快捷方式
            CallMetrics.initShortcuts(view.myContext)
            // The application context is passed to pushShortcuts, while the shortcut entries above
            // were built with view.myContext.
            val context = view.myContext.applicationContext
            CallMetrics.pushShortcuts(context, CallMetrics.getShortcutInfoList())
        }
    }

    private fun onDownloadNext(path: String) {

    }

    private fun onDownloadError(throwable: Throwable) {

    }


}
