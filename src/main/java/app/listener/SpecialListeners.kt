/*
 * Pairs a listener told which special string was selected with an observable of such listeners
 * that reports when it changes.
 */
package app.listener

import me.charity.core.base.mvp.BaseListener

import me.charity.core.base.mvp.BaseObservable

class SpecialListeners {
    interface SpecialListener : BaseListener {
        fun onSpecialSelected(special: String)

    }

    interface SpecialCallback : BaseObservable<SpecialListener> {
        fun onSpecialChanged(special: String)
    }
}
