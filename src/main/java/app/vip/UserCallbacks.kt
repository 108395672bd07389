package app.vip

import me.charity.core.base.mvp.BaseObservable
import me.charity.core.base.mvp.BaseListener
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean

class UserCallbacks {
    interface UserListenerKt : BaseObservable<UserListener> {
        /**
         * Unlike the SubscriptionCallbacks version, there is no from argument. The showRule
         * default works only from Kotlin.
         */
        fun requestGoodsInfo(adTn: String, showRule: Boolean = false)
        fun onLogout()
    }

    interface UserListener : BaseListener {
        fun onGoodsChanged(goodList: GoodsListBean?, needClear: Boolean)
        fun onUserInfoUpdated(data: UserInfoBean?)
    }
}
