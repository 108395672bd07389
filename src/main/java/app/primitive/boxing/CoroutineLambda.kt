/*
 * Base for suspend lambdas: a runtime continuation that also reports a fixed arity, with the
 * suppressions letting it extend and reference the runtime's internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.primitive.boxing

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@SinceKotlin("1.3")
abstract class CoroutineLambda
constructor(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?>, SuspendFunction {
    constructor(
        arity: Int
    ) : this(arity, null)

    // An unbound lambda, whose completion is null, prints as lambda text; a bound one uses the
    // continuation's own text.
    override fun toString(): String =
        if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
}
