/*
 * Pairs a view that receives a TabBean list in onTabsLoaded with a presenter observing that view
 * and exposing loadTabs.
 */
package app.video.contract

import com.ai.chat.bean.TabBean

class TabListContract {
    interface TabListView : me.charity.core.base.mvp.BaseListener {
        fun onTabsLoaded(tabs: List<TabBean>)
    }

    interface TabListPresenter : me.charity.core.base.mvp.BaseObservable<TabListView> {
        fun loadTabs()
    }
}
