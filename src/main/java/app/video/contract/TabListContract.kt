package app.video.contract

import com.ai.chat.bean.TabBean

class TabListContract {
    interface TabListView : mvp.BaseListener {
        fun onTabsLoaded(tabs: MutableList<TabBean>)
    }

    /**
     * loadTabs returns nothing; tabs can only arrive through onTabsLoaded on observing views.
     */
    interface TabListPresenter : mvp.Observable2<TabListView> {
        fun loadTabs()
    }
}
