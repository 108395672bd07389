package contract

import android.view.View as AndroidView
import me.charity.core.base.mvp.BaseListener

/** The "My" page: user info, the subscription states, the version check and the account actions. */
interface MineContract {

    interface View : BaseListener {
        /** User info JSON (getUserInfo), as the auth observer hands it on. */
        fun onUserInfoLoaded(json: String?)

        /** Ring-back subscription JSON (SubscribeInfo). */
        fun onSubscribeInfoLoaded(result: String)

        /** Whether the subscription entry shows (NormalSubscribeStatusBean); null when it could not be had. */
        fun onSubscribeStatusLoaded(result: String?)

        /** The account was closed: ask for a login again. */
        fun onRechargeRequested()

        /** Upgrade check JSON (AppVersionBean). */
        fun showVersionUpdate(result: String)
    }

    interface Presenter {
        fun checkUpgrade()
        fun loadSubscribeStatus()
        fun loadNormalSubscribeInfo()
        fun bindUserInfo()
        fun refreshAfterLogin()
    }

    /**
     * The views a "My" page skin gives its base; null where the skin has none. The log-out and contact
     * views are the base's own getLogoutView()/getContactServiceView().
     */
    interface ViewProvider {
        val headerView: AndroidView?
        val footerView: AndroidView?
        val emptyStateView: AndroidView?
        val memberCenterView: AndroidView?
        val checkVersionView: AndroidView?
        val logoffView: AndroidView?
        val loginView: AndroidView?
        val userReportView: AndroidView?
    }
}
