package app.vip

import base.BaseView
import base.BasePresenter
import com.elvivan.lib_vip.bean.IntegeralBean

class PointsModule {
    interface PointsListenerKt : BasePresenter<PointsListener> {
        fun requestPoints()
    }

    interface PointsListener : BaseView {
        /**
         * data may be null, so views must handle a missing result.
         */
        fun onPointsLoaded(data: IntegeralBean?)
    }
}
