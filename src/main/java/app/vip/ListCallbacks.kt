/*
 * Pairs a listener that adds nothing to SubscriptionListener with an observable that reports a
 * cleared list.
 */
package app.vip

import me.charity.core.base.mvp.BaseObservable

class ListCallbacks {
    interface ListListener : SubscriptionCallbacks.SubscriptionListener

    interface ListObserver : BaseObservable<ListListener> {
        fun onListCleared()
    }
}
