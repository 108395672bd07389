package common

import androidx.lifecycle.LifecycleOwner
import app.user.UserInfoManager
import com.elvivan.lib_login.bean.UserInfoBean
import com.rxjava.rxlife.life
import config.DataCache
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Style of the VIP package list (the config's vipGoodsShowStyle), also the packages' item type. */
fun getPackageStyle(): Int = DataCache.vipGoodsShowStyle

/** Reloads the user's info from the server, so the stored VIP state follows a purchase. */
@OptIn(ExperimentalStdlibApi::class)
fun refreshVipState(owner: LifecycleOwner) {
    RxHttp.get("/open/common/user/getUserInfo")
        .toObservableResponse<UserInfoBean>(typeOf<UserInfoBean>().javaType)
        .life(owner)
        .subscribe({ UserInfoManager.setUserInfo(it) }, { it.printStackTrace() })
}
