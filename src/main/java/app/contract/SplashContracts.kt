package app.contract

import app.login.LoginView
import com.elvivan.lib_common_new.bean.ReloadingBean

/** The launcher splash on the login presenter: device and guest login, then the start's scenes. */
interface SplashContracts {

    interface SplashView : LoginView {
        /** Scene 1003 (the home materials); null when it could not be loaded. */
        fun showScene1003(list: List<ReloadingBean>?)

        /** Scene 1004; null when it could not be loaded. */
        fun showScene1004(list: List<ReloadingBean>?)

        /** The login chain is through: leave the splash for the main screen. */
        fun navigateToMain()
    }

    interface SplashContract {
        fun checkLogin()
        fun loadScene1003()
        fun loadScene1004()
        fun loadScene1006()
        fun loadVideoFormat()
        fun reportEcpm(ecpm: String?)
        fun reportUserActiveLog()
        fun onEvent(event: String?, isDef: Boolean)
    }
}
