package app.vip

import mvp.Observable2

class ListCallbacks {
    /**
     * Adds no members, so the full SubscriptionListener contract applies as is.
     */
    interface ListListener : SubscriptionCallbacks.SubscriptionListener

    interface ListObserver : Observable2<ListListener> {
        fun onListCleared()
    }
}
