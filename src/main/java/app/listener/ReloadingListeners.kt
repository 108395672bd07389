/*
 * Pairs a listener that receives loaded ReloadingBean lists, which may be null, with an observable
 * of such listeners that accepts reload requests.
 */
package app.listener

import me.charity.core.base.mvp.BaseListener

import me.charity.core.base.mvp.BaseObservable

import com.elvivan.lib_common_new.bean.ReloadingBean

class ReloadingListeners {
    interface ReloadingListener : BaseListener {
        fun onReloadingLoaded(data: List<ReloadingBean>?)
    }

    interface ReloadingCallback : BaseObservable<ReloadingListener> {
        fun onReloadRequested()
    }
}
