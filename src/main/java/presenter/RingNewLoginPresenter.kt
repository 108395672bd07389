/*
 * Serves two flows. queryRingInfo fetches the ring offers for a number as a list and passes them
 * to onRingInfoLoaded. loginWithoutAuth chains two requests, first the signed ring login, stored
 * as the logged-in user, then getUserInfo, and only after both does the view get onLoginSuccess
 * and finishWithResult. Every request is bound to the view's lifecycle owner, and every failure
 * calls onLoadFailed and then showFailed.
 */
package presenter

import app.config.SignHelper
import app.http.HttpHeaderStore
import app.http.errorMsg
import app.user.UserInfoManager
import com.elvivan.lib_common_new.bean.RingInfoBean
import com.elvivan.lib_common_new.bean.TouristInfoBean
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life
import contract.RingNewLoginContract
import contract.RingNewLoginContract.RingNewLoginView
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp as ApiRequests
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The ring offer for a number (/open/common/member/goodsListTone/2.0), and the code-less ring login
 * (/open/common/user/ringLogin/2.0, signed like LoginPresenter.autoRingLogin) the offer may allow.
 */
@OptIn(ExperimentalStdlibApi::class)
class RingNewLoginPresenter @Inject constructor() : BasePresenter<RingNewLoginView>(),
    RingNewLoginContract.Presenter {

    override fun queryRingInfo(phone: String) {
        view.showLoading("")
        ApiRequests.get("/open/common/member/goodsListTone/2.0")
            .add("mobile", phone)
            .toObservableResponseList(RingInfoBean::class.java)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.onRingInfoLoaded(it)
            }, {
                view.onLoadFailed()
                view.showFailed(it.errorMsg())
            })
    }

    override fun loginWithoutAuth(phone: String) {
        val timestamp = System.currentTimeMillis()
        // The sign covers device number, phone, this timestamp and a fixed salt in that order, and
        // the same timestamp is sent beside it, so both must come from one reading of the clock.
        val sign = SignHelper.sign(HttpHeaderStore.deviceNO + phone + timestamp + "YOUR_SIGN_SALT")
        view.showLoading("")
        ApiRequests.post("/open/common/user/ringLogin/2.0").apply {
            add("mobile", phone)
            add("sign", sign)
            add("timestamp", timestamp)
        }.toObservableResponse<TouristInfoBean>(typeOf<TouristInfoBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({ loginInfo ->
                UserInfoManager.setLoginType(2)
                // The login type and the login response are stored before fetchUserInfo runs, so
                // the user record exists before the profile request starts.
                UserInfoManager.saveUserInfo(true, loginInfo)
                fetchUserInfo()
            }, {
                view.onLoadFailed()
                view.showFailed(it.errorMsg())
            })
    }

    /**
     * Second step of the login: success is reported only after the profile is stored with
     * setUserInfo, and a failure here ends the flow as a failed login would.
     */
    private fun fetchUserInfo() {
        ApiRequests.get("/open/common/user/getUserInfo").apply { add("type", "wx") }
            .toObservableResponse<UserInfoBean>(typeOf<UserInfoBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                UserInfoManager.setUserInfo(it)
                view.onLoginSuccess()
                view.finishWithResult()
            }, {
                view.onLoadFailed()
                view.showFailed(it.errorMsg())
            })
    }
}
