package app.vip

import me.charity.core.base.mvp.BaseObservable
import app.pay.PayView
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean

class UserCallbacks {
    interface UserInfoCallbacks : BaseObservable<UserListener> {
        /**
         * Unlike the SubscriptionCallbacks version, there is no type argument. The loading
         * default works only from Kotlin.
         */
        fun onLoginChanged(goodsId: String, loading: Boolean = false)
        fun onLogout()
    }

    interface UserListener : PayView {
        fun onGoodsChanged(goodList: GoodsListBean?, needClear: Boolean)
        fun onUserInfoUpdated(data: UserInfoBean?)
    }
}
