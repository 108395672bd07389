/*
 * AspectJ around-closure: run ignores its argument and passes the state array given at
 * construction to SenceTabFragment1.handleTabClick, cast as fragment, View and JoinPoint, then
 * returns null.
 */
package app.servicecenter.tasks

import android.view.View
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabFragment1
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class TabFragmentViewAction(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // The casts below need exactly this order in state, or they throw ClassCastException.
        val safeArgs = state
        SenceTabFragment1.handleTabClick(
            safeArgs[0] as SenceTabFragment1,
            safeArgs[1] as View,
            safeArgs[2] as JoinPoint
        )
        return null
    }
}
