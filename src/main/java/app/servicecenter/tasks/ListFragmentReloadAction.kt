/*
 * AspectJ around-closure: run ignores its argument and passes the state array given at
 * construction to SenceListFragment.reload, cast as fragment, bean and JoinPoint, then returns
 * null.
 */
package app.servicecenter.tasks

import com.elvivan.implement_module_servicecenter.tab.fragment.SenceListFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class ListFragmentReloadAction(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // The casts below need exactly this order in state, or they throw ClassCastException.
        val safeArgs = state
        SenceListFragment.reload(
            safeArgs[0] as SenceListFragment,
            safeArgs[1] as com.elvivan.lib_common_new.bean.ReloadingBean,
            safeArgs[2] as JoinPoint
        )
        return null
    }
}
