/*
 * Declares the category tabs of a scene: loadTabs on the presenter is answered by showTabs with a
 * non-null list.
 */
package app.contract

import com.ai.chat.bean.TabBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable

/** A scene's category tabs. */
interface TabContract {
    interface View : BaseListener {
        fun showTabs(tabBeanList: List<TabBean>)
    }

    interface Presenter : BaseObservable<View> {
        fun loadTabs()
    }
}
