package app.vip

import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable
import com.elvivan.lib_vip.bean.IntegeralBean

class PointsModule {
    interface PointsListenerKt : BaseObservable<PointsListener> {
        fun requestPoints()
    }

    interface PointsListener : BaseListener {
        /**
         * data may be null, so views must handle a missing result.
         */
        fun onPointsLoaded(data: IntegeralBean?)
    }
}
