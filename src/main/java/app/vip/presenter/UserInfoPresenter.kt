/*
 * Backs a user-facing view with two GET requests. Each parses its response into a bean and is
 * bound to the view's lifecycle owner. Each result goes to the view through one callback, where
 * null stands for a failed request. One request loads goods details; the other refreshes the
 * stored user info.
 */
package app.vip.presenter

import app.user.UserInfoManager.setUserInfo
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp.Companion.get
import app.pay.VipPayPresenter
import app.vip.UserCallbacks.UserInfoCallbacks
import app.vip.UserCallbacks.UserListener
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 页面描述：UserInfoPresenter
 *
 */
@OptIn(ExperimentalStdlibApi::class)
class UserInfoPresenter @Inject constructor() : VipPayPresenter<UserListener>(), UserInfoCallbacks {
    override fun onLoginChanged(goodsId: String, loading: Boolean) {
        // The request always sends type 1. The indicator is shown only when the caller asks, and
        // the error path hides it under the same flag.
        if (loading) view.showLoading("")
        get("/open/common/member/goodsDetail")
            .add("id", goodsId).add("type", "1")
            .toObservableResponse<GoodsListBean>(typeOf<GoodsListBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.onGoodsChanged(it, loading)
            }, { err ->
                if (loading) view.hideLoading()
                view.onGoodsChanged(null, loading)
            })
    }

    override fun onLogout() {
        // /open/common/user/getUserInfo
        get("/open/common/user/getUserInfo")
            .toObservableResponse<UserInfoBean>(typeOf<UserInfoBean>().javaType)
            .life(view.bindLifecycleOwner())
            .subscribe({
                // The info is stored before the view is told, so the view already sees the new
                // values when it reads them from the store. On failure nothing is stored.
                setUserInfo(it)
                view.onUserInfoUpdated(it)
            }, { err ->
                view.onUserInfoUpdated(null)
            })
    }
}
