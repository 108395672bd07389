/*
 * Defines a subscription listener, which gets a non-null SubscribeInfo on change and a nullable
 * screen-record bean. It also defines an observable of these listeners that reports katong opening
 * and coupon creation.
 */
package app.listener

import me.charity.core.base.mvp.BaseListener

import me.charity.core.base.mvp.BaseObservable

import com.elvivan.implement_module_servicecenter.bean.RecordScreenOnBean
import com.elvivan.lib_common_new.bean.SubscribeInfo

/**
 * 订阅的相关监听
 */
class SubscribeListeners {
    interface SubscribeListener : BaseListener {
        fun onSubscribeChanged(subscribeInfo: SubscribeInfo)
        fun onRecordScreenOn(data: RecordScreenOnBean?)
    }

    interface SubscribeCallback : BaseObservable<SubscribeListener> {
        fun onKatongOpened()
        fun onCouponCreated()
    }
}
