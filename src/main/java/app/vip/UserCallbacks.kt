package app.vip

import mvp.Observable2
import base.BaseView
import com.elvivan.lib_login.bean.UserInfoBean
import com.elvivan.lib_vip.bean.GoodsListBean

class UserCallbacks {
    interface UserListenerKt : Observable2<UserListener> {
        /**
         * Unlike the SubscriptionCallbacks version, there is no from argument. The showRule
         * default works only from Kotlin.
         */
        fun requestGoodsInfo(adTn: String, showRule: Boolean = false)
        fun onLogout()
    }

    interface UserListener : BaseView {
        fun onGoodsChanged(goodList: GoodsListBean?, needClear: Boolean)
        fun onUserInfoUpdated(data: UserInfoBean?)
    }
}
