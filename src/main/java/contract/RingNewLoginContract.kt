package contract

import com.elvivan.lib_common_new.bean.RingInfoBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

/** Ring login by phone number: look up the number's ring offer, then log in without a code or go on to the code screen. */
interface RingNewLoginContract {

    interface RingNewLoginView : BaseListener {
        fun onRingInfoLoaded(data: List<RingInfoBean>?)

        fun onLoadFailed()

        /** Logged in: hand the ring offer back to the caller. */
        fun finishWithResult()

        fun onLoginSuccess()
    }

    interface Presenter : BaseObservable<RingNewLoginView> {
        fun queryRingInfo(phone: String)

        fun loginWithoutAuth(phone: String)
    }
}
