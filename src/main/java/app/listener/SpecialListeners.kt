package app.listener

import base.BaseListener

import base.BaseObservable

class SpecialListeners {
    interface SpecialListener : BaseListener {
        fun onSpecialSelected(special: String)

    }

    /**
     * Its type argument ties this observable to SpecialListener instances only.
     */
    interface SpecialCallback : BaseObservable<SpecialListener> {
        fun onSpecialChanged(special: String)
    }
}
