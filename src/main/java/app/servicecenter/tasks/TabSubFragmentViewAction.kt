/*
 * AspectJ around-closure: run ignores its argument and passes the state array given at
 * construction to SenceTabSubFragment.handleClick, cast as fragment, View and JoinPoint, then
 * returns null.
 */
package app.servicecenter.tasks

import android.view.View
import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class TabSubFragmentViewAction(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // The casts below need exactly this order in state, or they throw ClassCastException.
        val safeArgs = state
        SenceTabSubFragment.handleClick(
            safeArgs[0] as SenceTabSubFragment,
            safeArgs[1] as View,
            safeArgs[2] as JoinPoint
        )
        return null
    }
}
