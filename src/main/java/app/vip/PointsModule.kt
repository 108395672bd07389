/*
 * Pairs a points observable that triggers refreshes with a PayView listener that receives updated
 * points data.
 */
package app.vip

import app.pay.PayView
import me.charity.core.base.mvp.BaseObservable
import com.elvivan.lib_vip.bean.IntegeralBean

class PointsModule {
    interface PointsListenerKt : BaseObservable<PointsListener> {
        fun onPointsRefresh()
    }

    interface PointsListener : PayView {
        /**
         * The data may be null.
         */
        fun onPointsUpdated(data: IntegeralBean?)
    }
}
