/*
 * AspectJ around-closure: run ignores its argument and passes the state array given at
 * construction to SenceTabSubFragment.navigateToSpecialDetails, cast as fragment, category bean
 * and JoinPoint, returning null.
 */
package app.servicecenter.tasks

import com.elvivan.implement_module_servicecenter.tab.fragment.SenceTabSubFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class SubFragmentInitAction(args: Array<Any?>) : AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        // The casts below need exactly this order in state, or they throw ClassCastException.
        val safeArgs = state
        SenceTabSubFragment.navigateToSpecialDetails(
            safeArgs[0] as SenceTabSubFragment,
            safeArgs[1] as com.elvivan.lib_common_new.bean.SenceCategroyBean,
            safeArgs[2] as JoinPoint
        )
        return null
    }
}
