package app.contract

import me.charity.core.base.mvp.BaseListener

/**
 * The splash start: device and guest login, then the startup data. Both splash bases implement the
 * view; each names the login steps its own way, so each pair below has one name calling the other.
 */
interface HomeContract {

    interface View : BaseListener {
        /** No session could be had: open the login page. */
        fun navigateToLogin() = openLoginPage()

        fun openLoginPage() = openServiceCenter()

        fun openServiceCenter() {}

        /** A session exists (guest or user): load the splash ad and the data that follows login. */
        fun onUserLogin() = onLoginSuccess()

        fun onLoginSuccess() {}

        /** The startup data is in: route on (guide, purchase page or main screen). */
        fun onDeviceLoginSuccess(reloadConfig: Boolean) = onLoginStatus(reloadConfig)

        fun onLoginStatus(isLogin: Boolean) {}

        fun onRequestError() {}

        fun onRequestFinished() {}

        /** Result of the risk-trial check. */
        fun setRiskTrialVisible(visible: Boolean) {}
    }

    interface Presenter {
        fun checkDeviceAndLogin()
        fun fetchSceneConfig()
        fun fetchVideoFormats()
        fun fetchBannerMaterials()
        fun fetchHomeMaterials()
        fun fetchSplashMaterials()
        fun reportUserActive()
        fun checkRiskTrial()
        fun reportEcpm(ecpm: String?)
    }
}
